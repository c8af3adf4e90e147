/*
 * Shows a looping, page-snapping carousel of one child's photos and reports to the server that the
 * photos step was viewed. onCreate builds the Gson, session and loader helpers, and onViewCreated
 * reads the cached home data from the session. After a 500 ms delay, it attaches the adapter and
 * jumps to a position far into the list that lines up with the first photo. At the same time,
 * callApi builds the tracker call on a worker thread and enqueues it on the main thread with
 * DeparturePhotoRequest, which reads gson, sessionManager, message and updateDateInterface back
 * from this fragment. Each delayed post first checks that the view it was made for is still the
 * current one.
 */
package com.bralemex.compassionuk.departure_journey

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.databinding.DeparturePhotoFragmentBinding
import com.bralemex.compassionuk.departure_journey.adapter.PhotoAdapter
import com.bralemex.compassionuk.home.model.hometilemodel.DepartureJourneyTracker
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.LinearLayoutManagerWithSmoothScroller
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Call

/**
 * The no-argument constructor leaves message and updateDateInterface null, so the label and
 * carousel setup are skipped and the request sends an empty need key.
 */
class DeparturePhotosFragment : Fragment, View.OnClickListener {
    var gsonBuilder = GsonBuilder()
    var gson: Gson? = null
    var sessionManager: SessionManager? = null
    var binding: DeparturePhotoFragmentBinding? = null
    var loader: Loader? = null
    var strUrl: String = ""
    var message: Message? = null
    var adapter: PhotoAdapter? = null
    var updateDateInterface: UpdateDepartureDate? = null
    /**
     * Not read here except to pass it on to DepartureLetterFragment.
     */
    var flag = 0
    /**
     * Parsed in onViewCreated and then dereferenced by the delayed carousel setup and the scroll
     * listener.
     */
    var homeResponse: HomeResponse? = null
    /**
     * Assigned only on the main thread, right before enqueue, so onDestroyView sees either null or
     * an enqueued call.
     */
    var call: Call<UploadPhotoModel>? = null

    constructor()
    constructor(message: Message?, updateDepartureDate: UpdateDepartureDate?, flag: Int) {
        this.message = message
        updateDateInterface = updateDepartureDate
        this.flag = flag
    }

