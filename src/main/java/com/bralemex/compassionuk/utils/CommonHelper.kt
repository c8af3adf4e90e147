/*
 * Shared helpers for pulling a video id out of a YouTube link, animating a view open or shut by
 * changing its layout height, reformatting date strings into "dd MMM yyyy", timing and
 * click-throttling, and pruning a list of messages kept as JSON in the session store. Every member
 * is stateless apart from that stored list, which removeUser reads, filters and writes back
 * through saveUserToSharedPrefs under the same key.
 */
package com.bralemex.compassionuk.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.google.gson.Gson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

object CommonHelper {


    /**
     * Returns the 11-character id captured by group 7 of the pattern, or an empty string when the
     * URL is null, blank, not "https", does not match, or the captured text has a different
     * length.
     */
    fun getYoutubeVideoId(youtubeUrl: String?): String {
        val youtubeVideoId = ""
        val pattern =
            "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*"
        val compile = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE)
        if (youtubeUrl != null && youtubeUrl.trim { it <= ' ' }.isNotEmpty() && youtubeUrl.startsWith("https")) {
            val matcher = compile.matcher(youtubeUrl)

            if (matcher.matches()) {

                // Groups 1 to 6 are the outer alternation and its branches, so group 7 is the text
                // after "youtu.be/", "v/", "embed/", "watch?v=" and the like, up to the first '#',
                // '&' or '?'.
                val groupIndex1 = matcher.group(7)
                if (groupIndex1 != null && groupIndex1.length == 11)
                    return groupIndex1
            }
        }

        return youtubeVideoId
    }


    @JvmStatic
    fun slideDown(view: View) {
        view.visibility = View.VISIBLE

        // Collapses the view to a height of 1 before measuring, so the animation grows from almost
        // nothing even if the view was showing.
        val lp = view.layoutParams
        lp.height = 1
        view.layoutParams = lp

        //widthSpec: Horizontal space requirements as imposed by the parent.
        //heightSpec: Vertical space requirements as imposed by the parent.

        val matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            Resources.getSystem().displayMetrics.widthPixels,
            View.MeasureSpec.EXACTLY
        )
        // UNSPECIFIED lets the view report its full content height, measured at the screen's
        // width.
        val wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )

        //Measure the view and its content to determine the measured width and the measured height.
        view.measure(matchParentMeasureSpec, wrapContentMeasureSpec)

        //The size of a child in the expanded direction.
        val targetHeight = view.measuredHeight

        val animator = ObjectAnimator.ofInt(1, targetHeight)
        animator.addUpdateListener { animation ->
            val height = animation.animatedValue as Int
            // On the final value the height is switched to WRAP_CONTENT, so the view can still
            // resize when its content changes after opening.
            if (targetHeight > height) {
                val lp = view.layoutParams
                lp.height = height
                view.layoutParams = lp
            } else {
                val lp = view.layoutParams
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                view.layoutParams = lp
            }
        }
        animator.duration = 200
        animator.start()
    }

    @JvmStatic
    fun slideUp(view: View) {
        // Posting waits until the view has been laid out, so view.height holds its real current
        // size rather than 0.
        view.post {
            val base = view.height
            val animator = ObjectAnimator.ofInt(base, 0)
            animator.addUpdateListener { animation ->
                val height = animation.animatedValue as Int
                // At 0 the view is hidden with GONE, and its layout height keeps the last positive
                // step; slideDown resets the height to 1, so it can reopen the view.
                if (height > 0) {
                    val lp = view.layoutParams
                    lp.height = height
                    view.layoutParams = lp
                } else {
                    view.visibility = View.GONE
                }
            }
            animator.duration = 200
            animator.start()
        }
    }


    @JvmStatic
    fun enableUserInteraction(context: Activity) {


        // Removes the not-touchable window flag so touches reach the activity again; any failure
        // is printed and ignored.
        try {
            context.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @JvmStatic
    fun convertDate(a: String?): String {
        val sdf =
            SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()) // Set your date format
        val date = try {
            sdf.parse(a!!) // Get time from string
        } catch (e: ParseException) {

            e.printStackTrace()
            null
        }
        val formatter = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        return date?.let { formatter.format(it) } ?: ""
    }

    @JvmStatic
    fun convertDateddMMMyyyy(a: String?): String {
        val sdf = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss",
            Locale.getDefault()
        ) // Set your date format
        val date = try {
            sdf.parse(a!!) // Get time from string
        } catch (e: ParseException) {

            e.printStackTrace()
            null
        }
        val formatter = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        return date?.let { formatter.format(it) } ?: ""
    }


    @JvmStatic
    fun convertDraftDateddMMMyyyy(a: String?): String {
        val sdf = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.getDefault()
        )
        val date = try {
            sdf.parse(a!!)
        } catch (e: ParseException) {

            e.printStackTrace()
            null
        }
        val formatter = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        return date?.let { formatter.format(it) } ?: ""
    }

    /**
     * True for LARGE and XLARGE screen sizes, since the masked size value is compared with >=.
     */
    fun detectTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE


    @JvmStatic
    fun checkString(a: String?) : String {
        return a ?: ""
    }

    // Returns the difference between the two dates in whole hours.
    fun printDifference(startDate: Date, endDate: Date): Long {
        //milliseconds
        val different = endDate.time - startDate.time

        println("startDate : $startDate")
        println("endDate : $endDate")
        println("different : $different")

        val secondsInMilli: Long = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60

        // Integer division truncates toward zero: 90 minutes gives 1, and an end 90 minutes before
        // the start gives -1.
        return different / hoursInMilli
    }

    fun removeUser(context: Context?){
        try {
            val userJson = SessionManager(context!!).getString("story_prayerdata")
            val users: Array<Message> = Gson().fromJson(userJson, Array<Message>::class.java)
            // Convert the imported array into a List
            val usersList = listOf(*users)
            val storedUsers = ArrayList(usersList)
            // create a temporary list for processing
            val newUsersList: MutableList<Message> = ArrayList()

            // copy the stored users into the temp list
            newUsersList.addAll(storedUsers)
            // Loops over storedUsers while removing from the separate newUsersList, so the
            // collection being iterated is never changed.
            storedUsers.forEach {
                // Matches "PR1" ignoring case, so "pr1" entries are dropped too.
                if (it.subType.equals("PR1", true))
                    newUsersList.remove(it)
            }
            // save the new user list to shared prefs
            saveUserToSharedPrefs(context, newUsersList)
        } catch (e: Exception) {
            // Any failure, such as unparseable JSON, is printed, and since saving is the last step
            // the stored list is left as it was.
            e.printStackTrace()

        }
    }



    private fun saveUserToSharedPrefs(context: Context?, users: List<Message>) {
        val jsonString: String = Gson().toJson(users)
        SessionManager(context!!).setKey("story_prayerdata", jsonString)
    }



    fun avoidDoubleClicks(view: View) {

        try {

            // An early return while the view is already disabled stops a second tap from queuing
            // another re-enable timer.
            if (!view.isClickable) {

                return
            }

            view.isClickable = false

            // The view becomes clickable again 900 ms later.
            view.postDelayed({
                view.isClickable = true
            }, 900)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
