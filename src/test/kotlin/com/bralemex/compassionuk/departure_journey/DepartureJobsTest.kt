/*
 * Tests for the departure journey screens of one child, stored as need 503 with key PH0789011.
 * tile signs in, decodes the session's homedata JSON into a HomeResponse and returns that child's
 * departure message; most screens are then built directly from it with a listener that does
 * nothing. Opening a screen is expected to write a page key into the child's departureTracker on
 * the server, which stamped checks. sheets finds the departure bottom sheets now added, and
 * nextHubLoad reloads the hub so a test can see whether a sheet returns.
 */
package com.bralemex.compassionuk.departure_journey

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.bralemex.compassionuk.AppTest
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.home.HomeFragment
import com.bralemex.compassionuk.home.model.hometilemodel.DepartureJourneyTracker
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.server.ApiServer
import com.bralemex.compassionuk.server.i
import com.bralemex.compassionuk.server.o
import com.bralemex.compassionuk.server.s
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

class DepartureJobsTest : AppTest() {

    /**
     * Ignores every updateDate call, so screens built with it change nothing outside themselves.
     */
    private val none = object : UpdateDepartureDate { override fun updateDate(dptJourneyTracker: DepartureJourneyTracker?) {} }

    private fun tile(): Message {
        signIn()
        // The !! fails the test if the signed-in hub data holds no departure message for
        // PH0789011.
        return Gson().fromJson(session.getString("homedata"), HomeResponse::class.java).getMessageDeparture("PH0789011")!!
    }

    /**
     * True only if child 503 has a departureTracker object containing the key. A missing tracker
     * gives false; a missing child throws.
     */
    private fun stamped(page: String) = ApiServer.store.child(503)!!.getAsJsonObject("departureTracker")?.has(page) == true

    private fun tap(id: Int) {
        top()!!.requireView().findViewById<View>(id).performClick()
        settle()
    }

    private fun sheets() = activity.supportFragmentManager.fragments.filterIsInstance<DepartureBottomSheetFragment>()

    private fun nextHubLoad() {
        // Pops the top fragment at once so the hub is current before its data is loaded again.
        activity.supportFragmentManager.popBackStackImmediate()
        current<HomeFragment>().homeMainApi()
        settle()
    }

    @Test
    fun `job 77 departure in-app popups`() {
        signIn()
        // Sign-in must show exactly one sheet. Its sponsor button opens the journey, and the sheet
        // must not return on the next hub load.
        sheets().single().requireView().findViewById<View>(R.id.textSponsor).performClick()
        settle()
        assertTrue(top() is DepartureJourneyFragment)
        assertTrue(stamped("SendInAppNotificationDate"))
        nextHubLoad()
        assertTrue(sheets().isEmpty())
    }

    @Test
    fun `remind me later keeps the departure sheet away`() {
        signIn()
        // Dismissing the sheet must also keep it away on the next hub load.
        sheets().single().dismiss()
        settle()
        nextHubLoad()
        assertTrue(sheets().isEmpty())
    }

    @Test
    fun `departure screens read right for a girl and a boy`() {
        val m = tile()
        for ((gender, words) in listOf("Female" to listOf("project. Joy has", "difference in her life", "time, and she will", "help her as she moves on", "for her future", "whenever she needs"),
                "Male" to listOf("project. Joy has", "difference in his life", "time, and he will", "help him as he moves on", "for his future", "whenever he needs"))) {
            // One message object is reused and only its child's gender changes between passes.
            // Each page's text must use the matching pronouns.
            m.child!!.gender = gender
            open(DepartureJourneyFragment(m, none, 1))
            val journey = texts(top()!!.requireView())
            open(DepartureLetterFragment(m, none, 1))
            val letter = texts(top()!!.requireView())
            // Shown with an empty tag and dismissed after reading, so the next pass shows a new
            // one.
            val tip = DepartureFarewellTipFragment(m).also { it.show(activity.supportFragmentManager, ""); settle() }
            val page = (journey + letter + texts(tip.requireView())).joinToString("\n")
            tip.dismiss()
            assertTrue(page, words.all { page.contains(it) })
        }
    }

