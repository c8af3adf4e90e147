/*
 * Shows a horizontally paged carousel of six cards built from string resources, with buttons for a
 * video, a PDF and a contact screen. Tapping a card scrolls it into place and, after a short
 * delay, opens a dimmed popup whose action adds a PDF or web fragment to the activity's
 * content_frame. Once the view is created, it calls a tracker endpoint; on success it stamps the
 * current time into the home data cached by SessionManager and passes the updated tracker to the
 * optional UpdateDateInteface. child and flag come in through the constructors, survive recreation
 * through the saved-state bundle, and drive the dot indicator, the tracker request and
 * ThankYouFragment.
 */
package com.bralemex.compassionuk.sponsoring.welcome

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.databinding.ConnectFragmentBinding
import com.bralemex.compassionuk.databinding.PopupConnectBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Child
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.sponsoring.welcome.adapter.ConnectAdapter
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeModel
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.LandscapeVideoPlayerActivity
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

class ConnectFragment : Fragment, View.OnClickListener {
    var binding: ConnectFragmentBinding? = null
    /**
     * Built from gsonBuilder in onCreate and used to parse the cached home data in callApi's
     * success callback, so callApi must not run before onCreate.
     */
    var gson: Gson? = null
    var gsonBuilder = GsonBuilder()
    var sessionManager: SessionManager? = null
    var arrayList: ArrayList<MeetMeModel> = ArrayList()
    private var mLastClickTime: Long = 0
    /**
     * Set to the tapped card's index on each accepted tap, and set back to -1 by every scroll
     * callback.
     */
    var pos = -1
    var child: Child? = null
    /**
     * Zero hides imgDot in onViewCreated and any other value shows it; the value is also passed on
     * to ThankYouFragment.
     */
    var flag = 0
    /**
     * Only the three-argument constructor sets this. When it is null, the tracker date is still
     * written to the cache, but nothing is notified.
     */
    var updateDateInterface: UpdateDateInteface? = null
    /**
     * Holds the most recent tracker request that callApi started.
     */
    var call: Call<UploadPhotoModel>? = null

    /**
     * The system recreates the fragment through this no-argument constructor, leaving child and
     * flag to be restored from the bundle in onCreate.
     */
    constructor()

    /**
     * child and flag are kept in the saved instance state, so a fragment the system recreates
     * gets them back.
     */
    constructor(
        message: Child?,
        flag: Int
    ) {
        child = message
        this.flag = flag
    }

