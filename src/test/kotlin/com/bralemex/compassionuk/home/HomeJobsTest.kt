/*
 * Signs in, waits for the home hub, and drives its feed, tabs, milestone sheet and tiles through
 * AppTest's helpers, checking which fragment ends up on top. Two of the tests first rewrite a
 * child's dates in ApiServer's store before sign-in, so the hub is built from those dates.
 */
package com.bralemex.compassionuk.home

import android.view.View
import com.bralemex.compassionuk.AppTest
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.letter.LetterFromChildFragment
import com.bralemex.compassionuk.letter.MyLetterFragment
import com.bralemex.compassionuk.sponsoring.SponsoringFragment
import com.bralemex.compassionuk.server.ApiServer
import com.bralemex.compassionuk.sponsoring.welcome.SendFirstLetterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

class HomeJobsTest : AppTest() {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the launcher lays the hub out
    fun `job 15 home hub feed`() {
        signIn()
        awaitHome()
        val hub = current<HomeFragment>()
        layOut()
        // The page scrolls as one: the list lays out every tile, not the few that fit its first height.
        assertEquals(hub.binding!!.rvMain.adapter!!.itemCount, hub.binding!!.rvMain.childCount)
        assertTrue(top() === hub)
        assertEquals(listOf("Amani", "Mateo", "Joy"), hub.homeResponse!!.children!!.map { it.preferredName })
        assertTrue(screen(), texts().containsAll(listOf("See Amani's page", "9 years old, Kenya", "A new classroom in Cusco")))
        assertTrue(screen(), texts().containsAll(listOf("Write to your child", "A letter means the world.",
            "Your Gift Aid status is unknown. Tap to check your declaration.", "Home Hub", "Mateo")))
        // The third tab opens SponsoringFragment for Mateo; popping the back stack returns to the
        // hub before its action button is tried.
        hub.binding!!.tabLayout.getTabAt(2)!!.view.performClick()
        settle()
        assertEquals("Mateo", current<SponsoringFragment>().children!!.preferredName)
        activity.supportFragmentManager.popBackStack()
        settle()
        hub.binding!!.textAction.performClick()
        settle()
        assertTrue(top() is MyLetterFragment)
    }

    @Test
    fun `job 16 sponsorship milestone update`() {
        val store = ApiServer.store
        // Setting the start date 95 days back before sign-in leads to a sheet titled as a 3-month
        // update.
        store.child(502)!!.addProperty("StartDate", store.iso(store.now().minusDays(95)))
        signIn()
        rotate()
        // After rotation the sheet is taken from the recreated fragment list; first picks the
        // earliest one if more than one exists.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<HomeBasedBottomSheetFragment>().first()
        assertEquals("3 Months Sponsorship Update", sheet.binding!!.textTitle.text.toString())
        sheet.requireView().findViewById<View>(R.id.textSponsor).performClick()
        settle()
        assertTrue(top() is HomeBasedFullViewFragment)
        // Opening the full view leaves a home-based child with month "3" in the session.
        assertTrue(session.getHomeBasedChildren().any { it.month == "3" })
    }

    @Test
    fun `job 17 home tiles to feature`() {
        signIn()
        awaitHome()
        // Tiles are found by their visible text, so the test follows the feed's wording rather
        // than row positions.
        tapRow(current<HomeFragment>().binding!!.rvMain, "A letter from Amani")
        assertTrue(top() is LetterFromChildFragment)
        activity.supportFragmentManager.popBackStack(); settle()
        tapRow(current<HomeFragment>().binding!!.rvMain, "Write to Mateo")
        assertTrue(top() is SendFirstLetterFragment)
    }

    @Test
    fun `each tile kind opens its screen`() {
        val store = ApiServer.store
        // The start date is set one year and 20 days back, and the birth date is set so that the
        // birthday falls 20 days ahead.
        store.child(502)!!.addProperty("StartDate", store.iso(store.now().minusYears(1).minusDays(20)))
        store.child(502)!!.addProperty("BirthDate", store.iso(store.now().plusDays(20).minusYears(7)))
        signIn()
        awaitHome()
        // Going back rebuilds the hub's view: each tile is looked up on the hub as it is shown.
        val hub = { current<HomeFragment>().binding!! }
        val feed = home.getMyChildrenData()
        val screens = mapOf("CH2" to "MyPhotoFragment", "CH-T1" to "MyPhotoFragment", "CH3" to "ChildHubFragment", "CH4" to "ChildHubFragment",
            "CH_T2" to "ChildHubFragment", "CHM" to "DiscoverMoreWebFragment", "CO1" to "MyCommunityFragment", "CO2" to "MyCommunityFragment",
            "CO3" to "MyCommunityFragment", "CO4" to "MyCommunityFragment", "LE1" to "MyLetterFragment", "LE_T1" to "LetterFromChildFragment",
            "LE_T2" to "LetterPdfFragment", "LE_T3" to "MyLetterFragment", "LE_T4" to "DiscoverMoreWebFragment", "GI3" to "GiveGiftFragment",
            "GI4" to "GiveGiftFragment", "GI_T1" to "GiveGiftFragment", "GI7" to "AwaitingPaymentFragment", "MI0" to "ChristmasAppealFragment",
            "CH0" to "NewSponsorshipFragment", "PR_T1" to "InstagramFragment", "MI2" to "DiscoverMoreWebFragment")
        // For each kind the test finds its view, clicks it, records the top fragment's class name,
        // then pops straight back so that the next kind starts from the hub.
        val opened = screens.keys.associateWith { kind ->
            val view = when (kind) {
                "CH0" -> row(hub().rvnewSponsorship, 0)
                "PR_T1" -> row(hub().rvInstagram, home.instagramData.indexOfFirst { it.subType == kind })
                "MI2" -> hub().llFeedback
                else -> row(hub().rvMain, feed.indexOfFirst { it.subType == kind })
            }
            clickable(view).performClick()
            settle()
            top()!!::class.simpleName.also { activity.supportFragmentManager.popBackStackImmediate(); settle() }
        }
        // Map equality ignores order, so a mismatch on any kind makes the assertion print both
        // maps.
        assertEquals(screens, opened)
    }
}
