package com.bralemex.compassionuk.sponsoring.welcome

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.databinding.CommunityFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Child
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.home.model.hometilemodel.WelcomeJourneyTracker
import com.bralemex.compassionuk.sponsoring.welcome.adapter.CommunityAdapter
import com.bralemex.compassionuk.sponsoring.welcome.model.CommunityModel
import com.bralemex.compassionuk.sponsoring.welcome.model.CountryStat
import com.bralemex.compassionuk.sponsoring.welcome.model.HomeImage
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel
import com.bralemex.compassionuk.sponsoring.welcome.model.WhereLiveModel
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.CommonHelper.checkString
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.LinearLayoutManagerWithSmoothScroller
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.RecyclerItemClickListener
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import retrofit2.Call
import retrofit2.Response

/**
 * Fragment whose inputs come through secondary constructors that set fields directly; with the
 * no-argument constructor child stays null and flag stays 0, so the header text, clock and weather
 * are left as the layout defines them and imgDot is hidden.
 */
class CommunityFragment : Fragment, View.OnClickListener {

    /**
     * Position of the last tapped card, or -1; every onScrolled call resets it to -1, and the
     * delayed opener in the tap handler checks it again before acting.
     */
    var pos: Int = -1
    /**
     * Kept so onDestroyView can cancel the tracker request if the view goes away first.
     */
    var call: Call<UploadPhotoModel>? = null
    var binding: CommunityFragmentBinding? = null

    var gson: Gson? = null
    var loader: Loader? = null
    var countDownTimer: CountDownTimer? = null
    /**
     * Entries for this child picked out of the cached home response; timerRefresh reads only the
     * first entry of timeList and the weather block reads only the first entry of weatherList.
     */
    private var timeList: List<Message>? = null
    private var weatherList: List<Message>? = null
    var sessionManager: SessionManager? = null
    /**
     * Filled by callSayHelloApi after filtering by delivery type, and handed to
     * WhereLiveFAQFragment when llFaq is tapped; a tap before the response arrives passes whatever
     * the list holds at that moment.
     */
    var faqList = ArrayList<MeetMeFAQModel>()
    /**
     * Card list shared with CommunityAdapter; flag 1 is the house card, 2 the country-stats card
     * and 3 the graduate-stories card, and cards are only appended, so the list is cleared in
     * onViewCreated.
     */
    var communityModelArrayList: ArrayList<CommunityModel> = ArrayList()
    /**
     * Kept so onDestroyView can cancel the where-I-live request.
     */
    private var sayHelloModelCall: Call<WhereLiveModel>? = null

    var gsonBuilder: GsonBuilder = GsonBuilder()
    /**
     * Set from child.needKey in onViewCreated before callApi runs, and sent with the tracker
     * request.
     */
    var needKey = ""
    var child: Child? = null
    /**
     * 0 hides imgDot and any other value shows it; it is also passed on to ConnectFragment.
     */
    var flag = 0
    /**
     * Optional listener that gets the updated WelcomeJourneyTracker after callApi succeeds, and
     * anything ConnectFragment reports through its own callback.
     */
    var updateDateInterface: UpdateDateInteface? = null

    constructor(message: Child?, flag: Int) {
        this.child = message
        this.flag = flag
    }

    constructor(message: Child?, flag: Int, updateDateInterface: UpdateDateInteface?) {
        this.child = message
        this.flag = flag
        this.updateDateInterface = updateDateInterface
    }

    constructor() {
    }

