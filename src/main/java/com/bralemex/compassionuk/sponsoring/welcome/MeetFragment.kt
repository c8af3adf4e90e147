/*
 * Shows a sponsored child's introduction screen: a title and description built from the child's
 * name, gender and delivery type, a horizontally snapping carousel of topic cards, and buttons for
 * a video, an FAQ screen and a follow-on screen. onViewCreated fills arrayList with the cards,
 * attaches the adapter, tap and scroll listeners, then calls callApi. callApi sends a welcome
 * journey tracker request for "MeetMeDate"; on success it stamps the current time into the cached
 * home data that SessionManager holds under "homedata" and passes the updated tracker to
 * updateDateInterface. Tapping a card scrolls to it and, after a short delay, opens a dimmed popup
 * showing that card's text read from arrayList. The status bar is tinted while the view exists and
 * restored in onDestroyView, which also cancels the pending request.
 */
package com.bralemex.compassionuk.sponsoring.welcome

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.databinding.MeetFragmentBinding
import com.bralemex.compassionuk.databinding.PopupMeetBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Child
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.WelcomeJourneyTracker
import com.bralemex.compassionuk.sponsoring.welcome.adapter.MeetAdapter
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeModel
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.LinearLayoutManagerWithSmoothScroller
import com.bralemex.compassionuk.utils.RecyclerItemClickListener
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.bralemex.compassionuk.utils.VideoPlayerActivity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Response

/**
 * flag chooses the header: 0 shows a back arrow, any other value shows a dot. updateDateInterface
 * receives the refreshed tracker after a successful request and is also forwarded to the screen
 * opened from textContactUs.
 */
class MeetFragment(var child: Child? = null, var flag: Int = 0, var updateDateInterface: UpdateDateInteface? = null) : Fragment(), View.OnClickListener {

    /**
     * For callers that need no date callback; with updateDateInterface left null, a successful
     * request still updates the cache but notifies no one.
     */
    constructor(child: Child?, flag: Int) : this(child, flag, null)

    /**
     * Set in onCreateView; every binding!! below assumes the view has already been created.
     */
    var binding: MeetFragmentBinding? = null
    /**
     * Cards shown by the adapter; the popup and the scroll listener read it by adapter position,
     * so its order must match what the adapter displays.
     */
    var arrayList = ArrayList<MeetMeModel>()
    var gsonBuilder = GsonBuilder()
    var gson: Gson? = null
    var sessionManager: SessionManager? = null
    /**
     * Position of the last tapped card, or -1. Any scroll resets it, including the smooth scroll
     * that a tap itself starts.
     */
    var pos = -1
    /**
     * elapsedRealtime of the last accepted card tap, used to drop further taps within one second.
     */
    private var mLastClickTime: Long = 0
    /**
     * Held so that onDestroyView can cancel the tracker request if it is still in flight.
     */
    var call: Call<UploadPhotoModel>? = null
    /**
     * Sent with the tracker request; stays empty when no child was passed in.
     */
    var needKey = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once here and reused in callApi to parse the cached "homedata" JSON.
        gson = gsonBuilder.create()
        sessionManager = SessionManager(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MeetFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = requireActivity().window
        // statusBarColor only takes effect when the window draws the system bar backgrounds, so
        // the flag is set first; onDestroyView sets the colour back to colorPrimary.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.yellow_5)
        initialize()
        // INVISIBLE, unlike GONE, keeps the back arrow's space in the layout while the dot is
        // shown.
        if (flag == 0) {
            binding!!.imgDot.visibility = View.GONE
            binding!!.imgBack.visibility = View.VISIBLE
        } else {
            binding!!.imgDot.visibility = View.VISIBLE
            binding!!.imgBack.visibility = View.INVISIBLE
        }
        binding!!.rvChild.layoutManager = LinearLayoutManagerWithSmoothScroller(context)
        // Without a child, the title and description keep their layout defaults, needKey stays
        // empty and the carousel gets an empty list.
        if (child != null) {
            needKey = CommonHelper.checkString(child?.needKey)
            var need = child?.name ?: ""
            // Shrink the title for longer names
            when {
                need.length <= 10 -> {
                    binding!!.textTitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, 25f
                    )
                }

                need.length <= 15 -> {
                    binding!!.textTitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, 23f
                    )
                }

                need.length <= 20 -> {
                    binding!!.textTitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, 21f
                    )
                }

