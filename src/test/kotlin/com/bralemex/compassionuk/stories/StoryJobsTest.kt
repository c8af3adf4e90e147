/*
 * Checks the story screens: the feed and its filters, a blog article with saving and sharing,
 * video and podcast playback, an Instagram post, and the web and PDF viewers. Most tests sign in
 * to the hub and take story data from home; startMain is used where only the main activity is
 * needed. Started activities are read through startedActivity, and several viewers are rotated to
 * check that the restored fragment keeps its content.
 */
package com.bralemex.compassionuk.stories

import android.content.Intent
import com.bralemex.compassionuk.AppTest
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.home.model.hometilemodel.Instagram
import com.bralemex.compassionuk.instagram.InstagramFragment
import com.bralemex.compassionuk.podcast.PodcastFragment
import com.bralemex.compassionuk.utils.Helper
import com.bralemex.compassionuk.utils.VideoPlayerActivity
import com.bralemex.compassionuk.sponsoring.welcome.DiscoverMoreWebFragment
import com.bralemex.compassionuk.sponsoring.welcome.FaqWebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.gson.Gson
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StoryJobsTest : AppTest() {

    @Test
    fun `job 86 stories and prayers feed`() {
        signInToHub()
        current<com.bralemex.compassionuk.home.HomeFragment>().binding!!.textAllBlog.performClick()
        settle()
        assertEquals("A new classroom in Cusco", current<StoryFragment>().binding!!.textStoryTitle.text.toString())
        // The newsFilter view keeps news items and drops the prayer item, judged by the titles in
        // the adapter's messagesList.
        open(StoryFragment(home.story, R.string.newsFilter))
        val news = (current<StoryFragment>().binding!!.rvMain.adapter as com.bralemex.compassionuk.home.HomeAdapter).messagesList!!.map { it.title }
        assertTrue("$news", news.contains("Letters make a difference"))
        assertFalse("$news", news.contains("Pray for families after the floods"))
        open(StoryFragment(home.story, R.string.blogFilter))
        assertTrue(texts(row(current<StoryFragment>().binding!!.rvMain, 0)).contains("A year of clean water in Kibera"))
    }

    @Test
    fun `job 87 read a blog article`() {
        signInToHub()
        val story = home.story!!
        // The article id passed is the part of the blog url after its last =.
        open(SampleBlogFragment(story, story.blog!!.url!!.substringAfterLast("="), story.blog!!.url))
        assertTrue(texts(current<SampleBlogFragment>().requireView()).any { it.contains("Thanks to project gifts") })
        current<SampleBlogFragment>().binding!!.rlLoved.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(screen().contains("Saved to Loved & Prayed"))
        val saved = Gson().fromJson(session.getString("story_prayerdata"), Array<Message>::class.java)
        // After the loved tap, the session's story_prayerdata must hold just this story.
        assertEquals(listOf(story.title), saved.map { it.title })
        // An accordion item of plain text ends no parsing: the paragraph after it shows.
        assertTrue(texts(current<SampleBlogFragment>().requireView()).any { it.contains("The classroom opened in March") })
        rotate()
        // Calls startedActivity until it returns null, so the intent read after the share tap is
        // the one that tap started.
        while (startedActivity() != null) Unit
        restored<SampleBlogFragment>().binding!!.imgShare.performClick()
        // The shared text must begin with the blog title.
        assertTrue(startedActivity()!!.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.startsWith(story.blog!!.title!!))
    }

    @Test
    fun `job 88 watch a video story`() {
        signInToHub()
        val video = home.messages!!.first { it.subType == "ST1" }
        open(YoutubeBlogFragment(video))
        assertTrue(texts(current<YoutubeBlogFragment>().requireView()).contains("A day in the life"))
        current<YoutubeBlogFragment>().binding!!.imageVideo.performClick()
        // The video tap starts an activity that carries the YouTube id; that intent then builds
        // the player activity, whose web view must load an embed page for the id.
        val intent = startedActivity()!!
        assertEquals("localvid401", intent.getStringExtra("youtube_id"))
        val player = Robolectric.buildActivity(YoutubeActivity::class.java, intent).setup().get()
        assertTrue(shadowOf(player.binding!!.webview).lastLoadDataWithBaseURL.data.contains("embed/localvid401"))
    }

    @Test
    fun `job 89 listen to a podcast`() {
        signInToHub()
        val podcast = home.podcastData[0].podcast!!
        open(PodcastFragment(podcast))
        assertTrue(texts(current<PodcastFragment>().requireView()).contains(podcast.description!!))
        current<PodcastFragment>().binding!!.imgPlay.performClick()
        settle(1000)
        // After a second of settling, the player kept in Helper must hold the podcast's url as its
        // current item.
        assertEquals(podcast.url, Helper.exoPlayerNew!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Stops the Helper player once the check is done.
        Helper.stopService()
    }

    @Test
    fun `job 90 view instagram post`() {
        startMain()
        open(InstagramFragment(Instagram().apply { userFullName = "Sponsor Team"; captionText = "Hello"; likesCount = 12 }))
        assertTrue(screen().contains("12 Likes"))
        current<InstagramFragment>().binding!!.textFollow.performClick()
        // The follow link opens an intent whose data is the account's Instagram url.
        assertEquals("https://www.instagram.com/compassionuk/?hl=en", startedActivity()!!.dataString)
    }

    @Test
    fun `job 91 web and video viewers`() {
        startMain()
        open(StoryWebFragment.newInstance("http://127.0.0.1:18080/site/?p=201", "Story"))
        assertEquals("http://127.0.0.1:18080/site/?p=201", shadowOf(current<StoryWebFragment>().binding!!.wvPrivacy).lastLoadedUrl)
        open(DiscoverMoreWebFragment.newInstance("http://127.0.0.1:18080/site/?p=202"))
        open(FaqWebFragment.newInstance("http://127.0.0.1:18080/site/?p=203", 2))
        rotate()
        // After rotation, each restored viewer's web view must have last loaded the url it was
        // opened with, in the same order.
        assertEquals(listOf("http://127.0.0.1:18080/site/?p=201", "http://127.0.0.1:18080/site/?p=202", "http://127.0.0.1:18080/site/?p=203"),
            listOf(restored<StoryWebFragment>().binding!!.wvPrivacy, restored<DiscoverMoreWebFragment>().binding!!.wvPrivacy,
                restored<FaqWebFragment>().binding!!.wvPrivacy).map { shadowOf(it).lastLoadedUrl })
        val video = Robolectric.buildActivity(VideoPlayerActivity::class.java,
            Intent().putExtra("vimeo_id", "502979658").putExtra("type", "meet")).setup().get()
        settle()
        val uri = video.binding!!.playerMedia.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()
        // The Vimeo id must appear in the name of the media file played.
        assertTrue(uri, uri.endsWith("video-502979658.mp3"))
        // The player is released before the home data is awaited.
        video.binding!!.playerMedia.player!!.release()
        awaitHome()
        val story = home.messages!!.first { it.title == "A year of clean water in Kibera" }
        open(SampleBlogFragment(story, "204", story.blog!!.url))
        // Each labelled button on the article is clicked in turn and must put the paired fragment
        // class on top.
        for ((button, screen) in listOf("Read the impact report" to StoryPdfFragment::class, "See the latest news" to StoryWebFragment::class)) {
            textViews(current<SampleBlogFragment>().requireView()).first { it.text.toString() == button }.performClick()
            settle()
            assertTrue("${top()}", screen.isInstance(top()))
        }
    }
}