    /**
     * These helpers must exist before onViewCreated parses the home data and before
     * DeparturePhotoRequest reads them from this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = gsonBuilder.create()
        sessionManager = SessionManager(requireActivity())
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DeparturePhotoFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        homeResponse = gson!!.fromJson(sessionManager!!.getString("homedata"), HomeResponse::class.java)
        val layoutManager1 = LinearLayoutManagerWithSmoothScroller(requireContext())
        binding!!.rvPhoto.layoutManager = layoutManager1
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding?.rvPhoto)
        try {
            Glide.with(requireContext()).load(R.drawable.script_text_your_photos_white_64_shaddowed)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding!!.imgHeader)
            Glide.with(requireContext()).load(R.drawable.background_polaroids_bottom)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding!!.imgBottom)
            Glide.with(requireContext()).load(R.drawable.background_polaroids_top)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding!!.imgTop)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (message != null)
        {
            if (message!!.child != null){
                binding!!.textLabel.text = resources.getString(R.string.take_a_moment_to_look_back_through_the_photos_and_celebrate_the_difference_you_ve_made,
                    CommonHelper.checkString(message!!.child!!.name)
                )

                // The 500 ms delay may outlive the view; comparing getView() with the view
                // captured here stops it from filling a destroyed or recreated layout.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (getView() !== view) return@postDelayed
                    adapter = PhotoAdapter(requireContext(), homeResponse!!.getchildImages(message!!.child!!.id!!))
                    binding!!.rvPhoto.adapter = adapter
                    // With a single photo, the list stays at position 0 and the caption is left as
                    // set in the layout.
                    if (homeResponse!!.getchildImages(message!!.child!!.id!!).size > 1)
                        // The target position is a multiple of the photo count. With 4 photos,
                        // 1073741823 % 4 is 3, so the list jumps to 1073741820, and 1073741820 % 4
                        // is 0.
                        binding!!.rvPhoto.post {
                            // Start near the middle of the looping list, aligned to the first photo
                            layoutManager1.scrollToPositionWithOffset(
                                1073741823 - (1073741823 % homeResponse!!.getchildImages(message!!.child!!.id!!).size),
                                binding!!.rvPhoto.width / 2 - binding!!.rvPhoto.width / 2
                            )
                            // The caption text is set only after the jump, so it first appears
                            // with the photo at a multiple of the count.
                            binding!!.textName.text = resources.getString(
                                R.string.n_s_most_recent_photo,
                                CommonHelper.checkString(message!!.child!!.name)
                            )
                        }
                }, 500)
            }
        }

        // Called whether or not a child is known; in that case needKey stays empty.
        callApi()

        binding!!.rvPhoto.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Despite the variable's name, this is the last visible position. With
                // PagerSnapHelper, this is usually the single snapped page.
                val firstVisiblePosition =
                    (recyclerView.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()

                // The caption belongs to the first photo only
                val position = (firstVisiblePosition % homeResponse!!.getchildImages(message!!.child!!.id!!).size)
                // With 3 photos, position 1073741823 gives 0 and shows the caption, while
                // 1073741824 gives 1 and hides it. INVISIBLE keeps the caption's space, so the
                // layout does not shift.
                if (position == 0)
                    binding!!.textName.visibility = View.VISIBLE
                else
                    binding!!.textName.visibility = View.INVISIBLE
            }
        })
    }

    /**
     * Runs before the carousel is set up, so back and contact work even while photos are still
     * loading.
     */
    private fun initialize() {
        binding!!.imgBack.setOnClickListener(this)
        binding!!.textContactUs.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Pops the top back-stack entry, which removes this fragment when it was added with
            // addToBackStack.
            R.id.imgBack -> (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            // Adds rather than replaces, so this fragment stays under the letter screen. The
            // letter screen's callback writes its tracker into this fragment's message, and Back
            // returns here.
            R.id.textContactUs -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(
                        R.id.content_frame,
                        DepartureLetterFragment(message, object : UpdateDepartureDate {
                            override fun updateDate(date: DepartureJourneyTracker?) {
                                message!!.departureJourneyTracker = date
                            }

                        }, flag)
                    )
                    .addToBackStack("")
                    .commit()

            }
        }
    }

    /**
     * Restores the window to drawing system bar backgrounds in colorPrimaryDark as this view goes
     * away; onDestroy repeats the same reset.
     */
    override fun onDestroyView() {
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireActivity(), R.color.colorPrimaryDark)
        if (call != null){
            // Only a call that was already enqueued is cancelled. A call still being built on the
            // worker thread is dropped before it is enqueued.
            if (call!!.isExecuted){
                call!!.cancel()
            }
        }
        super.onDestroyView()
    }

    /**
     * String resources and the current view are read on the main thread while the fragment is
     * attached. The worker thread then only builds the service and call and reads the session.
     */
    fun callApi() {
        try {
            val endpoint = getString(R.string.profile_detail_endpoint)
            val apiKeyHeader = getString(R.string.x_api_key)
            val apiKey = getString(R.string.api_key)
            // Captured so the main-thread post can tell whether this view was destroyed or
            // replaced while the call was being built.
            val shownView = view
            Thread {
                val apiService: ApiInterface =
                    ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
                val contactId = sessionManager!!.getString("contactid")
                var needKey = ""
                if (message != null) {
                    if (message!!.child != null) {
                        needKey = CommonHelper.checkString(message!!.child!!.needKey)
                    }
                }
                // Asks for the YourPhotosDate field of DepartureJourneyTracker, the same field
                // DeparturePhotoRequest stamps locally on success.
                val newCall = apiService.departureJourneyTracker(endpoint,
                    apiKeyHeader,"DepartureJourneyTracker",
                    "YourPhotosDate",
                    contactId,
                    needKey, apiKey
                )
                // Enqueues on the main thread, so the assignment to call and the enqueue cannot
                // interleave with onDestroyView's check. If the view changed meanwhile, the call
                // is dropped without ever being sent.
                Handler(Looper.getMainLooper()).post {
                    if (view !== shownView) return@post
                    call = newCall
                    newCall.enqueue(DeparturePhotoRequest(this))
                }
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        // Sends a screen-view event on every resume, including a return from the letter screen.
        ShowToastMsg.sendScreenView(Constants.departure_photos, "DeparturePhotosFragment")
        super.onResume()
    }

    override fun onDestroy() {
        // Repeats the window reset done in onDestroyView, in case the view was not torn down
        // first.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireActivity(), R.color.colorPrimaryDark)
        super.onDestroy()


    }
}
