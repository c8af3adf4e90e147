package com.bralemex.compassionuk

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.activity.MainActivity
import com.bralemex.compassionuk.login.LoginFragment
import com.bralemex.compassionuk.server.ApiServer
import com.bralemex.compassionuk.utils.SessionManager
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Base of the job tests: each test gets the replacement server freshly seeded, and runs the app's
 * own screens in MainActivity against it. The app's network calls are real, so [settle] lets them
 * finish while the main looper runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
abstract class AppTest {

    lateinit var activity: MainActivity

    val session get() = SessionManager(RuntimeEnvironment.getApplication())

    /** The home data the app has cached after its last getHome. */
    val home get() = com.google.gson.Gson().fromJson(session.getString("homedata"),
        com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse::class.java)

    @Before
    fun startServer() {
        phoneHost()
        if (System.getProperty("showLog") != null) org.robolectric.shadows.ShadowLog.stream = System.out
        ApiServer.start()
    }

    @After
    fun stopServer() {
        ApiServer.stop()
    }

    /**
     * Runs the main looper, with its delayed posts, while the app's requests come back: until the
     * server has been quiet for [quiet] ms, or [millis] ms at most.
     */
    fun settle(millis: Long = 8000, quiet: Long = 1000, until: () -> Boolean = { true }) {
        val start = System.currentTimeMillis()
        while (System.currentTimeMillis() - start < millis &&
            (System.currentTimeMillis() - maxOf(start, ApiServer.lastRequest) < quiet || !until())) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Settles until [done] holds, or [millis] ms at most (for results that come after a pause). */
    fun settleUntil(millis: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) settle(200, 100)
    }

    /** [signIn], then waits until the signed-in home data (with the children) is cached. */
    fun signInToHub(): MainActivity = signIn().also { settleUntil { home?.children?.isNotEmpty() == true } }

