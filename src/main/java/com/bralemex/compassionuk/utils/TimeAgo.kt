package com.bralemex.compassionuk.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * How long ago a sponsorship started, as the text put into "Thank you for <text>of sponsorship":
 * "N days ", "N months " or "N years " (singular for 1, with a trailing space), and "0 days" on the
 * start day itself. The date is "dd/MM/yyyy HH:mm:ss" like the children's StartDate; an
 * unreadable date gives "0 days".
 */
class TimeAgo {

    fun covertTimeToText(dataDate: String?): String {
        return try {
            val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
            val pastTime = dateFormat.parse(dataDate!!)!!
            val day = TimeUnit.MILLISECONDS.toDays(Date().time - pastTime.time)
            when {
                day < 1 -> "0 days"
                day >= 365 -> plural(day / 365, "year")
                day >= 30 -> plural(day / 30, "month")
                else -> plural(day, "day")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "0 days"
        }
    }

    private fun plural(count: Long, unit: String): String =
        if (count == 1L) "$count $unit " else "$count ${unit}s "
}
