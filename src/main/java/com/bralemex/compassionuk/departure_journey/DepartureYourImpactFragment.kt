/*
 * Shows the departure "your impact" screen for one sponsored child and records that the screen was
 * viewed. onViewCreated builds three YourImpactModel cards from the message's departureInfo and
 * child, with pronouns chosen by gender, shows them in a pager-snapped RecyclerView scrolled deep
 * into its range, and swaps the banner image to match the card in view. callApi then sends a
 * DepartureJourneyTracker request from a background thread. On success it writes yourImpactDate
 * into the cached homedata JSON and passes the tracker to updateDateInterface. The call field and
 * viewGone flag share the fragment's lock so that onDestroyView can cancel the request whether or
 * not the thread has built it yet.
 */
package com.bralemex.compassionuk.departure_journey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.databinding.DepartureYourImpactFragmentBinding
import com.bralemex.compassionuk.departure_journey.adapter.YourImpactAdapter
import com.bralemex.compassionuk.departure_journey.model.YourImpactModel
import com.bralemex.compassionuk.home.model.hometilemodel.DepartureJourneyTracker
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.LinearLayoutManagerWithSmoothScroller
import com.bralemex.compassionuk.utils.RecyclerItemClickListener
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Response

/**
 * Implements View.OnClickListener itself so initialize can register one onClick for the back,
 * contact and certificate views.
 */
class DepartureYourImpactFragment : Fragment, View.OnClickListener {
    var binding: DepartureYourImpactFragmentBinding? = null
    var gsonBuilder = GsonBuilder()
    var drawer: DrawerLayout? = null
    var gson: Gson? = null
    var adapter: YourImpactAdapter? = null
    var arrayList = ArrayList<YourImpactModel>()
    /**
     * Holds the last tapped adapter position; every scroll callback sets it back to -1.
     */
    var pos = -1
    /**
     * Filled from the child in onViewCreated before callApi runs, so the request carries it; stays
     * empty when there is no child.
     */
    var needKey = ""
    /**
     * Written by the worker thread in callApi and cancelled by onDestroyView, both under this
     * fragment's lock.
     */
    var call: Call<UploadPhotoModel>? = null
    /**
     * True once the view is destroyed; a call built after that point is cancelled before it is
     * enqueued.
     */
    private var viewGone = false
    var message: Message? = null
    var sessionManager: SessionManager? = null
    var updateDateInterface: UpdateDepartureDate? = null
    /**
     * Not used by this screen itself; passed on unchanged to DeparturePhotosFragment.
     */
    var flag = 0

