/*
 * Shows the farewell-letter screen of the departure journey for one child's Message. It fills the
 * labels with the child's name and pronouns, chooses which of the read, write and pray cards
 * appear, and lists two tip cards in a snapping list. After the view is built, it posts the FAQ
 * request 400 ms later and starts the tracker request on a new thread at once. The FAQ result
 * decides whether the FAQ link shows and is handed to the FAQ dialog on tap. The tracker result
 * and a sent letter both write a timestamp back into the HomeResponse JSON cached under
 * "homedata", and onClick routes taps to dialogs or to fragments added over content_frame.
 */
package com.bralemex.compassionuk.departure_journey

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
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
import com.bralemex.compassionuk.databinding.DepartureLetterFragmentBinding
import com.bralemex.compassionuk.departure_journey.model.FAQModel
import com.bralemex.compassionuk.home.model.hometilemodel.DepartureJourneyTracker
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.prayer.PrayerFragment
import com.bralemex.compassionuk.sponsoring.welcome.RefreshLetterInterface
import com.bralemex.compassionuk.sponsoring.welcome.adapter.LetterAdapter
import com.bralemex.compassionuk.sponsoring.welcome.adapter.LetterAdapter.OnClickData
import com.bralemex.compassionuk.sponsoring.welcome.model.LetterModel
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.LinearLayoutManagerWithSmoothScroller
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg.sendEvent
import com.bralemex.compassionuk.utils.ShowToastMsg.sendScreenView
import com.bralemex.compassionuk.utils.ShowToastMsg.showSnackBar
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import retrofit2.Call
import retrofit2.Response

/**
 * Acts as its own click listener for the header and cards and as the OnClickData the letter
 * adapter calls back. Message, callback and flag are plain fields set only by the second
 * constructor, so a copy built with the empty constructor has a null message and skips all
 * child-specific text.
 */
class DepartureLetterFragment : Fragment, OnClickListener, OnClickData {
    /**
     * Set in onCreateView; every binding!! below assumes the view exists, including the network
     * callbacks.
     */
    var binding: DepartureLetterFragmentBinding? = null
    var sessionManager: SessionManager? = null
    var loader: Loader? = null
    var arrayList: ArrayList<LetterModel> = ArrayList()
    /**
     * Index of the card whose dialog is waiting to open, or -1 when none is pending; set by
     * onRowClicked and reset by a user drag.
     */
    var pos: Int = -1
    /**
     * Points back at this fragment from onCreate so the LetterAdapter built in onViewCreated
     * routes card taps to onRowClicked.
     */
    private var onClickData: OnClickData? = null
    /**
     * Kept as a field so onDestroyView can cancel it; it is assigned on the worker thread started
     * by callApi.
     */
    var call: Call<UploadPhotoModel>? = null
    private var faqList: ArrayList<MeetMeFAQModel?> = ArrayList()
    var gsonBuilder = GsonBuilder()
    /**
     * Built from gsonBuilder in onCreate and used to read the cached "homedata" JSON.
     */
    var gson: Gson? = null
    /**
     * Snapshot parsed from "homedata" in onViewCreated; callApi stamps it and saves it back, and
     * the pray card reads prayer data from it.
     */
    var homeResponse: HomeResponse? = null
    /**
     * Entries from the last successful FAQ response; the same list object is handed to
     * DepartureLetterFAQFragment, which therefore sees later refills.
     */
    var faqArrayList: ArrayList<MeetMeFAQModel>? = ArrayList()
    /**
     * Copied from message.child in onViewCreated and sent with the tracker request; it keeps its
     * initial value when message or child is null.
     */
    var needKey = ""
    var message: Message? = null
    /**
     * Receives the tracker record after callApi stamps YourLettersDate on it.
     */
    var updateDateInterface: UpdateDepartureDate? = null
    /**
     * Not read here except to pass unchanged to DepartureGiftFragment.
     */
    var flag = 0

