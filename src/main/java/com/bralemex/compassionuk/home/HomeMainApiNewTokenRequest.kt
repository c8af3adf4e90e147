/*
 * Handles the result of the home-screen Retrofit request for one HomeFragment, reading and writing
 * that fragment's fields directly. On success it stops the loader, caches the response body in the
 * session store as JSON and as separate keys, rebuilds the home adapter and records a refresh
 * time. It then compares the server's last log-off time with the stored one. When they differ for
 * a logged-in user, it unsubscribes push topics, clears notifications and session keys, and swaps
 * the screen for LoginFragment. Otherwise it shows a popup, a departure window or a notification
 * route, while the three failure callbacks stop the loader and show a pull-to-refresh snackbar.
 */
package com.bralemex.compassionuk.home

import android.app.NotificationManager
import android.content.Context
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.gift.model.AddDataModel
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.login.LoginFragment
import com.bralemex.compassionuk.utils.App
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.SendDataToServer
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import me.leolin.shortcutbadger.ShortcutBadger

import retrofit2.Call
import retrofit2.Response

/**
 * Every callback reaches into homeFragment through !! on its nullable fields, so a missing
 * binding, loader or sessionManager throws inside the try and lands in that callback's catch.
 */
class HomeMainApiNewTokenRequest(private val homeFragment: HomeFragment) :
    InternetRequest<HomeResponse?>() {
    /**
     * The steps run in a fixed order: UI unlock, caching, adapter refresh, the sign-out check,
     * then popups. An exception at any step skips every step after it.
     */
    public override fun onSuccessfulRequest(
        call: Call<HomeResponse?>,
        response: Response<HomeResponse?>,
    ) {
        // A null body makes the first body()!! below throw, so the catch runs and nothing from the
        // adapter refresh onward happens, although the loader was already stopped.
        try {
            // Uses a fresh SessionManager on the activity rather than homeFragment.sessionManager.
            SessionManager(homeFragment.requireActivity()).setBoolean("loadLocalData", true)
            CommonHelper.enableUserInteraction(homeFragment.requireActivity())
            homeFragment.binding!!.imgBack.visibility = View.VISIBLE
            homeFragment.fromLogin = false
            homeFragment.showNotificationImage()
            homeFragment.drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            homeFragment.loader!!.stop()
            homeFragment.loader!!.hidePreLoader()
            Log.i(
                HomeFragment.Companion.TAG,
                "homeMainApi: [" + response.code() + "]"
            )
            // Gson serializes the body and parses it back, so homeResponse is a new object rather
            // than the body itself. A null body becomes "null", which parses back to null.
            homeFragment.homeResponse =
                homeFragment.gson!!.fromJson(Gson().toJson(response.body()), HomeResponse::class.java)
            // "homedata" holds the raw body JSON. The sign-out path below clears it to "".
            homeFragment.sessionManager!!.setKey("homedata", Gson().toJson(response.body()))
            // Each donation amount is stored as its toString text, or "" when absent, so readers
            // of these keys never see a stale value from an earlier response.
            if (response.body()!!.christmasDonationAmount1 != null) {
                homeFragment.sessionManager!!.setKey(
                    "christmasDonationAmount1",
                    response.body()!!.christmasDonationAmount1.toString()
                )
            } else {
                homeFragment.sessionManager!!.setKey("christmasDonationAmount1", "")
            }
            if (response.body()!!.christmasDonationAmount2 != null) {

                homeFragment.sessionManager!!.setKey(
                    "christmasDonationAmount2",
                    response.body()!!.christmasDonationAmount2.toString()
                )
            } else {
                homeFragment.sessionManager!!.setKey("christmasDonationAmount2", "")
            }
            if (response.body()!!.christmasDonationAmount3 != null) {

                homeFragment.sessionManager!!.setKey(
                    "christmasDonationAmount3",
                    response.body()!!.christmasDonationAmount3.toString()
                )
            } else {
                homeFragment.sessionManager!!.setKey("christmasDonationAmount3", "")
            }
            // These three string fields are stored as they are, again falling back to "" when the
            // server omits them.
            if (response.body()?.blackbaudid != null) {
                homeFragment.sessionManager!!.setKey(
                    "blackbaudId",
                    response.body()!!.blackbaudid
                )
            } else {
                homeFragment.sessionManager!!.setKey("blackbaudId", "")
            }
            if (response.body()?.feedbackdatesbc != null) {
                homeFragment.sessionManager!!.setKey(
                    "feedbackdatesbc",
                    response.body()!!.feedbackdatesbc
                )
            } else {
                homeFragment.sessionManager!!.setKey("feedbackdatesbc", "")
            }
            if (response.body()?.feedbackdategift != null) {
                homeFragment.sessionManager!!.setKey(
                    "feedbackdategift",
                    response.body()!!.feedbackdategift
                )
            } else {
                homeFragment.sessionManager!!.setKey("feedbackdategift", "")
            }
            // Runs only after homeResponse and the keys above are written.
            homeFragment.setHomeAdapter()
            // Records when the data was last refreshed as day/month/year with a 24-hour time,
            // formatted in the device's default locale.
            val simpleDateFormat =
                SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
            val calendar = Calendar.getInstance()
            val currentDate = simpleDateFormat.format(calendar.time)
            homeFragment.sessionManager!!.setKey("refreshtime", currentDate)
            // Set only inside the sign-out branch. It later stops the server's webacctoken from
            // being written back after the session is cleared.
            var signedOut = false
            // A changed log-off time from the server means the user was signed out elsewhere
            if (response.body()!!.lastLogOffTime != null && !response.body()!!.lastLogOffTime!!.isEmpty()) {
                // Sign-out needs both the stored and the server value to be non-empty and to
                // differ ignoring case. For example, stored "A" and server "B" signs out. Stored
                // "a" and server "A" does not. An empty stored value does not sign out, and the
                // new value is simply recorded below.
                if (homeFragment.sessionManager?.getString("lastLogOffTime") != null && !homeFragment.sessionManager!!
                        .getString("lastLogOffTime").isEmpty()
                ) {
                    if (!homeFragment.sessionManager!!.getString("lastLogOffTime")
                            .equals(response.body()!!.lastLogOffTime, ignoreCase = true)
                    ) {
                        // Reads the logged-in state through a fresh SessionManager on the
                        // activity.
                        val login = SessionManager(homeFragment.requireActivity()).isUserLoggedIn()
                        if (login) {
                            // Topics are unsubscribed only when "appChild" is stored.
                            if (homeFragment.sessionManager?.getString("appChild") != null) {
                                // An env resource of "1" or "2" selects the prod topic names, and
                                // any other value selects the dev names. Both topic names end in
                                // contactid, so this must run before contactid is cleared below.
                                if (!homeFragment.getString(R.string.env)
                                        .equals("2", ignoreCase = true) && !homeFragment.getString(
                                        R.string.env
                                    ).equals("1", ignoreCase = true)
                                ) {
                                    FirebaseMessaging.getInstance().unsubscribeFromTopic(
                                        "topic_child_android_dev_" + homeFragment.sessionManager!!
                                            .getString("contactid")
                                    )
                                    FirebaseMessaging.getInstance().unsubscribeFromTopic(
                                        "topic_generic_android_dev_" + homeFragment.sessionManager!!
                                            .getString("contactid")
                                    )
                                } else {
                                    FirebaseMessaging.getInstance().unsubscribeFromTopic(
                                        "topic_child_android_prod_" + homeFragment.sessionManager!!
                                            .getString("contactid")
                                    )
                                    FirebaseMessaging.getInstance().unsubscribeFromTopic(
                                        "topic_generic_android_prod_" + homeFragment.sessionManager!!
                                            .getString("contactid")
                                    )
                                }
                            }
                            // Clears the launcher badge and all shown notifications. A null
                            // NotificationManager makes manager!! throw, which aborts the rest of
                            // the sign-out in the catch.
                            ShortcutBadger.removeCount(homeFragment.requireActivity())
                            homeFragment.sessionManager!!.setKey("badgeCount", "")
                            val manager =
                                homeFragment.requireActivity()
                                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                            manager!!.cancelAll()
                            // Reads contactid and firebaseId before they are wiped below, since
                            // the wipe would leave only "" to send.
                            SendDataToServer.deleteDeviceId(
                                homeFragment.sessionManager!!.getString(
                                    "contactid"
                                ), homeFragment.sessionManager!!.getString("firebaseId")
                            )
                            // Identity keys are blanked with "". isLoggedIn is stored as the text
                            // "false", not as a boolean.
                            homeFragment.sessionManager!!.setKey("userid", "")
                            homeFragment.sessionManager!!.setKey("titleid", "")
                            homeFragment.sessionManager!!.setKey("firstname", "")
                            homeFragment.sessionManager!!.setKey("lastname", "")
                            homeFragment.sessionManager!!.setKey("yearofbirth", "")
                            homeFragment.sessionManager!!.setKey("email", "")
                            homeFragment.sessionManager!!.setKey("status", "")
                            homeFragment.sessionManager!!.setKey(
                                "contactid",
                                ""
                            )
                            homeFragment.sessionManager!!.setKey("activation", "")
                            homeFragment.sessionManager!!.setKey("mobilephone", "")
                            homeFragment.sessionManager!!.setKey("isLoggedIn", "false")
                            homeFragment.sessionManager!!.setKey("homedata", "")
                            homeFragment.sessionManager!!.setKey("badgeCount", "")
                            homeFragment.sessionManager!!.setKey("webacctoken", "")
                            // Set after webacctoken has already been blanked, so the check below
                            // keeps that blank value.
                            signedOut = true
                            // These three keys are set to null rather than "".
                            homeFragment.sessionManager!!.setKey("story_prayerdata", null)
                            homeFragment.sessionManager!!.setKey("nameChange", null)
                            homeFragment.sessionManager!!.setKey("addressChange", null)
                            homeFragment.sessionManager!!.setKey("christmasDonationAmount1", "")
                            homeFragment.sessionManager!!.setKey("christmasDonationAmount2", "")
                            homeFragment.sessionManager!!.setKey("christmasDonationAmount3", "")
                            homeFragment.removeUser()
                            // After clearing the gift model, the whole back stack is popped
                            // inclusively. LoginFragment then replaces content_frame and is added
                            // to the back stack under an empty name.
                            AddDataModel.clearGiftmodel()
                            (homeFragment.requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack(
                                null,
                                FragmentManager.POP_BACK_STACK_INCLUSIVE
                            )
                            (homeFragment.requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                                .replace(R.id.content_frame, LoginFragment())
                                .addToBackStack("").commit()
                        }
                    }
                }
            }
            // Always stores the server value, even null or empty, so the next comparison uses the
            // latest one. After a sign-out the new value is kept too.
            homeFragment.sessionManager!!.setKey("lastLogOffTime", response.body()!!.lastLogOffTime)
            // Keeps the server token only when no sign-out happened above.
            if (!signedOut) {
                homeFragment.sessionManager!!.setKey("webacctoken", response.body()!!.webacctoken)
            }
            // Refreshes the navigation list only when dynamicMenu is set.
            if (homeFragment.dynamicMenu && homeFragment.rvNavigation!!.adapter != null && homeFragment.rvNavigation != null && homeFragment.rvNavigation!!.adapter != null) {
                homeFragment.rvNavigation!!.adapter?.notifyDataSetChanged()
            }
            // Reads the session as it stands now, after any sign-out above.
            if (homeFragment.sessionManager!!.isUserLoggedIn()) {
                homeFragment.binding!!.imgNoti.visibility = View.VISIBLE
                // The popup path runs only when flag is not 1 and destination is not
                // "UpgradeScreen" in any letter case. Otherwise the pending notification is routed
                // instead.
                if (homeFragment.flag != 1 && !homeFragment.destination.equals(
                        "UpgradeScreen",
                        ignoreCase = true
                    )
                ) {
                    if (homeFragment.homeResponse != null) {
                        // The home-based popup wins over departure data.
                        // getHomeBasedPopupChildData is called again to build the sheet.
                        if (homeFragment.homeResponse!!.getHomeBasedPopupChildData(App.appContext) != null) {
                            val bottomSheetFragment =
                                HomeBasedBottomSheetFragment(
                                    homeFragment.homeResponse!!.getHomeBasedPopupChildData(
                                        App.appContext
                                    )!!
                                )
                            // Shown on the activity's fragment manager with an empty tag.
                            bottomSheetFragment.show(
                                homeFragment.requireActivity().supportFragmentManager,
                                ""
                            )
                        } else if (homeFragment.homeResponse!!.getDepartureData() != null) {
                            // isShowGiftDialog chooses between the gift variant and the plain
                            // departure window.
                            if (homeFragment.homeResponse!!.getDepartureData()!!.isShowGiftDialog) {
                                homeFragment.initiateDepartureGiftWindow(homeFragment.homeResponse!!.getDepartureData()!!)
                            } else {
                                homeFragment.initiateDepartureWindow(homeFragment.homeResponse!!.getDepartureData()!!)
                            }
                        }
                    }
                } else {
                    // needKey!! throws if needKey is null. A non-empty needKey is passed with
                    // destination, and otherwise fundType is passed.
                    if (homeFragment.needKey!!.isNotEmpty()) {
                        homeFragment.notification(homeFragment.destination, homeFragment.needKey)
                    } else {
                        homeFragment.notification(homeFragment.destination, homeFragment.fundType)
                    }
                }
            }
        } catch (e: Exception) {
            // Re-enables interaction even when the exception came before the loader was stopped,
            // but the loader is not stopped here.
            CommonHelper.enableUserInteraction(homeFragment.requireActivity())
            e.printStackTrace()
        }
    }

    /**
     * Handles a completed request the base class treats as unsuccessful. It stops the loader and
     * shows the snackbar, but has no enableUserInteraction call and no log.
     */
    public override fun onUnsuccessfulRequest(
        call: Call<HomeResponse?>,
        response: Response<HomeResponse?>,
    ) {
        try {
            homeFragment.loader!!.stop()
            homeFragment.loader!!.hidePreLoader()
            // trimIndent drops the shared indent and the blank first and last lines, leaving two
            // lines: the went_wrong text above the pullTorefresh text.
            ShowToastMsg.showSnackBar(
                homeFragment.requireActivity(), """
                    ${homeFragment.getString(R.string.went_wrong)}
                    ${homeFragment.getString(R.string.pullTorefresh)}
                    """.trimIndent()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles an exception that comes with a response. It re-enables interaction, stops the
     * loader, shows the same two-line snackbar and logs the exception.
     */
    public override fun onRequestException(
        call: Call<HomeResponse?>,
        response: Response<HomeResponse?>,
        e: Exception,
    ) {
        try {
            CommonHelper.enableUserInteraction(homeFragment.requireActivity())
            homeFragment.loader!!.stop()
            homeFragment.loader!!.hidePreLoader()
            ShowToastMsg.showSnackBar(
                homeFragment.requireActivity(), """
                    ${homeFragment.getString(R.string.went_wrong)}
                    ${homeFragment.getString(R.string.pullTorefresh)}
                    """.trimIndent()
            )
            // Logged after the snackbar, so a throw from the snackbar skips this log.
            Log.e(HomeFragment.Companion.TAG, "homeMainApi: failure", e)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * Handles a Throwable from the call itself, with the same steps as onRequestException but
     * logging t.
     */
    public override fun onRequestFailure(call: Call<HomeResponse?>, t: Throwable) {
        try {
            CommonHelper.enableUserInteraction(homeFragment.requireActivity())
            homeFragment.loader!!.stop()
            homeFragment.loader!!.hidePreLoader()
            ShowToastMsg.showSnackBar(
                homeFragment.requireActivity(), """
                    ${homeFragment.getString(R.string.went_wrong)}
                    ${homeFragment.getString(R.string.pullTorefresh)}
                    """.trimIndent()
            )
            Log.e(HomeFragment.Companion.TAG, "homeMainApi: failure", t)
        } catch (e: Exception) {
            // Any failure while cleaning up is only printed, and the loader may stay visible.
            e.printStackTrace()
        }
    }
}
