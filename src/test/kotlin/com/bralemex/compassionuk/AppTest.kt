package com.bralemex.compassionuk

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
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

    /** Runs the main looper, with its delayed posts, while the app's requests come back. */
    fun settle(millis: Long = 2500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Starts MainActivity as the splash screen would, and lets its first screen load. */
    fun startMain(intent: Intent = Intent()): MainActivity {
        activity = Robolectric.buildActivity(MainActivity::class.java,
            intent.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        settle()
        return activity
    }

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
        settle(4000)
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
