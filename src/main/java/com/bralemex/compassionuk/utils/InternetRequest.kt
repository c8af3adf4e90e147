/*
 * Gives Retrofit calls a shared callback base that sends each response to one of four abstract
 * hooks and handles HTTP 401 itself by logging the user out. onResponse first asks isSuccess, then
 * treats a 401 as an expired session, and passes any other failure to onUnsuccessfulRequest. The
 * logout reads and clears SessionManager keys, drops Firebase topics and notifications, and swaps
 * in LoginFragment, all through the one activity stored in the companion. setActivity must
 * therefore be called with a live activity before any 401 arrives. The optional Loader is stopped
 * once the call ends, whichever path it takes.
 */
package com.bralemex.compassionuk.utils

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.login.LoginFragment
import com.google.firebase.messaging.FirebaseMessaging
import me.leolin.shortcutbadger.ShortcutBadger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Subclasses implement the four hooks; the Loader given here is stopped after every response and
 * every network failure.
 */
abstract class InternetRequest<T>(private val loader: Loader? = null) : Callback<T> {
    companion object {
        private var  activity:Activity? = null
          /**
           * The latest non-null activity replaces the stored one, so the 401 logout
           * below always uses the current activity.
           */
          fun setActivity(activity: Activity?){
              if(activity != null)
                this.activity = activity
          }
    }
    abstract fun onSuccessfulRequest(call: Call<T>, response: Response<T>)
    abstract fun onUnsuccessfulRequest(call: Call<T>, response: Response<T>)
    abstract fun onRequestException(call: Call<T>, response: Response<T>, exception: Exception)
    abstract fun onRequestFailure(call: Call<T>, t: Throwable)
    /**
     * The default is Retrofit's 2xx check; overriding it changes which responses reach
     * onSuccessfulRequest and which go on to the 401 or unsuccessful branch.
     */
    open fun isSuccess(call: Call<T>, response: Response<T>) = response.isSuccessful
    override fun onResponse(call: Call<T>, response: Response<T>) {
        try {
            if(isSuccess(call, response)) onSuccessfulRequest(call, response) else {
                // A 401 is never passed to onUnsuccessfulRequest; the subclass hears of it only if
                // the logout below throws, through onRequestException.
                if(response.code() == 401){
                    //Logout
                    val sessionManager = SessionManager(activity!!)
                    // Topics are dropped only when an "appChild" value is stored; the badge,
                    // notification and session clearing below runs either way.
                    if(sessionManager.getString("appChild") != null) {
                        // env "1" and "2" use the production topics
                        if(activity!!.getString(R.string.env).equals("2",true) || activity!!.getString(R.string.env).equals("1",true)) {
                            FirebaseMessaging.getInstance()
                                .unsubscribeFromTopic("topic_child_android_prod_" + sessionManager.getString("contactid"))
                            FirebaseMessaging.getInstance()
                                .unsubscribeFromTopic(
                                    "topic_generic_android_prod_" + sessionManager.getString("contactid"))
                        }else {
                            FirebaseMessaging.getInstance()
                                .unsubscribeFromTopic(
                                    "topic_child_android_dev_" + sessionManager.getString(
                                        "contactid"))
                            FirebaseMessaging.getInstance()
                                .unsubscribeFromTopic(
                                    "topic_generic_android_dev_" + sessionManager.getString(
                                        "contactid"))
                        }
                    }
                    ShortcutBadger.removeCount(activity)
                    sessionManager.setKey("badgeCount", "")
                    val notificationManager =
                        activity!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.cancelAll()
                    // These are read before contactid is blanked below, so deleteDeviceId gets the
                    // stored values.
                    var contactid = sessionManager.getString("contactid")
                    var firebaseId = sessionManager.getString("firebaseId")
                    SendDataToServer.deleteDeviceId(contactid, firebaseId)

                    sessionManager.setKey("userid", "")
                    sessionManager.setKey("titleid", "")
                    sessionManager.setKey("firstname", "")
                    sessionManager.setKey("lastname", "")
                    sessionManager.setKey("yearofbirth", "")
                    sessionManager.setKey("email", "")
                    sessionManager.setKey("status", "")
                    sessionManager.setKey("contactid", "")
                    sessionManager.setKey("activation", "")
                    sessionManager.setKey("mobilephone", "")
                    sessionManager.setKey("isLoggedIn", "false")
                    sessionManager.setKey("homedata", "")
                    sessionManager.setKey("badgeCount", "")
                    sessionManager.setKey("nameChange", null)
                    sessionManager.setKey("addressChange", null)
                    // This needs an AppCompatActivity with textLogin and content_frame views;
                    // otherwise the cast or lookup throws and the catch passes the error to
                    // onRequestException.
                    activity!!.findViewById<TextView>(R.id.textLogin).text = activity!!.getString(R.string.logout)
                    (activity as AppCompatActivity)
                        .supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.content_frame, LoginFragment()).commit()
                    // trimIndent drops the blank first and last lines and the shared indent, so
                    // the text becomes "<went_wrong>\n<reconnect>".
                    ShowToastMsg.showSnackBar(activity!!, "\n     ${activity!!.getString(R.string.went_wrong)}\n     ${activity!!.getString(R.string.reconnect)}\n     ".trimIndent())
                }else {
                    onUnsuccessfulRequest(call, response)
                }
            }
        } catch (e: Exception) {
            // Exceptions from any hook, including onSuccessfulRequest, end up here with the same
            // response.
            onRequestException(call, response, e)
        }finally {
            // The finally block dismisses the loader even when a hook or the logout threw.
            stopLoader()
        }
    }
    override fun onFailure(call: Call<T>, t: Throwable) {
        // The dialog is dismissed before the subclass's failure hook runs.
        stopLoader()
        onRequestFailure(call, t)
    }
    /**
     * With no loader given, this does nothing.
     */
    private fun stopLoader() { loader?.stop() }
}
