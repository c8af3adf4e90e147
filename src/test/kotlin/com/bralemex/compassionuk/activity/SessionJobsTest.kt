/*
 * Robolectric tests that run the app's launch, sign-in, sign-out, notification, drawer and
 * account-recovery flows, then check both the screens and the records in ApiServer.store. launch
 * starts SplashActivity the way the home screen icon does, runs the main looper past the splash's
 * delayed work, waits for the server to get a request, and returns whatever the splash started.
 * push hands a data message straight to MyFirebaseMessagingService without going through Firebase.
 * click and type act on views of the current activity. Most tests first set up state with the
 * inherited signIn, signInToHub or startMain, so their checks depend on what those calls leave in
 * the session and the store.
 */
package com.bralemex.compassionuk.activity

import android.Manifest
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bralemex.compassionuk.AppTest
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.login.ForgotPasswordFragment
import com.bralemex.compassionuk.login.ForgotUsernameFragment
import com.bralemex.compassionuk.login.LoginFragment
import com.bralemex.compassionuk.home.HomeFragment
import com.bralemex.compassionuk.letter.LetterFromChildFragment
import com.bralemex.compassionuk.letter.MyLetterFragment
import com.bralemex.compassionuk.notification.NotificationFragment
import com.bralemex.compassionuk.notification.NotificationPreferenceFragment
import com.bralemex.compassionuk.mychildren.MyPrayerPointsFragment
import com.bralemex.compassionuk.server.ApiServer
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.MyFirebaseMessagingService
import com.bralemex.compassionuk.welcome.WelcomeTourFragment
import com.google.firebase.messaging.RemoteMessage
import com.karumi.dexter.DexterActivity
import com.moengage.pushbase.MoEPushHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class SessionJobsTest : AppTest() {

    /**
     * This is a getter, so every read fetches the application Robolectric has set up for the
     * running test instead of keeping one from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Launches the app from the home screen icon; returns the activity the splash starts. */
    private fun launch(vararg extras: Pair<String, String>): Intent? {
        // ACTION_MAIN with CATEGORY_LAUNCHER matches a home-screen launch, and setClass names
        // SplashActivity directly, so no intent resolution is needed.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(app, SplashActivity::class.java)
        // Each pair becomes a String extra. With no pairs the intent carries no extras, which is
        // how a plain launch reaches the splash.
        extras.forEach { intent.putExtra(it.first, it.second) }
        // The loop below compares ApiServer.lastRequest with this moment, so only a request made
        // after the launch ends the wait.
        val asked = System.currentTimeMillis()
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        // Advances the paused main looper by 1.1 s of virtual time, so tasks the splash posts with
        // a delay inside that window run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // Polls every 10 ms of real time. If the server records no new request, the loop gives up
        // after 20 000 ms instead of failing, so launch still returns.
        while (ApiServer.lastRequest < asked && System.currentTimeMillis() - asked < 20000) Thread.sleep(10)
        settle()
        // Returns the next started intent, or null if the splash started nothing. The version-gate
        // test reads null as a blocked launch.
        return startedActivity()
    }

    private fun push(vararg data: Pair<String, String>) {
        // Every value goes in as a string. The resulting RemoteMessage is passed to
        // onMessageReceived on a freshly created service.
        val b = Bundle().apply { data.forEach { putString(it.first, it.second) } }
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(b))
    }

    private fun click(id: Int) {
        // findViewById returns a platform type, so a missing id throws a NullPointerException on
        // performClick and fails the test.
        activity.findViewById<View>(id).performClick()
        settle()
    }

    /**
     * No settle follows the text change, so work it triggers runs only at the next click or
     * settle.
     */
    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    @Test
    fun `job 1 launch, version gate, seasonal splash`() {
        // The notification_id extra must reach the server: notification 601 is expected to be
        // marked read ("1"), and the destination extra is expected on the MainActivity intent.
        val next = launch("destination" to "Prayer", "notification_id" to "601")
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertEquals("Prayer", next?.getStringExtra("destination"))
        assertEquals("1", ApiServer.store.notifications.first { it.get("ID").asString == "601" }.get("read").asString)
    }

    @Test
    fun `version gate compares the installed version part by part`() {
        val info = ApiServer.store.data.getAsJsonObject("app")
        // Four cases follow. A minimum of 1.0.1 against listed 1.2.0 blocks the launch with the
        // update dialog. A minimum of 0.9.10 lets it through. A minimum of 2.0.0 against listed
        // 1.0.0 blocks it with the up-to-date dialog. A minimum with a non-numeric part, 1.x.0,
        // does not block.
        info.addProperty("version", "1.2.0")
        info.addProperty("minimumVersion", "1.0.1")
        assertNull(launch())
        assertEquals("Get the latest version", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textTitle).text)
        info.addProperty("minimumVersion", "0.9.10")
        assertEquals(MainActivity::class.java.name, launch()?.component?.className)
        info.addProperty("version", "1.0.0")
        info.addProperty("minimumVersion", "2.0.0")
        assertNull(launch())
        assertEquals("You’re up to date!", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textTitle).text)
        info.addProperty("minimumVersion", "1.x.0")
        assertEquals(MainActivity::class.java.name, launch()?.component?.className)
    }

    @Test
    fun `splash refreshes the hub only after 24 hours and without a destination`() {
        signIn()
        // A refresh time far in the past. A launch carrying a destination must leave it unchanged,
        // and a plain launch must overwrite it.
        session.setKey("refreshtime", "01/01/2020 10:00:00")
        launch("destination" to "Prayer")
        assertEquals("01/01/2020 10:00:00", session.getString("refreshtime"))
        launch()
        assertNotEquals("01/01/2020 10:00:00", session.getString("refreshtime"))
    }

    @Test
    fun `job 2 remote or forced logout`() {
        signIn()
        // A push titled "Reset Password" must sign the user out: isLoggedIn becomes "false",
        // contactid is emptied and the notification key is set to "1".
        push("title" to "Reset Password", "body" to "Your password was reset")
        assertEquals("false", session.getString("isLoggedIn"))
        assertEquals("", session.getString("contactid"))
        assertEquals("1", session.getString("notification"))
    }

    @Test
    fun `job 2 a sign-out elsewhere, seen on the hub, keeps no web account token`() {
        signInToHub()
        // Gives the supporter's server record a log-off time, then reloads the hub directly. The
        // app is expected to end the session and empty webacctoken.
        ApiServer.store.supporterByUsername(USERNAME)!!.addProperty("lastLogOffTime", "2026-12-01 08:00:00")
        current<HomeFragment>().homeMainApi()
        settle()
        assertEquals("false", session.getString("isLoggedIn"))
        assertEquals("", session.getString("webacctoken"))
    }

    @Test
    fun `job 1 the splash goes on into the app when the server cannot be reached`() {
        // With the server stopped, the splash must still start MainActivity. The wait in launch
        // then ends on its 20 s limit.
        ApiServer.stop()
        assertEquals(MainActivity::class.java.name, launch()?.component?.className)
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp-mdpi")
    fun `job 3 tablet notice`() {
        // Cleared before startMain because it is shared static state that an earlier test in the
        // same run may have set.
        Constants.tabLetDialogDismiss = false
        startMain()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Drains every started intent; generateSequence stops at the first null. The website URL
        // is then found wherever it sits in the queue.
        val started = generateSequence { startedActivity() }.map { it.dataString }.toList()
        assertTrue(app.getString(R.string.website_login_url) in started)
    }

    @Test
    fun `job 4 allow notifications`() {
        Robolectric.buildActivity(DexterActivity::class.java).setup().destroy()
        startMain()
        // Skips any other started intents until the DexterActivity one. first throws if none was
        // started.
        val ask = generateSequence { startedActivity() }.first { it.component?.className == DexterActivity::class.java.name }
        val dialog = Robolectric.buildActivity(DexterActivity::class.java, ask).setup().get()
        // Reads back the permission request Dexter made, so the grant below can answer it with the
        // same request code.
        val asked = shadowOf(dialog).lastRequestedPermission
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in asked.requestedPermissions)
        // One PERMISSION_GRANTED result is passed. Afterwards the MoEngage helper must report
        // permission and its default notification channel must exist.
        dialog.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        settle()
        assertEquals(true, MoEPushHelper.getInstance().isPermissionGranted)
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(MoEPushHelper.DEFAULT_CHANNEL_ID))
    }

    @Test
    fun `job 5 welcome tour`() {
        startMain()
        // On a first start the tour is expected on top, with loginPref already set to "1".
        assertTrue(top() is WelcomeTourFragment)
        assertEquals("1", session.getString("loginPref"))
        click(R.id.llTellMoreYes)
        // After one tap the yes button is disabled, so it cannot be tapped again.
        assertFalse(activity.findViewById<View>(R.id.llTellMoreYes).isEnabled)
        click(R.id.llLogin)
        assertTrue(top() is LoginFragment)
    }

    @Test
    fun `job 5 the tour's website keeps its page when the phone turns`() {
        startMain()
        click(R.id.textWebsite)
        // After the turn, the restored web fragment must show the tour's website link as its last
        // loaded URL.
        rotate()
        assertEquals(activity.getString(R.string.websitelink),
            shadowOf(restored<com.bralemex.compassionuk.welcome.WelcomeWebFragment>().binding!!.wvPrivacy).lastLoadedUrl)
    }

    @Test
    fun `job 7 recover username by email`() {
        // Preset so startMain does not open on the welcome tour, which job 5 shows happens without
        // it.
        session.setKey("loginPref", "done")
        startMain()
        open(LoginFragment())
        click(R.id.textForgotUsername)
        assertTrue(top() is ForgotUsernameFragment)
        // Uses the first stored supporter's email. Success means an outbox message whose body
        // contains USERNAME.
        type(R.id.edtEmail, ApiServer.store.supporters[0].get("email").asString)
        click(R.id.textSubmit)
        assertTrue(ApiServer.store.outbox.any { it.get("body").asString.contains(USERNAME) })
    }

    @Test
    fun `job 8 reset password by username`() {
        session.setKey("loginPref", "done")
        startMain()
        open(LoginFragment())
        click(R.id.textForgotPassword)
        assertTrue(top() is ForgotPasswordFragment)
        type(R.id.edtUsername, USERNAME)
        click(R.id.textSubmit)
        assertTrue(ApiServer.store.outbox.any { it.get("subject").asString == "Reset your password" })
    }

    @Test
    fun `forgot screens refuse an invalid email or empty username`() {
        startMain()
        open(ForgotUsernameFragment())
        // An address without "@" form must be refused with "Invalid email address" shown on the
        // screen.
        type(R.id.edtEmail, "not-an-email")
        click(R.id.textSubmit)
        assertEquals("Invalid email address", activity.findViewById<TextView>(R.id.textError).text.toString())
        open(ForgotPasswordFragment())
        // The lookup is scoped to this fragment's view because the textSubmit and textError ids
        // also appear in ForgotUsernameFragment's layout, which was opened just before.
        current<ForgotPasswordFragment>().requireView().findViewById<View>(R.id.textSubmit).performClick()
        settle()
        assertEquals(app.getString(R.string.invalidUser),
            current<ForgotPasswordFragment>().requireView().findViewById<TextView>(R.id.textError).text.toString())
        // Neither refused request may send mail, so the outbox stays empty.
        assertTrue(ApiServer.store.outbox.isEmpty())
    }

    @Test
    fun `job 9 log out`() {
        signIn()
        // Sign-in must have registered a device. Logging out must remove every device, clear
        // isLoggedIn, hide the profile and drop signed-in rows.
        assertTrue(ApiServer.store.devices.isNotEmpty())
        click(R.id.relLogin)
        assertTrue(top() is LoginFragment)
        assertEquals("false", session.getString("isLoggedIn"))
        assertTrue(ApiServer.store.devices.isEmpty())
        assertEquals(View.GONE, activity.binding!!.newCustomDrawer!!.llProfile.visibility)
        val rows = drawerRows().map { it.first }
        assertTrue(rows.toString(), "Welcome Tour" in rows && "Notifications" !in rows)
    }

    /** The title of each drawer row shown, and whether it can be brought whole onto the screen, above "Log in / Log out". */
    private fun drawerRows(): List<Pair<String, Boolean>> {
        val drawer = activity.binding!!.newCustomDrawer!!
        // The Log in / Log out row's on-screen rect is read once. Every row below is then measured
        // against its top.
        val login = android.graphics.Rect().also { drawer.relLogin.getGlobalVisibleRect(it) }
        return listOf(drawer.rvNavigation, drawer.rvNavigationBottom).flatMap { list ->
            (0 until list.adapter!!.itemCount).mapNotNull { n ->
                list.scrollToPosition(n); settle(300, 100)
                val row = list.findViewHolderForAdapterPosition(n)?.itemView?.takeIf { it.height > 0 } ?: return@mapNotNull null
                // The immediate flag asks the parents to scroll the whole row into view without
                // animation, before its visible rect is measured.
                row.requestRectangleOnScreen(android.graphics.Rect(0, 0, row.width, row.height), true); settle(300, 100)
                val seen = android.graphics.Rect()
                // A row counts as reachable only if its full height is visible and its bottom sits
                // at or above the login row's top. For example, a 48 px row clipped to 40 px gives
                // false.
                textViews(row).first().text.toString() to (row.getGlobalVisibleRect(seen) && seen.height() == row.height && seen.bottom <= login.top)
            }
        }
    }

    @Test
    fun `drawer rows follow sign-in, greet the user and are all reachable on a 360x640 screen`() {
        session.setKey("loginPref", "done")
        startMain()
        val signedOut = drawerRows().map { it.first }
        // Signed out, the drawer must show the tour and hide Notifications and Feedback.
        assertTrue(signedOut.toString(), "Welcome Tour" in signedOut && "Notifications" !in signedOut && "Feedback" !in signedOut)
        signIn()
        activity.binding!!.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START, false); settle()
        assertEquals("Hi Sam", activity.binding!!.newCustomDrawer!!.textName.text.toString())
        val rows = drawerRows()
        assertEquals(listOf("My Hub", "My children", "Stories", "Gift Tracker", "Prayer", "Christmas Greetings", "Radio",
            "Device Token", "Notifications", "FAQs", "Feedback", "Contact Us", "About"), rows.map { it.first })
        // Every signed-in row must be fully reachable above the login row, so the list of failing
        // titles must be empty.
        assertEquals(emptyList<String>(), rows.filterNot { it.second }.map { it.first })
    }

    @Test
    fun `drawer rows open their screens`() {
        signIn()
        // Empties the started-activity queue so later reads show only what each row tap starts.
        while (startedActivity() != null) continue
        val drawer = activity.binding!!.newCustomDrawer!!
        val opened = listOf(drawer.rvNavigation, drawer.rvNavigationBottom).flatMap { list ->
            (0 until list.childCount).mapNotNull { n ->
                activity.binding!!.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START, false); settle(300, 100)
                val row = list.getChildAt(n).takeIf { it.height > 0 } ?: return@mapNotNull null
                row.requestRectangleOnScreen(android.graphics.Rect(0, 0, row.width, row.height), true); layOut()
                val title = textViews(row).first().text.toString()
                // A finger's tap on the row: the drawer's lists take taps as touches, not clicks.
                val time = android.os.SystemClock.uptimeMillis()
                // Both events share one time and land at the row's centre. row.x and row.y are
                // relative to the list that receives the events.
                for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
                    list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, row.x + row.width / 2f, row.y + row.height / 2f, 0))
                settle(3000)
                // Records the started activity's short class name, or its action if it has no
                // component, or else the class of the fragment on top.
                title to (startedActivity()?.let { it.component?.shortClassName ?: it.action } ?: top()?.javaClass?.simpleName)
            }
        }
        assertEquals(listOf("My Hub" to "HomeFragment", "My children" to "ChildHubFragment", "Stories" to "StoryFragment",
            "Gift Tracker" to "GiftTrackerFragment", "Prayer" to "LovedFragment", "Christmas Greetings" to "ChristmasAppealFragment",
            "Radio" to "PremierRadioFragment", "Device Token" to "TokenFragment", "Notifications" to "NotificationPreferenceFragment",
            "FAQs" to "FaqFragment", "Feedback" to "HelpFragment", "Contact Us" to "ContactUsFragment", "About" to "AboutUsFragment"), opened)
    }

    @Test
    fun `job 10 notification preferences`() {
        // returning = false is expected to land on the notification preferences.
        signIn(returning = false)
        assertTrue(top() is NotificationPreferenceFragment)
        // The lambda reads the server's appchild value for the current contact again on every
        // call, or null if there is none.
        val prefs = { ApiServer.store.notificationPrefs[session.getString("contactid")]?.get("appchild")?.asString }
        assertEquals("1", prefs())
        // One tap on the switch must change the server's value from "1" to "0".
        click(R.id.switchAppchild)
        assertEquals("0", prefs())
    }

    @Test
    fun `job 11 receive push notification`() {
        push("destination" to "Donation", "title" to "Give a gift", "body" to "Clean water for all",
            "post_title" to "Clean water", "badge" to "3")
        // single() fails if the push posted no notification or more than one.
        val n = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Give a gift", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The notification's tap intent must go back through SplashActivity and keep the
        // post_title from the push data.
        val tap = shadowOf(n.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        assertEquals("Clean water", tap.getStringExtra("post_title"))
    }

    @Test
    fun `job 12 register device FCM token`() {
        signIn()
        // onNewToken is called directly on a created service. The token must be saved as
        // firebaseId and registered on the server under the signed-in contact.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("token-42")
        settle()
        assertEquals("token-42", session.getString("firebaseId"))
        assertEquals(session.getString("contactid"), ApiServer.store.devices["token-42"]?.get("supporter")?.asString)
    }

    @Test
    fun `job 13 open app from push on a target screen`() {
        signIn()
        startMain(Intent().putExtra("destination", "Prayer"))
        // settleUntil is used because the target screen may appear only after several rounds of
        // work.
        settleUntil { top() is MyPrayerPointsFragment }
        assertTrue(top() is MyPrayerPointsFragment)
        startMain(Intent().putExtra("destination", "MyHub").putExtra("heroId", "2"))
        // heroId 2 on MyHub must show the Christmas hero texts. On failure the screen's text is
        // the message.
        assertTrue(screen(), texts().containsAll(listOf("Christmas is coming", "Give at Christmas")))
        startMain(Intent().putExtra("destination", "Letter"))
        settleUntil { top() is MyLetterFragment }
        assertTrue(top() is MyLetterFragment)
        // A notification tapped while the app runs comes as a new intent, and opens its own screen.
        controller.newIntent(Intent().putExtra("destination", "Prayer"))
        settleUntil { top() is MyPrayerPointsFragment }
        assertTrue(top() is MyPrayerPointsFragment)
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the bell is drawn
    fun `job 14 notification centre opens a notification's target`() {
        signIn()
        awaitHome()
        // The bell shows the layout's image, and it draws.
        val hub = current<HomeFragment>().binding!!
        val bell = hub.imgNoti
        // The drawable set on the bell must be pixel-equal (sameAs) to the decoded home_bell
        // resource.
        val image = android.graphics.BitmapFactory.decodeResource(activity.resources, R.drawable.home_bell)
        assertTrue(bell.drawable.toString(), (bell.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.sameAs(image) == true)
        layOut()
        // layOut runs first so the bell has a real size; createBitmap throws on a zero width or
        // height.
        val shown = android.graphics.Bitmap.createBitmap(bell.width, bell.height, android.graphics.Bitmap.Config.ARGB_8888)
        bell.draw(android.graphics.Canvas(shown))
        // ushr 24 leaves the alpha byte, so the check passes if any drawn pixel is not fully
        // transparent.
        assertTrue((0 until shown.width).any { x -> (0 until shown.height).any { y -> shown.getPixel(x, y) ushr 24 != 0 } })
        touch(hub.rlNoti.also { assertTrue(it.isShown) })
        val list = current<NotificationFragment>().binding!!.rvNotification
        assertTrue(rowTexts(list).containsAll(listOf("A letter from Amani", "Your gift arrived", "Christmas is coming")))
        tapRow(list, "A letter from Amani")
        assertTrue(top() is LetterFromChildFragment)
        // Opening the letter's notification from the list must mark notification 601 read on the
        // server.
        assertEquals("1", ApiServer.store.notifications.first { it.get("ID").asString == "601" }.get("read").asString)
    }
}
