/*
 * Drives the gift screens through AppTest's helpers and checks what lands in the AddDataModel
 * basket and in ApiServer's store. Each test signs in, opens a screen, taps by view id, and then
 * compares either the basket, flattened to one string per gift, or the donations the store
 * recorded. The basket is reached on AddDataModel rather than on a screen, so it is emptied before
 * every test. Each tap is followed by settle so that the next lookup sees the screen the tap led
 * to.
 */
package com.bralemex.compassionuk.gift

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.platform.app.InstrumentationRegistry
import com.bralemex.compassionuk.AppTest
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.AccountDetailFragment
import com.bralemex.compassionuk.account_detail.RecurringGiftListFragment
import com.bralemex.compassionuk.awaitingpayment.AwaitingPaymentFragment
import com.bralemex.compassionuk.gift.model.AddDataModel
import com.bralemex.compassionuk.gift.model.GiftTypeResponse
import com.bralemex.compassionuk.gift_tracker.GiftTrackerFragment
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.server.ApiServer
import com.bralemex.compassionuk.server.arr
import com.bralemex.compassionuk.server.s
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class GiftJobsTest : AppTest() {

    /**
     * AddDataModel.giftarray is reached without an instance, so without this step gifts added by
     * one test would still be there in the next.
     */
    @Before
    fun emptyBasket() = AddDataModel.clearGiftmodel()

    /**
     * Looks the id up in the given fragment's view, which is the top one by default; requireView
     * throws if that fragment has no view yet.
     */
    private fun view(id: Int, f: Fragment = top()!!): View = f.requireView().findViewById(id)
    private fun click(id: Int, f: Fragment = top()!!) { view(id, f).performClick(); settle() }
    /**
     * Flattens each gift to childname|giftType|giftAmt|isRecurring, so a one-off gift reads like
     * "…|Water Appeal|£ 20|false" and a whole basket compares with one list equality.
     */
    private fun basket() = AddDataModel.giftarray.map { "${it.childname}|${it.giftType}|${it.giftAmt}|${it.isRecurring}" }

    private fun give(fragment: GiveGiftFragment): GiveGiftFragment {
        signIn()
        open(fragment)
        return fragment
    }

    @Test
    fun `job 38 give a gift`() {
        give(GiveGiftFragment(1, 101, "Water Appeal"))
        // No amount is set, so the gift goes in at £ 20, as the assertion expects, and the basket
        // screen follows.
        click(R.id.textNext)
        assertEquals(listOf("${activity.getString(R.string.donation)}|Water Appeal|£ 20|false"), basket())
        assertTrue(top() is YourGiftFragment)
    }

    @Test
    fun `gift amount ranges`() {
        val give = give(GiveGiftFragment(501))
        val amount = { (view(R.id.textAmt) as TextView).text.toString() }
        click(R.id.imgAdd)
        // One dialog instance serves all three entries: 121 and 7 are both turned away and the
        // shown amount stays at £ 8, while 120 is taken.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edtValue).setText("121")
        dialog.findViewById<View>(R.id.textConfirm).performClick()
        assertEquals("£ 8", amount())
        dialog.findViewById<EditText>(R.id.edtValue).setText("7")
        dialog.findViewById<View>(R.id.textConfirm).performClick()
        assertEquals("£ 8", amount())
        dialog.findViewById<EditText>(R.id.edtValue).setText("120")
        dialog.findViewById<View>(R.id.textConfirm).performClick()
        assertEquals("£ 120", amount())
    }

    @Test
    fun `job 39 annual recurring gift offer while giving`() {
        give(GiveGiftFragment(502))
        click(R.id.textNext)
        val offer = current<RecurringGiftOverlayFragment>()
        // Picking the £20 row and confirming adds a recurring gift after the one-off £ 8 gift, so
        // the basket holds two entries in that order.
        tapRow(offer.binding!!.rvGift, "£20")
        click(R.id.textContactUs, offer)
        assertEquals(listOf("Mateo|Birthday|£ 8|false", "Mateo|Birthday|£ 20|true"), basket())
        val lines = rowTexts(current<RecurringGiftConfirmationFragment>().binding!!.rvGift)
        assertTrue(lines.toString(), "An annual gift will be sent for Mateo's birthday, to help celebrate his special day." in lines)
        // After rotate the confirmation fragment is a new instance, so it is fetched again with
        // restored before textAgree is tapped.
        rotate()
        click(R.id.textAgree, restored<RecurringGiftConfirmationFragment>())
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(view(R.id.textGive).visibility, view(R.id.textCredit).visibility))
        click(R.id.textGive)
        settle(3000)
        // The payment page opened for the new donation carries the donation's key in its path, and
        // the donation's supporterGroup is the signed-in supporter's id.
        assertTrue(startedActivity()!!.dataString!!.contains("/${ApiServer.store.donations.keys.single()}"))
        assertEquals("${home.supporterId}", ApiServer.store.donations.values.single().s("supporterGroup"))
        open(AccountDetailFragment())
        click(R.id.llMyGiving)
        click(R.id.llMain)
        val gifts = rowTexts(current<RecurringGiftListFragment>().binding!!.rvChild)
        // The amount line follows the title row, so it is read at index + 1; if the title were
        // missing, indexOf gives -1 and row 0 would be checked instead.
        assertTrue(gifts.toString(), gifts[gifts.indexOf("Mateo's Birthday") + 1].startsWith("£20 every year"))
    }

    @Test
    fun `job 40 give to a current need appeal`() {
        signIn()
        // The first entry of the store's funds array is parsed with Gson into the response type
        // the sheet takes.
        val fund = Gson().fromJson(ApiServer.store.data.arr("funds")[0], GiftTypeResponse::class.java)
        CurrentNeedGiftOverlayFragment.newInstance(fund, 0, null as HomeResponse?).show(activity.supportFragmentManager, "")
        settle()
        rotate()
        val sheet = restored<CurrentNeedGiftOverlayFragment>()
        (view(R.id.edtAmount, sheet) as EditText).setText("501")
        // With 501 entered the sheet does not move on to GiveGiftFragment; 30 then passes and
        // reaches the basket as £ 30.
        click(R.id.textButtonNext, sheet)
        assertTrue(top() !is GiveGiftFragment)
        (view(R.id.edtAmount, sheet) as EditText).setText("30")
        click(R.id.textButtonNext, sheet)
        click(R.id.textNext)
        assertEquals(listOf("${activity.getString(R.string.donation)}|Water Appeal|£ 30|false"), basket())
    }

    @Test
    fun `job 41 basket and checkout`() {
        give(GiveGiftFragment(1, 101, "Water Appeal"))
        click(R.id.textNext)
        // textCredit starts an activity on the card payment address at port 18080.
        click(R.id.textCredit)
        settle(3000)
        assertTrue(startedActivity()!!.dataString!!.startsWith("http://127.0.0.1:18080/pay/card"))
        click(R.id.textGive)
        settle(3000)
        val donation = ApiServer.store.donations.entries.single()
        assertEquals("unpaid", donation.value.s("status"))
        val page = startedActivity()!!
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!.contains("/${donation.key}"))
        // The stand-in sends the browser back to the app's decline link.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity,
            Intent(Intent.ACTION_VIEW, Uri.parse(page.data!!.getQueryParameter("decline_url"))))
        settle()
        // Once the decline link has come back, no dialog holding R.id.avi is left showing.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.avi) != null })
        // Back shows the earlier basket again, with the same total.
        activity.onBackPressed()
        settle()
        assertEquals("£ 20", (view(R.id.textTotal) as TextView).text.toString())
    }

    @Test
    fun `job 41 empty basket refused`() {
        signIn()
        // The basket was emptied by the @Before step, so tapping textGive files no donation and
        // the screen stays on top.
        open(YourGiftFragment(3100234))
        click(R.id.textGive)
        assertTrue(ApiServer.store.donations.isEmpty())
        assertTrue(top() is YourGiftFragment)
    }

    @Test
    fun `job 42 pay outstanding sponsorship`() {
        signIn()
        open(AwaitingPaymentFragment(502))
        click(R.id.textNext)
        // The two substringBeforeLast calls strip the amount and recurrence fields, so
        // "Mateo|<sponsorship>|£ x|false" becomes "Mateo|<sponsorship>".
        assertEquals("Mateo|${activity.getString(R.string.sponsorship)}", basket().single().substringBeforeLast("|").substringBeforeLast("|"))
    }

    @Test
    fun `job 43 learn about giving limits`() {
        give(GiveGiftFragment(501))
        click(R.id.llLearnMore)
        val sheet = current<LearnGivingLimitFragment>()
        assertTrue(sheet.isVisible)
    }

    @Test
    fun `job 44 gift tracker`() {
        signInToHub()
        // Opens one GiftTrackerFragment per TR_G1 message in feed order, keeping each instance as
        // it becomes current.
        val trackers = home.messages!!.filter { it.subType == "TR_G1" }.map { open(GiftTrackerFragment(it)); current<GiftTrackerFragment>() }
        assertEquals(listOf("completed", "01 Sep 2025"), trackers[1].arrayList[3].let { listOf(it.aStatus, it.aDate) })
        // The last tracker opened is popped before the first tracker's rows are read.
        activity.supportFragmentManager.popBackStack(); settle()
        val steps = rowTexts(trackers[0].binding!!.rvStatus)
        assertTrue(steps.toString(), "Thank you for your £50 gift to Mateo Quispe" in steps)
    }
}
