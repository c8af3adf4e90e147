package com.bralemex.compassionuk

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bralemex.compassionuk.activity.SplashActivity
import com.bralemex.compassionuk.login.LoginFragment
import com.bralemex.compassionuk.server.ApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the replacement server and then the app in its host, the way a phone would: the launcher
 * intent to SplashActivity, then each activity that the app starts. Prints the visible texts of the
 * screen and writes target/screen.png. With -Dusername and -Dpassword it goes from the welcome tour
 * to the login screen by the tour's own buttons, and signs in through the login screen's own fields
 * and button.
 *
 *     mvn -q test -Dtest=Launcher [-Dusername=... -Dpassword=...]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class Launcher {

    @Test
    fun launch() {
        AppTest.phoneHost()
        ApiServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java,
                app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
            activity = follow(activity)
            val user = System.getProperty("username")
            if (!user.isNullOrEmpty()) {
                show(activity)
                val main = activity as AppCompatActivity
                // The welcome tour's own buttons lead to the login screen, each tapped once it has
                // faded in: "Yes" (a sponsor), "Yes" (registered on the website), then "Log in".
                for (button in listOf(R.id.llTellMoreYes, R.id.llYesWebsite, R.id.llLogin)) {
                    val view = main.findViewById<View>(button)
                    for (wait in 1..100) if (!view.isShown) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                    view.performClick()
                }
                shadowOf(Looper.getMainLooper()).idle()
                val root = main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().first().requireView()
                root.findViewById<EditText>(R.id.edtUsername).setText(user)
                root.findViewById<EditText>(R.id.edtPassword).setText(System.getProperty("password", ""))
                root.findViewById<View>(R.id.textLogin).performClick()
                activity = follow(activity)
                // A first sign-in asks for the notification preferences, then "Go to my hub".
                activity.findViewById<View>(R.id.llHub)?.performClick()
                activity = follow(activity)
            }
            show(activity)
        } finally {
            ApiServer.stop()
        }
    }

    /**
     * Lets the app run (its network calls are real) and moves on to each activity of the app that it
     * starts (a library's, such as the permission request, stays behind the app's screen).
     */
    private fun follow(start: Activity): Activity {
        var current = start
        repeat(80) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
            val next: Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next?.component?.className?.startsWith(BuildConfigPackage) == true) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                current = Robolectric.buildActivity(type, next).setup().get()
            }
        }
        return current
    }

    private val BuildConfigPackage = "com.bralemex.compassionuk."

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        println("== ${activity.javaClass.simpleName}")
        texts(root).forEach { println(it) }
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 360, 640)
        val bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: target/screen.png")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() }
            ?: view.hint?.toString()?.takeIf { it.isNotBlank() }?.let { "[$it]" })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