    constructor() : super()
    constructor(message: Message?, updateDepartureDate: UpdateDepartureDate?, flag: Int) : super() {
        this.message = message
        updateDateInterface = updateDepartureDate
        this.flag = flag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // gson, sessionManager and loader are created here, before onViewCreated uses them with
        // !!.
        gson = gsonBuilder.create()
        sessionManager = SessionManager(requireActivity())
        loader = Loader(requireActivity())
        // Assigned here rather than at declaration so the adapter gets a non-null listener when
        // the view is built.
        onClickData = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DepartureLetterFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = requireActivity().window
        // statusBarColor only takes effect while the window draws the system bar backgrounds, so
        // the flag is set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.letter_blue4)
        homeResponse = gson!!.fromJson(sessionManager!!.getString("homedata"), HomeResponse::class.java)
        faqList.clear()
        // Wires the click listeners before the visibility and text of the cards are decided below.
        initialize()
        // Possessive and object pronouns used in the description text
        var read = ""
        var write = ""
        if (message != null) {
            if (message!!.child != null) {
                needKey = CommonHelper.checkString(message!!.child!!.needKey)
                var him = ""
                var his = ""
                var her: String = ""
                // The match is case-insensitive, so "female" gives She/Her/Her; any other non-null
                // value takes the else branch, and a null gender leaves all three pronouns empty.
                if (message!!.child!!.gender != null) {
                    if (message!!.child!!.gender.equals("Female", true)) {
                        her = "Her"
                        him = "She"
                        his = "Her"
                    } else {
                        her = "His"
                        him = "He"
                        his = "Him"
                    }
                }
                binding!!.textRead.text = resources.getString(
                    R.string.read_n_s_letter,
                    CommonHelper.checkString(message!!.child!!.name)
                )
                binding!!.textPray.text = resources.getString(
                    R.string.pray_for_n,
                    CommonHelper.checkString(message!!.child!!.name)
                )
                // The subject pronoun is lowercased for use mid-sentence, so "She" becomes "she".
                binding!!.textLbl.text = resources.getString(
                    R.string.departure_letter1,
                    CommonHelper.checkString(message!!.child!!.name), him.lowercase()
                )
                // read carries the possessive and write the object form; both feed the description
                // chosen below.
                read = her
                write = his
            }
            // These lines only ever make the cards visible; when showRead or showWrite is false
            // the card keeps the visibility it already had.
            if (message!!.showRead()) {
                binding!!.cvRead.visibility = View.VISIBLE
            }
            if (message!!.showWrite()) {
                binding!!.cvWrite.visibility = View.VISIBLE
            }

            // Pray appears only when read and write are not both visible; for example read visible
            // and write hidden gives a visible pray card.
            if (binding!!.cvRead.visibility == View.VISIBLE && binding!!.cvWrite.visibility == View.VISIBLE) {
                binding!!.cvPray.visibility = View.GONE
            } else {
                binding!!.cvPray.visibility = View.VISIBLE
            }
            // The description depends on the read card: the farewell text takes possessive, name
            // and two lowercased object pronouns, the other only name and lowercased possessive.
            if (binding!!.cvRead.visibility == View.VISIBLE) {
                binding!!.textDesc.text = resources.getString(
                    R.string.letter_departure_desc,
                    read, CommonHelper.checkString(message!!.child!!.name),
                    write.lowercase(), write.lowercase()
                )
            } else {
                binding!!.textDesc.text = resources.getString(
                    R.string.read_letter_desc,
                    CommonHelper.checkString(message!!.child!!.name),
                    read.lowercase()
                )
            }
        }
        // Cleared first so re-creating the view does not append the two cards a second time.
        arrayList.clear()

        // The int is the card flag: onRowClicked opens the writing tips dialog for 1 and the
        // treasure dialog for 2. List order also drives the hint animations in the scroll
        // listener.
        arrayList.add(
            LetterModel(
                getString(R.string.farewell_letter_writing_tips),
                1, R.drawable.photo_header_writing_tips
            )
        )

        arrayList.add(
            LetterModel(
                getString(R.string.your_words_their_treasure), 2,
                R.drawable.photo_header_letter_quotes
            )
        )

        binding!!.rvChild.layoutManager = LinearLayoutManagerWithSmoothScroller(context)
        binding!!.rvChild.adapter = LetterAdapter(
            requireActivity(), arrayList,
            onClickData!!
        )
        // PagerSnapHelper makes each fling settle on a single card.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding!!.rvChild)
        // A drag by the user resets pos. A delayed open scheduled by onRowClicked is therefore
        // dropped if the user moves the list again before it fires.
        binding!!.rvChild.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) pos = -1
                // The last visible index picks the hint: with these two cards, index 0 shows only
                // the left animation and index 1 (size - 1) shows only the right; the else branch
                // is reached only with three or more cards.
                val lastVisibleItemPosition: Int = (recyclerView.layoutManager as LinearLayoutManager?)!!
                    .findLastVisibleItemPosition()
                if (lastVisibleItemPosition == 0) {
                    binding!!.lottieLeft.visibility = View.VISIBLE
                    binding!!.lottieRight.visibility = View.GONE
                } else if (lastVisibleItemPosition == arrayList.size - 1) {
                    binding!!.lottieRight.visibility = View.VISIBLE
                    binding!!.lottieLeft.visibility = View.GONE
                } else {
                    binding!!.lottieRight.visibility = View.GONE
                    binding!!.lottieLeft.visibility = View.GONE
                }
            }
        })

        // The FAQ request waits 400 ms and is dropped if the fragment was detached by then; the
        // tracker request starts at once.
        Handler(Looper.getMainLooper()).postDelayed({ if (isAdded) callFaqApi() }, 400)
        callApi()
    }

    /**
     * Every listed view routes its taps to onClick, which branches on the view id.
     */
    private fun initialize() {
        binding!!.imgBack.setOnClickListener(this)
        binding!!.textContactUs.setOnClickListener(this)
        binding!!.llFaq.setOnClickListener(this)
        binding!!.cvRead.setOnClickListener(this)
        binding!!.cvPray.setOnClickListener(this)
        binding!!.cvWrite.setOnClickListener(this)
    }

    /**
     * Marks the letters page as visited by sending the tracker update and, on success, stamping
     * the current time into the cached home data.
     */
    fun callApi() {
        try {
            // Resource strings are read here on the calling thread, since getString needs the
            // fragment attached and the worker thread may run after that ends.
            val endpoint = getString(R.string.profile_detail_endpoint)
            val xApiKey = getString(R.string.x_api_key)
            val apiKey = getString(R.string.api_key)
            Thread {
                val apiService = ApiClient.get()!!.client7!!.create(
                    ApiInterface::class.java
                )
                // Sends the DepartureJourneyTracker/YourLettersDate pair for the signed-in contact
                // id and the child's needKey.
                call = apiService.departureJourneyTracker(
                    endpoint,
                    xApiKey,
                    "DepartureJourneyTracker",
                    "YourLettersDate",
                    sessionManager!!.getString("contactid"),
                    needKey,
                    apiKey
                )
                if (view == null) {
                    call!!.cancel()
                }
                call!!.enqueue(object : InternetRequest<UploadPhotoModel?>() {
                    override fun onRequestFailure(call: Call<UploadPhotoModel?>, t: Throwable) {
                    }

                    override fun onRequestException(
                        call: Call<UploadPhotoModel?>, response: Response<UploadPhotoModel?>,
                        e: Exception
                    ) {
                    }

                    // The response body is only logged; success alone triggers the local
                    // timestamp.
                    override fun onSuccessfulRequest(
                        call: Call<UploadPhotoModel?>,
                        response: Response<UploadPhotoModel?>
                    ) {
                        // Any null along the chain below throws into the catch before setKey,
                        // leaving the cache and the callback untouched.
                        try {
                            Log.e("responseDeparture", Gson().toJson(response.body()))
                            @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat(
                                "dd/MM/yyyy HH:mm:ss",
                                Locale.getDefault()
                            )
                            // Stamps the current time, formatted day/month/year with a 24-hour
                            // clock, on the first departure tile for this child.
                            homeResponse!!.getDepartureTile(message!!.child!!.id!!)!![0]!!
                                .departureJourneyTracker!!.yourLettersDate = (
                                    sdf.format(
                                        Calendar.getInstance().time
                                    )
                                )
                            // Saved back so later reads of "homedata", including the one in the
                            // write callback, see the new date.
                            sessionManager!!.setKey("homedata", Gson().toJson(homeResponse))
                            // The caller gets the same tracker object that was just stamped and
                            // saved.
                            if (updateDateInterface != null) {
                                updateDateInterface!!.updateDate(
                                    homeResponse!!.getDepartureTile(message!!.child!!.id!!)!![0]!!
                                        .departureJourneyTracker
                                )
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
                })
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the FAQ entries for the child's departure reason and shows the FAQ link only if some
     * came back.
     */
    private fun callFaqApi() {
        var reasonRequest = ""
        if (message != null) {
            if (message!!.departureInfo != null) {
                // The reason selects the FAQ set; a null message, departureInfo or reason leaves
                // it as initialised.
                reasonRequest = if (message!!.departureInfo!!.reasonForRequest != null) {
                    message!!.departureInfo!!.reasonForRequest!!
                } else {
                    ""
                }
            }
        }
        // Each of the four callbacks below stops the loader, so it is always paired with this
        // start once a callback runs.
        loader!!.start()
        val apiService =
            ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
        val call =
            apiService.departureFaqApi(
                getString(R.string.profile_detail_endpoint),
                getString(R.string.x_api_key),
                "DepartureJourneyFaq",
                reasonRequest, getString(R.string.api_key)
            )
        // Every callback body is wrapped in try/catch because requireActivity and getString throw
        // once the fragment is detached.
        call.enqueue(object : InternetRequest<FAQModel?>() {
            override fun onRequestFailure(call: Call<FAQModel?>, t: Throwable) {
                try {
                    showSnackBar(requireActivity(), getString(R.string.went_wrong))
                    loader!!.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestException(
                call: Call<FAQModel?>, response: Response<FAQModel?>,
                e: Exception
            ) {
                try {
                    showSnackBar(requireActivity(), getString(R.string.went_wrong))
                    loader!!.stop()
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }

            override fun onSuccessfulRequest(
                call: Call<FAQModel?>,
                response: Response<FAQModel?>
            ) {
                try {
                    Log.e("data", Gson().toJson(response.body()))
                    loader!!.stop()
                    // Cleared before filling so a repeat request replaces entries rather than
                    // appending them.
                    faqArrayList!!.clear()
                    // A null body leaves the FAQ link with its previous visibility.
                    if (response.body() != null) {
                        if (response.body()!!.letterFAQ != null) {
                            // Each entry's selected is reset to 0 before copying, so the FAQ
                            // dialog opens with every item at that value.
                            for (i in 0 until response.body()!!.letterFAQ!!.size) {
                                response.body()!!.letterFAQ!![i]!!.selected = 0
                            }
                            faqArrayList!!.addAll(response.body()!!.letterFAQ!!)
                        }

                        // The link shows only when at least one entry arrived.
                        if (faqArrayList != null && !faqArrayList!!.isEmpty()) {
                            binding!!.llFaq.visibility = View.VISIBLE
                        } else {
                            binding!!.llFaq.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onUnsuccessfulRequest(
                call: Call<FAQModel?>,
                response: Response<FAQModel?>
            ) {
                try {
                    showSnackBar(requireActivity(), getString(R.string.went_wrong))
                    loader!!.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager
                    .popBackStack()
            }

            R.id.llFaq -> {
                // Passes the live list, so a tap before the FAQ request finishes opens the dialog
                // with whatever the list holds then.
                val fragment = DepartureLetterFAQFragment(faqArrayList!!)
                fragment.show((requireActivity() as AppCompatActivity).supportFragmentManager, "")
            }

            // The gift screen is added rather than replaced, so this fragment and its view stay
            // underneath and back returns to it.
            R.id.textContactUs -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(
                        R.id.content_frame, DepartureGiftFragment(
                            message,
                            object : UpdateDepartureDate {
                                // The gift screen's update writes the tracker into the shared
                                // message object this fragment also holds.
                                override fun updateDate(departureJourneyTracker: DepartureJourneyTracker?) {
                                    message!!.departureJourneyTracker = departureJourneyTracker
                                }
                            },
                            flag
                        )
                    )
                    .addToBackStack("").commit()
            }

            R.id.cvRead -> {
                sendEvent(
                    Constants.departure_read_farewell_letter,
                    "ReadDepartureLetterFragment"
                )
                // The refresh callback is empty, so reading changes nothing on this screen.
                val fragment = ReadDepartureLetterFragment(message,
                    object : RefreshLetterInterface {
                        override fun onRefresh(b: Boolean) {
                        }
                    })
                fragment.show((requireActivity() as AppCompatActivity).supportFragmentManager, "")
            }

            // Needs non-null message, child and homeResponse, since the prayer data is looked up
            // by the child's needKey.
            R.id.cvPray -> {
                sendScreenView(Constants.departure_pray, "PrayerFragment")
                (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_bottom,
                        R.anim.exit_to_top,
                        R.anim.enter_from_top,
                        R.anim.exit_to_bottom
                    )
                    .add(
                        R.id.content_frame,
                        PrayerFragment(homeResponse!!.getPrayerData(message!!.child!!.needKey))
                    )
                    .addToBackStack("").commit()
            }

            R.id.cvWrite -> {
                // The write screen opens only while the label still equals write_a_farewell_letter
                // (case-insensitive); after a send, onRefresh changes the label, so later taps do
                // nothing.
                if (binding!!.textWrite.text.toString()
                        .equals(resources.getString(R.string.write_a_farewell_letter), true)
                ) {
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
                            SendDepartureLetterFragment(message, object : RefreshLetterInterface {
                                override fun onRefresh(b: Boolean) {
                                    // Only a true refresh marks the letter as sent; false leaves
                                    // everything unchanged.
                                    if (b) {
                                        try {
                                            binding!!.textWrite.setText(R.string.first_letter_sent)
                                            binding!!.imgSendStatus.visibility = View.VISIBLE
                                            val time = Calendar.getInstance().time
                                            @SuppressLint("SimpleDateFormat") val sdf =
                                                SimpleDateFormat(
                                                    "dd/MM/yyyy HH:mm:ss",
                                                    Locale.getDefault()
                                                )
                                            // Re-reads the cache instead of using the homeResponse
                                            // field, so the field keeps its earlier state while
                                            // the cache gets s2BComm.
                                            val homeResponse: HomeResponse = gson!!.fromJson(
                                                sessionManager!!.getString("homedata"),
                                                HomeResponse::class.java
                                            )
                                            homeResponse.getDepartureTile(message!!.child!!.id!!)!![0]!!.departureInfo!!.s2BComm = (
                                                "True"
                                            )
                                            homeResponse.getDepartureTile(message!!.child!!.id!!)!![0]!!.departureInfo!!.s2BCommDate = (
                                                sdf.format(time)
                                            )
                                            // The cache and the in-memory message are set to the
                                            // same time value so both agree.
                                            sessionManager!!.setKey(
                                                "homedata",
                                                Gson().toJson(homeResponse)
                                            )
                                            message!!.departureInfo!!.s2BComm = "True"
                                            message!!.departureInfo!!.s2BCommDate = (
                                                sdf.format(time)
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            })
                        )
                        .addToBackStack("").commit()
                }
            }
        }
    }

    override fun onDestroyView() {
        // isExecuted is true once enqueue has run, so only a started tracker call is cancelled;
        // the FAQ call is local and not cancelled here.
        if (call != null) {
            if (call!!.isExecuted) {
                call!!.cancel()
            }
        }
        super.onDestroyView()
    }

    /**
     * Scrolls to the tapped card, then after 200 ms opens the dialog for its flag. Flags other
     * than 1 or 2 open nothing. A user drag in between sets pos to -1 and cancels the open.
     */
    override fun onRowClicked(posed: Int) {
        // pos is set after the scroll starts, so the drag check only clears it if the user drags
        // again.
        binding!!.rvChild.smoothScrollToPosition(posed)
        pos = posed
        if (pos != -1) Handler(Looper.getMainLooper()).postDelayed({
            if (pos != -1 && isAdded) {
                // The flag is read when the delayed task runs, indexed by the pos value at that
                // time.
                if (arrayList[pos]!!.flag == 1) {
                    val fragment = DepartureFarewellTipFragment(message)
                    fragment.show(
                        (requireActivity() as AppCompatActivity).supportFragmentManager,
                        ""
                    )
                } else if (arrayList[pos]!!.flag == 2) {
                    val fragment = DepartureTreasureFragment()
                    fragment.show(
                        (requireActivity() as AppCompatActivity).supportFragmentManager,
                        ""
                    )
                }
            }
        }, 200)
    }

    override fun onResume() {
        // Reported on every resume, including returns from the fragments added on top of this one.
        sendScreenView(Constants.departure_your_letters, "DepartureLetterFragment")
        super.onResume()
    }
}
