/*
 * Shows the letter-writing welcome screen for one sponsored child, with a swipeable row of topic
 * cards, a send or read action, and FAQ and contact entries. onViewCreated builds the cards from
 * the child's country and programme type. It then loads the say-hello data, either from the model
 * passed to the constructor or from a delayed callSayHelloApi request. setData turns that response
 * into the FAQ list, the letter ids and the send-button wording, which onClick later reads to
 * choose the next screen. callApi records a say-hello date in the cached "homedata" session JSON
 * and reports it through updateDateInterface. onDestroyView cancels both requests and every
 * pending handler task.
 */
package com.bralemex.compassionuk.sponsoring.welcome

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.databinding.LetterFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Child
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.home.model.hometilemodel.WelcomeJourneyTracker
import com.bralemex.compassionuk.letter.LetterNoteBottomSheetFragment
import com.bralemex.compassionuk.sponsoring.welcome.adapter.LetterAdapter
import com.bralemex.compassionuk.sponsoring.welcome.model.LetterModel
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel
import com.bralemex.compassionuk.sponsoring.welcome.model.SayHelloModel
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.LinearLayoutManagerWithSmoothScroller
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Acts as its own click listener for the header views and as the LetterAdapter row callback, so
 * one instance handles both button taps and card taps.
 */
class LetterFragment : Fragment, View.OnClickListener, LetterAdapter.OnClickData {

    var gson: Gson? = null

    /**
     * Set from currentLetterStatus in setData and passed to ReadFirstLetterFragment together with
     * correspondenceId and dateProcessed.
     */
    var fileId = 0

    var loader: Loader? = null

    var sessionManager: SessionManager? = null

    /**
     * Request made by callApi; kept as a field so onDestroyView can cancel it.
     */
    var call: Call<UploadPhotoModel>? = null
    /**
     * Request made by callSayHelloApi; kept so onDestroyView can cancel it if it was already
     * started.
     */
    private var sayHelloModelCall: Call<SayHelloModel>? = null
    /**
     * Main-thread handler for the delayed say-hello load and the delayed card navigation;
     * onDestroyView clears all its pending tasks so none runs after the view is gone.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Cards shown in rvChild; each LetterModel's flag (0 to 3) picks the screen that onRowClicked
     * opens, so list order and flag are independent.
     */
    var arrayList: ArrayList<LetterModel> = ArrayList()

    var binding: LetterFragmentBinding? = null

    /**
     * Index of the card waiting for its delayed navigation, or -1 when none; both onRowClicked and
     * the scroll listener write it.
     */
    var pos = -1

    /**
     * Set to this fragment in onCreate and handed to LetterAdapter, which reports card taps back
     * through onRowClicked.
     */
    private var onClickData: LetterAdapter.OnClickData? = null

    /**
     * Filled by setData and passed to LetterFAQFragment when the FAQ row is tapped; it stays empty
     * until a say-hello response has been applied.
     */
    private var faqList: ArrayList<MeetMeFAQModel> = ArrayList()

    /**
     * Taken from currentLetterStatus in setData; stays 0 if the response had no letter status.
     */
    private var correspondenceId = 0

    /**
     * Only replaced by a non-empty dateprocessed, so a blank value in a later response keeps the
     * previous date.
     */
    private var dateProcessed: String = ""

    var gsonBuilder = GsonBuilder()

    /**
     * Read from the child in onViewCreated before callApi runs, because callApi sends it with the
     * tracker request.
     */
    var needKey: String = ""

    var child: Child? = null

    /**
     * May be null; callApi and the CommunityFragment callback both check before forwarding a
     * tracker update.
     */
    var updateDateInterface: UpdateDateInteface? = null

    constructor(

    ) {

    }

    /**
     * Decides whether imgDot is shown (0 hides it, anything else shows it) and is passed on
     * unchanged to CommunityFragment.
     */
    var flag = 0

    constructor(message: Child?, flag: Int) {
        child = message
        this.flag = flag

    }

    constructor(child: Child?, flag: Int, updateDateInterface: UpdateDateInteface?) {
        this.child = child
        this.flag = flag
        this.updateDateInterface = updateDateInterface

    }

    /**
     * Preloaded say-hello response; when present, onViewCreated applies it directly and makes no
     * say-hello request.
     */
    private var sayHelloModel: SayHelloModel? = null

