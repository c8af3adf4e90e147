/*
 * Shows a child's departure gift screen: a label built from the child's name and gendered
 * pronouns, a snapping gift carousel with left and right hint animations, and a button to give a
 * final gift. On view creation, the Message passed in decides the label text and whether the gift
 * button shows. callApi then sends a DepartureJourneyTracker request for "YourGiftsDate". On
 * success it stamps the current time into the cached "homedata" JSON in SessionManager and passes
 * the updated tracker to UpdateDepartureDate. The gift and contact buttons add child fragments
 * whose callbacks write back into the shared Message, and onDestroyView restores the status bar
 * color and cancels the pending call.
 */
package com.bralemex.compassionuk.departure_journey

import android.os.Bundle
import android.util.Log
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
import androidx.recyclerview.widget.SnapHelper

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.databinding.DepartureGiftFragmentBinding
import com.bralemex.compassionuk.departure_journey.adapter.GiftAdapter
import com.bralemex.compassionuk.home.model.hometilemodel.DepartureJourneyTracker
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.sponsoring.welcome.RefreshLetterInterface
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

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The no-argument constructor is what the framework uses to recreate a fragment. After recreation,
 * message, updateDateInterface and flag keep their defaults, because only the secondary
 * constructor sets them.
 */
class DepartureGiftFragment() : Fragment(), View.OnClickListener {

    /**
     * Inflated in onCreateView. Later accesses use binding?.x!!, so any use before inflation
     * throws a NullPointerException.
     */
    var binding: DepartureGiftFragmentBinding? = null
    var gson: Gson? = null
    var gsonBuilder = GsonBuilder()
    /**
     * Filled from message.child in onViewCreated before callApi reads it. It stays "" when message
     * or child is null.
     */
    var needKey = ""
    var sessionManager: SessionManager? = null
    var message: Message? = null
    /**
     * Receives the tracker that callApi has just written into the cached home data.
     */
    var updateDateInterface: UpdateDepartureDate? = null
    /**
     * Not read here except to pass it unchanged to DepartureThankYouFragment.
     */
    var flag: Int = 0
    var loader: Loader? = null
    /**
     * Assigned on the background thread in callApi and read by onDestroyView to cancel the
     * request.
     */
    var call:Call<UploadPhotoModel>?=null
    /**
     * Set to the tapped carousel position. Every onScrolled sets it back to -1, including the
     * scroll that the tap's smoothScrollToPosition starts.
     */
    var pos:Int=-1

