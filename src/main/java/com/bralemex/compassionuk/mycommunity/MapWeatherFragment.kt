/*
 * Shows a map pinned at a child's location next to the child's and the user's local clock, date,
 * temperature and weather icon, plus a project name fetched from the network. onViewCreated reads
 * cached home data from SessionManager, picks the time and weather entries for needId, fills the
 * fixed labels, starts loading the map and the project request, and starts a CountDownTimer whose
 * ticks call timerRefresh to advance the clocks. onMapReady later places the pin from the same
 * cached lists, so those lists must be filled before getMapAsync is called. The pending Retrofit
 * call is cancelled in onDetach and the timer in onDestroy. Failures in each step are caught and
 * printed, leaving the affected views as they were.
 */
package com.bralemex.compassionuk.mycommunity

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.MapWeatherFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.mycommunity.model.ICPResponseList
import com.bralemex.compassionuk.mycommunity.model.ProjectResponse
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import retrofit2.Call
import retrofit2.Response

class MapWeatherFragment : Fragment, OnMapReadyCallback {
    var gsonBuilder: GsonBuilder = GsonBuilder()
    var gson: Gson? = null
    var sessionManager: SessionManager? = null
    /**
     * Key passed to HomeResponse.getTime and getWeather to pick this child's entries; stays 0
     * after the no-arg constructor until saved state restores it.
     */
    var needId = 0
    /**
     * Project identifier sent as the last argument of getProject; empty until the constructor or
     * saved state sets it.
     */
    var icpId = ""
    /**
     * Only element 0 of weatherList and timeList is ever read.
     */
    private var weatherList: List<Message>? = null
    private var timeList: List<Message>? = null
    var authentication: Authentication = Authentication()
    /**
     * Cancelled before each new timer is made, so a repeated onViewCreated does not leave an older
     * timer ticking.
     */
    var countDownTimer: CountDownTimer? = null
    private var childTimeZone: String? = null

    /**
     * Set in onCreateView and never cleared here; later code reaches views through binding!!.
     */
    var binding: MapWeatherFragmentBinding? = null