    /**
     * Used when the caller already holds the say-hello data, so the screen can fill without a
     * network round trip.
     */
    constructor(child: Child?, flag: Int, sayHelloModel: SayHelloModel?, updateDateInterface: UpdateDateInteface?) {
        this.child = child
        this.flag = flag
        this.sayHelloModel = sayHelloModel
        this.updateDateInterface = updateDateInterface

    }


    /**
     * Creates the Gson, session and loader objects that callApi and callSayHelloApi dereference
     * with !!, so these must exist before onViewCreated starts any request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = gsonBuilder.create()
        sessionManager = SessionManager(requireActivity())
        loader = Loader(requireActivity())
        onClickData = this

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LetterFragmentBinding.inflate(inflater, container, false)

        return binding?.root
    }


    /**
     * Sets up the window, builds the card list from the child and wires the RecyclerView. It then
     * either applies or fetches the say-hello data and finally starts the tracker request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window: Window = requireActivity().window
        // Gives the status bar this screen's colour; onDestroyView sets it to a different colour
        // when the view goes away.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.letter_blue4)
        faqList.clear()
        initialize()
        if(flag==0) {
            binding!!.imgDot.visibility = View.GONE
        }else{
            binding!!.imgDot.visibility = View.VISIBLE
        }
        // Usable window height, used to pick the longer description on tall screens
        val height: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above, the height is the window bounds minus the top and bottom
            // system-bar insets, whether or not those bars are showing.
            val windowMetrics = (requireActivity() as AppCompatActivity)
                .windowManager
                .currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars()
                )
            val insetsHeight: Int = insets.top + insets.bottom
            val bounds: Rect = windowMetrics.bounds
            bounds.height() - insetsHeight
        } else {
            // Older devices use the display's heightPixels as reported by getMetrics.
            val displayMetrics = DisplayMetrics()
            (requireActivity() as AppCompatActivity).windowManager
                .defaultDisplay
                .getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
        if (child != null) {
            needKey = CommonHelper.checkString(child!!.needKey)
            // Yields "Her" for a gender matching "Female" in any case, "His" for any other
            // non-null gender, and an empty string when gender is null. It is lowercased before it
            // is inserted into the string.
            val possessivePronoun = if (child!!.gender != null) {
                if (child!!.gender.equals("Female", true)) {
                    "Her"
                } else {
                    "His"
                }
            } else {
                ""
            }
            // Home-based children always get the home-based text, whatever the screen height; the
            // height test only applies to the other programme types.
            if (child!!.programDeliveryType != null && child!!.programDeliveryType.equals(
                    "Home Based",
                    true
                )
            ) {
                binding!!.textDesc.text = resources.getString(
                    R.string.letter_desc_home_based,
                    CommonHelper.checkString(
                        child!!.name
                    ),
                    possessivePronoun.lowercase(Locale.ROOT)
                )
            } else {
                // For example, 2800 px bounds minus 150 px of insets gives 2650, which is above
                // 2500 and picks letter_desc_n; 2400 px would pick letter_desc.
                if (height > 2500) {
                    binding!!.textDesc.text = resources.getString(
                        R.string.letter_desc_n,
                        CommonHelper.checkString(child!!.name)
                    )
                } else {
                    binding!!.textDesc.text = resources.getString(
                        R.string.letter_desc,
                        CommonHelper.checkString(
                            child!!.name
                        )
                    )
                }
            }

            // Cleared first so that recreating the view does not append a second set of cards to
            // the same list.
            arrayList.clear()

            arrayList.add(
                LetterModel(
                    getString(R.string.your_letter_journey),
                    0,
                    R.drawable.photo_header_letter_journey
                )
            )
            // Sri Lanka and Bangladesh (any case) get the guidelines card with flag 3 in place of
            // the tips card, so the list has three cards either way unless the tips card is
            // skipped.
            if ((CommonHelper.checkString(child!!.country)
                    .equals("Sri Lanka", true)) || (CommonHelper.checkString(
                    child!!.country
                ).equals("Bangladesh", true))
            ) {
                arrayList.add(
                    LetterModel(
                        getString(R.string.sriLanka_bangladesh_letter_writing_guidelines),
                        3,
                        R.drawable.photo_header_writing_tips
                    )
                )
            } else {
                // The tips card needs a non-null programme type that is not "Home Based"; a null
                // type therefore gives only two cards, journey and quotes.
                if (child!!.programDeliveryType != null && !child!!.programDeliveryType.equals(
                        "Home Based",
                        true
                    )
                ) {
                    arrayList.add(
                        LetterModel(
                            getString(R.string.top_letter_writing_tips),
                            1,
                            R.drawable.photo_header_writing_tips
                        )
                    )
                }

            }

            arrayList.add(
                LetterModel(
                    getString(R.string.your_words_their_treasure),
                    2,
                    R.drawable.photo_header_letter_quotes
                )
            )
        }


        // PagerSnapHelper makes each fling stop on a single card.
        binding!!.rvChild.layoutManager = LinearLayoutManagerWithSmoothScroller(context)
        binding!!.rvChild.adapter = LetterAdapter(requireActivity(), arrayList, onClickData!!)
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding?.rvChild)
        // The fetch waits 400 ms on the handler; onDestroyView removes it if the view is destroyed
        // first.
        if (sayHelloModel == null) {
            handler.postDelayed({
                callSayHelloApi()
            }, 400)
        } else {
            setData(sayHelloModel!!)
        }

        // Shows a swipe hint at either end of the carousel and resets any pending card navigation.
        binding!!.rvChild.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any scroll callback clears pos, so the delayed task from onRowClicked only
                // navigates if no scroll callback has run within its 200 ms.
                pos = -1
                val lintLayoutManager: LinearLayoutManager? =
                    recyclerView.layoutManager as LinearLayoutManager?

                val centerPos: Int? = lintLayoutManager?.findLastVisibleItemPosition()
                // Uses the last visible position: with three cards, position 0 shows the left
                // hint, position 2 shows the right hint, and position 1 hides both.
                if (centerPos != null && centerPos == 0) {
                    binding!!.lottieLeft.visibility = View.VISIBLE
                    binding!!.lottieRight.visibility = View.GONE
                } else if (centerPos != null && centerPos == arrayList.size - 1) {
                    binding!!.lottieRight.visibility = View.VISIBLE
                    binding!!.lottieLeft.visibility = View.GONE
                } else {
                    binding!!.lottieRight.visibility = View.GONE
                    binding!!.lottieLeft.visibility = View.GONE
                }
            }
        })

        // Runs after needKey has been read from the child above, since the request sends it.
        callApi()

    }


    /**
     * Registers this fragment as the click listener for the four views that onClick handles.
     */
    private fun initialize() {
        binding!!.imgBack.setOnClickListener(this)
        binding!!.llSend.setOnClickListener(this)
        binding!!.textContactUs.setOnClickListener(this)
        binding!!.llFaq.setOnClickListener(this)
    }

