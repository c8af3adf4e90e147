/*
 * Exercises the child screens after signInToHub: the children tab, a child's page and its links,
 * photos, prayer points, the community and life pages, weather and clock tiles, and the new
 * sponsorship intro. Each test opens a fragment or selects a bottom tab, settles, then reads the
 * top or current fragment's views. Some tests change the child objects that home returns, or write
 * new homedata into the session, before opening a screen, so that screen reads the altered data.
 */
package com.bralemex.compassionuk.mychildren

import com.bralemex.compassionuk.AppTest
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.contactus.ContactUsFragment
import com.bralemex.compassionuk.letter.MyLetterFragment
import com.bralemex.compassionuk.mylife.MyLifeFragment
import com.bralemex.compassionuk.prayer.PrayerFragment
import com.bralemex.compassionuk.sponsoring.NewSponsorshipFragment
import com.bralemex.compassionuk.sponsoring.SponsoringFragment
import com.bralemex.compassionuk.sponsoring.WelcomeVideoPlayerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.view.View
import com.google.gson.Gson
import com.bralemex.compassionuk.home.model.hometilemodel.Message

class ChildrenJobsTest : AppTest() {

    /**
     * Selects a bottom navigation item by id and settles before returning, so callers can read the
     * opened tab at once.
     */
    private fun tab(id: Int) {
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id
        settle()
    }

    @Test
    fun `job 58 my children list`() {
        signInToHub()
        tab(R.id.navi_children)
        assertTrue(screen(), screen().contains("Thank you for sponsoring your three children"))
        tapRow(current<ChildHubFragment>().binding!!.rvChild, "Mateo")
        assertEquals("Mateo", current<SponsoringFragment>().binding!!.customToolbar.textTitle.text.toString())
    }

    @Test
    fun `the children tab tells a birthday months away, and opens with no children kept`() {
        signInToHub()
        // Every child gets a birth date whose day and month fall two months from today, written
        // with zero padding, so the tab words the gap in months.
        val date = java.time.LocalDate.now().plusMonths(2)
        // apply returns its receiver, so kept is the object home gave, changed in place; setting
        // children to null later changes that same object.
        val kept = home.apply { children!!.forEach { it.birthDate = "%02d/%02d/2015 00:00".format(date.dayOfMonth, date.monthValue) } }
        session.setKey("homedata", Gson().toJson(kept))
        tab(R.id.navi_children)
        assertTrue(screen(), screen().contains("birthday is in 2 month(s)"))
        // The hub is selected before homedata is rewritten, so the next children selection opens
        // the tab again from the changed session data.
        tab(R.id.navi_hub)
        session.setKey("homedata", Gson().toJson(kept.apply { children = null }))
        tab(R.id.navi_children)
        assertTrue(top() is ChildHubFragment)
    }

    @Test
    fun `job 59 child page`() {
        signInToHub()
        open(SponsoringFragment(home.children!![1]))
        assertEquals("Mateo", current<SponsoringFragment>().binding!!.customToolbar.textTitle.text.toString())
        tapRow(current<SponsoringFragment>().binding!!.rvMain, "Welcome Mateo")
        assertTrue(top() is WelcomeVideoPlayerFragment)
        // Going back one entry returns to the child page so its letter link can be tapped.
        activity.supportFragmentManager.popBackStack(); settle()
        current<SponsoringFragment>().binding!!.llLetter.performClick()
        settle()
        assertTrue(top() is MyLetterFragment)
    }

    @Test
    fun `job 59 a child page with no birth date, age or school id`() {
        signInToHub()
        // The child is changed in place to have an empty birth date and null age and icpId; the
        // age text must then be empty, and the location link must still open the community page.
        open(SponsoringFragment(home.children!![1].apply { birthDate = ""; age = null; icpId = null }))
        assertEquals("", current<SponsoringFragment>().binding!!.textAge.text.toString())
        current<SponsoringFragment>().binding!!.llLocation.performClick()
        settle()
        assertTrue(top() is com.bralemex.compassionuk.mycommunity.MyCommunityFragment)
    }

    @Test
    fun `job 60 child photos`() {
        // Saving a photo posts no notification, so it goes ahead without that permission.
        grantPhotos(notifications = false)
        signInToHub()
        refuseNotifications()
        open(MyPhotoFragment(501))
        assertEquals(3, current<MyPhotoFragment>().rvPhoto!!.adapter!!.itemCount)
        row(current<MyPhotoFragment>().rvPhoto!!, 0).findViewById<View>(R.id.imgDownload).performClick()
        // The save finishes after the click returns, so the test waits until one picture is saved
        // before checking.
        settleUntil { savedPictures() == 1 }
        assertEquals(1, savedPictures())
        // An id with no photos leaves the list with no adapter.
        open(MyPhotoFragment(999))
        assertEquals(null, current<MyPhotoFragment>().rvPhoto!!.adapter)
    }