    constructor() {}
    /**
     * needId, icpId and childTimeZone are set here, and kept in the saved instance state, so a
     * fragment the platform re-creates through the no-arg constructor gets them back.
     */
    constructor(needId: Int, icpId: String, timezone: String?) {
        this.needId = needId
        this.icpId = icpId
        childTimeZone = timezone
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // gson must exist before onViewCreated, which parses the cached home data with it.
        gson = gsonBuilder.create()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        savedInstanceState?.let {
            // Saved values win over constructor values; when a key is missing, the current field
            // value is the default, except childTimeZone, which becomes null.
            needId = it.getInt("needId", needId)
            icpId = it.getString("icpId", icpId)
            childTimeZone = it.getString("childTimeZone")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written here and read back in onCreate under the same three keys.
        outState.putInt("needId", needId)
        outState.putString("icpId", icpId)
        outState.putString("childTimeZone", childTimeZone)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the root to container itself.
        binding = MapWeatherFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        sessionManager = SessionManager(requireActivity())
        // fromJson gives null when the stored homedata string is null or empty, which falls
        // through to the empty lists below.
        val birthdayAndFestivals = gson!!.fromJson(
                sessionManager!!.getString("homedata"), HomeResponse::class.java
        )
        if (birthdayAndFestivals != null) {
            timeList = birthdayAndFestivals.getTime(needId) //list containing child local and user local time
            weatherList = birthdayAndFestivals.getWeather(needId) //list containing child local and user local weather condition
        } else {
            timeList = ArrayList()
            weatherList = ArrayList()
        }
        // Runs alongside map loading; its result only fills textLabel.
        myProjectApi()
        // A fresh SupportMapFragment is put into rlMap each time the view is created; getMapAsync
        // later calls onMapReady, which reads weatherList and timeList set above.
        mapFragment = SupportMapFragment()
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.rlMap, mapFragment!!).commit()
        mapFragment!!.getMapAsync(this)
        // The country of the child's time entry goes into two labels; with no entries they keep
        // their layout text.
        if (timeList != null) {
            if (timeList!!.size > 0) {
                if (binding?.textChildCity != null) {
                    binding!!.textChildCity.text = timeList!![0].child!!.country
                    binding!!.textCity3.text = timeList!![0].child!!.country
                }
            }
        }

        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        // refresh the displayed times every 10 seconds for up to a day
        countDownTimer = object : CountDownTimer(86400000, 10000) {
            // The timer is created on the main thread here, so onTick runs there and timerRefresh
            // can touch views directly.
            override fun onTick(millisUntilFinished: Long) {
                if (countDownTimer != null) {
                    timerRefresh()
                }
            }

            // After 24 hours the clocks stop advancing until the view is created again.
            override fun onFinish() {
                if (countDownTimer != null) {
                    countDownTimer!!.cancel()
                }
            }
        }.start()
        if (binding?.textUserCity != null) {
            // A missing town, or one stored as the text false, means no town is known, so the
            // yourTown placeholder is shown.
            val userCity_zero =
                    SessionManager(requireActivity()).getString("town")
            if (userCity_zero == null || userCity_zero.equals("false", ignoreCase = true)) {
                binding!!.textUserCity.text = getString(R.string.yourTown)
                binding!!.textCity4.text = getString(R.string.yourTown)
            } else {
                binding!!.textUserCity.text = userCity_zero
                binding!!.textCity4.text = userCity_zero
            }
        }
        // Any missing entry, such as an empty weatherList or a null weather, throws here and skips
        // the rest of the weather display.
        try {
            // temperatures arrive in Kelvin
            var childTemprature =
                    weatherList!![0].weather!!.childTemperature!!
            // Example: 293.15 K minus 273.15 gives 20.0 °C.
            childTemprature -= 273.15
            var userTemperature =
                    weatherList!![0].weather!!.userTemperature!!
            userTemperature -= 273.15

            var decimalFormat: DecimalFormat
            // Pattern # prints no decimals and rounds half-even: 20.4 shows 20, 20.5 shows 20,
            // 21.5 shows 22.
            decimalFormat = DecimalFormat("#")
            decimalFormat.format(childTemprature)
            binding!!.textChildValue.text = decimalFormat.format(childTemprature)
            binding!!.textChildDegree.text = "°C"
            if (binding?.textUserValue != null) {
                decimalFormat = DecimalFormat("#")
                binding!!.textUserValue.text = decimalFormat.format(userTemperature)
                binding!!.textUserDegree.text = "°C"
            }
            // The condition text is matched, ignoring case, against four values; any other value
            // leaves imgChild with its current image.
            if (weatherList!![0].weather!!.childWeather
                            .equals("Clear", ignoreCase = true)
            ) {
                binding!!.imgChild.setImageResource(R.drawable.icon_weather_sunny)
            } else {
                if (weatherList!![0].weather!!.childWeather
                                .equals("Clouds", ignoreCase = true)
                ) {
                    binding!!.imgChild.setImageResource(R.drawable.cloudy)
                } else {
                    if (weatherList!![0].weather!!.childWeather
                                    .equals("Rainy", ignoreCase = true)
                    ) {
                        binding!!.imgChild.setImageResource(R.drawable.icon_weather_rainy)
                    } else {
                        if (weatherList!![0].weather!!.childWeather
                                        .equals("Storm", ignoreCase = true)
                        ) {
                            binding!!.imgChild.setImageResource(R.drawable.hailstorm)
                        }
                    }
                }
            }
            // Same four-way mapping for the user's condition into imgUser.
            if (weatherList!![0].weather!!.userWeather
                            .equals("Clear", ignoreCase = true)
            ) {
                binding!!.imgUser.setImageResource(R.drawable.icon_weather_sunny)
            } else {
                if (weatherList!![0].weather!!.userWeather
                                .equals("Clouds", ignoreCase = true)
                ) {
                    binding!!.imgUser.setImageResource(R.drawable.cloudy)
                } else {
                    if (weatherList!![0].weather!!.userWeather
                                    .equals("Rainy", ignoreCase = true)
                    ) {
                        binding!!.imgUser.setImageResource(R.drawable.icon_weather_rainy)
                    } else {
                        if (weatherList!![0].weather!!.userWeather
                                        .equals("Storm", ignoreCase = true)
                        ) {
                            binding!!.imgUser.setImageResource(R.drawable.hailstorm)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Only printed; views set before the failure keep their new values.
            e.printStackTrace()
        }
    }

    /**
     * Advances the child's clock from a snapshot: the child's time recorded at refreshtime plus
     * the time passed since then. Formatting now and parsing it back drops the milliseconds, so
     * both ends of the difference are whole seconds in the same pattern.
     */
    private fun timerRefresh() {
        try {
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
            val currentTime = simpleDateFormat.format(Calendar.getInstance().time)
            val currentDate = simpleDateFormat.parse(currentTime)
            // refreshtime must be stored in the dd/MM/yyyy HH:mm:ss pattern; a missing or
            // differently formatted value throws and this tick updates nothing.
            val refreshTime =
                    simpleDateFormat.parse(SessionManager(requireActivity()).getString("refreshtime"))
            var childTime: Date? = null
            var userTime: Date? = null
            if (timeList != null) {
                if (timeList!!.size > 0) {
                    // childTime is parsed in the same pattern as a wall-clock value in the
                    // device's zone, so adding elapsed milliseconds keeps it a wall clock.
                    childTime = simpleDateFormat.parse(timeList!![0].time!!.childTime!!)
                    // Calendar.getTime returns the current instant whatever zone the calendar is
                    // built with, so userTime is now, and the formatters below show it in the
                    // device's default zone.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        userTime =
                                Calendar.getInstance(TimeZone.getTimeZone(resources.configuration.locales[0].country))
                                        .time
                    } else {
                        userTime =
                                Calendar.getInstance(TimeZone.getTimeZone(resources.configuration.locale.country))
                                        .time
                    }
                }
            }
            // Example: refreshtime 10:00:00 and now 10:01:30 give millse 90000; with childTime
            // 09:00:00 the child clock shows 09:01:30.
            val millse = currentDate!!.time - refreshTime!!.time
            // With an empty timeList, childTime is still null here and this throws, so no label
            // changes on that tick.
            val childMilis = childTime!!.time
            val userMills = userTime!!.time
            val calendarChild = Calendar.getInstance()
            calendarChild.timeInMillis = childMilis + millse // returnd child time with current date add in millis
            val calendarUser = Calendar.getInstance()
            calendarUser.timeInMillis = userMills
            // hh:mm a gives text such as 09:01 AM, which is split on the space into the digits and
            // the period for separate labels.
            val formatter = SimpleDateFormat("hh:mm a", Locale.getDefault())
            val dayDateFormatter = SimpleDateFormat("EEEE, dd MMMM", Locale.getDefault())
            Log.e("date", "" + dayDateFormatter.format(calendarChild.time))
            Log.e("date", "" + dayDateFormatter.format(calendarUser.time))
            val childTime12Hours = formatter.format(calendarChild.time)
            val childTimeArr = childTime12Hours.split(" ").toTypedArray()
            val userTime12Hours = formatter.format(calendarUser.time)
            val userTimeArr = userTime12Hours.split(" ").toTypedArray()

            binding!!.textChildTime.text = childTimeArr[0]
            binding!!.textChildPeriod.text = childTimeArr[1]
            binding!!.textUserTime.text = userTimeArr[0]
            binding!!.textUserPeriod.text = userTimeArr[1]
            binding!!.textUserDate.text = dayDateFormatter.format(userTime)
            binding!!.textChildDate.text = dayDateFormatter.format(calendarChild.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches a bearer token first, then requests the project for icpId with it; the callbacks can
     * arrive after the fragment has left its activity, and then requireActivity throws, which is
     * why each callback body is wrapped in try.
     */
    private fun myProjectApi() {
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val apiInterface = ApiClient
                    .get()!!
                    .client1!!
                    .create(ApiInterface::class.java)
                // The Call is kept in call so onDetach can cancel it.
                apiInterface
                    .getProject(
                        getString(R.string.my_project_endpoint),
                        "Bearer " + token,
                        icpId
                    )
                    .also { call = it }
                    .enqueue(object : InternetRequest<ProjectResponse?>() {
                        override fun onSuccessfulRequest(
                            call: Call<ProjectResponse?>, response: Response<ProjectResponse?>
                        ) {
                            try {
                                Log.i(
                                    TAG,
                                    "myProjectApi: [" + response.code() + "] " + Gson().toJson(
                                        response.body()
                                    )
                                )
                                // Only the first ICP entry's name is shown; an empty list throws
                                // IndexOutOfBoundsException, caught below, and textLabel keeps its
                                // text.
                                val icpList: List<ICPResponseList>? =
                                    response.body()!!.projectServiceResult!!.iCPResponseList
                                if (icpList != null) {
                                    binding!!.textLabel.text = icpList[0].iCPName
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Non-success responses, exceptions while handling a response, and
                        // transport failures all show the same went_wrong snackbar.
                        override fun onUnsuccessfulRequest(
                            call: Call<ProjectResponse?>, response: Response<ProjectResponse?>
                        ) {
                            try {
                                ShowToastMsg.showSnackBar(
                                    requireActivity(),
                                    getString(R.string.went_wrong)
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onRequestException(
                            call: Call<ProjectResponse?>, response: Response<ProjectResponse?>, e:
                            Exception
                        ) {
                            try {
                                ShowToastMsg.showSnackBar(
                                    requireActivity(),
                                    getString(R.string.went_wrong)
                                )
                                Log.e(TAG, "myProjectApi: failure", e)
                            } catch (e1: Exception) {
                                e1.printStackTrace()
                            }
                        }

                        override fun onRequestFailure(call: Call<ProjectResponse?>, t: Throwable) {
                            try {
                                ShowToastMsg.showSnackBar(
                                    requireActivity(),
                                    getString(R.string.went_wrong)
                                )
                                Log.e(TAG, "myProjectApi: failure", t)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
            }
        })
    }

    /**
     * Prefers the weather entry's coordinates and falls back to the time entry's; with both lists
     * empty the lookup throws and the map stays without a pin at its default camera.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        try {
            this.googleMap = googleMap
            //getting latlong of weather
            latLng = if (weatherList!!.size > 0) {
                LatLng(
                        weatherList!![0].location!!.latitude!!,
                        weatherList!![0].location!!.longitude!!
                )
            } else {
                LatLng(
                        timeList!![0].location!!.latitude!!,
                        timeList!![0].location!!.longitude!!
                )
            }
            val center = CameraUpdateFactory.newLatLng(
                    latLng!!
            )
            val marker = MarkerOptions().position(latLng!!).title("")
            marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_pin))
            googleMap.addMarker(marker)
            // The camera jumps to the pin first, then animates to zoom 4; later zooming is capped
            // at 9.
            val zoom = CameraUpdateFactory.zoomTo(4f)
            googleMap.moveCamera(center)
            googleMap.animateCamera(zoom)
            googleMap.setMaxZoomPreference(9.0f)
            googleMap.uiSettings.isMapToolbarEnabled = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // isExecuted is true once enqueue has run, so only a started request is cancelled.
        if (call != null) if (call!!.isExecuted) call!!.cancel()
        authentication.destroyCall()
    }

    private var googleMap: GoogleMap? = null
    private var latLng: LatLng? = null
    private var mapFragment: SupportMapFragment? = null
    override fun onDestroy() {
        // Stops the ticks so timerRefresh is no longer called once the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        super.onDestroy()
    }

    private var call: Call<ProjectResponse>? = null

    override fun onResume() {
        // Reports this screen through ShowToastMsg.sendScreenView with Constants.map_weather and
        // TAG each time the fragment resumes.
        ShowToastMsg.sendScreenView(Constants.map_weather, TAG)
        super.onResume()
    }

    companion object {
        /**
         * Used as the log tag in myProjectApi and as the screen tag in onResume.
         */
        const val TAG = "MapWeatherFragment"
    }
}