    /**
     * Each branch except back adds a fragment over content_frame and puts it on the back stack, so
     * back returns here without recreating this fragment's state.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }

            R.id.textContactUs -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(R.id.content_frame, CommunityFragment(child, flag, object : UpdateDateInteface{
                        // Relays tracker updates from CommunityFragment to whoever created this
                        // fragment.
                        override fun updateDate(date: WelcomeJourneyTracker) {
                            updateDateInterface?.updateDate(date)
                        }

                    }))
                    .addToBackStack("")
                    .commit()
            }

            R.id.llSend -> {

                // The action is chosen by the label that setData wrote. "send a message" opens the
                // writing screen, "read your letter" opens the reader, and any other label, such
                // as the first-letter-sent one, does nothing.
                if (binding!!.textSend.text.toString()
                        .equals(resources.getString(R.string.send_a_message), true)
                ) {
                    (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.enter_from_bottom,
                            R.anim.exit_to_top,
                            R.anim.enter_from_top,
                            R.anim.exit_to_bottom
                        )
                        .add(R.id.content_frame, SendFirstLetterFragment(child, object : RefreshLetterInterface{
                            // A true result reloads the say-hello data, so setData can change the
                            // button label to match the new letter status.
                            override fun onRefresh(b: Boolean) {
                                if(b){
                                    callSayHelloApi()
                                }
                            }
                        }))
                        .addToBackStack("")
                        .commit()
                } else if (binding!!.textSend.text.toString()
                        .equals(resources.getString(R.string.read_your_letter), true)
                ) {
                    (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.enter_from_bottom,
                            R.anim.exit_to_top,
                            R.anim.enter_from_top,
                            R.anim.exit_to_bottom
                        )
                        .add(
                            R.id.content_frame,
                            ReadFirstLetterFragment(
                                child,
                                correspondenceId,
                                object : RefreshLetterInterface{
                                    override fun onRefresh(b: Boolean) {
                                        if(b){
                                            callSayHelloApi()
                                        }
                                    }
                                },
                                fileId,
                                dateProcessed
                            )
                        )
                        .addToBackStack("")
                        .commit()
                }

            }

            // Passes the faqList as built by the most recent setData.
            R.id.llFaq -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_bottom,
                        R.anim.exit_to_top,
                        R.anim.enter_from_top,
                        R.anim.exit_to_bottom
                    )
                    .add(R.id.content_frame, LetterFAQFragment(faqList))
                    .addToBackStack("")
                    .commit()
            }
        }
    }


    /**
     * Puts the status bar back to the marron_3 colour before the view is torn down.
     */
    override fun onDestroyView() {
        val window: Window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.marron_3)
        // Each request is cancelled only if isExecuted reports it was started; a null request is
        // skipped.
        if (call != null) {
            if (call!!.isExecuted) {
                call!!.cancel()
            }
        }
        if (sayHelloModelCall != null) {
            if (sayHelloModelCall!!.isExecuted) {
                sayHelloModelCall!!.cancel()
            }
        }
        // A null token removes every pending callback and message, covering both the 400 ms load
        // and the 200 ms navigation.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Scrolls the tapped card into view, then opens its screen after 200 ms if pos is still set.
     */
    override fun onRowClicked(pos: Int) {
        binding!!.rvChild.smoothScrollToPosition(pos)

        this.pos = pos
        if (pos != -1) {
            handler.postDelayed({
                if (this.pos != -1) {
                    val value = arrayList[this.pos].flag
                    // Chooses by the card's flag, not its position. For example, with a Sri Lanka
                    // child the middle card has flag 3 and opens the notes bottom sheet.
                    when (value) {
                        0 -> {

                            (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                                .setCustomAnimations(
                                    R.anim.enter_from_bottom,
                                    R.anim.exit_to_top,
                                    R.anim.enter_from_top,
                                    R.anim.exit_to_bottom
                                )
                                .add(R.id.content_frame, YourLetterJourneyFragment(child!!.name!!))
                                .addToBackStack("")
                                .commit()
                        }


                        1 -> {

                            (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                                .setCustomAnimations(
                                    R.anim.enter_from_bottom,
                                    R.anim.exit_to_top,
                                    R.anim.enter_from_top,
                                    R.anim.exit_to_bottom
                                )
                                .add(R.id.content_frame, LetterWritingTipsFragment(child))
                                .addToBackStack("")
                                .commit()
                        }

                        2 -> {
                            (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                                .setCustomAnimations(
                                    R.anim.enter_from_bottom,
                                    R.anim.exit_to_top,
                                    R.anim.enter_from_top,
                                    R.anim.exit_to_bottom
                                )
                                .add(R.id.content_frame, YourWordTreasureFragment())
                                .addToBackStack("")
                                .commit()
                        }

                        // Shown as a bottom sheet instead of a back-stack fragment and given the
                        // child's country.
                        3 -> {
                            val bottom = LetterNoteBottomSheetFragment(
                                child!!.country!!
                            )
                            bottom.show(
                                (requireActivity() as AppCompatActivity).supportFragmentManager,
                                ""
                            )
                        }
                    }
                }
            }, 200)
        }

    }

    /**
     * Sends the WelcomeJourneyTracker request with "SayHelloDate", the stored contact id and
     * needKey. On success the response body is only logged, and the update is made locally in the
     * cached home data.
     */
    fun callApi() {
        val retrofit: Retrofit = ApiClient.get()!!.client7!!
        val apiInterface = retrofit.create(
            ApiInterface::class.java
        )
        call =
            apiInterface.welcomeJourneyTracker(
                getString(R.string.profile_detail_endpoint),
                getString(R.string.x_api_key),
                "WelcomeJourneyTracker",
                "SayHelloDate",
                sessionManager!!.getString("contactid"),
                needKey,
                getString(R.string.api_key)
            )
        call!!.enqueue(object : InternetRequest<UploadPhotoModel?>() {
            override fun onSuccessfulRequest(
                call: Call<UploadPhotoModel?>,
                response: Response<UploadPhotoModel?>
            ) {
                try {
                    Log.e("responseWelcome", Gson().toJson(response.body()))
                    // Parses the cached "homedata" JSON; if it is absent or malformed, the
                    // exception is caught below and nothing is updated or reported.
                    val homeResponse = gson!!.fromJson(
                        sessionManager!!.getString(
                            "homedata"
                        ), HomeResponse::class.java
                    )
                    val c = Calendar.getInstance()
                    // Uses a two-digit day and month, a four-digit year and 24-hour time in the
                    // device locale.
                    val df = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                    val formattedDate = df.format(c.time)
                    // Writes to the tracker of the first welcome tile for this child's id and
                    // saves the whole HomeResponse back to the session. A null child or id throws
                    // and is caught below.
                    homeResponse.getWelcomeTile(child!!.id!!)[0].welcomeJourneyTracker
                        .sayHelloDate = formattedDate
                    sessionManager!!.setKey("homedata", Gson().toJson(homeResponse))
                    if (updateDateInterface != null) {
                        updateDateInterface!!.updateDate(
                            homeResponse.getWelcomeTile(child!!.id!!)[0].welcomeJourneyTracker)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onUnsuccessfulRequest(
                call: Call<UploadPhotoModel?>,
                response: Response<UploadPhotoModel?>
            ) {

            }


            override fun onRequestFailure(
                call: Call<UploadPhotoModel?>,
                t: Throwable
            ) {

            }


            override fun onRequestException(
                call: Call<UploadPhotoModel?>,
                response: Response<UploadPhotoModel?>,
                e: Exception
            ) {

            }
        })
    }

    /**
     * Shows the loader, requests the say-hello data for the child, and applies a non-null body
     * through setData. Each failure path stops the loader and shows a generic error snackbar.
     */
    fun callSayHelloApi() {

        // A missing child or id is sent as 0.
        val idChild = child?.id ?: 0
        loader!!.start()
        val retrofit: Retrofit = ApiClient.get()!!.client7!!
        val apiInterface = retrofit.create(
            ApiInterface::class.java
        )
        sayHelloModelCall =
            apiInterface.sayHelloApi(
                getString(R.string.profile_detail_endpoint),
                getString(R.string.x_api_key),
                "sayHello",
                idChild,
                sessionManager!!.getString("webacctoken"),
                getString(R.string.api_key)
            )

        sayHelloModelCall!!.enqueue(object : InternetRequest<SayHelloModel?>() {
            override fun onSuccessfulRequest(
                call: Call<SayHelloModel?>,
                response: Response<SayHelloModel?>
            ) {
                try {
                    // The loader is stopped before the body is checked, so a null body leaves the
                    // screen unchanged without a spinner.
                    loader!!.stop()
                    Log.e("responseWelcome", Gson().toJson(response.body()))


                    if (response.body() != null) {
                        setData(response.body()!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onUnsuccessfulRequest(
                call: Call<SayHelloModel?>,
                response: Response<SayHelloModel?>
            ) {
                try {
                    loader!!.stop()
                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        getString(R.string.went_wrong)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            override fun onRequestFailure(
                call: Call<SayHelloModel?>,
                t: Throwable
            ) {
                try {
                    loader!!.stop()
                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        getString(R.string.went_wrong)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }


            override fun onRequestException(
                call: Call<SayHelloModel?>,
                response: Response<SayHelloModel?>,
                e: Exception
            ) {
                try {
                    loader!!.stop()
                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        getString(R.string.went_wrong)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Rebuilds faqList, stores the letter ids and sets the send area from the response. If any
     * step throws, the remaining steps are skipped and llSend keeps its previous visibility.
     */
    private fun setData(sayHelloModel: SayHelloModel) {
        try {

            // Cleared so that repeated loads, such as a refresh after sending, replace the FAQs
            // instead of adding to them.
            faqList.clear()
            if (sayHelloModel.faq != null) {
                faqList.addAll(sayHelloModel.faq!!)
            }

            if (child != null) {
                // Home-based children drop FAQs whose tag contains "say-hello-project", and all
                // others drop tags containing "say-hello-home". FAQs with a null tag are always
                // kept.
                if (child!!.programDeliveryType != null && child!!.programDeliveryType.equals(
                        "Home Based",
                        true
                    )
                ) {
                    val iterator: MutableIterator<MeetMeFAQModel> = faqList.iterator()
                    while (iterator.hasNext()) {
                        val value = iterator.next()
                        if (value.tag_Name != null && value.tag_Name!!.contains("say-hello-project")) {
                            iterator.remove()
                        }
                    }
                } else {
                    val iterator: MutableIterator<MeetMeFAQModel> = faqList.iterator()
                    while (iterator.hasNext()) {
                        val value = iterator.next()
                        if (value.tag_Name != null && value.tag_Name!!.contains("say-hello-home")) {
                            iterator.remove()
                        }
                    }
                }

                // Sri Lanka and Bangladesh children get three extra local FAQs after the server
                // ones; nothing is added when child is null.
                if ((CommonHelper.checkString(child!!.country)
                        .equals("Sri Lanka", true)) || (CommonHelper.checkString(
                        child!!.country
                    ).equals("Bangladesh", true))
                ) {
                    faqList.add(
                        MeetMeFAQModel(
                            resources.getString(R.string.faq6),
                            resources.getString(R.string.faq6_ans)
                        )
                    )
                    faqList.add(
                        MeetMeFAQModel(
                            resources.getString(R.string.faq7),
                            resources.getString(R.string.faq7_ans)
                        )
                    )
                    faqList.add(
                        MeetMeFAQModel(
                            resources.getString(R.string.faq8),
                            resources.getString(R.string.faq8_ans)
                        )
                    )
                }
            }


            if (sayHelloModel.currentLetterStatus != null) {

                correspondenceId = sayHelloModel.currentLetterStatus!!.correspondanceid
                fileId = sayHelloModel.currentLetterStatus!!.fileid

                // A null or empty dateprocessed leaves dateProcessed as it was.
                if (sayHelloModel.currentLetterStatus!!.dateprocessed != null && sayHelloModel.currentLetterStatus!!.dateprocessed!!.isNotEmpty()) {
                    dateProcessed =
                        sayHelloModel.currentLetterStatus!!.dateprocessed!!
                }
                // Stored in the companion so it can be read statically; a null childLetterCount
                // throws here and the rest of setData is skipped.
                letter_count = sayHelloModel.currentLetterStatus!!.childLetterCount!!


                // A letter from the child takes priority. Otherwise, a sent letter (s2BLetterCount
                // above 0) shows the sent label and icon, and with neither the user is prompted to
                // send.
                if (sayHelloModel.currentLetterStatus!!.childLetterCount!! > 0) {
                    binding!!.textLetterLbl1.setText(R.string.your_first_letter_is_here)
                    binding!!.textSendLbl.text = resources.getString(
                        R.string.your_first_letter_text,
                        child!!.name
                    )
                    binding!!.textSend.setText(R.string.read_your_letter)
                } else {


                    if (sayHelloModel.currentLetterStatus!!.s2BLetterCount!! > 0) {
                        binding!!.imgSendStatus.visibility = View.VISIBLE
                        binding!!.textLetterLbl1.setText(R.string.send_your_first_letter)
                        binding!!.textSendLbl.text = resources.getString(
                            R.string.send_first_letter_to_childname,
                            child!!.name
                        )
                        binding!!.textSend.setText(R.string.first_letter_sent)

                    } else {
                        binding!!.imgSendStatus.visibility = View.GONE
                        binding!!.textLetterLbl1.setText(R.string.send_your_first_letter)
                        binding!!.textSendLbl.text = resources.getString(
                            R.string.send_first_letter_to_childname,
                            child!!.name
                        )
                        binding!!.textSend.setText(R.string.send_a_message)

                    }

                }
            } else {
                binding!!.textLetterLbl1.setText(R.string.send_your_first_letter)
                binding!!.textSendLbl.text = resources.getString(
                    R.string.send_first_letter_to_childname,
                    child!!.name
                )
                binding!!.textSend.setText(R.string.send_a_message)

            }

            // Made visible only after the label is set, so onClick always finds one of the
            // expected texts once the button can be tapped.
            binding!!.llSend.visibility = View.VISIBLE

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Holds the latest childLetterCount from setData; it is shared by all instances and is 0 until
     * a response with a letter status arrives.
     */
    companion object {
        @JvmField
        var letter_count = 0
    }

    /**
     * Logs a screen view with the letter constant and this fragment's name on every resume.
     */
    override fun onResume() {
        ShowToastMsg.sendScreenView(Constants.letter, "LetterFragment")
        super.onResume()
    }

}
