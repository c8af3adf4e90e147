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

class HomeJobsTest : AppTest() {

    @Test
    fun `job 15 home hub feed`() {
        signIn()
        awaitHome()
        val hub = current<HomeFragment>()
        assertTrue(top() === hub)
        assertEquals(listOf("Amani", "Mateo", "Joy"), hub.homeResponse!!.children!!.map { it.preferredName })
        assertTrue(screen(), texts().containsAll(listOf("See Amani's page", "9 years old, Kenya", "A new classroom in Cusco")))
        assertTrue(screen(), texts().containsAll(listOf("Write to your child", "A letter means the world.",
            "Your Gift Aid status is unknown. Tap to check your declaration.", "Home Hub", "Mateo")))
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
        store.child(502)!!.addProperty("StartDate", store.iso(store.now().minusDays(95)))
        signIn()
        val sheet = current<HomeBasedBottomSheetFragment>()
        assertEquals("3 Months Sponsorship Update", sheet.binding!!.textTitle.text.toString())
        sheet.requireView().findViewById<View>(R.id.textSponsor).performClick()
        settle()
        assertTrue(top() is HomeBasedFullViewFragment)
        assertTrue(session.getHomeBasedChildren().any { it.month == "3" })
    }

    @Test
    fun `job 17 home tiles to feature`() {
        signIn()
        awaitHome()
        val tiles = current<HomeFragment>().binding!!.rvMain
        tapRow(tiles, "A letter from Amani")
        assertTrue(top() is LetterFromChildFragment)
        tapRow(tiles, "Write to Mateo")
        assertTrue(top() is SendFirstLetterFragment)
    }
}
