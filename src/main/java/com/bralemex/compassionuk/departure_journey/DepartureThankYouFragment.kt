/*
 * Shows the departure "thank you" screen for one sponsored child. It turns the passed message into
 * five cards in a snapping carousel, and shows a second snapping list that is filled with FAQs
 * once a request returns. It also sends the thank-you tracker request, and on success writes
 * today's date into the cached home data and reports the new tracker to the caller. Tapping a card
 * opens the matching detail page on top of this one. Each detail page writes its tracker back into
 * the same message object. The constructor flag decides whether a bottom sheet opens at once and
 * what the My Hub button does.
 */
package com.bralemex.compassionuk.departure_journey

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.bumptech.glide.Glide
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.databinding.DepartureThankYouFragmentBinding
import com.bralemex.compassionuk.departure_journey.adapter.DepartureAdapter
import com.bralemex.compassionuk.departure_journey.adapter.DepartureThankYouAdapter
import com.bralemex.compassionuk.departure_journey.model.FAQModel
import com.bralemex.compassionuk.feedback.HelpFragment
import com.bralemex.compassionuk.home.model.hometilemodel.DepartureJourneyTracker
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel
import com.bralemex.compassionuk.sponsoring.welcome.model.ThankYouModel
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.LinearLayoutManagerWithSmoothScroller
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.RecyclerItemClickListener
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Call
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * flag 1 opens the thank-you sheet when the view is built, and sends the first My Hub tap to
 * HelpFragment(4) instead of clearing the back stack.
 */