    constructor(
        child: Child?,
        flag: Int,
        updateDateInterface: UpdateDateInteface?
    ) {
        this.child = child
        this.flag = flag
        this.updateDateInterface =
            updateDateInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = gsonBuilder.create()
        sessionManager = SessionManager(requireActivity())
        // A null child was saved as the JSON literal null, which Gson reads back as null. If the
        // flag key is missing, the current flag is kept.
        savedInstanceState?.let {
            child = Gson().fromJson(it.getString("child"), Child::class.java)
            flag = it.getInt("flag", flag)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("child", Gson().toJson(child))
        outState.putInt("flag", flag)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ConnectFragmentBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status bar uses colorPrimary while this screen is shown; onDestroyView switches it
        // to R.color.community.
        val window = requireActivity().window
        @Suppress("DEPRECATION")
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        // initialize registers click listeners on the binding, so it has to run after onCreateView
        // has inflated it.
        initialize()
        if (flag == 0) binding!!.imgDot.visibility = View.GONE else binding!!.imgDot.visibility =
            View.VISIBLE
        binding!!.rvChild.layoutManager = LinearLayoutManagerWithSmoothScroller(context)
        // The list lives on the fragment instance, so clearing it first stops a recreated view
        // from adding a second set of six cards.
        arrayList.clear()
        arrayList.add(
            MeetMeModel(
                getString(R.string.share_your_story),
                getString(R.string.share_your_story_desc),
                getString(R.string.url1)
            )
        )
        arrayList.add(
            MeetMeModel(
                getString(R.string.compassion_event),
                getString(R.string.compassion_event_desc),
                getString(R.string.url2)
            )
        )
        arrayList.add(
            MeetMeModel(
                getString(R.string.prayer_partner),
                getString(R.string.prayer_partner_desc),
                getString(R.string.url3)
            )
        )
        arrayList.add(
            MeetMeModel(
                getString(R.string.church_partnership),
                getString(R.string.church_partnership_desc),
                getString(R.string.url4)
            )
        )
        arrayList.add(
            MeetMeModel(
                getString(R.string.annual_report),
                getString(R.string.annual_report_desc),
                getString(R.string.connect_deeper_url5)
            )
        )
        arrayList.add(
            MeetMeModel(
                getString(R.string.the_difference_you_make),
                getString(R.string.the_difference_you_make_desc),
                getString(R.string.connect_deeper_url6)
            )
        )
        // The order of the six entries above fixes the indices that onClickOpenPopup tests, where
        // index 5 opens a PDF.
        binding!!.rvChild.adapter = ConnectAdapter(
            requireActivity(),
            arrayList
        )
        binding!!.rvChild.setHasFixedSize(true)

        // The PagerSnapHelper makes a single card settle in view after each scroll or fling.
        val linearSnapHelper: SnapHelper = PagerSnapHelper()
        linearSnapHelper.attachToRecyclerView(binding!!.rvChild)

        binding!!.rvChild.addOnItemTouchListener(
            RecyclerItemClickListener(requireActivity(),
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // Any tap within 1000 ms of the last accepted one is ignored. For example,
                        // taps at 5000 and 5600 ms of elapsed time open only one popup.
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                            return
                        }
                        mLastClickTime = SystemClock.elapsedRealtime()

                        binding!!.rvChild.smoothScrollToPosition(position)
                        pos = position
                        // Open the popup once the smooth scroll has had time to settle
                        Handler(Looper.getMainLooper()).postDelayed({
                            onClickOpenPopup(view!!,position)
                        }, 200)

                    }
                })
        )
        binding!!.rvChild.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any scroll, including the smooth scroll that a tap starts, clears the tapped
                // index.
                pos = -1
                val linearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager?
                val lastVisible = linearLayoutManager?.findLastVisibleItemPosition() ?: 0
                // The left hint shows when lastVisible is 0, and a missing layout manager also
                // counts as 0. The right hint shows when lastVisible is the last index, which is 5
                // with six cards. Anything in between hides both.
                if (lastVisible == 0) {
                    binding!!.lottieLeft.visibility = View.VISIBLE
                    binding!!.lottieRight.visibility = View.GONE
                } else if (lastVisible == arrayList.size - 1) {
                    binding!!.lottieRight.visibility = View.VISIBLE
                    binding!!.lottieLeft.visibility = View.GONE
                } else {
                    binding!!.lottieRight.visibility = View.GONE
                    binding!!.lottieLeft.visibility = View.GONE
                }
            }
        })
        callApi()
    }

    /**
     * Builds a focusable popup, dismissed by a touch outside it, for the card at position and
     * anchored to the tapped item view, then dims the screen behind it.
     */
    private fun onClickOpenPopup(view: View, position: Int) {
        val popupWindow: PopupWindow
        val layoutInflater = LayoutInflater.from(activity)
        val binding = PopupConnectBinding.inflate(layoutInflater, null, false)
        val container = binding.root
        popupWindow = PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.elevation = 10f

        binding.textName.text = CommonHelper.checkString(arrayList[position].title)
        binding.textDesc.text = CommonHelper.checkString(arrayList[position].desc)
        binding.textDiscover.setOnClickListener {
            popupWindow.dismiss()
            // Index 5, the last card, opens ConnectDeeperPdfFragment with its url and position,
            // while every other index opens DiscoverMoreWebFragment. Both use add with a back
            // stack entry, so this fragment stays beneath and Back returns to it.
            if (position==5) {
                (requireActivity() as AppCompatActivity).supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_bottom,
                        R.anim.exit_to_top,
                        R.anim.enter_from_top,
                        R.anim.exit_to_bottom
                    )
                    .add(
                        R.id.content_frame,
                        ConnectDeeperPdfFragment(
                            arrayList[position].url, position
                        )
                    ).addToBackStack("").commit()
            } else {
                (requireActivity() as AppCompatActivity).supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_bottom,
                        R.anim.exit_to_top,
                        R.anim.enter_from_top,
                        R.anim.exit_to_bottom
                    )
                    .add(
                        R.id.content_frame,
                        DiscoverMoreWebFragment.newInstance(
                            arrayList[position].url
                        )
                    ).addToBackStack("").commit()
            }
        }
        // Because a background is set here, dimBehind takes its background branch to find the
        // popup's window root.
        popupWindow.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(container.context, android.R.color.transparent)))
        // A y offset of minus the anchor's height moves the popup up from below the anchor so it
        // lines up with the anchor's top edge.
        popupWindow.showAsDropDown(view, popupWindow.width, -view.height)
        // Must run after showAsDropDown, because the popup's root view only has window layout
        // params once the popup is showing.
        dimBehind(popupWindow)
    }
    /**
     * Climbs from the content view to the view the popup added to the window manager. Without a
     * background, that root is the content's parent on M and later, or the content itself before
     * M. With a background, the root is one level higher in each case. It then updates that root's
     * window params so everything behind it is dimmed at 0.3.
     */
    private fun dimBehind(popupWindow: PopupWindow) {
        val container: View
        if (popupWindow.background == null) {
            container = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                popupWindow.contentView.parent as View
            } else {
                popupWindow.contentView
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                container = popupWindow.contentView.parent.parent as View
            } else {
                container = popupWindow.contentView.parent as View
            }
        }
        val context = popupWindow.contentView.context
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val p = container.layoutParams as WindowManager.LayoutParams
        // FLAG_DIM_BEHIND is added to the popup window's own flags.
        p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        p.dimAmount = 0.3f
        wm.updateViewLayout(container, p)
    }
    private fun initialize() {
        try {
            // Any exception from the Glide call is caught and printed, so the click listeners
            // below are still registered.
            Glide.with(requireActivity()).load(R.drawable.video_thumbnail_connect_deeper)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding!!.imgBG)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding!!.imgBack.setOnClickListener(this)
        binding!!.imgPlay.setOnClickListener(this)
        binding!!.textContactUs.setOnClickListener(this)
        binding!!.llPDF.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> requireActivity().supportFragmentManager.popBackStack()
            R.id.imgPlay -> {
                val intent = Intent(context, LandscapeVideoPlayerActivity::class.java)
                // LandscapeVideoPlayerActivity reads these vimeo_id and type extras.
                intent.putExtra("vimeo_id", "502979658")
                intent.putExtra("type", "connect_video")
                startActivity(intent)
            }
            // Opens the PDF fragment with only a url. The popup path for index 5 also passes a
            // position.
            R.id.llPDF -> (requireActivity() as AppCompatActivity).supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_bottom,
                    R.anim.exit_to_top,
                    R.anim.enter_from_top,
                    R.anim.exit_to_bottom
                )
                .add(
                    R.id.content_frame,
                    ConnectDeeperPdfFragment(getString(R.string.connect_deeper_url1))
                ).addToBackStack("").commit()
            // ThankYouFragment slides in horizontally and receives the same child and flag this
            // fragment holds.
            R.id.textContactUs -> (requireActivity() as AppCompatActivity).supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
                .add(
                    R.id.content_frame,
                    ThankYouFragment(
                        child,
                        flag
                    )
                ).addToBackStack("").commit()
        }
    }

    fun callApi() {
        // Without a child, needKey is the empty string. The request also carries the fixed names
        // WelcomeJourneyTracker and ConnectDeeperDate and the contact id stored in the session.
        val needKey = if (child != null) {
            CommonHelper.checkString(child!!.needKey)
        } else ""

        val homeApiService = ApiClient.get()!!.client7!!.create(ApiInterface::class.java)

        call = homeApiService.welcomeJourneyTracker(
            getString(R.string.profile_detail_endpoint),
            getString(R.string.x_api_key),
            "WelcomeJourneyTracker",
            "ConnectDeeperDate",
            sessionManager!!.getString("contactid"),
            needKey!!,
            getString(R.string.api_key)
        )
        call!!.enqueue(object : InternetRequest<UploadPhotoModel?>() {

            override fun onSuccessfulRequest(
                call: Call<UploadPhotoModel?>,
                response: Response<UploadPhotoModel?>
            ) {
                try {
                    // Reads the home data cached under homedata, changes it and writes it back as
                    // JSON. Any exception, such as a null child or no welcome tile for its id, is
                    // caught and printed; one thrown before setKey leaves the cache unchanged.
                    val dataResponse: HomeResponse = gson!!.fromJson(sessionManager!!.getString("homedata"), HomeResponse::class.java)

                    // Current local time formatted as day/month/year with 24-hour time and
                    // seconds, using the default locale.
                    val calendar = Calendar.getInstance().time
                    val formatterPoint = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                    val mRequestDate = formatterPoint.format(calendar).toString()
                    // Only the first welcome tile returned for the child's id gets the new date.
                    dataResponse.getWelcomeTile(child!!.id!!)[0].welcomeJourneyTracker.connectDeeperDate =
                        mRequestDate
                    sessionManager!!.setKey(
                        "homedata",
                        Gson().toJson(dataResponse)
                    )

                    // The listener receives the tracker taken from the updated copy, after the
                    // cache has been written.
                    updateDateInterface?.updateDate(dataResponse.getWelcomeTile(child!!.id!!)[0].welcomeJourneyTracker)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A non-success response, a failure or an exception leaves the cache untouched and
            // notifies nothing.
            override fun onUnsuccessfulRequest(
                call: Call<UploadPhotoModel?>,
                response: Response<UploadPhotoModel?>
            ) {
            }

            override fun onRequestFailure(call: Call<UploadPhotoModel?>, t: Throwable) {
            }

            override fun onRequestException(
                call: Call<UploadPhotoModel?>,
                response: Response<UploadPhotoModel?>,
                e: java.lang.Exception
            ) {
            }
        })
    }

    override fun onDestroyView() {
        // Resets the status bar colour before super.onDestroyView. Fragments added on top of this
        // one keep its view, so this runs only when the view itself is destroyed.
        val window = requireActivity().window
        @Suppress("DEPRECATION")
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.community)
        super.onDestroyView()
    }

    override fun onResume() {
        // Sends a screen view for Constants.connect under the name ConnectFragment each time the
        // fragment resumes.
        ShowToastMsg.sendScreenView(Constants.connect, "ConnectFragment")
        super.onResume()
    }
}
