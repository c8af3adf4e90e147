package com.bralemex.compassionuk.home

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowCommunityCo1Binding
import com.bralemex.compassionuk.databinding.RowCommunityCo2Binding
import com.bralemex.compassionuk.databinding.RowCommunityCo3Binding
import com.bralemex.compassionuk.databinding.RowStorySt1Binding
import com.bralemex.compassionuk.databinding.RowStoryStT1Binding
import com.bralemex.compassionuk.home.model.hometilemodel.Child
import com.bralemex.compassionuk.home.model.hometilemodel.Location
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.home.model.hometilemodel.Weather
import com.bralemex.compassionuk.mycommunity.MyCommunityFragment
import com.bralemex.compassionuk.stories.SampleBlogFragment
import com.bralemex.compassionuk.stories.YoutubeBlogFragment
import com.bralemex.compassionuk.utils.App
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.GPSTracker
import com.bralemex.compassionuk.utils.Helper
import com.bralemex.compassionuk.utils.SessionManager
import java.text.DecimalFormat

class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * With 1, story rows show the cancel overlay and a remove action; any other value wires the
     * rows to open their content instead.
     */
    private var cancelFlag = 0


    /**
     * Only one countdown exists at a time; see setCommunityCO3.
     */
    private var countDownTimer: CountDownTimer? = null


    /**
     * Used by every bind method, so it must be assigned before the first row is bound.
     */
    private lateinit var context: Context

    // for community
    inner class CommunityCO1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowCommunityCo1Binding.bind(itemView)
    }

    inner class CommunityCO2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowCommunityCo2Binding.bind(itemView)

    }

    inner class CommunityCO3(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowCommunityCo3Binding.bind(itemView)
    }

    // for story
    inner class StoryST1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowStorySt1Binding.bind(itemView)
    }


    inner class StorySTT1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowStoryStT1Binding.bind(itemView)
    }


    /**
     * For story
     */
    private fun setStorySTT1(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is StorySTT1) {

            if (cancelFlag == 1) {
                holder.binding.viewCancel.visibility = View.VISIBLE
                holder.binding.imgCancel.visibility = View.VISIBLE
                holder.binding.imgCancel.setOnClickListener {
                    removeUser(context, message)
                }

            } else {
                holder.binding.viewCancel.visibility = View.GONE
                holder.binding.imgCancel.visibility = View.GONE
                holder.binding.cvStT1.setOnClickListener {
                    val url: String? = message?.blog?.url
                    var videoId = ""
                    if (url?.isNotEmpty() == true) {
                        // Takes everything after the last "=", so ".../watch?v=abc123" gives
                        // "abc123". With no "=", lastIndexOf is -1 and the whole URL is used.
                        videoId = message!!.blog!!.url!!.substring(message.blog!!.url!!.lastIndexOf("=") + 1)
                    }
                    // Throws if message or its blog is null when the card is tapped; the id is
                    // empty when the URL is null or empty.
                    addTransactionForFragment(SampleBlogFragment(message = message, videoId = videoId, message?.blog!!.url))
                }

                holder.binding.textLabel.setOnClickListener {
                    val url: String? = message?.blog?.url
                    var videoId = ""
                    if (url?.isNotEmpty() == true) {
                        videoId = message!!.blog!!.url!!.substring(message.blog!!.url!!.lastIndexOf("=") + 1)
                    }
                    addTransactionForFragment(SampleBlogFragment(message = message, videoId = videoId, message?.blog!!.url))
                }

            }


            // actionText takes priority over the blog title. message and its blog must be non-null
            // or this throws.
            holder.binding.textLabel.setHtml(message!!.actionText ?: CommonHelper.checkString(message.blog!!.title))
            Glide.with(context)
                .load(CommonHelper.checkString(message.blog!!.imageUrl))
                .error(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.imgPic)
        }
    }

    /**
     * For story
     */
    private fun setStoryST1(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is StoryST1) {

            if (cancelFlag == 1) {
                holder.binding.viewCancel.visibility = View.VISIBLE
                holder.binding.imgCancel.visibility = View.VISIBLE
                holder.binding.imgCancel.setOnClickListener {
                    removeUser(context, message)
                }

            } else {
                holder.binding.viewCancel.visibility = View.GONE
                holder.binding.imgCancel.visibility = View.GONE
                holder.binding.cvStT1.setOnClickListener {
                    // Stopped before the video screen opens.
                    Helper.stopService()
                    getTransactionForFragment(YoutubeBlogFragment(message))
                }

            }

            // actionText takes priority over the video title; message.video must be non-null.
            holder.binding.textLabel.text = message!!.actionText ?: message.video!!.title

            // The thumbnail URL is built from the id taken from the video URL; the placeholder is
            // shown if it fails to load.
            Glide.with(context).load("https://img.youtube.com/vi/" + getYoutubeVideoId(message.video!!.url) + "/0.jpg")
                .error(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.imgStory)
        }
    }


    /**
     * For Community
     */
    private fun setCommunityCO1(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is CommunityCO1) {
            val location: Location? = message!!.location
            val child: Child? = message.child
            // If either the child or the location is missing, the row is left exactly as it was.
            if (child != null && location != null) {

                holder.binding.textDistance.text = context.getString(R.string.no_current_dist, CommonHelper.checkString(message.child!!.name))
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    val locationA = android.location.Location("locationA")
                    val gpsTracker = GPSTracker(context)
                    gpsTracker.stopUsingGPS()
                    locationA.latitude = gpsTracker.latitude1
                    locationA.longitude = gpsTracker.longitude1
                    // A fix of exactly 0.0, 0.0 counts as no location, and the text set above
                    // without a distance stays.
                    if (locationA.latitude != 0.0 || locationA.longitude != 0.0) {
                        val locationB = android.location.Location("locationA")
                        // Both coordinates of the child's location must be non-null or this
                        // throws.
                        locationB.latitude = (location.latitude)!!
                        locationB.longitude = (location.longitude)!!
                        // distanceTo returns metres; integer division truncates to whole
                        // kilometres, so 1999 m shows as 1.
                        val distance = (locationA.distanceTo(locationB).toInt()) / 1000
                        holder.binding.textDistance.text = App.get()!!.applicationContext.getString(R.string.current_dist, distance, CommonHelper.checkString(message.child!!.name))
                    }
                }
                holder.binding.cvCo1.setOnClickListener {
                    // Every child field passed with !! must be non-null when the card is tapped.
                    getTransactionForFragment(
                        MyCommunityFragment(
                            child.id!!,
                            child.icpId!!,
                            child.imageUrl,
                            child.country!!,
                            child.age!!,
                            child.name,
                            child.birthDate!!,
                            2
                        )
                    )
                }

            }
        }
    }


    private fun setCommunityCO2(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is CommunityCO2) {
            val weather: Weather? = message!!.weather
            val child: Child? = message.child

            if (weather != null && child != null) {
                // Temperatures arrive in Kelvin and are shifted to Celsius, so 293.15 becomes
                // 20.0. Both must be non-null or this throws.
                val celsiusChildWeather: Double = weather.childTemperature!! - 273.15
                val celsiusUserWeather: Double = weather.userTemperature!! - 273.15
                // The "#" pattern has no fraction digits and rounds half-even: 20.5 shows as "20"
                // and 21.5 as "22".
                val df2 = DecimalFormat("#")
                df2.format(celsiusChildWeather)

                holder.binding.textChildValue.text = df2.format(celsiusChildWeather)
                // U+00B0 is the degree sign, so the label reads "°C".
                holder.binding.textChildDegree.text = 0x00B0.toChar().toString() + "C" +""
                holder.binding.textChildCity.text = message.child!!.country
                // Matching ignores case; any other value leaves whatever image the view already
                // had.
                if (weather.childWeather.equals("Clear", true)) {
                    holder.binding.imgChild.setImageResource(R.drawable.icon_weather_sunny)
                } else if (weather.childWeather.equals("Clouds", true)) {
                    holder.binding.imgChild.setImageResource(R.drawable.cloudy)
                } else if (weather.childWeather.equals("Rainy", true)) {
                    holder.binding.imgChild.setImageResource(R.drawable.icon_weather_rainy)
                } else if (weather.childWeather.equals("Storm", true)) {
                    holder.binding.imgChild.setImageResource(R.drawable.hailstorm)
                }

                holder.binding.textUserValue.text = df2.format(celsiusUserWeather)
                holder.binding.textUserDegree.text = 0x00B0.toChar().toString() + "C" +""
                holder.binding.textUserCity.text = SessionManager(context).getString("town")
                if (weather.userWeather.equals("Clear", true)) {
                    holder.binding.imgUser.setImageResource(R.drawable.icon_weather_sunny)
                } else if (weather.userWeather.equals("Clouds", true)) {
                    holder.binding.imgUser.setImageResource(R.drawable.cloudy)
                } else if (weather.userWeather.equals("Rainy", true)) {
                    holder.binding.imgUser.setImageResource(R.drawable.icon_weather_rainy)
                } else if (weather.userWeather.equals("Storm", true)) {
                    holder.binding.imgUser.setImageResource(R.drawable.hailstorm)
                }

                holder.binding.cvCo2.setOnClickListener {
                    getTransactionForFragment(
                        MyCommunityFragment(
                            child.id!!,
                            child.icpId!!,
                            child.imageUrl,
                            child.country!!,
                            child.age!!,
                            child.name,
                            child.birthDate!!,
                            0
                        )
                    )
                }

            }
        }
    }


    private fun setCommunityCO3(holder: RecyclerView.ViewHolder, message: Message?,position:Int) {
        if (holder is CommunityCO3) {
            val child: Child? = message?.child

            // Without a child, no text, timer or click handler is set for this row.
            if (child != null) {
                holder.binding.textClock.text = message!!.title
                holder.binding.textLabel.text = message.actionText
                holder.binding.textChildCity.text = child.country
                holder.binding.textUserCity.text = SessionManager(context).getString("town")

                val startTime = 86400000L // 1 day in milliseconds

                // One timer is shared by the whole adapter, so binding a CO3 row cancels the timer
                // started by the previous binding.
                if (countDownTimer != null) countDownTimer?.cancel()
                // Runs for one day and ticks every 10 seconds, refreshing with the holder and
                // position captured when this row was bound.
                countDownTimer = object : CountDownTimer(startTime, 10000L) {
                    override fun onTick(p0: Long) {
                        if (getCountDownTimer() != null) {
                            timerRefresh(holder,position)
                        }

                    }

                    // The timer is finished by this point, so this cancel has no further effect on
                    // it.
                    override fun onFinish() {
                        if (getCountDownTimer() != null) {
                            getCountDownTimer()!!.cancel()
                        }
                    }
                }.start()


                holder.binding.cvCo3.setOnClickListener {
                    val messageChild = message.child!!
                    getTransactionForFragment(
                        MyCommunityFragment(
                            messageChild.id!!,
                            messageChild.icpId!!,
                            messageChild.imageUrl,
                            messageChild.country!!,
                            messageChild.age!!,
                            messageChild.name,
                            messageChild.birthDate!!,
                            "",
                            0
                        )
                    )
                }
            }
        }
    }

}