    @Test
    fun `job 78 departure landing`() {
        signIn()
        // Opening the landing from a Departure notification must stamp LandingPageDate on the
        // server.
        current<HomeFragment>().notification("Departure", "PH0789011")
        settle()
        assertTrue(stamped("LandingPageDate"))
        tap(R.id.textContactUs)
        assertTrue(top() is DepartureUnderstandingFragment)
    }

    @Test
    fun `job 79 why the child left`() {
        open(DepartureUnderstandingFragment(tile(), none, 1))
        assertTrue(stamped("DepartureReasonDate"))
        val page = texts(top()!!.requireView())
        rotate()
        val understanding = restored<DepartureUnderstandingFragment>()
        // After the turn, the restored screen must show the same texts, with the back image
        // hidden.
        assertEquals(page, texts(understanding.requireView()))
        assertEquals(View.GONE, understanding.binding!!.imgBack.visibility)
        understanding.binding!!.textContactUs.performClick()
        settle()
        assertTrue(top() is DepartureYourImpactFragment)
    }

    @Test
    fun `job 80 your impact and graduation certificate`() {
        open(DepartureYourImpactFragment(tile(), none, 1))
        assertTrue(stamped("YourImpactDate"))
        tap(R.id.llGraduationCertificate)
        val sheet = texts(current<DepartureGraduateFragment>().requireView()).joinToString("\n")
        // The certificate sheet must show the child's full name and both years.
        assertTrue(listOf("Joy Santos", "2016", "2025").all { sheet.contains(it) })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded and laid out as on a phone
    fun `job 81 photos of your child`() {
        // Photos are allowed but notifications are not, and the request is refused once the screen
        // opens.
        grantPhotos(notifications = false)
        open(DeparturePhotosFragment(tile(), none, 1))
        refuseNotifications()
        assertTrue(stamped("YourPhotosDate"))
        tapRow(current<DeparturePhotosFragment>().binding!!.rvPhoto, 0)
        val photo = current<PhotoSheetFragment>().binding!!.imgProfile
        // The view is laid out again after settle, since the drawable may only be set by work that
        // settle runs.
        layOut(photo)
        settle()
        layOut(photo)
        assertTrue(photo.drawable != null && photo.height > 0)
        // Saving the photo posts no notification, so it goes ahead without that permission.
        current<PhotoSheetFragment>().binding!!.imgDownload.performClick()
        // Waits until the saved picture appears, even though notification permission was refused.
        settleUntil { savedPictures() == 1 }
        assertEquals(1, savedPictures())
        tap(R.id.textContactUs)
        assertTrue(top() is DepartureLetterFragment)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a picture is read from its file, as on a phone
    fun `job 82 farewell letters`() {
        grantPhotos()
        open(DepartureLetterFragment(tile(), none, 1))
        assertTrue(stamped("YourLettersDate"))
        tap(R.id.cvWrite)
        top()!!.requireView().findViewById<EditText>(R.id.edtContent).setText("Goodbye Joy, good luck with nursing.")
        tap(R.id.imgCamera)
        takePhoto()
        tap(R.id.textNext)
        tap(R.id.textSend)
        // Needs a letter for need 503 whose text contains the message and which has exactly one
        // stored image. The child's FinalLetter must then read "True".
        assertTrue(ApiServer.store.letters.any { it.i("needId") == 503 && it.s("text").contains("Goodbye Joy") && ApiServer.store.letterImages(it).size == 1 })
        assertEquals("True", ApiServer.store.child(503)!!.o("departure").s("FinalLetter"))
        // A thank-you dialog must be showing after sending, and its hub button must close it.
        val thanks = ShadowDialog.getLatestDialog()
        assertTrue(thanks.isShowing)
        thanks.findViewById<View>(R.id.llHub).performClick()
        assertFalse(thanks.isShowing)
    }

    @Test
    fun `job 83 farewell gift`() {
        open(DepartureGiftFragment(tile(), none, 1))
        assertTrue(stamped("YourGiftsDate"))
        tap(R.id.textGift)
        tap(R.id.imgAdd)
        val amount = ShadowDialog.getLatestDialog()
        amount.findViewById<EditText>(R.id.edtValue).setText("25")
        amount.findViewById<View>(R.id.textConfirm).performClick()
        tap(R.id.textContactUs)
        val pay = startedActivity()!!
        assertEquals(Intent.ACTION_VIEW, pay.action)
        // The payment link is percent-encoded, so it is decoded before looking for the amount of
        // 25.
        assertTrue(Uri.decode(pay.dataString).contains("\"giftamount\":[25]"))
    }

    @Test
    fun `farewell gift amount stays within 7 to 1500`() {
        open(DepartureGiveGiftFragment(tile(), none, null))
        // Edge values: 6 and 1501 must be refused, so the dialog stays open. 7 and 1500 must be
        // accepted, so it closes. A failed check names the typed value.
        for ((typed, refused) in listOf("6" to true, "1501" to true, "7" to false, "1500" to false)) {
            tap(R.id.imgAdd)
            val amount = ShadowDialog.getLatestDialog()
            amount.findViewById<EditText>(R.id.edtValue).setText(typed)
            amount.findViewById<View>(R.id.textConfirm).performClick()
            assertEquals(typed, refused, amount.isShowing)
            // Dismissed on every pass so the next tap on imgAdd opens a fresh dialog.
            amount.dismiss()
        }
    }

    @Test
    fun `job 84 departure thank you`() {
        open(DepartureThankYouFragment(tile(), none, 1))
        assertTrue(stamped("ThankYouDate"))
        // The sheet's sponsor button opens the page for sponsoring after Joy, which a turn keeps.
        current<DepartureThankYouSheetFragment>().requireView().findViewById<View>(R.id.textSponsor).performClick()
        settle()
        val sponsor = org.robolectric.Shadows.shadowOf(current<DepartureWebFragment>().binding!!.wvPrivacy).lastLoadedUrl
        // The sponsor page's URL must end with the departed child's id, 503, and stay the same
        // after a turn.
        assertTrue(sponsor, sponsor.endsWith("departedChildId=503"))
        rotate()
        assertEquals(sponsor, org.robolectric.Shadows.shadowOf(restored<DepartureWebFragment>().binding!!.wvPrivacy).lastLoadedUrl)
        layOut()
        // layOut first so the thank-you list has attached rows in which to find the contact
        // button.
        current<DepartureThankYouFragment>().binding!!.rvThanks.findViewById<View>(R.id.textContactUs).performClick()
        settle()
        val faq = rowTexts(restored<DepartureFAQFragment>().binding!!.rvChild)
        assertTrue(faq.isNotEmpty())
        // The host keeps running a view's animation after its window is gone, so the old sheet's
        // loading dots are stopped before it goes.
        restored<DepartureFAQFragment>().run { listOf(fading1, fading2, fading3, fadeOut1, fadeOut2, fadeOut3).forEach { it!!.setAnimationListener(null) } }
        rotate()
        // The FAQ rows must be the same after the turn.
        assertEquals(faq, rowTexts(restored<DepartureFAQFragment>().binding!!.rvChild))
    }

    @Test
    fun `job 85 departed child notice`() {
        // Set before sign-in so the hub data the notice is built from carries the changed status.
        ApiServer.store.child(503)!!.addProperty("MyCompassionStatus", "2")
        signIn()
        open(NewDepartureFragment(Gson().fromJson(session.getString("homedata"), HomeResponse::class.java).getChildDate("PH0789011")!!))
        assertTrue(screen().contains("Joy is no longer part of the sponsorship programme"))
        tap(R.id.textPray)
        // The prayer button must open the prayer screen with text about the child leaving the
        // programme.
        assertTrue(screen(), top() is com.bralemex.compassionuk.prayer.PrayerFragment && screen().contains("as she leaves the programme"))
    }
}