    /** Starts MainActivity as the splash screen would, and lets its first screen load. */
    fun startMain(intent: Intent = Intent(), state: android.os.Bundle? = null): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java,
            intent.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)).run { if (state == null) setup() else setup(state) }
        activity = controller.get()
        settle()
        return activity
    }

    lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    /** Turns the phone: the system saves MainActivity and its screens, then builds them anew. */
    fun rotate(): MainActivity {
        val state = android.os.Bundle()
        controller.pause().stop().saveInstanceState(state).destroy()
        return startMain(activity.intent.setComponent(null), state)
    }

    /** The one screen or sheet of type T that the activity holds. */
    inline fun <reified T : Fragment> restored(): T = activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Signs the seeded supporter in through the login screen's own fields and button. A returning
     * user (notification preferences already chosen) lands on the home hub.
     */
    fun signIn(username: String = USERNAME, password: String = PASSWORD, returning: Boolean = true): MainActivity {
        session.setKey("loginPref", "done")
        if (returning) session.setKey("notiPref", "1")
        startMain()
        open(LoginFragment())
        val login = current<LoginFragment>().requireView()
        login.findViewById<EditText>(R.id.edtUsername).setText(username)
        login.findViewById<EditText>(R.id.edtPassword).setText(password)
        login.findViewById<View>(R.id.textLogin).performClick()
        settle(20000) { session.getString("isLoggedIn") == "true" && top() !is LoginFragment }
        return activity
    }

    /** Puts a screen into content_frame, as the app's own navigation does. */
    fun open(fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().add(R.id.content_frame, fragment)
            .addToBackStack("").commit()
        settle()
    }

    /** The screen on top of content_frame. */
    fun top(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.content_frame)

    /** The last screen of type T that is open. */
    inline fun <reified T : Fragment> current(): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().last()

    /** The visible texts of the activity's window (or of the given view). */
    fun texts(view: View = activity.window.decorView): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screen(): String = texts().joinToString("\n")

    /** Settles until the home feed has been stored (it comes a while after signing in). */
    fun awaitHome() = repeat(3) { if (session.getString("homedata").isEmpty()) settle() }

    /**
     * Lays out the window that holds [view] (the activity's, or a dialog's) as the next frames on
     * the screen would: measured at the window's size, laid out, and the rows' bindings run.
     */
    fun layOut(view: View = activity.window.decorView) {
        view.rootView.requestLayout()
        repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
    }

    /**
     * Row [n] of [list] as the laid-out list shows it (one of its child views). A row that is not
     * on screen is scrolled to first, as a user would scroll.
     */
    fun row(list: androidx.recyclerview.widget.RecyclerView, n: Int): View {
        layOut(list)
        if (list.findViewHolderForLayoutPosition(n) == null) {
            list.scrollToPosition(n)
            layOut(list)
        }
        val row = list.findViewHolderForLayoutPosition(n)?.itemView
        if (!list.isShown) throw AssertionError("the list is not on screen")
        if (row == null || row.parent !== list)
            throw AssertionError("the list shows no row $n (${list.childCount} rows shown of ${list.adapter?.itemCount})")
        return row
    }

    /** A finger's tap on the middle of [view], where the laid-out window shows it: what lies on top there takes it. */
    fun touch(view: View) {
        layOut(view)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        settle()
    }

    /** The text views of [view] and its children. */
    fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The first of [v] and its children that takes a tap, or [v]. */
    fun clickable(v: View): View = if (v.hasOnClickListeners() || v !is ViewGroup) v
        else (0 until v.childCount).map { clickable(v.getChildAt(it)) }.firstOrNull { it.hasOnClickListeners() } ?: v

    /** The visible texts of every row of [list], as a user scrolling through it reads them. */
    fun rowTexts(list: androidx.recyclerview.widget.RecyclerView): List<String> =
        (0 until list.adapter!!.itemCount).flatMap { texts(row(list, it)) }

    /** Taps the row of [list] that shows [text] (its nearest clickable view), scrolled to as a user would. */
    fun tapRow(list: androidx.recyclerview.widget.RecyclerView, text: String) {
        val r = (0 until list.adapter!!.itemCount).firstOrNull { texts(row(list, it)).contains(text) }
            ?: throw AssertionError("no row shows \"$text\"")
        val row = row(list, r)
        var v: View? = textViews(row).first { it.isShown && it.text.toString() == text }
        while (v != null && v !== list && !v.hasOnClickListeners()) v = v.parent as? View
        (if (v == null || v === list) clickable(row) else v).performClick()
        settle()
    }

    /** Taps row [n] of [list] (its first clickable view), scrolled to as a user would. */
    fun tapRow(list: androidx.recyclerview.widget.RecyclerView, n: Int) {
        clickable(row(list, n)).performClick()
        settle()
    }

    /** Grants the camera, pictures and (unless refused) notifications, as the user would when the app asks. */
    fun grantPhotos(notifications: Boolean = true) {
        // Ends a permission request an earlier test left open (Dexter keeps one at a time, in statics).
        Robolectric.buildActivity(com.karumi.dexter.DexterActivity::class.java).setup().destroy()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES, *listOfNotNull(Manifest.permission.POST_NOTIFICATIONS.takeIf { notifications }).toTypedArray())
        // Each test has new app folders, while FileProvider keeps the folders it first read in a static.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
    }

    /** How many pictures the app has saved into the phone's pictures. */
    fun savedPictures() = shadowOf(activity.contentResolver).insertStatements.count { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }

    /** Answers the notification prompt that the app shows as it starts with "Don't allow". */
    fun refuseNotifications() {
        val ask = generateSequence { startedActivity() }.first { it.component?.className == com.karumi.dexter.DexterActivity::class.java.name }
        val prompt = Robolectric.buildActivity(com.karumi.dexter.DexterActivity::class.java, ask).setup().get()
        val asked = shadowOf(prompt).lastRequestedPermission
        prompt.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        settle()
    }

    /**
     * Picks "camera" in the photo source dialog that the app shows; the camera writes its picture
     * into the file it is handed, and answers OK. Returns the camera's intent.
     */
    fun takePhoto(): Intent {
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().listView.performItemClick(null, 0, 0)
        settle()
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        activity.contentResolver.openOutputStream(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!
            .use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)
        settle()
        return camera
    }

    /** The activity the app started last, if any. */
    fun startedActivity(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    companion object {
        const val USERNAME = "sponsor"
        const val PASSWORD = "Sponsor2024!"

        /**
         * On a phone Retrofit hands its callbacks to the main thread; it tells a phone by the VM's
         * name, which the host's JVM does not have. Only Retrofit is shown the phone's name.
         */
        fun phoneHost() {
            // Frames come with the clock, as on a screen, so a looping animation cannot hold the
            // main thread.
            org.robolectric.shadows.ShadowChoreographer.setPaused(true)
            org.robolectric.shadows.ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
            // A phone has an id, which the host leaves unset.
            android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
                android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
            val vm = System.getProperty("java.vm.name")
            System.setProperty("java.vm.name", "Dalvik")
            try {
                Class.forName("retrofit2.Platform", true, AppTest::class.java.classLoader)
            } finally {
                System.setProperty("java.vm.name", vm)
            }
        }
    }
}
