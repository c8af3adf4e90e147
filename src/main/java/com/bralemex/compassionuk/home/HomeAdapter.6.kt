package com.bralemex.compassionuk.home

import android.content.Context
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowCommunityCo3Binding
import com.bralemex.compassionuk.databinding.RowCommunityCo4Binding
import com.bralemex.compassionuk.databinding.RowPrayerPr1Binding
import com.bralemex.compassionuk.databinding.RowPrayerPr2Binding
import com.bralemex.compassionuk.databinding.RowPrayerPrt1Binding
import com.bralemex.compassionuk.databinding.RowPrayerPrt2Binding
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.instagram.InstagramFragment
import com.bralemex.compassionuk.mycommunity.MyCommunityFragment
import com.bralemex.compassionuk.prayer.PrayerFragment
import com.bralemex.compassionuk.stories.SampleBlogFragment
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.SessionManager
import com.google.gson.Gson
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var context: Context
    private var messagesList: ArrayList<Message>? = null
    private var cancelFlag = 0

    inner class CommunityCO3(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowCommunityCo3Binding = RowCommunityCo3Binding.bind(itemView)
    }

    inner class CommunityCO4(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowCommunityCo4Binding = RowCommunityCo4Binding.bind(itemView)
    }

    inner class PrayerPR1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowPrayerPr1Binding = RowPrayerPr1Binding.bind(itemView)
    }

    inner class PrayerPR2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowPrayerPr2Binding = RowPrayerPr2Binding.bind(itemView)
    }

    inner class PrayerPRT1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowPrayerPrt1Binding = RowPrayerPrt1Binding.bind(itemView)
    }

    inner class PrayerPRT2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowPrayerPrt2Binding = RowPrayerPrt2Binding.bind(itemView)
    }

    /*timer refresh call adapter*/
    private fun timerRefresh(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommunityCO3) {
            // The position is checked against the list size before indexing, so a bind past the
            // end of the list does nothing.
            if (messagesList?.size!! > position) {
                val mTime = messagesList!![position].time
                val child = messagesList!![position].child
                if (mTime != null && child != null) {
                    holder.binding.textChildCity.text = child.country
                    holder.binding.textUserCity.text = SessionManager(context).getString("town")
                    val sdfTime12 = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                    val now1 = Calendar.getInstance().time
                    val dateformates2: DateFormat =
                        SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                    // Formatting now and parsing it back drops the milliseconds, so now is
                    // compared at the same whole-second precision as the stored "refreshtime"
                    // string.
                    val now2: Date? = sdfTime12.parse(dateformates2.format(now1))
                    val date =
                        sdfTime12.parse(SessionManager(context).getString("refreshtime").toString())
                    // The calendar's zone does not change its time value; userCurrentTime is the
                    // current instant.
                    val mCalendar1 =
                        Calendar.getInstance(TimeZone.getTimeZone(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.resources.configuration.locales[0].country else context.resources.configuration.locale.country))
                    val responceMilliseconds1 = mCalendar1.time
                    val childTime = sdfTime12.parse(mTime.childTime!!)
                    val time4 = now2!!.time.toString().toLong()
                    val time5 = date!!.time.toString().toLong()
                    val time6 = childTime!!.time.toString().toLong()
                    val time7 = responceMilliseconds1.time.toString().toLong()

                    // child time advanced by the time elapsed since the last refresh
                    val childCurrentTime = (time6 + (time4 - time5).toDouble())
                    val userCurrentTime = time7

                    val calendar2 = Calendar.getInstance()
                    calendar2.timeInMillis = childCurrentTime.toLong()

                    val calendar1 = Calendar.getInstance()
                    calendar1.timeInMillis = userCurrentTime

                    val timeFormat1 = SimpleDateFormat("hh:mm a", Locale.getDefault())
                    val dateFormate1 = SimpleDateFormat("EEEE, dd MMMM", Locale.getDefault())
                    val childTime1 = timeFormat1.format(calendar2.time)
                    // "hh:mm a" gives text like "03:07 PM", which is split on the space into the
                    // time "03:07" and the marker "PM".
                    val timeParts = childTime1.split(" ".toRegex()).toTypedArray()
                    val userTime1 = timeFormat1.format(calendar1.time)
                    val userTimeParts = userTime1.split(" ".toRegex()).toTypedArray()
                    holder.binding.textChildTime.text = timeParts[0]
                    holder.binding.textChildPeriod.text = timeParts[1]
                    holder.binding.textUserTime.text = userTimeParts[0]
                    holder.binding.textUserPeriod.text = userTimeParts[1]
                    holder.binding.textUserDate.text = dateFormate1.format(responceMilliseconds1)
                    holder.binding.textChildDate.text = dateFormate1.format(childTime)
                }
            }
        }
    }

    private fun setCommunityCO4(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is CommunityCO4) {
            val weather = message!!.weather
            val time = message.time
            holder.binding.textChildCity.text = message.body
            holder.binding.textName.text = message.title
            holder.binding.textLabel.text = message.actionText
            val child = message.child
            if (weather != null && child != null) {
                val kelvin = weather.childTemperature
                // 293.15 K gives 20.0 °C. DecimalFormat("#") shows no decimals and rounds half to
                // even, so 20.5 shows as "20".
                val celsiusTemp = kelvin!! - 273.15 //Kelvin to Celsius
                val f = DecimalFormat("#")
                val celValue = f.format(celsiusTemp)
                holder.binding.textChildValue.text = celValue
                holder.binding.textChildDegree.text = ""+"\u00B0C"

                // The weather text is matched without regard to case. Any other value sets no
                // image, so the view keeps what it held.
                if (weather.childWeather.equals("Clear", ignoreCase = true)) {
                    holder.binding.imgChild.setImageResource(R.drawable.icon_weather_sunny)
                } else if (weather.childWeather.equals(
                        "Clouds",
                        ignoreCase = true
                    )
                ) {
                    holder.binding.imgChild.setImageResource(R.drawable.cloudy)
                } else if (weather.childWeather.equals("Rainy", ignoreCase = true)) {
                    holder.binding.imgChild.setImageResource(R.drawable.icon_weather_rainy)
                } else if (weather.childWeather.equals("Storm", ignoreCase = true)) {
                    holder.binding.imgChild.setImageResource(R.drawable.hailstorm)
                }
                val mStr: String = Locale.getDefault().getLanguage()
                // These views take the child's timezone and render the current time there
                // themselves, unlike the CO3 row, which computes the time.
                holder.binding.textChildTime.setTimeZone(time!!.childTimezone)
                holder.binding.textChildDate.setTimeZone(time.childTimezone)
                // German dates use the "d." day form; other languages keep the layout's format.
                if (mStr == "de") {
                    holder.binding.textChildDate.setFormat12Hour("EEEE, d. MMMM")
                    holder.binding.textChildDate.setFormat24Hour("EEEE, d. MMMM")
                }
                holder.binding.cvCo4.setOnClickListener { view: View? ->
                    getTransactionForFragment(
                        MyCommunityFragment(
                            child.id!!,
                            child.icpId!!,
                            child.imageUrl,
                            child.country!!,
                            child.age!!,
                            child.name,
                            child.birthDate!!,
                            time.childTimezone!!, 0
                        )
                    )
                }
            }
        }
    }

    private fun setPrayerPRT2(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is PrayerPRT2) {
            holder.binding.textTwit.text = message!!.votd
        }
    }

    private fun setPrayerPRT1(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is PrayerPRT1) {
            if (message!!.instagram != null) {
                Glide.with(context)
                    .load(message!!.instagram!!.imagesStandardResolutionUrl)
                    .error(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.binding.imgInsta)
                // The Instagram screen replaces content_frame and is added to the back stack, so
                // Back returns here.
                holder.binding.cvPrt1.setOnClickListener {
                    (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.enter_from_right,
                            R.anim.exit_to_left,
                            R.anim.enter_from_left,
                            R.anim.exit_to_right
                        )
                        .replace(
                            R.id.content_frame,
                            InstagramFragment(message.instagram)
                        )
                        .addToBackStack("")
                        .commit()
                }
            }
        }
    }

    private fun setPrayerPR2(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is PrayerPR2) {
            // When cancelFlag is 1, the row shows the remove control and gets no open-on-tap
            // listener in this branch.
            if (cancelFlag == 1) {
                holder.binding.viewCancel.visibility = View.VISIBLE
                holder.binding.imgCancel.visibility = View.VISIBLE
                holder.binding.imgCancel.setOnClickListener { removeUser(context, message) }
            } else {
                holder.binding.viewCancel.visibility = View.GONE
                holder.binding.imgCancel.visibility = View.GONE
                holder.binding.cvPr2.setOnClickListener {
                    var mBlogSlug = ""
                    if (!message?.blog?.url.isNullOrEmpty()) {
                        val mBlogUrl = message!!.blog!!.url
                        // The slug is the text after the last '='. For example, "...?slug=abc"
                        // gives "abc". With no '=', lastIndexOf gives -1, so the whole url is
                        // kept.
                        mBlogSlug =
                            mBlogUrl!!.substring(mBlogUrl.lastIndexOf("=") + 1)
                    }
                    addTransactionForFragment(
                        SampleBlogFragment(
                            message,
                            mBlogSlug,
                            message?.blog!!.url
                        )
                    )
                }
            }
            // The label falls back from the action text to the blog title, then to an empty
            // string.
            holder.binding.textLabel.text = if (message!!.actionText != null) {
                message.actionText
            } else if (message.blog != null) {
                message.blog?.title
            } else {
                ""
            }
            Glide.with(context)
                .load(message.blog!!.imageUrl)
                .error(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.imgPrayer)
        }
    }

    private fun setPrayerPR1(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is PrayerPR1) {
            if (cancelFlag == 1) {
                holder.binding.viewCancel.visibility = View.VISIBLE
                holder.binding.imgCancel.visibility = View.VISIBLE
                holder.binding.imgCancel.setOnClickListener { removeUser(context, message) }
            } else {
                holder.binding.viewCancel.visibility = View.GONE
                holder.binding.imgCancel.visibility = View.GONE
                holder.binding.cvPr1.setOnClickListener {
                    getTransactionForFragment(
                        PrayerFragment(message)
                    )
                }
            }
            holder.binding.textName.text = CommonHelper.checkString(message!!.title)
            holder.binding.textDesc.text = CommonHelper.checkString(message.body)
            holder.binding.textLabel.text = CommonHelper.checkString(message.actionText)
        }
    }

    /**
     * Any exception while removing or saving is printed and swallowed, so the list shown may
     * differ from what was saved.
     */
    private fun removeUser(context: Context, listData: Message?) {
        try {
            messagesList?.let {
                // The list is copied and the field points at the copy before the removal. remove()
                // drops only the first element equal to listData.
                ArrayList(it).let { list ->
                    messagesList = list
                    list.remove(listData)
                    notifyDataSetChanged()
                }
            }
            // The remaining messages are saved as JSON under "story_prayerdata". Gson writes a
            // null list as "null".
            saveUserToSharedPrefs(context, messagesList)
            val size = messagesList!!.size
            // Once the last message is removed, the fragment is popped so an empty list is not
            // left on screen.
            if (size == 0) {
                val fragManager = (context as AppCompatActivity).supportFragmentManager
                fragManager.popBackStack()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun saveUserToSharedPrefs(context: Context, students: List<Message>?) {
        try {
            val gson = Gson()
            val toJson = gson.toJson(students)
            SessionManager(context).setKey("story_prayerdata", toJson)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
