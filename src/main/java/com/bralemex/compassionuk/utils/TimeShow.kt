/*
 * Turns timestamp strings into elapsed-time text. covertTimeToText gives labels such as Today, 3
 * Days Ago or 2 Months Ago, and getMonthCount gives a months-days pair. Both parse with the
 * device's default locale and time zone and measure against the current clock.
 */
package com.bralemex.compassionuk.utils

import android.annotation.SuppressLint
import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@SuppressLint("SimpleDateFormat")
class TimeShow {

    fun covertTimeToText(dataDate: String?): String? {
        var convTime: String? = null
        val  weeks:Long=7
        val suffix: String? = "Ago"
        try {
            val dateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // Only ParseException is caught, so a null dataDate throws, while a badly formatted
            // one returns null.
            val pasTime = dateFormat.parse(dataDate!!)
            val nowTime = Date()
            val dateDiff = nowTime.time - pasTime?.time!!
            val day =
                TimeUnit.MILLISECONDS.toDays(dateDiff)

            // Whole elapsed days choose the unit: 365-day years, 30-day months and 7-day weeks,
            // each floored. So 400 days gives 1 Year Ago, 45 gives 1 Month Ago and 20 gives 2
            // Weeks Ago.
            if (day >= weeks) {
                convTime = if (day >= 365) {
                    if (day/365==1L){
                        "${day/365} Year " + suffix
                    }
                    else{
                        "${day/365} Years " + suffix
                    }

                } else if (day >= 30) {
                    if(day/30==1L){
                        "${day/30} Month " + suffix
                    }
                    else{
                        "${day/30} Months " + suffix
                    }

                } else {
                    if (day/weeks==1L){
                        "${day/weeks} Week " + suffix

                    }
                    else{
                        "${day/weeks} Weeks " + suffix

                    }
                }
            } else {
                // Under a week, 0 days (and a future date, whose difference is negative) is Today,
                // 1 is Yesterday, and 2 to 6 read like 5 Days Ago.
                convTime =
                    if (day < 1) "Today" else if (day == 1L) "Yesterday" else  "$day Days $suffix"
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            Log.e("TimeAgo", "" + e.message)
        }
        return convTime
    }

    fun getMonthCount(dataDate: String?):String{
        var convTime: String = ""
        try {
            val dateFormat =
                SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
            // Any failure, including a null or badly formatted dataDate, makes the result the
            // empty string.
            val pasTime = dateFormat.parse(dataDate!!)

            val c = Calendar.getInstance()
            val currentTime = c.timeInMillis
            val timeDiff = currentTime - pasTime?.time!!

            val interval = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            // Elapsed time is read as a UTC date counted from the 1970 epoch. 40 elapsed days
            // gives Feb 10 1970, so the result is "1-9".
            interval.timeInMillis = timeDiff

            // Each whole year past 1970 adds 12 months, and DATE is 1-based. So 400 elapsed days
            // lands on Feb 5 1971 and gives 13-4.
            convTime =  ""+((interval.get(Calendar.MONTH)) +
                    (interval.get(Calendar.YEAR) - 1970) * 12)+"-"+(interval.get(Calendar.DATE) - 1)

        }catch (e:Exception)
        {
            convTime=""
            e.printStackTrace()
        }
        return convTime
    }
}
