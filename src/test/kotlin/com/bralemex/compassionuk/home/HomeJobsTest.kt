package com.bralemex.compassionuk.home

import android.view.View
import com.bralemex.compassionuk.AppTest
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.letter.LetterFromChildFragment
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
        tapRow(current<HomeFragment>().binding!!.rvMain, "A letter from Amani")
        assertTrue(top() is LetterFromChildFragment)
        activity.supportFragmentManager.popBackStack(); settle()
        tapRow(current<HomeFragment>().binding!!.rvMain, "Write to Mateo")
        assertTrue(top() is SendFirstLetterFragment)
    }
}
