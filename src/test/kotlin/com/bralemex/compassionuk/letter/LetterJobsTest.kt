/*
 * Walks through the letters hub: writing notes and cards, adding photos, previewing and sending,
 * drafts, reading a child's letter and a sent letter, writing help, the tracker and tracker
 * feedback. Helpers sign in and wait for the hub, then open MyLetterFragment(501) and pick a note
 * or a card, or tap a hub tile by its text. Results are read from ApiServer's store (previews,
 * uploads, letters, drafts, feedback), from the top fragment, or from started activities and
 * notifications. Because view searches every attached fragment, ids inside sheets shown as
 * fragments are found too.
 */
package com.bralemex.compassionuk.letter

import android.content.Intent
import org.robolectric.Shadows.shadowOf
import android.view.View
import com.bralemex.compassionuk.AppTest
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.feedback.GiftLetterFeedbackFragment
import com.bralemex.compassionuk.letter_tracker.LetterTrackerFragment
import com.bralemex.compassionuk.server.ApiServer
import com.bralemex.compassionuk.server.obj
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

class LetterJobsTest : AppTest() {

    /**
     * Searches fragments from the most recently added backwards and returns the first view with
     * the id; firstNotNullOf throws if no fragment has it.
     */
    private fun view(id: Int): View = activity.supportFragmentManager.fragments.reversed().firstNotNullOf { it.view?.findViewById(id) }

    /**
     * quiet is passed on to settle; the send and draft-save steps pass larger values.
     */
    private fun click(id: Int, quiet: Long = 600) { view(id).performClick(); settle(quiet = quiet) }

    private fun signedIn() {
        signIn()
        awaitHome()
    }

    /**
     * Opens the letters screen with 501, then taps the card entry or the note entry.
     */
    private fun compose(card: Boolean) {
        signedIn()
        open(MyLetterFragment(501))
        click(if (card) R.id.rlCard else R.id.rlNote)
    }

    /**
     * A note with text, after Next, leaves one preview in the store; the preview tests build on
     * this.
     */
    private fun writeNote(text: String) {
        compose(false)
        current<WriteNoteFragment>().binding!!.edtContent.setText(text)
        click(R.id.textNext)
    }

    private fun letters(tile: String) {
        signedIn()
        open(MyLetterFragment(501))
        tapRow(current<MyLetterFragment>().binding!!.rvMain!!, tile)
    }

    /**
     * True once page 0 of the shown PDF has a measured height, which the tests take as the
     * document having loaded.
     */
    private fun pages(pdf: com.github.barteksc.pdfviewer.PDFView) = pdf.getPageSize(0).height > 0

    @Test
    fun `job 28 letters hub per child`() {
        letters("A letter from Amani")
        assertTrue(top() is LetterFromChildFragment)
        activity.supportFragmentManager.popBackStack(); settle()
        // Choosing Mateo in the child list makes the card screen open for Mateo.
        tapRow(current<MyLetterFragment>().binding!!.rvChild!!, "Mateo")
        click(R.id.rlCard)
        assertEquals("Mateo", current<WriteCardFragment>().children!!.preferredName)
    }

    @Test
    fun `job 29 write a short note letter`() {
        writeNote("Dear Amani, hello from London.")
        assertEquals(1, ApiServer.store.previews.size)
    }

    @Test
    fun `job 29 note needs text and back saves a draft`() {
        compose(false)
        // An empty note does not move on: no preview is made and the note screen stays on top.
        click(R.id.textNext)
        assertTrue(ApiServer.store.previews.isEmpty() && top() is WriteNoteFragment)
        current<WriteNoteFragment>().binding!!.edtContent.setText("Dear Amani")
        click(R.id.imgBack)
        // Leaving with text raises a dialog; saving there files the draft under key "100234", and
        // the letters screen then shows its body.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.textSave).performClick()
        settle(quiet = 2600)
        assertEquals("Dear Amani", ApiServer.store.drafts["100234"]!!.get("Message").asString)
        assertEquals("Dear Amani", (top() as MyLetterFragment).binding!!.textDraftBody!!.text.toString())
    }