    /**
     * Builds gson, the session store and the loader here because onViewCreated and both requests
     * dereference them with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = gsonBuilder.create()
        sessionManager = SessionManager(requireActivity())
        loader = Loader(requireActivity())
        countDownTimer?.cancel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CommunityFragmentBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        val window: Window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Switches the status bar to the community colour for this screen; onDestroyView sets it
        // to letter_blue4.
        window.statusBarColor =  ContextCompat.getColor(requireActivity(), R.color.community)

        // Both lists are only appended to by callSayHelloApi, so without clearing them a second
        // view on the same instance would show every card twice.
        faqList.clear()
        communityModelArrayList.clear()

        initialize()

        // flag 0 hides the dot; any other value shows it.
        if (flag==0){
            binding?.imgDot!!.visibility = View.GONE
        }else{
            binding?.imgDot!!.visibility = View.VISIBLE
        }
        // Parses the cached home JSON stored by other screens; getTime and getWeather then select
        // the lists for this child's id.
        val response = gson!!.fromJson<HomeResponse>(
            sessionManager!!.getString("homedata"),
            HomeResponse::class.java
        )
        // With no child, or a child without an id, timeList and weatherList stay null and the
        // header text is not set.
        if (child!= null){
            if (child!!.id != null) {

                timeList = response.getTime(
                    child!!.id!!
                )

                weatherList = response.getWeather(
                    child!!.id!!
                )
            }

            // checkString turns the child's needKey into the string sent by callApi.
            needKey = checkString(child!!.needKey)

            var possessivePronoun = ""
            var subjectPronoun = ""

            // Pronouns come from gender: "Female" in any case gives her/she, and any other
            // non-null value gives his/he. A null gender leaves both as empty strings inside the
            // label.
            if (child!!.gender != null){
                possessivePronoun = if (child!!.gender.equals("Female", ignoreCase = true)){
                    "her"
                } else {
                    "his"
                }

                subjectPronoun = if (child!!.gender.equals("Female", ignoreCase = true)){
                    "she"
                } else {
                    "he"
                }
            }

            // where_i_live_lbl is formatted with the name, the possessive pronoun and the subject
            // pronoun, in that order.
            binding?.textLbl!!.text = resources.getString(
                R.string.where_i_live_lbl,
                checkString(
                    child!!.name
                ),
                possessivePronoun,
                subjectPronoun,
            )
            // Header reads "city, country", with each part passed through checkString.
            val city: String = checkString(child!!.city)
            binding?.textCity!!.text =
                city + ", " + checkString(
                    child!!.country
                )

        }

        // Timer start and weather display share one try: the timer is already running when a null
        // or empty weatherList, or a null weather field, throws. The caught exception then leaves
        // the temperature and icon views untouched.
        try {
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
            }
            // Refreshes the child's local time every 10 seconds for up to a day
            countDownTimer = object : CountDownTimer(
                /* millisInFuture= */86400000,
                /* countDownInterval= */10000
            ) {
                // The null check skips refreshes once onDestroyView has cleared the field; each
                // tick recomputes the clock from scratch in timerRefresh.
                override fun onTick(millisUntilFinished: Long) {
                    if (countDownTimer != null) {
                        timerRefresh()
                    }
                }

                // After the full period the timer is cancelled and the clock text stops changing.
                override fun onFinish() {
                    if (countDownTimer != null) {

                        countDownTimer!!.cancel()
                    }
                }
            }.start()


            // Temperature arrives in Kelvin
            val t = weatherList!![0].weather!!.childTemperature!! - 273.15
            // Pattern "#" prints the Celsius value as a whole number with DecimalFormat's default
            // half-even rounding, e.g. 300.15 K gives 27.0 and then "27", and 26.5 °C gives "26".
            val f = DecimalFormat("#")
            f.format(t)
            val result = f.format(t)
            binding?.textChildValue!!.text = "" + result
            binding?.textChildDegree!!.text = "°C"
            // The icon is chosen by a case-insensitive match on "Clear", "Clouds", "Rainy" or
            // "Storm"; any other value keeps the layout's image.
            if (weatherList!![0].weather!!.childWeather.equals("Clear", ignoreCase = true)) {
                binding?.imgChild!!.setImageResource(R.drawable.icon_weather_sunny)
            } else if (weatherList!![0].weather!!.childWeather.equals("Clouds", ignoreCase = true)) {
                binding?.imgChild!!.setImageResource(R.drawable.cloudy)
            } else if (weatherList!![0].weather!!.childWeather.equals("Rainy", ignoreCase = true)) {
                binding?.imgChild!!.setImageResource(R.drawable.icon_weather_rainy)
            } else if (weatherList!![0].weather!!.childWeather.equals("Storm", ignoreCase = true)) {
                binding?.imgChild!!.setImageResource(R.drawable.hailstorm)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }


        // The smooth-scrolling layout manager combined with PagerSnapHelper makes the carousel
        // settle on one card at a time.
        binding?.rvChild!!.layoutManager = LinearLayoutManagerWithSmoothScroller(context)
        binding?.rvChild!!.adapter = CommunityAdapter(
            requireActivity(),
            communityModelArrayList
        )
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding?.rvChild)
        binding?.rvChild!!.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireActivity(),
                object : RecyclerItemClickListener.OnItemClickListener {
                    // A tap scrolls to the tapped card and records its position, then after 200 ms
                    // acts only if pos is still set and the fragment is still added. Only position
                    // 2 opens anything: a card with flag 4 shows WhereILiveStoryFragment as a
                    // dialog, and any other card adds GraduateFragment over content_frame on the
                    // back stack.
                    override fun onItemClick(view: View, position: Int) {

                        binding?.rvChild!!.smoothScrollToPosition(position)
                        pos = position

                        if (pos != -1) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                if (pos != -1 && isAdded) {
                                    if (position == 2) {
                                        if (communityModelArrayList[position].flag==4){
                                            WhereILiveStoryFragment().show(
                                                (requireActivity() as AppCompatActivity).supportFragmentManager,
                                                ""
                                            )
                                        }else{
                                            (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                                                .setCustomAnimations(
                                                    R.anim.enter_from_bottom,
                                                    R.anim.exit_to_top,
                                                    R.anim.enter_from_top,
                                                    R.anim.exit_to_bottom
                                                )
                                                .add(R.id.content_frame, GraduateFragment())
                                                .addToBackStack("")
                                                .commit()
                                        }
                                    }
                                }
                            }, 200)
                        }
                    }
                })
        )

        // Decides the edge hints from the last visible item. When that is index 0, the snap helper
        // is detached and only the left animation shows. When it is the final card, only the right
        // animation shows, and snapping is re-attached only for a "Home Based" child. Anywhere in
        // between, snapping is attached and both hints are hidden. With three cards, index 2
        // counts as the final card.
        binding?.rvChild!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Resets the field, not the local val declared below, which shadows it inside this
                // method.
                pos = -1

                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager?
                val pos = layoutManager?.findLastVisibleItemPosition()
                if (pos == 0) {
                    snapHelper.attachToRecyclerView(null)
                    binding?.lottieLeft!!.visibility = View.VISIBLE
                    binding?.lottieRight!!.visibility = View.GONE
                } else if (pos == communityModelArrayList.size - 1) {
                    binding?.lottieRight!!.visibility = View.VISIBLE
                    binding?.lottieLeft!!.visibility = View.GONE
                    if (child?.programDeliveryType != null && child!!.programDeliveryType.equals("Home Based", ignoreCase = true)){
                            snapHelper.attachToRecyclerView(binding?.rvChild)
                    }
                } else {
                    snapHelper.attachToRecyclerView(binding?.rvChild)
                    binding?.lottieRight!!.visibility = View.GONE
                    binding?.lottieLeft!!.visibility = View.GONE
                }
            }
        })

        // Both requests start after the adapter is attached, so notifyDataSetChanged in the
        // where-I-live callback reaches it.
        callApi()
        callSayHelloApi()
    }

    /**
     * Derives the child's current clock. The first timeList entry gives the child's time at the
     * moment stored under "refreshtime"; the time elapsed since then is added to it. Example:
     * refreshtime 10:00:00, now 10:05:30 and child time 18:30:00 give 18:35:30, shown as "06:35"
     * with "PM".
     */
    private fun timerRefresh() {
        // Ticks can arrive after the fragment is detached; without a context the refresh is
        // skipped.
        if (context != null) {
            // Formatting the current time and parsing it back with the same pattern drops
            // milliseconds, so now and refreshtime are compared at the same one-second precision.
            val sdf3 = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
            val currentDateandTime: String = sdf3.format(Calendar.getInstance().time)
            try {
                val current: Date =
                    sdf3.parse(currentDateandTime)
                // "refreshtime" must be stored in the same "dd/MM/yyyy HH:mm:ss" pattern, or parse
                // throws and the clock keeps its previous text.
                val refreshTime: Date =
                    sdf3.parse(
                        SessionManager(requireActivity()).getString(
                            "refreshtime"
                        )
                    )
                var childTime: Date? = null
                var childNow: Date? = null
                // With a null or empty timeList, childTime stays null and the !! below throws; the
                // catch then leaves the clock unchanged.
                if (timeList != null) {
                    if (timeList!!.size > 0) {
                        childTime =
                            sdf3.parse(timeList!![0].time!!.childTime)
                        var timeZone: TimeZone? = null
                        timeZone = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            TimeZone.getTimeZone(resources.configuration.locales[0].country)
                        } else {
                            TimeZone.getTimeZone(resources.configuration.locale.country)
                        }
                        val calendar3 = Calendar.getInstance(timeZone)
                        childNow = calendar3.time
                    }
                }

                // Child's time advanced by the time elapsed since the last refresh
                val millse =
                    current.time
                val mills = refreshTime.time
                val timeDiff = millse - mills
                val childTimediff = childTime!!.time
                val calendar2 = Calendar.getInstance()
                // calendar2 holds the child's time advanced by the elapsed interval.
                calendar2.timeInMillis = childTimediff + timeDiff
                // "hh:mm" is a 12-hour clock with no space in it, so the split yields the whole
                // string in hours[0].
                val sd = SimpleDateFormat("hh:mm", Locale.getDefault()).format(calendar2.time)
                val hours = sd.split(" ").toTypedArray()
                binding?.textChildTime!!.text = hours[0]
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = childNow!!.time
                // The AM/PM label comes from calendar2, which uses the same default time zone as
                // the "hh:mm" formatter, so label and digits agree.
                if (calendar2[Calendar.AM_PM] == Calendar.AM) {
                    val time = "" + calendar2[Calendar.HOUR] + ":" + "AM"
                    println(time)
                    binding?.textChildPeriod!!.text = "AM"
                } else {
                    val time = "" + calendar2[Calendar.HOUR] + ":" + "PM"
                    println(time)
                    binding?.textChildPeriod!!.text = "PM"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Routes back, contact and FAQ taps to onClick.
     */
    private fun initialize() {
        binding?.imgBack!!.setOnClickListener(this)
        binding?.textContactUs!!.setOnClickListener(this)
        binding?.llFaq!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Opens ConnectFragment with a wrapper listener that relays its tracker update to this
            // fragment's updateDateInterface, when one was given.
            R.id.textContactUs -> {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(R.id.content_frame, ConnectFragment(child,flag, object : UpdateDateInteface{
                        override fun updateDate(date: WelcomeJourneyTracker) {
                            if (updateDateInterface!=null){
                                updateDateInterface!!.updateDate(date)
                            }
                        }
                    }))
                    .addToBackStack("")
                    .commit()
            }
            // Back pops the top back-stack entry.
            R.id.imgBack->{
                requireActivity().supportFragmentManager.popBackStack()
            }
            // Opens the FAQ screen with the current faqList.
            R.id.llFaq -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_bottom,
                        R.anim.exit_to_top,
                        R.anim.enter_from_top,
                        R.anim.exit_to_bottom
                    )
                    .add(
                        R.id.content_frame, WhereLiveFAQFragment(faqList)
                    )
                    .addToBackStack("")
                    .commit()
            }

        }
    }

    /**
     * Reports that the where-I-live screen was visited, sending the contact id from the session
     * and needKey. Failure, unsuccessful and exception callbacks do nothing, so a failed report
     * leaves the cached date unchanged.
     */
    fun callApi() {
        call = ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
            .welcomeJourneyTracker(
                getString(R.string.profile_detail_endpoint),
                getString(R.string.x_api_key),
                "WelcomeJourneyTracker",
                "WhereILiveDate",
                sessionManager!!.getString("contactid"),
                needKey,
                getString(R.string.api_key)
            )
        call!!.enqueue(object : InternetRequest<UploadPhotoModel>() {
            override fun onRequestFailure(
                call: Call<UploadPhotoModel>,
                t: Throwable
            ) {

            }

            // The response body is only logged; on success the cached home data is reloaded rather
            // than reused from onViewCreated. A null child, id or welcome tile throws here and is
            // caught, so nothing is stored.
            override fun onSuccessfulRequest(
                call: Call<UploadPhotoModel>,
                response: Response<UploadPhotoModel>
            ) {
                try {
                    Log.e("responseWelcome", Gson().toJson(response.body()))
                    val responseMessages = gson!!.fromJson<HomeResponse>(
                        sessionManager!!.getString("homedata"),
                        HomeResponse::class.java
                    )

                    // The visit time is written as "dd/MM/yyyy HH:mm:ss" into the first welcome
                    // tile's tracker for this child.
                    val setDate = Calendar.getInstance().time
                    val sdf =
                        SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                    responseMessages.getWelcomeTile(child!!.id!!)[0].welcomeJourneyTracker.whereILiveDate=sdf.format(setDate)
                    // Writing the JSON back under "homedata" lets other screens that parse that
                    // key see the new whereILiveDate.
                    sessionManager!!.setKey("homedata", Gson().toJson(responseMessages))

                    // The same tracker object that was just saved is handed to the listener.
                    if (updateDateInterface!=null){
                        updateDateInterface!!.updateDate(responseMessages.getWelcomeTile(child!!.id!!)[0].welcomeJourneyTracker)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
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
        })

    }

    /**
     * Requests FAQs, house images and country statistics for the child's country, sending an empty
     * string when there is no child. The loader started here is stopped first in every callback
     * path.
     */
    private fun callSayHelloApi() {
        val country = if (child!=null){
             checkString(child!!.country)
        }else{
            ""
        }
        loader!!.start()
        sayHelloModelCall = ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
            .whereLiveApi(
                getString(R.string.profile_detail_endpoint),
                getString(R.string.x_api_key),
                "whereIlive",
                country,
                getString(R.string.api_key)
            )
        sayHelloModelCall!!.enqueue(object : InternetRequest<WhereLiveModel>() {
            // The try catches requireActivity and getString failing once the fragment is no longer
            // attached.
            override fun onRequestFailure(call: Call<WhereLiveModel>, t: Throwable) {
                try {
                    loader!!.stop()
                    ShowToastMsg.showSnackBar(requireActivity(),getString(R.string.went_wrong))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessfulRequest(
                call: Call<WhereLiveModel>,
                response: Response<WhereLiveModel>
            ) {
                // Builds faqList and the cards in order: house card if homeImages is present,
                // stats card if countryStats is present, then the graduate card unless the child
                // is "Home Based". A non-"Home Based" child with both lists therefore gets three
                // cards, with graduate stories at index 2, the position the tap handler opens. A
                // "Home Based" child gets at most two.
                try {
                    loader!!.stop()
                    Log.e("responseWhereILive", Gson().toJson(response.body()))
                    if (response.body() != null) {
                        // Cleared first so a response replaces earlier FAQs instead of adding to
                        // them.
                        faqList.clear()
                        if (response.body()!!.faq != null) {
                            faqList.addAll(response.body()!!.faq!!)
                        }
                        // Drop FAQs that don't match the child's programme delivery type
                        if (child!=null && child!!.programDeliveryType!=null && child!!.programDeliveryType.equals("Home Based", ignoreCase = true)){
                            // Removal goes through the iterator because removing from an ArrayList
                            // while looping over it directly throws
                            // ConcurrentModificationException.
                            val it = faqList.iterator()
                            while (it.hasNext()){
                                val model=it.next()
                                if (model.tag_Name!=null && model.tag_Name!!.contains("what-life-is-like-project")){
                                    it.remove()
                                }
                            }
                        }else{
                            val it = faqList.iterator()
                            while (it.hasNext()){
                                val model=it.next()
                                if (model.tag_Name!=null && model.tag_Name!!.contains("what-life-is-like-home")){
                                    it.remove()
                                }
                            }
                        }

                        // The house card's title and description use the child's country and name;
                        // a null child throws here and the catch below adds the graduate card
                        // instead.
                        if (response.body()!!.homeImages !=null){
                            val model= CommunityModel()
                            model.title = resources.getString(R.string.house_in_country,child!!.country)
                            model.desc = resources.getString(R.string.house_content,child!!.country,child!!.name)
                            model.flag = 1
                            model.homeImageArrayList = response.body()!!.homeImages as ArrayList<HomeImage>
                            communityModelArrayList.add(model)
                        }

                        if (response.body()!!.countryStats !=null){
                            val model= CommunityModel()
                            model.title = resources.getString(R.string.country_in_numbers,child!!.country)
                            model.desc = resources.getString(R.string.number_content,child!!.country)
                            model.flag = 2
                            model.countryStatArrayList = response.body()!!.countryStats as ArrayList<CountryStat>
                            communityModelArrayList.add(model)
                        }

                        // The graduate card is appended last, after any house and stats cards.
                        if (child!=null && child!!.programDeliveryType!=null && child!!.programDeliveryType.equals("Home Based", ignoreCase = true)){
                            //Nothing
                        }else{
                            communityModelArrayList.add(
                                CommunityModel(
                                    getString(R.string.graduate_stories_from_around_nthe_world),
                                    resources.getString(R.string.graduate_content1),
                                    3
                                )
                            )
                        }
                        if (binding?.rvChild!!.adapter != null) {
                            binding?.rvChild!!.adapter!!.notifyDataSetChanged()
                        }

                    }else{
                        // With no body, the only card that can be added is the graduate card.
                        if (child!=null && child!!.programDeliveryType!=null && child!!.programDeliveryType.equals("Home Based", ignoreCase = true)){
                            //Nothing
                        }else{
                            communityModelArrayList.add(
                                CommunityModel(
                                    getString(R.string.graduate_stories_from_around_nthe_world),
                                    resources.getString(R.string.graduate_content1),
                                    3
                                )
                            )
                        }

                        if (binding?.rvChild!!.adapter != null) {
                            binding?.rvChild!!.adapter!!.notifyDataSetChanged()
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // Cards added before the exception remain, and the graduate card is appended
                    // after them under the same delivery-type rule.
                    if (child!=null && child!!.programDeliveryType!=null && child!!.programDeliveryType.equals("Home Based", ignoreCase = true)){
                        //Nothing
                    }else{
                        communityModelArrayList.add(
                            CommunityModel(
                                getString(R.string.graduate_stories_from_around_nthe_world),
                                resources.getString(R.string.graduate_content1),
                                3
                            )
                        )
                    }

                    if (binding?.rvChild!!.adapter != null) {
                        binding?.rvChild?.adapter?.notifyDataSetChanged()
                    }
                }
            }

            // A non-successful HTTP response adds no cards, so the carousel stays empty.
            override fun onUnsuccessfulRequest(
                call: Call<WhereLiveModel>,
                response: Response<WhereLiveModel>
            ) {
                try {
                    loader!!.stop()
                    ShowToastMsg.showSnackBar(requireActivity(),getString(R.string.went_wrong))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // Same handling as a failed request: stop the loader and show the generic error.
            override fun onRequestException(
                call: Call<WhereLiveModel>,
                response: Response<WhereLiveModel>,
                e: Exception
            ) {
                try {
                    loader!!.stop()
                    ShowToastMsg.showSnackBar(requireActivity(),getString(R.string.went_wrong))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }



    /**
     * Undoes the status bar colour, stops the clock and drops the timer reference so a late tick
     * skips timerRefresh.
     */
    override fun onDestroyView() {
        val window: Window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor =  ContextCompat.getColor(requireActivity(), R.color.letter_blue4)
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }


        // Enqueued calls report isExecuted as true, so these checks cancel any request still in
        // flight when the view goes away.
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
        // Recycles the rows, which stops their image and stat cycles.
        binding?.rvChild?.adapter = null

        super.onDestroyView()
    }

    /**
     * Records the screen view for the community screen each time the fragment resumes.
     */
    override fun onResume() {

        ShowToastMsg.sendScreenView(Constants.community, "CommunityFragment")
        super.onResume()
    }


}