                else -> {
                    binding!!.textTitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, 20f
                    )
                }
            }
            // A marquee only scrolls when the TextView is single-line and selected, which the next
            // lines set.
            binding!!.textTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
            binding!!.textTitle.text = getString(R.string.about_child, need)
            binding!!.textTitle.isSelected = true
            binding!!.textTitle.isSingleLine = true

            var possessivePronoun = ""
            var subjectPronoun = ""
            // Gender is compared case-insensitively: "female" gives she/Her, and any other
            // non-null value gives he/His. A null gender leaves both pronouns empty, so the
            // formatted strings get empty slots.
            child?.let {
                if (it.gender != null) {
                    if ("Female".equals(it.gender, true)) {
                        subjectPronoun = "she"
                        possessivePronoun = "Her"
                    } else {
                        subjectPronoun = "he"
                        possessivePronoun = "His"
                    }
                }
                arrayList.clear()
                // "Home Based" delivery (case-insensitive) produces five cards. Any other or
                // missing type produces three, with the school and project cards in place of the
                // development and care cards.
                if (it.programDeliveryType != null && "Home Based".equals(it.programDeliveryType, true)) {
                    // meet_desc takes the name and the lowercased possessive twice. This line is
                    // identical in both branches.
                    binding!!.textDesc.text = resources.getString(R.string.meet_desc, CommonHelper.checkString(it.name), possessivePronoun.lowercase(), possessivePronoun.lowercase())
                    arrayList.add(
                        MeetMeModel(
                            getString(R.string.mylifeFamily), resources.getString(R.string.my_life_family_content, CommonHelper.checkString(it.name), possessivePronoun.lowercase(), possessivePronoun.lowercase())
                        )
                    )
                    arrayList.add(
                        MeetMeModel(
                            getString(R.string.my_development), resources.getString(R.string.my_development_content, CommonHelper.checkString(it.name), possessivePronoun.lowercase())
                        )
                    )
                    arrayList.add(
                        MeetMeModel(
                            getString(R.string.more_about_my_support), resources.getString(R.string.more_about_my_support_content, CommonHelper.checkString(it.name), subjectPronoun.lowercase())
                        )
                    )
                    arrayList.add(
                        MeetMeModel(
                            getString(R.string.how_m_supported_to_learn_and_develop), resources.getString(R.string.how_m_supported_to_learn_and_develop_content, CommonHelper.checkString(it.name), possessivePronoun.lowercase(), CommonHelper.checkString(it.name))
                        )
                    )
                    arrayList.add(
                        MeetMeModel(
                            getString(R.string.more_about_the_care_i_receive), resources.getString(R.string.more_about_the_care_i_receive_content, it.name, possessivePronoun.lowercase())
                        )
                    )
                } else {
                    binding!!.textDesc.text = resources.getString(R.string.meet_desc, CommonHelper.checkString(it.name), possessivePronoun.lowercase(), possessivePronoun.lowercase())
                    arrayList.add(
                        MeetMeModel(
                            getString(R.string.mylifeFamily), resources.getString(R.string.my_life_family_content, CommonHelper.checkString(it.name), possessivePronoun.lowercase(), possessivePronoun.lowercase())
                        )
                    )
                    arrayList.add(
                        MeetMeModel(
                            getString(R.string.where_i_go_to_school), resources.getString(R.string.where_i_go_to_school_content, CommonHelper.checkString(it.name), possessivePronoun.lowercase(), subjectPronoun)
                        )
                    )
                    arrayList.add(
                        MeetMeModel(
                            getString(R.string.more_about_my_project), resources.getString(R.string.more_about_my_project_content, CommonHelper.checkString(it.name), CommonHelper.checkString(it.name))
                        )
                    )
                }
            }
        }

        // The adapter is attached only after arrayList is filled, so it starts with the final card
        // set.
        binding!!.rvChild.adapter = MeetAdapter(requireActivity(), arrayList)
        binding!!.rvChild.setHasFixedSize(true)
        // Snaps the carousel to one card at a time after a fling or drag.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding?.rvChild)

        binding!!.rvChild.addOnItemTouchListener(RecyclerItemClickListener(requireActivity(), object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // A second tap within 1000 ms of the last accepted one is ignored, so repeated
                // taps cannot stack popups.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                binding!!.rvChild.smoothScrollToPosition(position)
                pos = position
                // The popup opens 200 ms after the scroll starts and is anchored to the tapped
                // item view, not to the card that ends up snapped.
                Handler(Looper.getMainLooper()).postDelayed({ onClickOpenPopup(view!!, position) }, 200)
            }
        }))

        binding!!.rvChild.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                pos = -1
                // Shows the left arrow on the first card and the right arrow on the last one. For
                // example, with five cards, last visible position 0 shows the left arrow, 4 shows
                // the right arrow, and 1 to 3 hide both.
                val findLastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager?)?.findLastVisibleItemPosition() ?: 0
                if (findLastVisibleItemPosition == 0) {
                    binding!!.lottieLeft.visibility = View.VISIBLE
                    binding!!.lottieRight.visibility = View.GONE
                } else if (findLastVisibleItemPosition == arrayList.size - 1) {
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
     * Focusable and outside-touchable together let a tap outside the popup dismiss it. The y
     * offset of -view.height lifts the popup from below the anchor up to the anchor's top, so it
     * lies over the tapped card.
     */
    private fun onClickOpenPopup(view: View, position: Int) {
        val bindingPopup = PopupMeetBinding.inflate(LayoutInflater.from(activity), null, false)
        val viewPopupWindow = PopupWindow(bindingPopup.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        viewPopupWindow.isOutsideTouchable = true
        viewPopupWindow.isFocusable = true
        viewPopupWindow.elevation = 10f
        bindingPopup.textName.text = arrayList[position].title
        bindingPopup.textDesc.text = arrayList[position].desc
        // The background must be set before dimBehind runs, because dimBehind checks whether a
        // background exists to decide which view owns the window's layout params.
        viewPopupWindow.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireActivity(), android.R.color.transparent)))
        viewPopupWindow.showAsDropDown(view, viewPopupWindow.width, -view.height)
        dimBehind(viewPopupWindow)
    }

    /**
     * Dims the activity behind an already shown popup. It climbs from the content view to the view
     * whose layout params are WindowManager.LayoutParams: one level further up when a background
     * is set, and one further still on M and later. The cast at p depends on reaching that view.
     */
    @SuppressLint("NewApi")
    private fun dimBehind(popupWindow: PopupWindow) {
        // Find the view that holds the popup window's layout params
        val container: View
        if (popupWindow.background == null) {
            container = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                popupWindow.contentView.parent as View
            } else {
                popupWindow.contentView
            }
        } else {
            container = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                popupWindow.contentView.parent.parent as View
            } else {
                popupWindow.contentView.parent as View
            }
        }
        val context = popupWindow.contentView.context
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val p = container.layoutParams as WindowManager.LayoutParams
        // ORing in the flag keeps the popup's existing window flags. updateViewLayout applies the
        // change to the live window, so this only works once the popup is showing.
        p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        p.dimAmount = 0.3f
        wm.updateViewLayout(container, p)
    }

    /**
     * Registers this fragment as the click handler for the four buttons that onClick dispatches
     * on, and loads the video thumbnail with every Glide disk cache level enabled.
     */
    private fun initialize() {
        binding!!.imgBack.setOnClickListener(this)
        binding!!.textContactUs.setOnClickListener(this)
        binding!!.llFAQ.setOnClickListener(this)
        binding!!.imgPlay.setOnClickListener(this)
        Glide.with(requireActivity()).load(R.drawable.video_thumbnail_meet_me).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding!!.imgBG)

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                requireActivity().supportFragmentManager.popBackStack()
            }

            R.id.textContactUs -> {
                // add keeps this fragment alive underneath, so popping the back stack returns here
                // without rebuilding it.
                requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.enter_from_right,  // enter
                    R.anim.exit_to_left,  // exit
                    R.anim.enter_from_left,   // popEnter
                    R.anim.exit_to_right  // popExit
                ).add(R.id.content_frame, PrayerFragment(child, flag, object : UpdateDateInteface {
                    // Relays the new tracker from the next screen to this fragment's own callback,
                    // if one was given.
                    override fun updateDate(date: WelcomeJourneyTracker) {
                        updateDateInterface?.let {
                            it.updateDate(date)
                        }
                    }
                })).addToBackStack("").commit()
            }

            R.id.llFAQ -> {
                requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.enter_from_bottom,  // enter
                    R.anim.exit_to_top,  // exit
                    R.anim.enter_from_top,   // popEnter
                    R.anim.exit_to_bottom  // popExit
                ).add(R.id.content_frame, MeetFAQFragment(child)).addToBackStack("").commit()
            }

            R.id.imgPlay -> {
                // Opens the video player with a fixed video id and the "meet" type as extras.
                Intent(context, VideoPlayerActivity::class.java).apply {
                    putExtra("vimeo_id", "436453357")
                    putExtra("type", "meet")
                    startActivity(this)
                }
            }
        }
    }

    override fun onDestroyView() {
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Undoes the tint set in onViewCreated before the view goes away.
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        call?.let {
            // isExecuted is true once callApi has enqueued the call; cancelling stops the callback
            // from firing against a destroyed view.
            if (it.isExecuted) {
                it.cancel()
            }
        }
        super.onDestroyView()
    }

    /**
     * Builds the tracker request from string resources, the stored "contactid" and needKey, keeps
     * it in call and enqueues it. Must run after onCreate, since it relies on sessionManager.
     */
    fun callApi() {
        val apiService = ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
        this.call = apiService!!.welcomeJourneyTracker(
            getString(R.string.profile_detail_endpoint), getString(R.string.x_api_key), "WelcomeJourneyTracker", "MeetMeDate", sessionManager!!.getString("contactid"), needKey, getString(R.string.api_key)
        )
        call!!.enqueue(object : InternetRequest<UploadPhotoModel?>() {
            override fun onSuccessfulRequest(
                call: Call<UploadPhotoModel?>,
                response: Response<UploadPhotoModel?>
            ) {
                try {
                    // The stamp uses the device's time and default locale, formatted as dd/MM/yyyy
                    // HH:mm:ss.
                    val currentTime = Calendar.getInstance().time
                    val outputFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                    val homeResponse = gson!!.fromJson(sessionManager!!.getString("homedata"), HomeResponse::class.java)
                    // Updates the first welcome tile for this child, then writes the whole
                    // response back under "homedata". A null child or id, missing cached data or
                    // an empty tile list throws, and the catch below only logs it, leaving the
                    // cache unchanged.
                    homeResponse.getWelcomeTile(child!!.id!!)[0].welcomeJourneyTracker.meetMeDate = outputFormat.format(currentTime)
                    sessionManager!!.setKey("homedata", Gson().toJson(homeResponse))
                    // The tracker is re-read from the updated response, so the callback sees the
                    // new meetMeDate.
                    updateDateInterface?.let {
                        it.updateDate(homeResponse.getWelcomeTile(child!!.id!!)[0].welcomeJourneyTracker)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Non-success responses, failures and exceptions leave both the cached date and
            // updateDateInterface untouched.
            override fun onUnsuccessfulRequest(call: Call<UploadPhotoModel?>, response: Response<UploadPhotoModel?>) {

            }

            override fun onRequestFailure(call: Call<UploadPhotoModel?>, t: Throwable) {

            }

            override fun onRequestException(
                call: Call<UploadPhotoModel?>,
                response: Response<UploadPhotoModel?>,
                e: Exception
            ) {
            }
        })

    }

    override fun onResume() {
        // Logs a screen view on every resume, including when returning from the screens opened by
        // onClick.
        ShowToastMsg.sendScreenView(Constants.meet, "MeetFragment")
        super.onResume()
    }
}