    @Test
    fun `job 30 write a card letter`() {
        compose(true)
        val cards = current<WriteCardFragment>().binding!!.rvImage
        // The first card design is picked before Next moves on to the writing step.
        row(cards, 0).findViewById<View>(R.id.imgCard).performClick()
        click(R.id.textNext)
        current<WriteCardNextFragment>().binding!!.edtContent.setText("Happy birthday, Amani!")
        click(R.id.textNext)
        assertTrue(pages(current<PreviewFragment>().binding!!.pdfview))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a picture is read from its file, as on a phone
    fun `job 30 a card's photo goes with it`() {
        grantPhotos()
        compose(true)
        row(current<WriteCardFragment>().binding!!.rvImage, 0).findViewById<View>(R.id.imgCard).performClick()
        click(R.id.textNext)
        current<WriteCardNextFragment>().binding!!.edtContent.setText("Happy birthday, Amani!")
        click(R.id.imgCamera)
        takePhoto()
        click(R.id.textNext)
        // One photo taken while writing yields one upload in the store once Next is tapped.
        assertEquals(1, ApiServer.store.uploads.size)
    }

    @Test
    fun `job 31 preview and send letter`() {
        val text = "Dear Amani, we went to the sea."
        writeNote(text)
        // The preview address is built from the single preview key that the note just created.
        val url = "http://127.0.0.1:18080/letters/previews/${ApiServer.store.previews.keys.single()}.pdf"
        open(PreviewFragment(null, current<WriteNoteFragment>().children, text, "", "0", "", url, 0))
        assertTrue(pages(current<PreviewFragment>().binding!!.pdfview))
        click(R.id.textSend, quiet = 2500)
        val sent = ApiServer.store.letters.last()
        // The sent letter carries the typed text and needId 501, the same number the letters
        // screen was opened with.
        assertEquals(text to 501, sent.get("text").asString to sent.get("needId").asInt)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a picture is read from its file, as on a phone
    fun `job 31 a note's photo goes with the letter`() {
        grantPhotos()
        compose(false)
        current<WriteNoteFragment>().binding!!.edtContent.setText("Dear Amani, this is our dog.")
        click(R.id.imgCamera)
        takePhoto()
        // A photo taken while editing the listed one takes its place.
        row(current<WriteNoteFragment>().binding!!.rvImage, 0).findViewById<View>(R.id.imgEdit).performClick()
        settle()
        takePhoto()
        // Replacing the photo leaves the list at one, and the sent letter carries one image.
        assertEquals(1, current<WriteNoteFragment>().uploadImageList.size)
        click(R.id.textNext)
        click(R.id.textSend, quiet = 2500)
        assertEquals(1, ApiServer.store.letterImages(ApiServer.store.letters.last()).size)
    }

    @Test
    fun `job 32 resume or delete a saved draft`() {
        // The draft is put in the store before sign-in, so the letters screen finds it when it
        // loads.
        ApiServer.store.drafts["100234"] = obj("ID" to 7, "Message" to "Dear Amani, draft", "NeedID" to 501, "TemplateID" to 16, "SBCStatus" to 2, "CreatedTime" to "2026-01-05 10:00:00")
        signedIn()
        open(MyLetterFragment(501))
        click(R.id.cvDraft)
        assertTrue(screen(), "Dear Amani, draft" in texts())
        click(R.id.textDelete)
        // Deleting removes the draft from the store and leaves the note screen on top.
        assertTrue(ApiServer.store.drafts.isEmpty())
        assertTrue(top() is WriteNoteFragment)
    }

    @Test
    fun `job 33 read a child's letter`() {
        letters("A letter from Amani")
        assertTrue(pages(current<LetterFromChildFragment>().binding!!.pdfview))
        click(R.id.imgFullView)
        // Full view starts an activity whose url extra names the letter's PDF file.
        assertTrue(startedActivity()!!.getStringExtra("url")!!.endsWith("880001_1.pdf"))
        click(R.id.textReply)
        assertTrue(top() is WriteNoteFragment)
    }

    @Test
    fun `job 34 view a letter you sent`() {
        grantPhotos()
        letters("Your letter to Amani")
        assertTrue(pages(current<LetterPdfFragment>().binding!!.pdfview))
        click(R.id.imgDownload)
        // The download's notification opens the saved PDF.
        val notices = shadowOf(activity.getSystemService(android.app.NotificationManager::class.java))
        // Waits until a notification with a content intent appears; single then requires it to be
        // the only notification.
        settleUntil { notices.allNotifications.any { it.contentIntent != null } }
        val opened = shadowOf(notices.allNotifications.single().contentIntent).savedIntent
        assertEquals("application/pdf", opened.type)
        // A PDF file begins with the bytes %PDF, so the first four bytes of the saved file confirm
        // its type.
        assertEquals("%PDF", String(activity.contentResolver.openInputStream(opened.data!!)!!.use { it.readBytes() }, 0, 4))
    }

    @Test
    fun `job 35 letter writing help`() {
        signedIn()
        open(LetterWritingFAQFragment(501, "Centre Based", "Kenya"))
        val faq = rowTexts(current<LetterWritingFAQFragment>().binding!!.rvChild!!)
        // The centre-based child's help lists the writing question but not the reply-time
        // question, which the home-based child's help does show.
        assertTrue(faq.toString(), "What should I write?" in faq && "When will I hear back?" !in faq)
        click(R.id.textCall)
        assertEquals(Intent.ACTION_DIAL, startedActivity()!!.action)
        // A home-based child's help keeps its own questions when the phone turns.
        open(LetterWritingFAQFragment(502, "Home Based", "Peru"))
        val homeFaq = rowTexts(current<LetterWritingFAQFragment>().binding!!.rvChild!!)
        assertTrue(homeFaq.toString(), "When will I hear back?" in homeFaq)
        rotate()
        // After rotation, last picks the recreated home-based help, whose rows must match the ones
        // read before.
        assertEquals(homeFaq, rowTexts(activity.supportFragmentManager.fragments.filterIsInstance<LetterWritingFAQFragment>().last().binding!!.rvChild!!))
    }

    @Test
    fun `job 36 letter tracker`() {
        letters("Letter tracker")
        val steps = rowTexts(current<LetterTrackerFragment>().binding!!.rvStatus!!)
        assertTrue(steps.toString(), "20 Dec 2025" in steps)
        rotate()
        // Rows are compared before and after rotation, so the restored tracker must rebuild the
        // same steps.
        assertEquals(steps, rowTexts(restored<LetterTrackerFragment>().binding!!.rvStatus!!))
        click(R.id.textNext)
        assertTrue(top() is LetterPdfFragment)
    }

    @Test
    fun `job 37 letter tracker feedback`() {
        signedIn()
        open(GiftLetterFeedbackFragment(2))
        // Sending with empty fields files no feedback and stays on the form; once the fields are
        // filled, the entry is of kind "Letter".
        click(R.id.textSend)
        assertTrue(ApiServer.store.feedback.isEmpty() && top() is GiftLetterFeedbackFragment)
        current<GiftLetterFeedbackFragment>().binding!!.edtLike.setText("Seeing each step")
        current<GiftLetterFeedbackFragment>().binding!!.edtImprove.setText("Faster letters")
        click(R.id.textSend)
        val fb = ApiServer.store.feedback.last()
        assertEquals("Letter" to "Seeing each step", fb.get("kind").asString to fb.get("liked").asString)
    }
}
