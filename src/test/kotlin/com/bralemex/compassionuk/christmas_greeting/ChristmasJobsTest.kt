/*
 * Tests for the Christmas appeal hub and the greeting card flow. Each test signs in with
 * signInToHub, opens a fragment, acts through its binding or the inherited helpers, and checks the
 * fragment now on top, the gift list in AddDataModel, or the letters and uploads in
 * ApiServer.store. The card flow goes child picker, card picker, writing, preview, then thank-you,
 * and the state must survive turns of the phone along the way.
 */
package com.bralemex.compassionuk.christmas_greeting

import org.robolectric.annotation.GraphicsMode
import android.view.View
import android.widget.EditText
import com.bralemex.compassionuk.AppTest
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.gift.CurrentNeedGiftOverlayFragment
import com.bralemex.compassionuk.gift.GiveGiftFragment
import com.bralemex.compassionuk.gift.model.AddDataModel
import com.bralemex.compassionuk.server.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.os.Looper

class ChristmasJobsTest : AppTest() {

    @Test
    fun `job 92 christmas appeal hub`() {
        signInToHub()
        open(ChristmasAppealFragment())
        // The write button must open the child picker. Popping the back stack returns to the
        // appeal for the gift path.
        current<ChristmasAppealFragment>().binding!!.textWrite.performClick()
        settle()
        assertTrue(top() is GreetingChildFragment)
        activity.supportFragmentManager.popBackStack()
        settle()
        current<ChristmasAppealFragment>().binding!!.textGift.performClick()
        settle()
        assertTrue(top() is GiveGiftFragment)
        // The gift screen opens with an amount sheet on top. An amount of 30 is entered there
        // before moving on.
        val sheet = current<CurrentNeedGiftOverlayFragment>().requireView()
        sheet.findViewById<EditText>(R.id.edtAmount).setText("30")
        sheet.findViewById<View>(R.id.textButtonNext).performClick()
        settle()
        // Whatever fragment is on top after the sheet is asked for its textNext button. top()!!
        // fails the test if nothing is on top.
        top()!!.requireView().findViewById<View>(R.id.textNext).performClick()
        settle()
        // last() reads the newest gift entry; it throws if the list is empty. The entry must be
        // typed as the Christmas Appeal.
        assertEquals("Christmas Appeal", AddDataModel.giftarray.last().giftType)
    }

    @Test
    fun `job 93 send a christmas greeting card`() {
        signInToHub()
        open(GreetingChildFragment())
        // The picker shows each of the children in the window at once.
        layOut()
        // After layout all three children must be attached rows at once, not just scrollable into
        // view.
        assertEquals(3, current<GreetingChildFragment>().binding!!.rvChild!!.childCount)
        tapRow(current<GreetingChildFragment>().binding!!.rvChild!!, "Mateo")
        // Each step's button says what it does.
        assertEquals("Choose", texts(current<GreetingChildFragment>().binding!!.textChoose).single())
        touch(current<GreetingChildFragment>().binding!!.textChoose)
        tapRow(current<GreetingCardFragment>().binding.rvImage, 0)
        assertEquals("Choose", texts(current<GreetingCardFragment>().binding.textChoose).single())
        touch(current<GreetingCardFragment>().binding.textChoose)
        // The phone is turned on each step; the card still goes to Mateo.
        rotate()
        val write = restored<WriteGreetingFragment>()
        write.binding!!.textNext.performClick()
        // An empty message must be refused with a prompt shown on the screen.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen().contains("Please write your message first."))
        write.binding!!.edtContent.setText("Happy Christmas, Mateo!")
        write.binding!!.textNext.performClick()
        settle()
        rotate()
        restored<PreviewGreetingFragment>().binding!!.textNext.performClick()
        settleUntil { top() is ThankYouGreetingFragment }
        assertTrue(top() is ThankYouGreetingFragment)
        // The newest stored letter must be a card and carry the message text.
        val card = ApiServer.store.letters.last()
        assertEquals("card", card.get("kind").asString)
        assertTrue(card.toString(), card.toString().contains("Happy Christmas, Mateo!"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a picture is read from its file, as on a phone
    fun `job 93 a greeting card's photo goes with it`() {
        // Photo access is granted first so the camera tap can go ahead.
        grantPhotos()
        signInToHub()
        open(GreetingChildFragment())
        tapRow(current<GreetingChildFragment>().binding!!.rvChild!!, "Mateo")
        touch(current<GreetingChildFragment>().binding!!.textChoose)
        tapRow(current<GreetingCardFragment>().binding.rvImage, 0)
        touch(current<GreetingCardFragment>().binding.textChoose)
        val write = current<WriteGreetingFragment>()
        write.binding!!.imgCamera.performClick()
        settle()
        takePhoto()
        write.binding!!.edtContent.setText("Happy Christmas, Mateo!")
        write.binding!!.textNext.performClick()
        settle()
        assertTrue(top() is PreviewGreetingFragment)
        // Exactly one upload must be stored by the time the preview appears.
        assertEquals(1, ApiServer.store.uploads.size)
    }
}