    @Test
    fun `job 61 prayer points list`() {
        signInToHub()
        tab(R.id.navi_pray)
        // Rows are read from the prayer tab before a single-child list replaces it.
        val all = rowTexts(current<MyPrayerPointsFragment>().binding!!.rvMain)
        open(MyPrayerPointsFragment(501))
        assertEquals(1, current<MyPrayerPointsFragment>().binding!!.rvMain.adapter!!.itemCount)
        assertTrue("$all", all.containsAll(listOf("Please pray that Amani does well in her exams and keeps loving to learn.",
            "Please pray that Mateo stays healthy through the cold season.", "Please pray for Joy as she begins nursing college.")))
        // No row may show a raw paragraph tag, so HTML in the prayer text must reach the row as
        // plain text.
        assertTrue("$all", all.none { it.contains("<p>") })
    }

    @Test
    fun `job 62 pray mark a prayer as prayed`() {
        signInToHub()
        val prayer = home.messages!!.first { it.subType == "PR1" }
        open(PrayerFragment(prayer))
        assertTrue(texts(current<PrayerFragment>().requireView()).contains(prayer.prayerPoint!!.title!!))
        // The first tap shows the saved message once the main looper runs; the second tap must not
        // add a duplicate, because the stored list holds this one title only.
        current<PrayerFragment>().binding!!.llPrayed.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen().contains("Saved to Loved & Prayed"))
        current<PrayerFragment>().binding!!.llPrayed.performClick()
        val saved = Gson().fromJson(session.getString("story_prayerdata"), Array<Message>::class.java)
        assertEquals(listOf(prayer.prayerPoint!!.title), saved.map { it.prayerPoint!!.title })
    }

    @Test
    fun `job 63 child's community project tab`() {
        signInToHub()
        val c = home.children!![0]
        open(com.bralemex.compassionuk.mycommunity.MyProjectFragment(c.imageURL!!, c.country!!, c.age!!, c.preferredName!!, c.birthDate!!, c.icpId!!))
        assertTrue(texts(top()!!.requireView()).toString(), texts(top()!!.requireView()).contains("Kibera"))
        // From the child's page, the community page shows the same after a turn.
        open(SponsoringFragment(c))
        current<SponsoringFragment>().binding!!.llLocation.performClick()
        settle()
        current<com.bralemex.compassionuk.mycommunity.MyCommunityFragment>().binding!!.llMap.performClick()
        settle()
        // The view is laid out before its text is read, and again after the turn.
        layOut()
        val page = listOf("Nairobi Hope Child Development Centre", "Kenya", "24")
        assertTrue(texts(current<com.bralemex.compassionuk.mycommunity.MyCommunityFragment>().requireView()).containsAll(page))
        rotate()
        layOut()
        val turned = texts(restored<com.bralemex.compassionuk.mycommunity.MyCommunityFragment>().requireView())
        assertTrue("$turned", turned.containsAll(page))
    }

    @Test
    fun `job 64 child's life family and learning`() {
        signInToHub()
        open(SponsoringFragment(home.children!![0]))
        current<SponsoringFragment>().binding!!.llMylife.performClick()
        settle()
        assertTrue(top() is MyLifeFragment)
        settleUntil { screen().contains("Market trader") }
        assertTrue(screen(), screen().contains("Market trader") && screen().contains("Grade 3") && !screen().contains("Not Attending School"))
    }

    @Test
    fun `weather and clock of a child`() {
        signInToHub()
        // Tiles of subType CO4 are found by their index in getMyChildrenData, which assumes the
        // home list shows those items at the same positions.
        val tiles = home.getMyChildrenData().withIndex().filter { it.value.subType == "CO4" }
            .map { row(current<com.bralemex.compassionuk.home.HomeFragment>().binding!!.rvMain, it.index) }
        assertEquals("24", tiles[0].findViewById<android.widget.TextView>(R.id.textChildValue).text.toString())
        // The icon is checked by the resource it was created from, not by comparing bitmaps.
        assertEquals(R.drawable.icon_weather_sunny, shadowOf(tiles[0].findViewById<android.widget.ImageView>(R.id.imgChild).drawable).createdFromResId)
        val clocks = tiles.map { it.findViewById<android.widget.TextClock>(R.id.textChildTime) }
        assertEquals("Africa/Nairobi", clocks[0].timeZone)
        val hours = clocks.map { it.text.toString().substringBefore(':').toInt() }
        // If the clocks show 10 and 2, (10 - 2 + 24) % 12 is 8; if they show 1 and 5, (1 - 5 + 24)
        // % 12 is also 8. Adding 24 keeps the left side non-negative, and modulo 12 gives the same
        // result for 12-hour and 24-hour text.
        assertEquals(8, (hours[0] - hours[1] + 24) % 12)
    }

    @Test
    fun `job 65 legacy child selector`() {
        signInToHub()
        open(MyChildFragment())
        assertTrue(texts(current<MyChildFragment>().requireView()).contains("Thank you for sponsoring your three children"))
    }

    @Test
    fun `job 66 new sponsorship intro`() {
        signInToHub()
        // The first message carrying a child opens the intro, which must thank the sponsor and
        // link to the contact page.
        open(NewSponsorshipFragment(home.messages!!.first { it.child != null }.child!!))
        assertTrue(screen(), screen().contains("Thank you, Sam, for sponsoring me!"))
        current<NewSponsorshipFragment>().binding!!.textContactUs.performClick()
        settle()
        assertTrue(top() is ContactUsFragment)
    }
}
