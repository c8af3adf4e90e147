/*
 * Checks the information screens: saved loved and prayed items, FAQs, the feedback and contact
 * forms, the about and version pages, the privacy policy, token copying and the radio. Each test
 * opens a screen and types or taps by view id on the top fragment. It then checks the screen text,
 * the session, started activities, or what ApiServer's store received. Form checks use tap rather
 * than click wherever a snackbar message must still be showing when the text is read.
 */
package com.bralemex.compassionuk.info

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import com.bralemex.compassionuk.AppTest
import com.bralemex.compassionuk.EditLovedFragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.TokenFragment
import com.bralemex.compassionuk.about_us.AboutUsFragment
import com.bralemex.compassionuk.appinfo.AppInfoFragment
import com.bralemex.compassionuk.contactus.ContactUsFragment
import com.bralemex.compassionuk.faq.FaqFragment
import com.bralemex.compassionuk.faq.PrivacyPolicyFragment
import com.bralemex.compassionuk.feedback.HelpFragment
import com.bralemex.compassionuk.loved.LovedFragment
import com.bralemex.compassionuk.premier_radio.PremierRadioFragment
import com.bralemex.compassionuk.server.ApiServer
import com.bralemex.compassionuk.utils.Helper
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class InfoJobsTest : AppTest() {

    /**
     * The Robolectric application, used for string resources and system services.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Only the top fragment's view is searched, so ids inside a dialog or an older fragment are
     * not found here.
     */
    private fun view(id: Int): View = top()!!.requireView().findViewById(id)

    private fun click(id: Int) {
        view(id).performClick()
        settle()
    }

    /** Taps without waiting, so a snackbar is still on screen. */
    private fun tap(id: Int) {
        view(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(id: Int, text: String) = (view(id) as EditText).setText(text)

    /** Saves the hub's first tile of each kind as the app's "loved"/"prayed" actions do; returns their titles. */
    private fun savePrayer(vararg kinds: String = arrayOf("PR1")): List<String> {
        // Waits until the session holds the home JSON, because the saved items are copied from its
        // Messages array.
        settleUntil { session.getString("homedata").isNotEmpty() }
        val home = JsonParser.parseString(session.getString("homedata")).asJsonObject
        // For each kind, the first message with that SubType is taken; first throws if the feed
        // has none.
        val saved = kinds.map { kind -> home.getAsJsonArray("Messages").first { it.asJsonObject.get("SubType")?.asString == kind } }
        // The whole list is written as one JSON array under story_prayerdata, replacing whatever
        // was stored there before.
        session.setKey("story_prayerdata", JsonArray().apply { saved.forEach { add(it) } }.toString())
        return saved.map { it.asJsonObject.get("Title").asString }
    }

    /**
     * Entries with no kind field give null and are left out.
     */
    private fun feedback(kind: String) = ApiServer.store.feedback.filter { it.get("kind")?.asString == kind }

    @Test
    fun `job 18 loved and prayed`() {
        signIn()
        val titles = savePrayer("PR1", "ST_T2")
        open(LovedFragment())
        assertTrue(screen(), texts().containsAll(titles))
    }

    @Test
    fun `job 19 remove saved loved or prayed items`() {
        signIn()
        savePrayer()
        open(EditLovedFragment())
        // With one saved item, a single cancel tap leaves an empty JSON array in the session.
        click(R.id.imgCancel)
        assertEquals("[]", session.getString("story_prayerdata"))
    }

    @Test
    fun `job 20 app FAQs`() {
        startMain()
        open(FaqFragment())
        // The first FAQ title is read from the store data, so the check follows the served
        // content.
        val first = ApiServer.store.data.getAsJsonArray("faq")[0].asJsonObject.get("title").asString
        assertTrue(screen().contains(first))
    }

    @Test
    fun `job 21 app feedback`() {
        signIn()
        open(HelpFragment())
        (view(R.id.ratingBar) as RatingBar).rating = 4f
        type(R.id.edtLike, "The letters")
        type(R.id.edtImprove, "More photos")
        click(R.id.textSend)
        // After sending, the app feedback entry holds the liked text and the form's liked field is
        // emptied.
        assertEquals("The letters", feedback("app").single().get("liked").asString)
        assertEquals("", (view(R.id.edtLike) as EditText).text.toString())
        // Opened from a hub tile, the form still sends hub feedback after the phone turns.
        open(HelpFragment(3))
        rotate()
        // The fragment list may still hold the first HelpFragment, so last picks the one opened
        // with 3, whose entry is filed with screen "home".
        val help = activity.supportFragmentManager.fragments.filterIsInstance<HelpFragment>().last().requireView()
        help.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        help.findViewById<EditText>(R.id.edtLike).setText("The tiles")
        help.findViewById<EditText>(R.id.edtImprove).setText("More tiles")
        help.findViewById<View>(R.id.textSend).performClick()
        settle()
        assertEquals("home" to "The tiles", feedback("app").last().let { it.get("screen").asString to it.get("liked").asString })
    }

    @Test
    fun `feedback form asks for rating, liked and improve in turn`() {
        signIn()
        open(HelpFragment())
        (view(R.id.ratingBar) as RatingBar).rating = 0f
        tap(R.id.textSend)
        assertTrue(screen().contains(app.getString(R.string.ratingEmpty)))
        (view(R.id.ratingBar) as RatingBar).rating = 5f
        tap(R.id.textSend)
        assertTrue(screen().contains(app.getString(R.string.whatDidYouLikeEmpty)))
        type(R.id.edtLike, "The letters")
        tap(R.id.textSend)
        assertTrue(screen().contains(app.getString(R.string.improveAppEmpty)))
        assertTrue(feedback("app").isEmpty())
    }

    @Test
    fun `job 22 contact us`() {
        signIn()
        open(ContactUsFragment())
        assertTrue(screen().contains("01234 567890"))
        type(R.id.edtQuestion, "When does my letter arrive?")
        click(R.id.textSend)
        assertTrue(feedback("contact").single().get("question").asString.contains("When does my letter arrive?"))
    }

    @Test
    fun `job 22 contact us sends while the phone has no network`() {
        signIn()
        // Clearing the active network info makes the system report no connection; the question
        // still reaches the store.
        shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        open(ContactUsFragment())
        type(R.id.edtQuestion, "Sent with no network")
        click(R.id.textSend)
        assertTrue(feedback("contact").single().get("question").asString.contains("Sent with no network"))
    }

    @Test
    fun `contact us form checks a guest's fields in order`() {
        startMain()
        open(ContactUsFragment())
        // For a guest the first name is checked first; once it is filled, "ann.example", which has
        // no @, is refused as invalid and nothing is sent.
        tap(R.id.textSend)
        assertTrue(screen().contains(app.getString(R.string.firstNameEmpty)))
        type(R.id.edtFirstName, "Ann")
        type(R.id.edtLastname, "Lee")
        type(R.id.edtEmail, "ann.example")
        type(R.id.edtQuestion, "Hello")
        tap(R.id.textSend)
        assertTrue(screen().contains(app.getString(R.string.invalidEmail)))
        assertTrue(feedback("contact").isEmpty())
    }

    @Test
    fun `job 23 about us`() {
        // Setting the served version to "2.0.0" before start-up makes the about screen show
        // need_update.
        ApiServer.store.data.getAsJsonObject("app").addProperty("version", "2.0.0")
        startMain()
        open(AboutUsFragment())
        assertEquals(app.getString(R.string.need_update), (view(R.id.textUpdateStatus) as TextView).text.toString())
        click(R.id.llWebsite)
        assertEquals(app.getString(R.string.website_url), startedActivity()?.dataString)
        click(R.id.llAppUpdate)
        assertTrue(top() is AppInfoFragment)
    }

    @Test
    fun `job 24 app version and what's new`() {
        startMain()
        open(AppInfoFragment())
        // With the served data left unchanged the title reads as up to date; the curly apostrophe
        // must match exactly.
        assertEquals("You’re up to date!", (view(R.id.textTitle) as TextView).text.toString())
        click(R.id.textUpdatenow)
        // The update button opens a store link built from the app's own package name.
        assertEquals("market://details?id=${app.packageName}", startedActivity()?.dataString)
    }

    @Test
    fun `job 25 privacy policy`() {
        startMain()
        open(PrivacyPolicyFragment())
        // The policy is loaded as data through loadDataWithBaseURL, so its HTML is read from the
        // WebView shadow rather than from a URL.
        val page = shadowOf(view(R.id.wvPrivacy) as WebView).lastLoadDataWithBaseURL
        assertTrue(page.data.contains("We keep your details safe"))
    }

    @Test
    fun `job 26 show and copy FCM token`() {
        startMain()
        open(TokenFragment())
        click(R.id.textCopy)
        val clip = (app.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text.toString()
        assertEquals((view(R.id.textToken) as TextView).text.toString(), clip)
        assertEquals("Copied Text", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `job 27 live radio`() {
        startMain()
        open(PremierRadioFragment())
        click(R.id.imgPlay)
        // Helper.exoPlayerNew holds the player between taps: the first tap sets it playing, and
        // the second sets it back to null.
        val player = Helper.exoPlayerNew
        assertTrue(player!!.playWhenReady)
        assertEquals(View.VISIBLE, view(R.id.llStreamPlayed).visibility)
        click(R.id.imgPlay)
        assertNull(Helper.exoPlayerNew)
        // The test releases the player it kept, so that the player does not outlive the test.
        player.release()
    }
}