    /**
     * A fragment recreated through this constructor has null message and updateDateInterface and
     * flag 0, because the other constructor keeps its values only in fields.
     */
    constructor()
    constructor(
        message: Message?,
        updateDateInterface: UpdateDepartureDate?,
        flag: Int
    ) : super() {
        this.message = message
        this.updateDateInterface = updateDateInterface
        this.flag = flag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The success callback in callApi needs gson, so it has to exist before the view is
        // created.
        gson = gsonBuilder.create()
        sessionManager = SessionManager(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding stays null until this inflation, so every view access below depends on
        // onCreateView having run.
        binding = DepartureYourImpactFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the drawer lock further down, because it is the only place drawer is
        // assigned.
        initialize()
        // Errors here, such as a null context or header view, are printed, and the screen goes on
        // without the header image.
        try {
            Glide.with(context!!).load(R.drawable.script_text_your_impact_white_64)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding?.imgHeader!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With no message or no child the list stays empty and textDesc keeps its layout text; the
        // scroll listener then returns early.
        if (message != null) {
            if (message!!.child != null) {
                var child = message!!.child
                needKey = CommonHelper.checkString(child!!.needKey)
                var possessivePronoun = ""
                var she = ""
                var objectPronoun = ""
                // When gender is null, all three pronouns stay empty strings inside the formatted
                // text; any value other than "Female" (case ignored) gives his/he/him.
                if (child!!.gender != null) {
                    if (child!!.gender!!.equals("Female", true)) {
                        possessivePronoun = "Her"
                        she = "she"
                        // The object pronoun ("Her"/"Him") is passed to your_impact3.
                        objectPronoun = "Her"
                    } else {
                        possessivePronoun = "His"
                        she = "he"
                        objectPronoun = "Him"
                    }
                }
                // arrayList outlives the view, so without this clear, returning to the fragment
                // would add a second set of three cards.
                arrayList.clear()
                // Each card pairs a departureInfo value with its sentence and a flag from "1" to
                // "3", which the scroll listener uses to pick the banner; departureInfo must be
                // non-null at this point.
                arrayList.add(
                    YourImpactModel(
                        message!!.departureInfo!!.projectAttendence,
                        resources.getString(
                            R.string.your_impact1,
                            child!!.name,
                            possessivePronoun.lowercase()
                        ),
                        "1"
                    )
                )
                arrayList.add(
                    YourImpactModel(
                        message!!.departureInfo!!.nutritionalMeal,
                        resources.getString(
                            R.string.your_impact2,
                            CommonHelper.checkString(child!!.name)
                        ),
                        "2"
                    )
                )
                arrayList.add(
                    YourImpactModel(
                        message!!.departureInfo!!.medicalCheckups,
                        resources.getString(
                            R.string.your_impact3,
                            CommonHelper.checkString(child!!.name),
                            objectPronoun.lowercase(),
                            she.lowercase(),
                            she.lowercase()
                        ),
                        "3"
                    )
                )
                binding?.textDesc!!.setText(
                    resources.getString(
                        R.string.even_though_you_re_no_longer_able_nto_sponsor_yath_please_be_encouraged_that_nyou_ve_made_a_lasting_difference_in_her_life,
                        CommonHelper.checkString(child!!.name),
                        possessivePronoun.lowercase()
                    )
                )
            }
        }
        // Keeps the navigation drawer closed and unable to be swiped open while this screen is
        // shown.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        var layoutManager = LinearLayoutManagerWithSmoothScroller(context)
        binding?.rvChild!!.layoutManager = layoutManager
        adapter = YourImpactAdapter(context!!, arrayList)
        binding?.rvChild!!.adapter = adapter
        // Makes each fling settle on exactly one card, as in a pager.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding?.rvChild)
        // Start in the middle of the looping list so it can be scrolled both ways
        binding?.rvChild!!.post {
            // Int.MAX_VALUE / 2 is 1073741823, and 1073741823 % 3 = 0, so the scroll listener maps
            // this start position to arrayList[0]; the offset is width/2 minus width/2, for
            // example 540 - 540 = 0.
            layoutManager.scrollToPositionWithOffset(
                Int.MAX_VALUE / 2,
                binding?.rvChild!!.width / 2 - binding?.rvChild!!.width / 2
            )
        }
        // Runs on every view creation, so each visit to the screen stamps a fresh yourImpactDate.
        callApi()
        binding?.rvChild!!.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireActivity(),
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // Scrolls the tapped card into place; the snap helper then settles it.
                        binding?.rvChild!!.smoothScrollToPosition(position)
                        pos = position
                    }
                })
        )
        binding?.rvChild!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                pos = -1
                if (arrayList.isEmpty()) return
                // Depends on the manager set above being a LinearLayoutManager; otherwise the cast
                // fails.
                val layoutManager = LinearLayoutManager::class.java.cast(recyclerView.layoutManager)!!
                // This is a raw adapter position; taking it modulo the list size maps it to a
                // card. For example, 1073741825 % 3 = 2 selects the third card and so the medical
                // banner.
                val itemCount = layoutManager.findLastVisibleItemPosition()
                // Only flags "1", "2" and "3" change the banner; any other flag leaves the current
                // image in place.
                if (arrayList[itemCount % arrayList.size].flag.equals("1", true)) {
                    try {
                        Glide.with(context!!).load(R.drawable.video_thumbnail_meet_me)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding?.imgBanner!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (arrayList[itemCount % arrayList.size].flag.equals("2", true)) {
                    try {
                        Glide.with(context!!).load(R.drawable.background_impact_nutritious_meals)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding?.imgBanner!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (arrayList[itemCount % arrayList.size].flag.equals("3", true)) {
                    try {
                        Glide.with(context!!).load(R.drawable.background_impact_medical_02)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding?.imgBanner!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Builds the tracker request on a new thread and enqueues it; it is called only from
     * onViewCreated, after needKey is set.
     */
    fun callApi() {
        try {
            // The string resources are read here, while the fragment is attached; sessionManager
            // is read on the thread.
            val endpoint = getString(R.string.profile_detail_endpoint)
            val xApiKey = getString(R.string.x_api_key)
            val apiKey = getString(R.string.api_key)
            // Cleared so that a request started after the view comes back is not cancelled by the
            // flag left from the last onDestroyView.
            synchronized(this) { viewGone = false }
            Thread {
                var apiInterface = ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
                val newCall = apiInterface.departureJourneyTracker(
                    endpoint,
                    xApiKey,
                    "DepartureJourneyTracker",
                    "YourImpactDate",
                    sessionManager!!.getString("contactid"),
                    needKey,
                    apiKey
                )
                // Order does not matter here: if onDestroyView ran first, viewGone is true and the
                // call is cancelled now; if it runs later, it finds call set and cancels it.
                synchronized(this@DepartureYourImpactFragment) {
                    call = newCall
                    if (viewGone) newCall!!.cancel()
                }
                newCall!!.enqueue(object : InternetRequest<UploadPhotoModel>() {
                    override fun onSuccessfulRequest(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>
                    ) {
                        try {
                            val c = Calendar.getInstance()
                            // Day/month/year followed by 24-hour time, formatted in the device's
                            // default locale.
                            val df = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                            val formattedDate = df.format(c.time)
                            // If homedata is missing or the child has no departure tile, the
                            // exception is caught and the cache is left as it was.
                            var res = gson!!.fromJson(
                                sessionManager!!.getString("homedata"),
                                HomeResponse::class.java
                            )
                            // Only the first departure tile matching the child's id receives the
                            // date.
                            res.getDepartureTile(message!!.child!!.id!!)
                                .get(0).departureJourneyTracker!!.yourImpactDate =
                                formattedDate
                            // Written back so that later reads of homedata see the new
                            // yourImpactDate.
                            sessionManager!!.setKey("homedata", Gson().toJson(res))
                            // The listener is optional; the cache is updated even when no listener
                            // was given.
                            if (updateDateInterface != null)
                                updateDateInterface!!.updateDate(
                                    res.getDepartureTile(message!!.child!!.id!!)
                                        .get(0).departureJourneyTracker
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // This path and the two below do nothing, so the stored date stays as it was.
                    override fun onRequestFailure(
                        call: Call<UploadPhotoModel>,
                        t: Throwable
                    ) {

                    }

                    override fun onUnsuccessfulRequest(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>
                    ) {

                    }

                    override fun onRequestException(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>,
                        e: Exception
                    ) {

                    }
                }
                )
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registers this fragment as the click listener and finds the activity's drawer, which
     * onViewCreated then locks.
     */
    private fun initialize() {
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        binding?.textContactUs!!.setOnClickListener(this)
        binding?.imgBack!!.setOnClickListener(this)
        binding?.llGraduationCertificate!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Pops the back stack to the previous screen.
            R.id.imgBack -> (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            // Uses add rather than replace, so this fragment and its view stay under
            // DeparturePhotosFragment with slide animations both ways.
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
                        DeparturePhotosFragment(
                            message,
                            object : UpdateDepartureDate {
                                // Writes the tracker returned by the photos screen into the shared
                                // message object, which this fragment also holds.
                                override fun updateDate(date: DepartureJourneyTracker?) {
                                    message!!.departureJourneyTracker = date
                                }
                            },
                            flag
                        )
                    )
                    .addToBackStack("")
                    .commit()
            }

            R.id.llGraduationCertificate -> {
                val fragment = DepartureGraduateFragment(message)
                // Shows the graduation certificate as a dialog over this screen, using the same
                // message.
                fragment.show((requireActivity() as AppCompatActivity).supportFragmentManager, "")

                // Clears FLAG_LAYOUT_NO_LIMITS on the activity window after the dialog is shown.
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        }

    }

    /**
     * Takes the same lock as the worker thread, so a request that is already built is cancelled
     * and one built later sees viewGone.
     */
    override fun onDestroyView() {
        synchronized(this) {
            viewGone = true
            if (call != null) {
                call!!.cancel()
            }
        }
        super.onDestroyView()
    }

    override fun onResume() {
        // Reports the screen view under Constants.departure_impact each time the fragment resumes.
        ShowToastMsg.sendScreenView(Constants.departure_impact, "DepartureYourImpactFragment")
        super.onResume()
    }
}