class DepartureThankYouFragment(
    var message: Message? = null,
    updateDepartureDate: UpdateDepartureDate? = null,
     var flag: Int=0,
) : Fragment(), View.OnClickListener {

    lateinit var loader: Loader
    lateinit var sessionManager: SessionManager
    var binding: DepartureThankYouFragmentBinding? = null
    lateinit var drawer: DrawerLayout
    var call: Call<UploadPhotoModel>? = null

    var arrayList = ArrayList<ThankYouModel>()
    /**
     * Holds the last tapped carousel position; any scroll of the carousel puts it back to -1.
     */
    var pos: Int = -1
    var gsonBuilder = GsonBuilder()
    lateinit var gson: Gson
    var faqArrayList = ArrayList<MeetMeFAQModel>()
    /**
     * Filled from the child's needKey in onViewCreated before callApi sends it; stays empty when
     * there is no message or child.
     */
    var needKey = ""
    /**
     * Told about the new tracker after callApi saves the thank-you date into the cached home data.
     */
    var updateDateInterface: UpdateDepartureDate? = updateDepartureDate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = gsonBuilder.create()
        sessionManager = SessionManager(requireActivity())
        loader = Loader(requireActivity())
        // The message comes back from the saved state, so a rebuilt page still has its cards.
        savedInstanceState?.let { message = gson.fromJson(it.getString("message"), Message::class.java) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same "message" key that onCreate reads back; a null message
        // round-trips through Gson as null.
        outState.putString("message", gson.toJson(message))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DepartureThankYouFragmentBinding.inflate(inflater, container, false)

        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the status bar to the primary colour while this screen shows; onDestroyView sets it
        // to the gift colour instead.
        var window: Window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        if (message != null) {
            if (message!!.child != null) {
                // The !! means a child with no needKey throws here, before any card or list is set
                // up.
                needKey = message!!.child!!.needKey!!
                if (message!!.child!!.gender != null) {
                    // Any gender matching "Female" in any letter case gives "She"; every other
                    // value gives "He". The lowercased word is used only in the letters card text.
                    val value = if (message!!.child!!.gender.equals("Female", true)) {
                        "She"
                    } else {
                        "He"
                    }
                    // The fragment instance outlives its view on the back stack, so clearing stops
                    // a rebuilt view from doubling the cards. If gender is null the list is left
                    // as it was.
                    arrayList.clear()
                    // The third argument is the flag that openFragment switches on, so list order
                    // and destination are separate. For example, index 0 carries flag 4 and opens
                    // DepartureUnderstandingFragment, and index 2 carries flag 1 and opens
                    // DeparturePhotosFragment.
                    arrayList.add(
                        ThankYouModel(
                            "Explanation",
                            ContextCompat.getColor(requireActivity(), R.color.explanation),
                            4,
                            resources.getString(R.string.explanation, CommonHelper.checkString(message!!.child!!.name))
                        )
                    )
                    arrayList.add(
                        ThankYouModel(
                            "Your Impact",
                            ContextCompat.getColor(requireActivity(), R.color.white),
                            5,
                            resources.getString(R.string.impact, CommonHelper.checkString(message!!.child!!.name))
                        )
                    )
                    arrayList.add(
                        ThankYouModel(
                            "Your Photos",
                            ContextCompat.getColor(requireActivity(), R.color.yellow_5),
                            1,
                            resources.getString(R.string.photos, CommonHelper.checkString(message!!.child!!.name))
                        )
                    )
                    arrayList.add(
                        ThankYouModel(
                            "Your Letters",
                            ContextCompat.getColor(requireActivity(), R.color.letter_blue4),
                            2,
                            resources.getString(R.string.letter_text, value.lowercase())
                        )
                    )
                    arrayList.add(
                        ThankYouModel(
                            "Your Gifts",
                            ContextCompat.getColor(requireActivity(), R.color.departure_gift),
                            3,
                            resources.getString(R.string.gift_text)
                        )
                    )
                }
            }
        }
        // Must run before the lock below, because drawer is lateinit and is only assigned inside
        // initialize.
        initialize()
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        if (message != null && message!!.child != null) {
            try {
                // Swaps the "w_150" part of the image URL for the 250 by 250 face-crop parameters;
                // a URL without "w_150" is loaded unchanged.
                val url = message!!.child!!.imageUrl.replace(
                    "w_150",
                    "w_250,h_250,c_thumb,g_face",
                    false
                )
                Glide.with(context!!).load(url).error(R.drawable.placeholder).into(binding!!.imgProfile)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val manager = LinearLayoutManagerWithSmoothScroller(context)
        binding!!.rvChild.layoutManager = manager
        binding!!.rvChild.adapter = DepartureThankYouAdapter(context!!, arrayList)
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding?.rvChild)
        // Posting waits until layout has run, so the list width is measured and not 0.
        binding!!.rvChild.post {
            // Start far into the looping carousel with the item centred in the list
            val marginExtra = resources.getDimensionPixelSize(R.dimen._40sdp)
            // Gives the left offset that centres one item, after subtracting the item width and
            // the extra margin. For example, a 1080 px list with a 400 px item and a 100 px margin
            // gives (1080 - 400 - 100) / 2 = 290 px.
            val scroll = (binding!!.rvChild.width - resources.getDimensionPixelSize(R.dimen._160sdp) - marginExtra) / 2
            manager.scrollToPositionWithOffset(1073741825, scroll)
        }
        binding!!.rvChild.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireActivity(),
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // Centres the tapped card first. The 200 ms delay lets that scroll start
                        // before the detail page slides in.
                        binding!!.rvChild.smoothScrollToPosition(position)
                        pos = position
                        Handler(Looper.getMainLooper()).postDelayed({
                            // isAdded keeps requireActivity from throwing if the fragment left
                            // during the delay. The modulo maps a carousel position to a card
                            // index, so with five cards position 7 opens card 2, the letters card.
                            if (isAdded) openFragment(position % arrayList.size)
                        }, 200)
                    }
                })
        )
        binding!!.rvChild.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                pos = -1
            }

        })
        binding!!.rvThanks.layoutManager = LinearLayoutManagerWithSmoothScroller(context)
        // The adapter gets the same faqArrayList instance, so items that callFaqApi adds later
        // show up after its notify call.
        binding!!.rvThanks.adapter = DepartureAdapter(requireActivity(), message, faqArrayList)
        val snapHelper1: SnapHelper = PagerSnapHelper()
        snapHelper1.attachToRecyclerView(binding?.rvThanks)
        binding!!.rvThanks.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireActivity(),
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        binding!!.rvThanks.smoothScrollToPosition(position)
                    }
                })
        )
        binding!!.rvThanks.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager!!.findLastVisibleItemPosition() == 0) {
                    snapHelper1.attachToRecyclerView(null)
                    binding!!.lottieLeft.visibility = View.GONE
                    binding!!.lottieRight.visibility = View.GONE

                } else {
                    snapHelper1.attachToRecyclerView(binding?.rvThanks)
                    binding!!.lottieRight.visibility = View.GONE
                    binding!!.lottieLeft.visibility = View.GONE
                }
            }
        })
        // Runs once per view creation, so the thank-you date is requested again each time this
        // view is rebuilt.
        callApi()
        faqArrayList.clear()
        callFaqApi()
        // openPopup uses message!!, so flag 1 with a null message throws here.
        if (flag==1){
            openPopup()
        }
    }

    private fun openPopup() {
        DepartureThankYouSheetFragment(message!!).show(requireActivity().supportFragmentManager, "")

    }

    /**
     * position is a card index, already reduced by the modulo. Each flag from 1 to 5 adds its page
     * over content_frame with slide animations and a back-stack entry, so Back returns here; any
     * other flag does nothing. Each callback stores the page's tracker in the shared message,
     * which the other pages and a saved state then see.
     */
    private fun openFragment(position: Int) {

        when (arrayList[position].flag) {
            1 -> {

                (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(
                        R.id.content_frame,
                        DeparturePhotosFragment(message, object : UpdateDepartureDate {
                            override fun updateDate(date: DepartureJourneyTracker?) {
                                // message!! is safe only while a message was passed; with a null
                                // message the callback would throw.
                                message!!.departureJourneyTracker = date
                            }

                        }, 0)
                    )
                    .addToBackStack("")
                    .commit()
            }
            2 -> {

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

                        }, 0)
                    )
                    .addToBackStack("")
                    .commit()
            }
            3 -> {

                (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(
                        R.id.content_frame, DepartureGiftFragment(
                            message, object : UpdateDepartureDate {
                                override fun updateDate(date: DepartureJourneyTracker?) {
                                    message!!.departureJourneyTracker = date
                                }

                            }, 0)
                    )
                    .addToBackStack("")
                    .commit()
            }
            4 -> {

                (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(
                        R.id.content_frame,
                        DepartureUnderstandingFragment(message, object : UpdateDepartureDate {
                            override fun updateDate(date: DepartureJourneyTracker?) {
                                message!!.departureJourneyTracker = date
                            }

                        }, 0)
                    )
                    .addToBackStack("")
                    .commit()
            }
            5 -> {

                (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(
                        R.id.content_frame,
                        DepartureYourImpactFragment(message, object : UpdateDepartureDate {
                            override fun updateDate(date: DepartureJourneyTracker?) {
                                message!!.departureJourneyTracker = date
                            }

                        }, 0)
                    )
                    .addToBackStack("")
                    .commit()
            }
        }

    }

    /**
     * Finds the activity's drawer and sends My Hub taps to onClick.
     */
    private fun initialize() {
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        binding!!.llMyHub.setOnClickListener(this)
    }

    private fun callFaqApi() {
        // Sends the departure reason as the FAQ filter, or an empty string when the message,
        // departureInfo or reason is missing.
        val field = if (message != null && message!!.departureInfo != null && message!!.departureInfo!!.reasonForRequest != null) {
            message!!.departureInfo!!.reasonForRequest
        } else {
            ""
        }
        // The loader is stopped in each of the four callbacks below, so it never stays on after
        // the request ends.
        loader.start()
        val apiService =
            ApiClient.get()!!.client7!!.create(
                ApiInterface::class.java
            )
        val call: Call<FAQModel> = apiService.departureFaqApi(
            getString(R.string.profile_detail_endpoint),
            getString(R.string.x_api_key), "DepartureJourneyFaq",
            field!!, getString(R.string.api_key)
        )
        call.enqueue(object : InternetRequest<FAQModel>() {
            override fun onSuccessfulRequest(call: Call<FAQModel>, response: Response<FAQModel>) {
                try {
                    loader.stop()
                    faqArrayList.clear()

                    if (response.body() != null) {
                        if (response.body()!!.faq != null) {
                            // Every FAQ starts with selected set to 0 before it joins the shared
                            // list.
                            for (i in response.body()!!.faq!!.indices) response.body()!!.faq!![i].selected =
                                0
                            faqArrayList.addAll(response.body()!!.faq!!)
                        }
                        if (binding != null && binding?.rvThanks != null && binding?.rvThanks?.adapter != null) {
                            // Only the first faqArrayList.size rows are refreshed. The checks skip
                            // the refresh when the binding or adapter is gone.
                            binding?.rvThanks?.adapter!!.notifyItemRangeChanged(0, faqArrayList.size)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onUnsuccessfulRequest(
                call: Call<FAQModel>,
                response: Response<FAQModel>
            ) {
                try {
                    // requireActivity throws once the fragment is detached; the catch swallows
                    // that and skips the message.
                    ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                    loader.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestException(
                call: Call<FAQModel>,
                response: Response<FAQModel>,
                exception: Exception
            ) {
                try {
                    ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                    loader.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestFailure(call: Call<FAQModel>, t: Throwable) {
                try {
                    ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                    loader.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun callApi() {
        try {
            // Strings are read here on the calling thread, before the worker thread starts.
            val endpoint = getString(R.string.profile_detail_endpoint)
            val xApiKey = getString(R.string.x_api_key)
            val apiKey = getString(R.string.api_key)
            val threadCreateRequest = Thread {
                val apiService =
                    ApiClient.get()!!.client7!!.create(
                        ApiInterface::class.java
                    )
                // Kept in the field so onDestroyView can cancel it. The contact id comes from the
                // session, and needKey was set in onViewCreated.
                call = apiService.departureJourneyTracker(
                    endpoint,
                    xApiKey,
                    "DepartureJourneyTracker",
                    "ThankYouDate",
                    sessionManager.getString("contactid"),
                    needKey, apiKey
                )
                call!!.enqueue(object : InternetRequest<UploadPhotoModel>() {
                    override fun onSuccessfulRequest(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>
                    ) {
                        try {
                            Log.e("responseDeparture", Gson().toJson(response.body()))
                            val today = Calendar.getInstance().time
                            // Records the date as day/month/year with 24-hour time, using the
                            // device locale.
                            val df = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                            val data = gson.fromJson(
                                sessionManager.getString("homedata"),
                                HomeResponse::class.java
                            )

                            // Updates only the first departure tile for this child's id. Any null
                            // in this chain throws before setKey, so the cached home data stays
                            // unchanged.
                            data!!.getDepartureTile(message!!.child!!.id!!)[0].departureJourneyTracker!!.thankYouDate =
                                df.format(today)
                            sessionManager.setKey("homedata", Gson().toJson(data))
                            if (updateDateInterface != null) {
                                // Passes the tracker just written, so the caller sees the same
                                // date as the cache.
                                updateDateInterface!!.updateDate(data!!.getDepartureTile(message!!.child!!.id!!)[0].departureJourneyTracker)
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    // The three failure callbacks do nothing, so a failed request leaves the date
                    // unrecorded and shows nothing.
                    override fun onRequestFailure(call: Call<UploadPhotoModel>, t: Throwable) {}

                    override fun onRequestException(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>,
                        exception: java.lang.Exception
                    ) {
                    }

                    override fun onUnsuccessfulRequest(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>
                    ) {
                    }
                })
            }
            threadCreateRequest.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.llMyHub -> {
                // With flag 1, the first tap opens HelpFragment(4) and resets flag, so later taps
                // take the else branch.
                if (flag==1){
                    requireActivity().supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.enter_from_right,
                            R.anim.exit_to_left,
                            R.anim.enter_from_left,
                            R.anim.exit_to_right
                        )
                        .add(R.id.content_frame, HelpFragment(4)).addToBackStack("")
                        .commit()
                    flag=0
                }else{
                    (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }

            }

        }
    }

    override fun onDestroyView() {
        // Unlocks the drawer that onViewCreated locked.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        var window: Window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor =
            ContextCompat.getColor(requireActivity(), R.color.departure_gift)
        // Cancels the tracker call only if it has already been enqueued; one that has not been
        // created yet is left alone.
        if (call != null && call?.isExecuted == true) {
            call?.cancel()
        }
        super.onDestroyView()
    }

    /**
     * Counts the departure pages in the fragment manager, including this one, then pops one
     * back-stack entry per page. For example, the journey, thank-you and photos pages give three
     * pops. The pops are queued by the manager and run later.
     */
    public fun onBackClicked() {
        var count = 0
        for (fragment in (requireActivity() as AppCompatActivity).supportFragmentManager.fragments) {
            if (fragment is DepartureJourneyFragment || fragment is DepartureUnderstandingFragment || fragment is DepartureYourImpactFragment || fragment is DeparturePhotosFragment || fragment is DepartureLetterFragment
                || fragment is DepartureGiftFragment || fragment is DepartureThankYouFragment
            ) {
                count++
            }
        }
        for (i in 0 until count) {
            (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
        }
        var window: Window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
    }

    override fun onResume() {
        // Reports the screen view each time the fragment resumes.
        ShowToastMsg.sendScreenView(Constants.departure_thank_you, "DepartureThankYouFragment")
        super.onResume()
    }

}
