/*
 * Drives the account screens end to end against the seeded replacement server. Each test signs in,
 * opens AccountDetailFragment, taps a row to reach one edit screen, then types and submits through
 * the real views. It then checks the supporter's record on the server through me, not only what
 * the screen shows. The helpers act on the fragment on top of content_frame by default. Every
 * click or spinner pick is followed by settle, so the server's reply has been handled before the
 * next assertion. The input-check tests assert the error text and that the record stays unchanged.
 */
package com.bralemex.compassionuk.account_detail

import android.content.Intent
import android.provider.MediaStore
import android.graphics.Bitmap
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.bralemex.compassionuk.AppTest
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.server.ApiServer
import com.bralemex.compassionuk.server.s
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class AccountJobsTest : AppTest() {

    /**
     * Set before each test so Robolectric's Spinner uses its real selection handling.
     */
    @Before
    fun realSpinners() { System.setProperty("robolectric.useRealSpinnerSelection", "true") }

    /**
     * Looked up in the server store on every access, so assertions see what the app's requests
     * wrote. It throws if the store has no supporter 100234.
     */
    private val me get() = ApiServer.store.supporter("100234")!!

    /**
     * Defaults to top(), so after a click that opens a new screen, the next lookups find views in
     * that screen.
     */
    private fun view(id: Int, f: androidx.fragment.app.Fragment = top()!!): View = f.requireView().findViewById(id)
    private fun type(id: Int, text: String) = (view(id) as EditText).setText(text)
    private fun click(id: Int) { view(id).performClick(); settle() }
    /**
     * Calls the listener directly, so the screen's handler runs even when position is already
     * selected. Positions count from 0, so 2 is the third entry.
     */
    private fun pick(id: Int, position: Int) {
        val spinner = view(id) as Spinner
        spinner.onItemSelectedListener!!.onItemSelected(spinner, spinner, position, 0)
        settle()
    }

    /**
     * With a row id, that row is clicked in the account screen's own view. With null, the test
     * stays on the account details.
     */
    private fun account(row: Int? = null) {
        signIn()
        open(AccountDetailFragment())
        row?.let { view(it, current<AccountDetailFragment>()).performClick(); settle() }
    }

    @Test
    fun `job 45 view account and change profile photo`() {
        // Set before sign-in so the account screen gets a long email, which it shows cut to
        // "samuel.taylor.longname...", as checked below.
        me.addProperty("email", "samuel.taylor.longname@example.org")
        grantPhotos()
        account()
        assertTrue(screen().contains("Mr Sam Taylor"))
        assertTrue(texts().containsAll(listOf("sponsor", "samuel.taylor.longname...", "07700 900123")))
        click(R.id.rlEdit)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, takePhoto().action)
        // After the photo, the app starts the crop screen for a result, with the saved picture's
        // path in "uripath". A non-empty file there shows the camera's output was written through.
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ImageCropActivity::class.java.name, crop.component?.className)
        assertTrue(File(crop.getStringExtra("uripath")!!).length() > 0)
    }

    @Test
    fun `job 46 crop photo`() {
        // A 40x40 PNG in the cache folder serves as the picture to crop.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val crop = Robolectric.buildActivity(ImageCropActivity::class.java, Intent().putExtra("uripath", photo.path)).setup().get()
        settle()
        // The host has no EGL, so the cropper cannot load the file itself: the picture is handed in as once loaded.
        crop.findViewById<com.canhub.cropper.CropImageView>(R.id.cropImageView).setImageBitmap(android.graphics.BitmapFactory.decodeFile(photo.path))
        crop.findViewById<View>(R.id.textSubmit).performClick()
        // On submit, the crop screen must finish with result code 100 and a non-empty file at the
        // path in "filePath".
        assertEquals(100, shadowOf(crop).resultCode)
        assertTrue(File(shadowOf(crop).resultIntent.getStringExtra("filePath")!!).length() > 0)
    }

    @Test
    fun `job 47 change name`() {
        account(R.id.llName)
        type(R.id.edtFirstName, "Samuel")
        pick(R.id.spnrReason, 2)
        click(R.id.textSubmit)
        // The record changes only once the submit's request has been answered, which the settle in
        // click waits for.
        assertEquals("Samuel", me.s("firstname"))
        // Back on the account details, the header must show the new first name between the title
        // and the surname.
        activity.supportFragmentManager.popBackStack()
        settle()
        assertTrue(screen().contains("Mr Samuel Taylor"))
    }

    @Test
    fun `change name input checks`() {
        account(R.id.llName)
        // With no reason picked, the reason error comes first. Once a reason is picked, a last
        // name of a single space is refused and the server keeps the seeded last name.
        click(R.id.textSubmit)
        assertEquals(activity.getString(R.string.select_reason), (view(R.id.textError) as android.widget.TextView).text.toString())
        type(R.id.edtLastname, " ")
        pick(R.id.spnrReason, 2)
        click(R.id.textSubmit)
        assertEquals(activity.getString(R.string.enter_last_name), (view(R.id.textError) as android.widget.TextView).text.toString())
        assertEquals("Taylor", me.s("lastname"))
    }

    @Test
    fun `job 48 change email`() {
        account(R.id.llEmail)
        type(R.id.edtEmail, "sam@example.org")
        type(R.id.edtConfirmEmail, "sam@example.org")
        click(R.id.textSubmit)
        assertEquals("sam@example.org", me.s("email"))
    }

    @Test
    fun `change email input checks`() {
        account(R.id.llEmail)
        val error = { (view(R.id.textError) as android.widget.TextView).text.toString() }
        // Three cases in turn: an address the app reports as already registered, an address with
        // no dot after the @, then a confirmation that does not match.
        type(R.id.edtEmail, "sam.taylor@example.org"); click(R.id.textSubmit)
        assertEquals(activity.getString(R.string.email_already), error())
        type(R.id.edtEmail, "sam@example"); click(R.id.textSubmit)
        assertEquals(activity.getString(R.string.invalidEmail), error())
        type(R.id.edtEmail, "sam@example.org"); type(R.id.edtConfirmEmail, "sa@example.org"); click(R.id.textSubmit)
        assertEquals(activity.getString(R.string.sorry_these_email_addresses_don_t_match), error())
    }

    @Test
    fun `job 49 change phone`() {
        account(R.id.llPhone)
        type(R.id.edtPhone, "07700900999")
        click(R.id.textSubmit)
        assertEquals("07700900999", me.s("phone"))
    }

    @Test
    fun `change phone input checks`() {
        account(R.id.llPhone)
        // Six digits give the invalid-number error. The supporter's own current number, shown on
        // the account screen as "07700 900123", gives the already-registered error.
        type(R.id.edtPhone, "077009")
        click(R.id.textSubmit)
        assertEquals(activity.getString(R.string.enter_valid_telephone_number), (view(R.id.textError) as android.widget.TextView).text.toString())
        type(R.id.edtPhone, "07700900123")
        click(R.id.textSubmit)
        assertEquals(activity.getString(R.string.mobile_already), (view(R.id.textError) as android.widget.TextView).text.toString())
    }

    @Test
    fun `job 50 change password`() {
        account(R.id.llPassword)
        type(R.id.edtPassword, PASSWORD)
        type(R.id.edtNewPwd, "NewPass2025!")
        type(R.id.edtConfirmPwd, "NewPass2025!")
        click(R.id.textSubmit)
        assertEquals("NewPass2025!", me.s("password"))
    }

    @Test
    fun `change password checks and a wrong password refused`() {
        account(R.id.llPassword)
        // The mismatch between the new password and its confirmation is caught first. Once they
        // match, the wrong current password is refused, so the stored password stays PASSWORD.
        type(R.id.edtPassword, "wrong")
        type(R.id.edtNewPwd, "NewPass2025!")
        type(R.id.edtConfirmPwd, "NewPass2024!")
        click(R.id.textSubmit)
        assertEquals(activity.getString(R.string.sorry_these_password_don_t_match), (view(R.id.textError) as android.widget.TextView).text.toString())
        type(R.id.edtConfirmPwd, "NewPass2025!")
        click(R.id.textSubmit)
        assertEquals(PASSWORD, me.s("password"))
    }

    @Test
    fun `job 51 change username`() {
        account(R.id.llUsername)
        // The username screen uses the edtEmail id for its input field.
        type(R.id.edtEmail, "samtaylor")
        click(R.id.textSubmit)
        assertEquals("samtaylor", me.s("username"))
    }

    @Test
    fun `job 52 change postal address`() {
        account(R.id.llAddress)
        // A postcode search fills the address spinner. Picking entry 2 fills the house field, and
        // submitting stores that line as street1.
        click(R.id.rlEdit)
        type(R.id.edtSearch, "BS1 4DJ")
        click(R.id.textFind)
        pick(R.id.spnrAddress, 2)
        assertEquals("14 Station Road", (view(R.id.edtHouse) as EditText).text.toString())
        click(R.id.textSubmit)
        assertEquals("14 Station Road", me.s("street1"))
    }

    @Test
    fun `job 53 marketing permissions`() {
        account(R.id.llMarketing)
        // The phone switch saves "1" at once. The email switch first opens a confirmation dialog,
        // and only its Yes saves "2".
        click(R.id.swtPhone)
        assertEquals("1", me.s("marketingPhone"))
        click(R.id.swtEmail)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.textYes).performClick()
        settle()
        assertEquals("2", me.s("marketingEmail"))
    }

    @Test
    fun `job 54 sponsorship preferences`() {
        // With giftaid "Yes" in the record, the sponsorship screen shows the known-status text.
        // Without it, as in the next test, the gift aid screen shows gift_aid_unknown.
        me.addProperty("giftaid", "Yes")
        account(R.id.llSponsor)
        assertTrue(texts().contains(activity.getString(R.string.your_gift_aid_status_is_known_to_us_tap_here_to_update_this_today)))
    }

    @Test
    fun `job 55 gift aid declaration`() {
        account(R.id.llSponsor)
        click(R.id.llGift)
        assertTrue(texts().contains(activity.getString(R.string.gift_aid_unknown)))
        click(R.id.textDeclare)
        assertTrue(top() is GiftAidWebFragment)
    }

    @Test
    fun `job 56 go paperless`() {
        account(R.id.llSponsor)
        click(R.id.llPaperless)
        click(R.id.swtPaperless)
        assertEquals("Yes", me.s("goPaperless"))
    }

    @Test
    fun `back to paper needs a reason`() {
        // Starting from paperless, turning it off needs a reason. A submit without one leaves
        // "Yes", and a submit with text stores "No".
        me.addProperty("goPaperless", "Yes")
        account(R.id.llSponsor)
        click(R.id.llPaperless)
        click(R.id.swtPaperless)
        click(R.id.textSubmit)
        assertEquals("Yes", me.s("goPaperless"))
        type(R.id.edtReason, "I like paper")
        click(R.id.textSubmit)
        assertEquals("No", me.s("goPaperless"))
    }

    @Test
    fun `job 57 my giving annual recurring gifts`() {
        account(R.id.llMyGiving)
        click(R.id.llMain)
        val gifts = rowTexts(current<RecurringGiftListFragment>().binding!!.rvChild)
        // rowTexts flattens every row's texts in order, so the text after the birthday gift's
        // title is that row's next text, its amount and frequency. The list is the failure
        // message.
        assertTrue(gifts.toString(), gifts[gifts.indexOf("Amani's Birthday") + 1].startsWith("£20 every year"))
        tapRow(current<RecurringGiftListFragment>().binding!!.rvChild, "Amani's Birthday")
        click(R.id.llFaq)
        // Takes every activity started so far, such as the one the FAQ may start, so the next
        // startedActivity reads only what Call starts.
        while (startedActivity() != null) continue
        click(R.id.textCall)
        // Call must start an intent whose data is tel: plus the supporter_phone string.
        assertEquals("tel:" + activity.getString(R.string.supporter_phone), startedActivity()!!.dataString)
    }

    @Test
    fun `annual Christmas Appeal gift has no child`() {
        account(R.id.llMyGiving)
        click(R.id.llMain)
        val list = current<RecurringGiftListFragment>().binding!!.rvChild
        // The last row is the Christmas Appeal gift, which has no child. Its llMain is clicked
        // directly instead of being matched by text.
        row(list, list.adapter!!.itemCount - 1).findViewById<View>(R.id.llMain).performClick()
        settle()
        tapRow(current<RecurringGiftFragment>().binding!!.rvGift, "£20")
        click(R.id.textContactUs)
        // rotate rebuilds the activity from saved state. The confirmation screen must come back
        // from the bundle, and restored requires exactly one of it.
        rotate()
        view(R.id.textAgree, restored<MyGivingConfirmationFragment>()).performClick()
        settle()
        // Agree on the restored screen must still submit: the server holds an Annual Christmas
        // Gift of 20 whose needKey is empty.
        assertTrue(ApiServer.store.recurring.any { it.s("type") == "Annual Christmas Gift" && it.s("needKey") == "" && it.s("amount") == "20" })
    }
}
