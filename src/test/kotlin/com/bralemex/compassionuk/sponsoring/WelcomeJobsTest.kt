/*
 * Walks the welcome journey pages for the child record that the ApiServer store returns for 502.
 * Most tests build a page from the first welcome tile of the signed-in home data, open it with a
 * no-op date callback, and check that the store's welcomeTracker gained that page's key. Several
 * tests rotate and compare the restored fragment's text with what was shown before.
 */
package com.bralemex.compassionuk.sponsoring

import org.robolectric.annotation.GraphicsMode
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.media3.common.Player
import com.bralemex.compassionuk.AppTest
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.home.HomeFragment
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.home.model.hometilemodel.WelcomeJourneyTracker
import com.bralemex.compassionuk.server.ApiServer
import com.bralemex.compassionuk.server.i
import com.bralemex.compassionuk.server.s
import com.bralemex.compassionuk.sponsoring.welcome.*
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class WelcomeJobsTest : AppTest() {

    /**
     * A date callback that does nothing, passed to each journey page the tests open.
     */
    private val none = object : UpdateDateInteface { override fun updateDate(model: WelcomeJourneyTracker) {} }

    /**
     * Signs in again on each call, then decodes homedata from the session and takes the first
     * welcome tile for 502; an empty tile list throws.
     */
    private fun tile(): Message {
        signIn()
        return Gson().fromJson(session.getString("homedata"), HomeResponse::class.java).getWelcomeTile(502)[0]
    }

    /**
     * True only when the child has a welcomeTracker object holding this key; a missing tracker
     * gives null, which == true turns into false, and a missing child throws.
     */
    private fun stamped(page: String) = ApiServer.store.child(502)!!.getAsJsonObject("welcomeTracker")?.has(page) == true

    /**
     * Clicks the view with this id inside the top fragment and settles, so the next check sees any
     * screen it opened.
     */
    private fun tap(id: Int) {
        top()!!.requireView().findViewById<View>(id).performClick()
        settle()
    }

    @Test
    fun `job 67 welcome intro video`() {
        signIn()
        current<HomeFragment>().notification("New sponsorship", "PE0456078")
        settle()
        // The end of playback is reported straight to the player fragment, so no video has to run
        // before the journey page opens.
        current<WelcomeVideoPlayerFragment>().onPlaybackStateChanged(Player.STATE_ENDED)
        settle()
        assertTrue(top() is WelcomeJourneyFragment)
        assertTrue(stamped("LandingPageDate"))
    }

    @Test
    fun `job 68 welcome landing`() {
        open(WelcomeJourneyFragment(tile(), 1, none))
        assertTrue(stamped("LandingPageDate"))
        // On the landing page, the view with this id moves on to the meet page.
        tap(R.id.textContactUs)
        assertTrue(top() is MeetFragment)
    }

    @Test
    fun `job 69 meet your child`() {
        open(MeetFragment(tile().child, 1, none))
        assertTrue(stamped("MeetMeDate"))
        tap(R.id.llFAQ)
        assertTrue(screen().contains("Who visits me?"))
        // The FAQ link must show one question and not the other, so only some questions appear.
        assertFalse(screen().contains("Who looks after me?"))
    }

    @Test
    fun `job 70 pray for your child`() {
        open(PrayerFragment(tile().child, 1, none))
        assertTrue(stamped("PrayerDate"))
        tap(R.id.textContactUs)
        assertTrue(top() is LetterFragment)
    }

    @Test
    fun `job 71 say hello`() {
        val child = tile().child
        // An outgoing letter is stored before the page opens, so the send label must read as
        // already sent.
        ApiServer.store.addOutgoing(502, "Hello Mateo", "letter", "", emptyList())
        open(LetterFragment(child, 1, none))
        settle()
        assertTrue(stamped("SayHelloDate"))
        assertEquals(activity.getString(R.string.first_letter_sent), top()!!.requireView().findViewById<TextView>(R.id.textSend).text.toString())
        tap(R.id.textContactUs)
        assertTrue(top() is CommunityFragment)
    }

    @Test
    fun `job 71 the letter journey and the letter FAQ stay when the phone turns`() {
        val child = tile().child
        open(LetterFragment(child, 1, none))
        // The first row opens the letter journey, whose text must name the child and stay exactly
        // the same after a rotation.
        tapRow(current<LetterFragment>().binding!!.rvChild, 0)
        val journey = texts(current<YourLetterJourneyFragment>().requireView())
        assertTrue("$journey", journey.any { it.contains("Mateo") })
        rotate()
        assertEquals(journey, texts(restored<YourLetterJourneyFragment>().requireView()))
        open(LetterFragment(child, 1, none))
        current<LetterFragment>().binding!!.llFaq.performClick()
        settle()
        val faq = rowTexts(current<LetterFAQFragment>().binding!!.rvChild)
        assertTrue(faq.isNotEmpty())
        rotate()
        assertEquals(faq, rowTexts(restored<LetterFAQFragment>().binding!!.rvChild))
    }

    @Test
    fun `job 72 send first letter`() {
        open(LetterFragment(tile().child, 1, none))
        tap(R.id.llSend)
        // Tapping the first row's content field opens a dialog; its text is saved, then Next and
        // Send follow, and the store must hold an outgoing letter for 502 with that text.
        row(top()!!.requireView().findViewById(R.id.rvChild), 0).findViewById<View>(R.id.edtContent).performClick()
        val answer = ShadowDialog.getLatestDialog()
        answer.findViewById<EditText>(R.id.edtAnswer).setText("Hello Mateo, I live by the sea.")
        answer.findViewById<View>(R.id.textSave).performClick()
        tap(R.id.textNext)
        tap(R.id.textSend)
        assertTrue(ApiServer.store.letters.any { it.s("direction") == "out" && it.i("needId") == 502 && it.s("text").contains("Hello Mateo") })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a picture is read from its file, as on a phone
    fun `job 72 a first letter's photo goes with it`() {
        grantPhotos()
        open(SendFirstLetterFragment(tile().child))
        row(top()!!.requireView().findViewById(R.id.rvChild), 0).findViewById<View>(R.id.edtContent).performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edtAnswer).setText("Hello Mateo, this is our cat.")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.textSave).performClick()
        tap(R.id.imgCamera)
        takePhoto()
        tap(R.id.textNext)
        tap(R.id.textSend)
        // The letter and its photo reach the store after the tap returns, so settle waits longer
        // here.
        settle(quiet = 2500)
        // The last outgoing letter must carry exactly one image.
        assertEquals(1, ApiServer.store.letterImages(ApiServer.store.letters.last { it.s("direction") == "out" }).size)
    }

    @Test
    fun `an empty first letter is not previewed`() {
        open(SendFirstLetterFragment(tile().child))
        tap(R.id.textNext)
        // With no answer written, Next leaves the letter page on top.
        assertTrue(top() is SendFirstLetterFragment)
    }

    @Test
    fun `job 73 read child's first letter`() {
        open(ReadFirstLetterFragment(tile().child))
        assertTrue(stamped("FirstLetterReadDate"))
    }

    @Test
    fun `job 74 where I live`() {
        val child = tile().child
        open(CommunityFragment(child, 1, none))
        assertTrue(stamped("WhereILiveDate"))
        assertTrue(screen().contains("A home in Peru"))
        // The house row's pictures change in turn while the page is open, and stop when it closes.
        val list = current<CommunityFragment>().binding!!.rvChild
        // Takes the first visible row holder of the house type; its handler must have a message
        // queued while the page is open and none once back is tapped.
        val house = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<com.bralemex.compassionuk.sponsoring.welcome.adapter.CommunityAdapter.MyViewHolderHouse>().first()
        assertTrue(house.handler.hasMessages(0))
        current<CommunityFragment>().binding!!.imgBack.performClick()
        settle()
        assertFalse(house.handler.hasMessages(0))
        open(CommunityFragment(child, 1, none))
        current<CommunityFragment>().binding!!.llFaq.performClick()
        settle()
        val faq = rowTexts(current<WhereLiveFAQFragment>().binding!!.rvChild)
        assertTrue(faq.isNotEmpty())
        rotate()
        assertEquals(faq, rowTexts(restored<WhereLiveFAQFragment>().binding!!.rvChild))
    }

    @Test
    fun `job 75 connect deeper`() {
        open(ConnectFragment(tile().child, 1, none))
        assertTrue(stamped("ConnectDeeperDate"))
        // Removing the stamp and then rotating shows that the stamp is written again when the page
        // is recreated, not only on first open.
        ApiServer.store.child(502)!!.getAsJsonObject("welcomeTracker").remove("ConnectDeeperDate")
        rotate()
        assertTrue(stamped("ConnectDeeperDate"))
        restored<ConnectFragment>().requireView().findViewById<View>(R.id.textContactUs).performClick()
        settle()
        assertTrue(top() is ThankYouFragment)
        // The sixth card's report opens as a PDF, and stays when the phone turns.
        open(ConnectFragment(tile().child, 1, none))
        // Index 5 is the sixth card; touching it opens a popup whose discover link opens the PDF
        // page, and after rotation the restored PDF's first page must have a height.
        touch(row(current<ConnectFragment>().binding!!.rvChild, 5))
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.textDiscover).performClick()
        settle()
        rotate()
        assertTrue(restored<ConnectDeeperPdfFragment>().binding!!.pdfview.getPageSize(0).height > 0)
    }

    @Test
    fun `job 76 welcome thank you`() {
        open(ThankYouFragment(tile().child, 1))
        assertTrue(stamped("ThankYouDate"))
    }
}