    constructor(message: Message?, updateDepartureDate: UpdateDepartureDate?,flag : Int) : this() {
        this.message = message
        this.updateDateInterface = updateDepartureDate
        this.flag = flag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Used in the response and gift callbacks to parse the cached "homedata" string into
        // HomeResponse.
        gson = gsonBuilder.create()
        sessionManager = SessionManager(requireActivity())
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager inserts the returned root into the
        // container.
        binding = DepartureGiftFragmentBinding.inflate(inflater, container, false);
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val window = requireActivity().window
        // The status bar color only takes effect while this flag is set. onDestroyView sets the
        // color back to letter_blue4.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.departure_gift)


        // Must run after onCreateView so the binding views exist to receive click listeners.
        initialize();
        // The pronouns stay empty when gender is null, so the label's placeholders get "". Gender
        // "female" in any case gives her/her/she; any other non-null value, even "", gives
        // him/his/he.
        var objectPronoun = ""
        var possessivePronoun = ""
        var subjectPronoun = ""
        message?.let {
            if (it.child != null) {
                needKey = CommonHelper.checkString(it.child!!.needKey)
                if (it.child!!.gender != null) {
                    if (it.child!!.gender.equals("Female", true)) {
                        objectPronoun = "Her"
                        subjectPronoun = "She"
                        possessivePronoun = "Her"
                    } else {
                        objectPronoun = "Him"
                        subjectPronoun = "He"
                        possessivePronoun = "His"
                    }
                }
                // Argument order is name, object pronoun, possessive pronoun, name, subject
                // pronoun, each pronoun lowercased to fit mid-sentence.
                binding?.textLabel!!.text = resources.getString(
                    R.string.your_gift_label,
                    CommonHelper.checkString(it.child!!.name),
                    objectPronoun.lowercase(),
                    possessivePronoun.lowercase(),
                    CommonHelper.checkString(it.child!!.name),
                    subjectPronoun.lowercase()
                )
            }
            // An open final gift without a date shows the gift button; a closed one with a date shows the short label
            if (it.departureInfo != null) {
                // The finalGift comparison ignores case, so "TRUE" counts as open. If finalGift is
                // "True" and a date is already set, nothing here changes: the label from above
                // stays and textGift keeps its layout visibility.
                if (it.departureInfo!!.finalGift != null && it.departureInfo!!.finalGift.equals("True", true)) {
                    if (it.departureInfo!!.finalGiftDate == null || it.departureInfo!!.finalGiftDate!!.isEmpty()) {
                        binding?.textLabel!!.text =  resources.getString(
                            R.string.your_gift_label,
                            CommonHelper.checkString(it.child!!.name),
                            objectPronoun.lowercase(),
                            possessivePronoun.lowercase(),
                            CommonHelper.checkString(it.child!!.name),
                            subjectPronoun.lowercase()
                        )
                        binding?.textGift!!.visibility = View.VISIBLE
                    }
                } else if (it.departureInfo!!.finalGift!=null && !it.departureInfo!!.finalGift.equals("True", true) && it.departureInfo!!.finalGiftDate != null && it.departureInfo!!.finalGiftDate!!.isNotEmpty()) {
                    binding?.textGift!!.visibility = View.GONE
                    binding?.textLabel!!.text = resources.getString(
                        R.string.your_gift_label1,
                        CommonHelper.checkString(it.child!!.name)
                    )
                }
            }
        }


        binding?.rvChild!!.layoutManager = LinearLayoutManagerWithSmoothScroller(context);
        binding?.rvChild!!.adapter = GiftAdapter(requireActivity())
        // The PagerSnapHelper settles the list on one item at a time. The scroll listener captures
        // it so it can detach and reattach it.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding?.rvChild)

        // Tapping an item scrolls it into place and remembers its position in pos.
        binding?.rvChild!!.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireActivity(),
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        binding?.rvChild!!.smoothScrollToPosition(position)
                        pos = position
                    }
                })
        );

        binding?.rvChild!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                pos=-1
                // Despite the variable name, this is the last visible position. It equals 0 only
                // when item 0 is the only item in view. An empty list gives
                // RecyclerView.NO_POSITION (-1) and takes the else branch.
                val firstItemPos =
                    (recyclerView.layoutManager as LinearLayoutManager?)?.findLastVisibleItemPosition()
                if (firstItemPos == 0) {
                    // Passing null detaches snapping while the first item is shown; the else
                    // branch attaches it again. Attaching to the RecyclerView it is already on
                    // returns early, so repeated scroll events do not stack listeners.
                    snapHelper.attachToRecyclerView(null)
                    binding?.lottieLeft!!.visibility = View.VISIBLE
                    binding?.lottieRight!!.visibility = View.GONE
                } else {
                    snapHelper.attachToRecyclerView(binding?.rvChild)
                    binding?.lottieRight!!.visibility = View.VISIBLE
                    binding?.lottieLeft!!.visibility = View.GONE
                }

            }
        })
        // Called last so needKey has already been taken from the message.
        callApi()
    }

    fun callApi() {
        // This try/catch only covers the code that runs before start(). Exceptions thrown inside
        // the new thread are not caught here.
        try {
            // Resource strings are read on the calling thread before the new thread starts, while
            // the fragment still has a context.
            val endpoint = getString(R.string.profile_detail_endpoint)
            val xApiKey = getString(R.string.x_api_key)
            val apiKey = getString(R.string.api_key)
            Thread(Runnable {
                val retrofit: Retrofit = ApiClient.get()!!.client7!!
                val apiService: ApiInterface = retrofit.create(ApiInterface::class.java)
                // Sends the endpoint, the two keys, the literal tracker name and field name, the
                // stored "contactid" and needKey. A missing session or child key means empty or
                // unset values.
                call = apiService.departureJourneyTracker(
                    endpoint,
                    xApiKey,
                    "DepartureJourneyTracker",
                    "YourGiftsDate",
                    sessionManager!!.getString("contactid"),
                    needKey,
                    apiKey
                )
                call!!.enqueue(object : InternetRequest<UploadPhotoModel>() {
                    override fun onSuccessfulRequest(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>
                    ) {
                        try {
                            Log.e("responseDeparture", Gson().toJson(response.body()))
                            // The pattern is day/month/year with 24-hour time, in the device's
                            // default locale. The gift callback below writes its date in the same
                            // format.
                            val simpleDateFormat = SimpleDateFormat(
                                "dd/MM/yyyy HH:mm:ss", Locale
                                    .getDefault()
                            );
                            // Reads the cached home data, not the in-memory message. It sets
                            // yourGiftsDate on the first departure tile for the child's id. A null
                            // along that chain or an empty tile list throws before setKey, so the
                            // cache is left unchanged.
                            val homeResponse = gson!!.fromJson(sessionManager!!.getString("homedata"),
                                    HomeResponse::class.java);
                            homeResponse.getDepartureTile(message!!.child!!.id!!)[0].departureJourneyTracker!!.yourGiftsDate =
                                simpleDateFormat.format(Calendar.getInstance().time);

                            sessionManager!!.setKey("homedata", Gson().toJson(homeResponse));
                            if (updateDateInterface != null) {
                                // Passes the same tracker object that was just saved, so the
                                // caller and the cache agree.
                                updateDateInterface!!.updateDate((homeResponse.getDepartureTile(
                                        message!!.child!!.id!!
                                )[0].departureJourneyTracker))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestFailure(call: Call<UploadPhotoModel>, t: Throwable) {

                    }

                    override fun onRequestException(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>,
                        e: Exception
                    ) {

                    }

                    override fun onUnsuccessfulRequest(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>
                    ) {

                    }
                })
            }).start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    private fun initialize() {
        // All three views share this fragment as their listener; onClick tells them apart by view
        // id.
        binding?.imgBack!!.setOnClickListener(this);
        binding?.textGift!!.setOnClickListener(this);
        binding?.textContactUs!!.setOnClickListener(this);
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                // Pops the top back stack entry, which returns to whatever screen added this
                // fragment.
                requireActivity().supportFragmentManager.popBackStack()
            }
            R.id.textContactUs -> {

                val activity = requireActivity() as AppCompatActivity
                // The callback stores the returned tracker on the same Message object this
                // fragment holds, so both screens see the update.
                val myFragment = DepartureThankYouFragment(message, object :
                    UpdateDepartureDate {
                    override fun updateDate(date: DepartureJourneyTracker?) {
                        message!!.departureJourneyTracker = date
                    }

                },flag)
                // The four animations cover enter and exit, plus the reverse pair used when back
                // pops the transaction. add keeps this fragment's view underneath.
                activity.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(R.id.content_frame, myFragment).addToBackStack("").commit()
            }
            R.id.textGift -> {

                val activity = requireActivity() as AppCompatActivity
                // The first callback updates the tracker on the shared message. The second reacts
                // when the give-gift flow reports its result.
                val myFragment = DepartureGiveGiftFragment(message, object :
                    UpdateDepartureDate {
                    override fun updateDate(date: DepartureJourneyTracker?) {
                        message!!.departureJourneyTracker = date
                    }

                },object :  RefreshLetterInterface {
                    override fun onRefresh(status: Boolean) {
                        // Only a true status marks the gift as given. It sets finalGift "False"
                        // and the current time as the date in both the cache and the message, so a
                        // later onViewCreated takes the short-label branch.
                        if(status)  {
                            try {
                                // One Date object is formatted for both the cache and the message,
                                // so the two stored strings are identical.
                                val date = Calendar.getInstance().time
                                val simpleDateFormat = SimpleDateFormat(
                                    "dd/MM/yyyy HH:mm:ss", Locale
                                        .getDefault()
                                );
                                val homeResponse = gson!!.fromJson(
                                    sessionManager!!.getString("homedata"),
                                    HomeResponse::class.java
                                );
                                homeResponse.getDepartureTile(message!!.child!!.id!!)[0].departureInfo!!.finalGift="False"
                                homeResponse.getDepartureTile(message!!.child!!.id!!)[0].departureInfo!!.finalGiftDate =
                                    simpleDateFormat.format(date);


                                sessionManager!!.setKey("homedata", Gson().toJson(homeResponse));
                                message!!.departureInfo!!.finalGift ="False"
                                message!!.departureInfo!!.finalGiftDate = simpleDateFormat.format(date);
                                binding?.textGift!!.visibility = View.GONE
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                })
                activity.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(R.id.content_frame, myFragment).addToBackStack("").commit()
            }
        }
    }

    override fun onDestroyView() {
        // Puts back the status bar color used by the screen underneath before the view goes away.
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.letter_blue4)

        // call stays null if the background thread has not built it yet. In that case nothing is
        // cancelled.
        if(call!=null){
            if(call!!.isExecuted){
                call!!.cancel()
            }
        }
        super.onDestroyView()
    }

    override fun onResume() {
        // Sends the screen-view event on every resume, including a return from the gift or contact
        // screens.
        ShowToastMsg.sendScreenView(Constants.departure_gifts,"DepartureGiftFragment")
        super.onResume()
    }

}
