/*
 * Gathers UI and analytics helpers used across the app: a short toast, top-anchored snackbars (red
 * for errors, green for success), showing and hiding the soft keyboard, Firebase topic
 * unsubscription and Firebase Analytics event logging. Each snackbar helper builds a TSnackbar,
 * recolours it, centres its text and moves it to the top. The activity variants also offset it by
 * the visible display frame. The analytics helpers need App.firebaseAnalytics to be set before any
 * call.
 */
package com.bralemex.compassionuk.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.androidadvance.topsnackbar.TSnackbar
import com.bralemex.compassionuk.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging

object ShowToastMsg {
    fun showToast(context: Context?, msg: CharSequence?) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showSnackBar(context: Context, message: String?) {
        try {
            // Needs an AppCompatActivity context; any failure here or below, including a cast
            // error or a null message, is caught and only printed, and no snackbar appears.
            val view: View = (context as AppCompatActivity).findViewById(android.R.id.content)

            val snackbar = TSnackbar.make(view, message!!, TSnackbar.LENGTH_SHORT)
            val snackbarView: View = snackbar.view
            snackbarView.setBackgroundColor(Color.parseColor("#b63636"))
            val textView: TextView = snackbarView.findViewById(R.id.snackbar_text)
            textView.setTextColor(Color.WHITE)
            snackbarView.setPadding(10, 10, 10, 10)
            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER

            val params =
                snackbarView.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL

            //To use different margin according to requirement
            val r = Rect()
            // The top margin equals the top edge of the window's visible display frame, so with
            // r.top = 63 the bar sits 63 pixels down, below the strip the frame excludes.
            context.window.decorView.getWindowVisibleDisplayFrame(r)
            params.setMargins(0, r.top, 0, 0)

            snackbarView.layoutParams = params
            snackbar.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Same layout as showSnackBar but green and with no try block, so a non-activity context or a
     * null message throws to the caller.
     */
    fun showPositiveSnackBar(context: Context, message: String?) {

        val view: View = (context as AppCompatActivity).findViewById(android.R.id.content)

        val snackbar = TSnackbar.make(view, message!!, TSnackbar.LENGTH_SHORT)
        val snackbarView: View = snackbar.view
        snackbarView.setBackgroundColor(Color.parseColor("#7AA661"))
        val textView: TextView = snackbarView.findViewById(R.id.snackbar_text)
        textView.setTextColor(Color.WHITE)
        snackbarView.setPadding(10, 10, 10, 10)
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER

        val params =
            snackbarView.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL

        //To use different margin according to requirement
        val r = Rect()
        context.window.decorView.getWindowVisibleDisplayFrame(r)
        params.setMargins(0, r.top, 0, 0)

        snackbarView.layoutParams = params
        snackbar.show()
    }


    fun showSnackBarDialog(view: View?, message: String?) {
        // Unlike the activity variants, this takes the anchor view directly and adds no top
        // margin.
        val snackbar = TSnackbar.make(view!!, message!!, TSnackbar.LENGTH_SHORT)
        val snackbarView: View = snackbar.view
        snackbarView.setBackgroundColor(Color.parseColor("#7AA661"))
        val textView: TextView = snackbarView.findViewById(R.id.snackbar_text)
        textView.setTextColor(Color.WHITE)
        snackbarView.setPadding(10, 10, 10, 10)
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        // The cast requires the snackbar view's layout params to be CoordinatorLayout params; any
        // other type throws ClassCastException, which nothing here catches.
        val params =
            snackbarView.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        snackbarView.layoutParams = params
        snackbar.show()
    }


    /**
     * Red counterpart of showSnackBarDialog, with the same CoordinatorLayout requirement and no
     * top margin.
     */
    fun showSnackBarErrorDialog(view: View?, message: String?) {
        val snackbar = TSnackbar.make(view!!, message!!, TSnackbar.LENGTH_SHORT)
        val snackbarView: View = snackbar.view
        snackbarView.setBackgroundColor(Color.parseColor("#b63636"))
        val textView: TextView = snackbarView.findViewById(R.id.snackbar_text)
        textView.setTextColor(Color.WHITE)
        snackbarView.setPadding(10, 10, 10, 10)
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        val params =
            snackbarView.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        snackbarView.layoutParams = params
        snackbar.show()
    }

    fun hideKeyboard(context: Context) {
        try {
            val imm: InputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            var view: View? = (context as AppCompatActivity).currentFocus
            // When nothing has focus, a new View built on the activity stands in so there is a
            // view to take a window token from; errors such as a non-activity context are only
            // printed.
            if (view == null) view = View(context)
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showKeyboard(view: View) {
        // Focus is requested first so this view is the one the input method is shown for.
        view.requestFocus()
        val imm: InputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }


    fun unsubscribeTopic(context: Context){

        val sessionManager=SessionManager(context)
        if(sessionManager.getString(SessionManager.key.appChild.toString())!=null){


            // The env string resource chooses the topic prefix: "1" or "2" selects the prod topics
            // and any other value the dev ones. Both topic names end with the stored contactid, so
            // contactid 42 on env 2 gives topic_child_android_prod_42.
            if(context.resources.getString(R.string.env).equals("2",ignoreCase = true) || context.resources.getString(R.string.env).equals("1",ignoreCase = true)){
                FirebaseMessaging.getInstance().unsubscribeFromTopic("topic_child_android_prod_"+sessionManager.getString(SessionManager.key.contactid.toString()))
                FirebaseMessaging.getInstance().unsubscribeFromTopic("topic_generic_android_prod_"+sessionManager.getString(SessionManager.key.contactid.toString()))

            }else{
                FirebaseMessaging.getInstance().unsubscribeFromTopic("topic_child_android_dev_"+sessionManager.getString(SessionManager.key.contactid.toString()))
                FirebaseMessaging.getInstance().unsubscribeFromTopic("topic_generic_android_dev_"+sessionManager.getString(SessionManager.key.contactid.toString()))

            }
        }
    }

    /**
     *   Firebase analytics
     */
    @JvmStatic
    fun sendScreenView(screenNAme: String?,classname:String?){
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenNAme)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, classname)
        // Throws a NullPointerException if App.firebaseAnalytics is still null.
        App.firebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }


    fun sendEvent(eventName: String?, classname: String?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, classname)
        // eventName must be non-null; the class name is sent as the standard screen-class
        // parameter.
        App.firebaseAnalytics!!.logEvent(eventName!!, bundle)

    }

    fun sendEventWithFilename(eventName: String?, classname: String?) {
        val bundle = Bundle()
        // Here the class name goes under a custom filename parameter instead of the screen-class
        // one.
        bundle.putString("filename", classname)
        App.firebaseAnalytics!!.logEvent(eventName!!, bundle)

    }


    fun sendCustomEvent(value: String) {
        val bundle = Bundle()
        // Both the event name and the parameter name embed the value, so value play logs
        // premier_radio_play with clicked_play = play.
        bundle.putString("clicked_$value", value)
        App.firebaseAnalytics!!.logEvent("premier_radio_$value", bundle)
    }

}
