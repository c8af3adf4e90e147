/*
 * Builds the home hub in onViewCreated. It wires the header, carousels and mini-player controls,
 * shows a cached feed from SessionManager when one exists, then requests the home feed, the hero
 * and the gift types side by side. setHomeAdapter fills the tile list, carousels and child tabs
 * from homeResponse, and notification routes to a screen using ids given to a constructor. Screens
 * open on content_frame either by replace or by add, both on the back stack. The mini player and
 * volume bar read and write the shared Helper player state and the music stream through
 * AudioManager.
 */
package com.bralemex.compassionuk.home

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.SeekBar
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.GiftAidFragment
import com.bralemex.compassionuk.account_detail.GoPaperlessFragment
import com.bralemex.compassionuk.appinfo.AppInfoFragment
import com.bralemex.compassionuk.christmas_greeting.ChristmasAppealFragment
import com.bralemex.compassionuk.databinding.MyHubFragmentBinding
import com.bralemex.compassionuk.databinding.PopupHomePlusBinding
import com.bralemex.compassionuk.departure_journey.DepartureBottomSheetFragment
import com.bralemex.compassionuk.departure_journey.DepartureGiftFragment
import com.bralemex.compassionuk.departure_journey.DepartureJourneyFragment
import com.bralemex.compassionuk.departure_journey.DepartureLetterFragment
import com.bralemex.compassionuk.departure_journey.DeparturePhotosFragment
import com.bralemex.compassionuk.departure_journey.DepartureThankYouFragment
import com.bralemex.compassionuk.departure_journey.DepartureUnderstandingFragment
import com.bralemex.compassionuk.departure_journey.DepartureYourImpactFragment
import com.bralemex.compassionuk.departure_journey.GiftBottomSheetFragment
import com.bralemex.compassionuk.gift.GiveGiftFragment
import com.bralemex.compassionuk.gift_tracker.GiftTrackerFragment
import com.bralemex.compassionuk.home.adapter.BlogsAdapter
import com.bralemex.compassionuk.home.adapter.InstagramAdapter
import com.bralemex.compassionuk.home.adapter.NewSponsorshipAdapter
import com.bralemex.compassionuk.home.adapter.NewsAdapter
import com.bralemex.compassionuk.home.adapter.PodcastAdapter
import com.bralemex.compassionuk.home.adapter.PrayersAdapter
import com.bralemex.compassionuk.home.adapter.VideosAdapter
import com.bralemex.compassionuk.home.model.HomeHeroResponse
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.letter.LetterFromChildFragment
import com.bralemex.compassionuk.letter.MyLetterFragment
import com.bralemex.compassionuk.letter_tracker.LetterTrackerFragment
import com.bralemex.compassionuk.login.LoginFragment
import com.bralemex.compassionuk.mychildren.MyPhotoFragment
import com.bralemex.compassionuk.mychildren.MyPrayerPointsFragment
import com.bralemex.compassionuk.notification.NotificationFragment
import com.bralemex.compassionuk.podcast.PodcastFragment
import com.bralemex.compassionuk.premier_radio.PremierRadioFragment
import com.bralemex.compassionuk.sponsoring.SponsoringFragment
import com.bralemex.compassionuk.sponsoring.WelcomeVideoPlayerFragment
import com.bralemex.compassionuk.sponsoring.welcome.CommunityFragment
import com.bralemex.compassionuk.sponsoring.welcome.DiscoverMoreWebFragment
import com.bralemex.compassionuk.sponsoring.welcome.LetterFragment
import com.bralemex.compassionuk.sponsoring.welcome.MeetFragment
import com.bralemex.compassionuk.sponsoring.welcome.ThankYouFragment
import com.bralemex.compassionuk.stories.StoryFragment
import com.bralemex.compassionuk.stories.YoutubeBlogFragment
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Helper
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * The home hub: the tile list of the signed-in user's children, the story, prayer, video, podcast
 * and Instagram carousels, the compassion appeals and the mini player. It also opens the screen a
 * push or deep link names once the home feed has loaded (HomeMainApiNewTokenRequest calls
 * notification()).
 */
class HomeFragment : Fragment, View.OnClickListener {

    var binding: MyHubFragmentBinding? = null
    var fromLogin = false
    /**
     * Non-zero marks a pending route from a push or link; notification resets it to 0 after
     * routing, and heroApi asks for a named hero only while it is 0.
     */
    var flag = 0
    var destination: String? = null
    var fundType: String? = null
    var correspondenceID: String? = null
    var fileId: String? = null
    var revenueId: String? = null
    /**
     * Kept as a string; the MyPhotos route parses it and falls back to 0 when it is null or not a
     * number, so "12a" gives 0.
     */
    var needId: String? = "0"
    var needKey: String? = ""
    /**
     * Set by the (heroId, hub) constructor for a hub hero and by the (destination, id) constructor
     * for a video or podcast; heroApi tells the two apart by flag.
     */
    var heroId: String? = null
    var hub = false

    var drawer: DrawerLayout? = null
    var toolbar: Toolbar? = null
    var rvNavigation: RecyclerView? = null
    var dynamicMenu = false
    var loader: Loader? = null
    var gson: Gson? = null
    var sessionManager: SessionManager? = null
    var homeResponse: HomeResponse? = null
    var homeAdapter: HomeAdapter? = null
    var popupWindow: PopupWindow? = null
    /**
     * Holds the message openWelcomeJourney last routed to; it is set before the journey screens
     * are added.
     */
    var tempHomeMessage: Message? = null
    /**
     * Null until setSeekValue runs, so volume changes made through it are skipped before then.
     */
    private var audioManager: AudioManager? = null
    /**
     * Music stream volume in device steps, which is the bar's progress divided by 10.
     */
    private var progressValue = 0

    constructor()

    constructor(fromLogin: Boolean) {
        this.fromLogin = fromLogin
    }

    /**
     * Carries the ids that the Letter, Letter Update and Gift Update routes in notification read:
     * correspondenceID and revenueId.
     */
    constructor(
        flag: Int, destination: String?, fundType: String?, correspondenceID: String?,
        fileId: String, revenueId: String?
    ) {
        this.flag = flag
        this.destination = destination
        this.fundType = fundType
        this.correspondenceID = correspondenceID
        this.fileId = fileId
        this.revenueId = revenueId
    }

    /**
     * Carries needId, which the MyPhotos route reads, along with correspondenceID.
     */
    constructor(
        flag: Int, destination: String?, fundType: String?, correspondenceID: String?,
        needId: String?
    ) {
        this.flag = flag
        this.destination = destination
        this.fundType = fundType
        this.correspondenceID = correspondenceID
        this.needId = needId
    }

    constructor(flag: Int, destination: String?, needKey: String) {
        this.flag = flag
        this.destination = destination
        this.needKey = needKey
    }

    /**
     * With flag left at 0 and destination null, a non-empty heroId makes heroApi fetch that hero
     * instead of the home one.
     */
    constructor(heroId: String?, hub: Boolean) {
        this.heroId = heroId
        this.hub = hub
    }

    /**
     * Video, Podcast and UpgradeScreen pushes: id is the hero id of the video or podcast.
     */
    constructor(destination: String, id: String) {
        this.flag = 1
        this.destination = destination
        this.heroId = id
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MyHubFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionManager = SessionManager(requireActivity())
        gson = GsonBuilder().create()
        loader = Loader(requireActivity())
        // drawer, toolbar and rvNavigation are views of the host activity, so this fragment needs
        // an activity whose layout has those ids; findViewById returns null otherwise.
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        toolbar = requireActivity().findViewById(R.id.toolbar)
        toolbar?.visibility = View.GONE
        rvNavigation = requireActivity().findViewById(R.id.rvNavigation)
        dynamicMenu = resources.getBoolean(R.bool.dynamic_navigation_menu)
        // Set on every view creation, so the bottom bar shows again when the user returns to the
        // hub.
        showBottomNav = true

        // initialize must run before any feed is shown, because the lists need the layout managers
        // it sets.
        initialize()
        showNotificationImage()

        // The cached feed is shown at once; the fresh one replaces it when it arrives.
        if (sessionManager!!.getBoolean("loadLocalData") && sessionManager!!.getString("homedata").isNotEmpty()) {
            // A cached feed that no longer parses is only logged; the preloader is not shown in
            // that case, and the lists stay empty until homeMainApi answers.
            try {
                homeResponse = gson!!.fromJson(sessionManager!!.getString("homedata"), HomeResponse::class.java)
                setHomeAdapter()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Shown only when there is no cache flag or the cached feed is empty.
            loader!!.showPreLoader()
        }
        // All three requests start whether or not a cache was shown, and their replies can arrive
        // in any order.
        homeMainApi()
        heroApi()
        giftTypeApi()
        // setPlayer reads only Helper state; setSeekValue is what creates audioManager, so volume
        // controls do nothing before it runs.
        setPlayer()
        setSeekValue()
    }

    private fun initialize() {
        val b = binding!!
        b.imgBack.setImageResource(R.drawable.menu_icon_hamburger)
        b.imgBack.setOnClickListener(this)
        b.imgPlus.setOnClickListener(this)
        b.rlNoti.setOnClickListener(this)
        b.imgNoti.setOnClickListener(this)
        b.cvGiftAid.setOnClickListener(this)
        b.cvLogin.setOnClickListener(this)
        b.llFeedback.setOnClickListener(this)
        b.textSeeAllNews.setOnClickListener(this)
        b.textSellAllPrayers.setOnClickListener(this)
        b.textAllBlog.setOnClickListener(this)
        b.textSeeAllVideo.setOnClickListener(this)
        b.textAllPodcast.setOnClickListener(this)
        b.rlPodcast.setOnClickListener(this)
        b.imgPodcastPlayPause.setOnClickListener(this)
        b.imgPodcastCancel.setOnClickListener(this)
        b.imgPodcastVolume.setOnClickListener(this)
        b.imgCloseVolume.setOnClickListener(this)
        b.imgDecrease.setOnClickListener(this)
        b.imgIncrease.setOnClickListener(this)
        // rvMain scrolls vertically; each carousel gets its own horizontal manager, one per
        // RecyclerView, because a layout manager cannot be shared between lists.
        b.rvMain.layoutManager = LinearLayoutManager(requireActivity())
        for (rv in listOf(b.rvNews, b.rvPrayers, b.rvBlog, b.rvVideos, b.rvPodcast, b.rvInstagram, b.rvnewSponsorship, b.rvCompassionAppeal)) {
            rv.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        }
        b.swipeHome.setOnRefreshListener {
            // The spinner is hidden straight away; the refreshed feed redraws the hub when its
            // reply is handled.
            b.swipeHome.isRefreshing = false
            homeMainApi()
        }
        b.seekBarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Bar progress is ten times the stream volume; for example, releasing the thumb at
                // 73 sets volume 7, with integer division dropping the rest. The volume is applied
                // only on release, not on every move.
                progressValue = seekBar.progress / 10
                audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, progressValue, 0)
            }
        })
    }

    /**
     * Asks for the home feed; HomeMainApiNewTokenRequest stores and shows it.
     */
    fun homeMainApi() {
        // The token comes back through a callback, so the request is built only once a token has
        // been issued.
        Authentication().getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val apiInterface = ApiClient.get().client1!!.create(ApiInterface::class.java)
                // A signed-out user, or a signed-in one with no stored contact id, is sent as
                // contact "0".
                val contactId = if (sessionManager!!.isUserLoggedIn()) sessionManager!!.getString("contactid") else "0"
                apiInterface.getHome(
                    getString(R.string.myhub_endpoint), "Bearer $token", contactId.ifEmpty { "0" },
                    "1000", "0", Locale.getDefault().language
                ).enqueue(HomeMainApiNewTokenRequest(this@HomeFragment))
            }
        })
    }

    /**
     * Asks for the hub's hero, or for the one a MyHub push or notification names (heroId); the
     * shimmer shows until it comes, the static hero where there is none.
     */
    private fun heroApi() {
        val b = binding!!
        // The shimmer shows and the card hides until setHero gets a reply or a failure.
        b.llHero.visibility = View.VISIBLE
        b.cvHero.visibility = View.GONE
        b.shimmerViewHero.visibility = View.VISIBLE
        val apiInterface = ApiClient.get().client2!!.create(ApiInterface::class.java)
        val language = Locale.getDefault().language
        // A named hero is fetched only on plain hub entry: flag 0, no destination and a heroId. A
        // Video or Podcast push sets flag 1, so its heroId, which names the media, never reaches
        // getNoteHero.
        val call = if (flag == 0 && destination == null && !heroId.isNullOrEmpty())
            apiInterface.getNoteHero(getString(R.string.hero_endpoint), heroId!!, language)
        else apiInterface.getHomeHero(getString(R.string.hero_endpoint), "home", language)
        call.enqueue(object : Callback<List<HomeHeroResponse>> {
            override fun onResponse(call: Call<List<HomeHeroResponse>>, response: Response<List<HomeHeroResponse>>) {
                // Only the first hero in the list is used; an empty or missing body counts as no
                // hero, the same as a failure.
                setHero(response.body()?.firstOrNull())
            }

            override fun onFailure(call: Call<List<HomeHeroResponse>>, t: Throwable) {
                setHero(null)
            }
        })
    }

    private fun setHero(hero: HomeHeroResponse?) {
        // The answer may come after the hub has been left.
        val b = binding?.takeIf { isAdded } ?: return
        b.shimmerViewHero.visibility = View.GONE
        // With no hero, the card stays hidden and the static hero layout takes its place.
        b.cvHero.visibility = if (hero != null) View.VISIBLE else View.GONE
        b.clHeroStatic.root.visibility = if (hero != null) View.GONE else View.VISIBLE
        if (hero == null) return
        Glide.with(this).load(CommonHelper.checkString(hero.heroImage)).placeholder(R.drawable.placeholder).into(b.imgHero)
        b.textHero.text = CommonHelper.checkString(hero.heroTitle)
        b.textHeroDesc.text = CommonHelper.checkString(hero.heroDescritpion)
        b.textAction.text = CommonHelper.checkString(hero.heroCtaText)
        // The call-to-action routes through notification with the hero's destination and its post
        // title as the key, so it does nothing until homeResponse is loaded.
        b.textAction.setOnClickListener { notification(hero.heroCtaDestination, hero.postTitle) }
    }

    private fun giftTypeApi() {
        Authentication().getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val apiInterface = ApiClient.get().client1!!.create(ApiInterface::class.java)
                // The reply goes to GiftTypeRequest with this fragment; nothing here waits for it.
                apiInterface.getGiftType(getString(R.string.donation_type_endpoint), "Bearer $token")
                    .enqueue(GiftTypeRequest(this@HomeFragment))
            }
        })
    }

    /**
     * Fills the tile list and the carousels from homeResponse.
     */
    fun setHomeAdapter() {
        // Returns quietly when there is no feed yet or no view binding exists.
        val response = homeResponse ?: return
        val b = binding ?: return
        val ctx = requireActivity()
        // The lists are copied into new ArrayLists before the adapter gets them, and a null
        // children list becomes an empty one.
        homeAdapter = HomeAdapter(ctx, ArrayList(response.getMyChildrenData()), ArrayList(response.children ?: ArrayList()), 1)
        b.rvMain.adapter = homeAdapter

        // Each carousel gets its adapter even when its list is empty; only its section is hidden.
        showSection(b.llNews, b.rvNews, response.getNewsData()) { NewsAdapter(ctx, it) }
        showSection(b.llPrayers, b.rvPrayers, response.getPrayerData()) { PrayersAdapter(ctx, it) }
        showSection(b.llBlogs, b.rvBlog, response.getStoriesData()) { BlogsAdapter(ctx, it) }
        showSection(b.llVideos, b.rvVideos, response.getVideoData()) { VideosAdapter(ctx, it) }
        showSection(b.llPodcast, b.rvPodcast, response.podcastData) { PodcastAdapter(ctx, it) }
        showSection(b.llInstagram, b.rvInstagram, response.instagramData) { InstagramAdapter(ctx, it) }

        val sponsorships = response.getNewSponsorshipData()
        showSection(b.rlNewSponsorship, b.rvnewSponsorship, sponsorships) { NewSponsorshipAdapter(ctx, it) }
        // The sponsorship header takes the title and body of the first item only; with no items,
        // the texts keep what they had.
        if (sponsorships.isNotEmpty()) {
            b.textTitleSponsorship.text = CommonHelper.checkString(sponsorships[0].title)
            b.textDescSponsorship.text = CommonHelper.checkString(sponsorships[0].body)
        }

        val giftAid = response.getGiftAidData()
        b.cvGiftAid.visibility = if (giftAid != null) View.VISIBLE else View.GONE
        // GiftAidTokenRequest fills the status into the tile's text and tells the adapter.
        b.textGiftAid.text = CommonHelper.checkString(giftAid?.text)
        // The observer is added to the new adapter on each call and rewrites the Gift Aid text
        // from the giftAid captured here whenever the adapter reports a full change.
        homeAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                b.textGiftAid.text = CommonHelper.checkString(giftAid?.text)
            }
        })
        val login = response.getLoginData()
        b.cvLogin.visibility = if (login != null) View.VISIBLE else View.GONE
        b.textLoginDesc.text = CommonHelper.checkString(login?.body)
        val feedback = response.getFeedbackData()
        b.llFeedback.visibility = if (feedback != null) View.VISIBLE else View.GONE
        b.textFeedback.text = CommonHelper.checkString(feedback?.title)
        b.textFeedbackDesc.text = CommonHelper.checkString(feedback?.body)
        // The main shimmer hides only after a feed has filled the lists.
        b.shimmerViewMain.visibility = View.GONE
        // The tabs are rebuilt from the same response on every fill.
        setTabs(response)
    }

    /**
     * "Home Hub" and a tab per child, as SponsoringFragment builds them; a child's tab opens its page.
     */
    private fun setTabs(response: HomeResponse) {
        val b = binding ?: return
        val children = response.getTabChildren()
        // Old listeners are removed first, so rebuilding the tabs cannot open a page for a child
        // from the previous feed.
        b.tabLayout.clearOnTabSelectedListeners()
        b.tabLayout.removeAllTabs()
        // Tab 0 is the hub itself and tab p maps to children[p - 1]; for example, tab 2 opens the
        // second child.
        b.tabLayout.addTab(b.tabLayout.newTab().setText("Home Hub"))
        for (child in children) b.tabLayout.addTab(b.tabLayout.newTab().setText(child.preferredName))
        // Shown only to a signed-in user with at least one child; otherwise the tabs exist but
        // stay hidden.
        b.llTab.visibility = if (sessionManager!!.isUserLoggedIn() && children.isNotEmpty()) View.VISIBLE else View.GONE
        // Added after all the tabs, so the first tab's automatic selection when it was added does
        // not trigger it.
        b.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position > 0) open(SponsoringFragment(children[tab.position - 1]))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Hides a carousel's section when its list is empty and builds the adapter with the given
     * factory either way.
     */
    private fun showSection(
        section: View, rv: RecyclerView, list: ArrayList<Message>,
        adapter: (ArrayList<Message>) -> RecyclerView.Adapter<*>
    ) {
        section.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        rv.adapter = adapter(list)
    }

    /**
     * Shows the bell and the unread badge for a signed-in user.
     */
    fun showNotificationImage() {
        val b = binding ?: return
        if (sessionManager!!.isUserLoggedIn()) {
            b.rlNoti.visibility = View.VISIBLE
            b.imgNoti.visibility = View.VISIBLE
            val count = sessionManager!!.getString("badgeCount")
            // The badge shows for any stored count other than empty and "0"; for example, "3"
            // shows 3.
            if (count.isNotEmpty() && count != "0") {
                b.textBadgeCount.visibility = View.VISIBLE
                b.textBadgeCount.text = count
            } else {
                b.textBadgeCount.visibility = View.GONE
            }
        } else {
            // Signing out hides only the container; imgNoti keeps its own visibility inside it.
            b.rlNoti.visibility = View.GONE
        }
    }

    fun removeUser() {
        CommonHelper.removeUser(requireContext())
    }

    fun initiateDepartureWindow(m: Message) {
        DepartureBottomSheetFragment(m, DepartureWindowDateUpdater(m))
            .show(requireActivity().supportFragmentManager, "")
    }

    fun initiateDepartureGiftWindow(m: Message) {
        // Passes this fragment's flag, which is non-zero while a push route is pending.
        GiftBottomSheetFragment(m, DepartureGiftWindowDateUpdater(m), flag)
            .show(requireActivity().supportFragmentManager, "")
    }

    /**
     * Opens the screen a push or deep link names. key is the need key (New sponsorship, Departure,
     * Prayer) or the fund type (Donation).
     */
    fun notification(destination: String?, key: String?) {
        // Without a loaded feed nothing opens and flag keeps its value, so the route is still
        // pending for the next call.
        val response = homeResponse ?: return
        when {
            destination.equals("Letter", ignoreCase = true) -> {
                // The letter id comes from the correspondenceID set by a constructor, not from
                // key; no id, or no matching letter, falls back to the letter list.
                val letter = if (correspondenceID.isNullOrEmpty()) null else response.getChildLetterByCorrespondenceId(correspondenceID!!)
                open(if (letter != null) LetterFromChildFragment(letter) else MyLetterFragment())
            }
            destination.equals("Letter Update", ignoreCase = true) ->
                response.getLetterTrackerData(correspondenceID)?.let { open(LetterTrackerFragment(it)) }
            destination.equals("Gift Update", ignoreCase = true) ->
                response.getGiftTrackerData(revenueId)?.let { open(GiftTrackerFragment(it)) }
            destination.equals("Donation", ignoreCase = true) ->
                open(if (!key.isNullOrEmpty() && key != "null") GiveGiftFragment(1, key) else GiveGiftFragment(0))
            destination.equals("Prayer", ignoreCase = true) -> {
                val prayer = if (!key.isNullOrEmpty()) response.getPrayerData(key) else null
                open(if (prayer != null) com.bralemex.compassionuk.prayer.PrayerFragment(prayer) else MyPrayerPointsFragment(0))
            }
            destination.equals("Christmas", ignoreCase = true) -> open(ChristmasAppealFragment())
            destination.equals("GiftAid", ignoreCase = true) -> open(GiftAidFragment(1))
            destination.equals("GoPaperless", ignoreCase = true) -> open(GoPaperlessFragment())
            destination.equals("story", ignoreCase = true) -> open(StoryFragment(response.story))
            destination.equals("Video", ignoreCase = true) ->
                response.getVideoFromId(heroId)?.let { open(YoutubeBlogFragment(it)) }
            destination.equals("Podcast", ignoreCase = true) ->
                response.getPodcastFromId(heroId)?.let { open(PodcastFragment(it.podcast)) }
            destination.equals("UpgradeScreen", ignoreCase = true) -> open(AppInfoFragment())
            destination.equals("MyPhotos", ignoreCase = true) ->
                open(MyPhotoFragment(needId?.toIntOrNull() ?: 0))
            destination.equals("New sponsorship", ignoreCase = true) -> openWelcomeJourney(response, key)
            destination.equals("Departure", ignoreCase = true) -> openDepartureJourney(response, key)
        }
        // The route is taken once; a refresh of the feed shows the hub only.
        flag = 0
    }

    /**
     * The welcome journey of the newly sponsored child, stacked up to its first step without a
     * date, as the CH0_2 tile does.
     */
    private fun openWelcomeJourney(response: HomeResponse, key: String?) {
        val messages = response.getMessageDate(key)
        // Only the first matching message is used; with none, nothing opens and tempHomeMessage
        // keeps its old value.
        if (messages.isEmpty()) return
        val message = messages[0]
        tempHomeMessage = message
        val tracker = message.welcomeJourneyTracker
        val child = message.child
        // The first empty date decides how deep the stack goes. For example, with meet and prayer
        // dated but sayHello empty, MeetFragment is added and then the prayer step, so back
        // returns through them in order.
        when {
            // No tracker, or no meetMeDate, starts with the video, whose updater is tied to this
            // fragment rather than to the message.
            tracker == null || tracker.meetMeDate.isNullOrEmpty() ->
                add(WelcomeVideoPlayerFragment(message, 1, WelcomeDateUpdater(this)))
            tracker.prayerDate.isNullOrEmpty() ->
                add(MeetFragment(child, 1, WelcomeJourneyDateUpdater(message)))
            tracker.sayHelloDate.isNullOrEmpty() -> {
                add(MeetFragment(child, 1, WelcomeJourneyDateUpdater(message)))
                add(com.bralemex.compassionuk.sponsoring.welcome.PrayerFragment(child, 1, WelcomeJourneyDateUpdater(message)))
            }
            tracker.whereILiveDate.isNullOrEmpty() -> {
                add(MeetFragment(child, 1, WelcomeJourneyDateUpdater(message)))
                add(com.bralemex.compassionuk.sponsoring.welcome.PrayerFragment(child, 1, WelcomeJourneyDateUpdater(message)))
                add(LetterFragment(child, 1, WelcomeJourneyDateUpdater(message)))
            }
            tracker.connectDeeperDate.isNullOrEmpty() -> {
                add(MeetFragment(child, 1, WelcomeJourneyDateUpdater(message)))
                add(com.bralemex.compassionuk.sponsoring.welcome.PrayerFragment(child, 1, WelcomeJourneyDateUpdater(message)))
                add(LetterFragment(child, 1, WelcomeJourneyDateUpdater(message)))
                add(CommunityFragment(child, 1, WelcomeJourneyDateUpdater(message)))
            }
            else -> add(ThankYouFragment(child, 0))
        }
    }

    /**
     * The departure journey of the child, stacked up to its first step without a date, as the
     * CH0_3 tile does.
     */
    private fun openDepartureJourney(response: HomeResponse, key: String?) {
        val message = response.getMessageDeparture(key) ?: return
        // A message without a tracker opens nothing.
        val tracker = message.departureJourneyTracker ?: return
        // steps is how many screens to stack, in journey order. Landing and reason both give 1, so
        // only the journey screen opens until the reason step is dated; for example, both dated
        // with impact empty gives 2, the journey and understanding screens.
        val steps = when {
            tracker.landingPageDate.isNullOrEmpty() -> 1
            tracker.departureReasonDate.isNullOrEmpty() -> 1
            tracker.yourImpactDate.isNullOrEmpty() -> 2
            tracker.yourPhotosDate.isNullOrEmpty() -> 3
            tracker.yourLettersDate.isNullOrEmpty() -> 4
            tracker.yourGiftsDate.isNullOrEmpty() -> 5
            tracker.thankYouDate.isNullOrEmpty() -> 6
            else -> 0
        }
        // With every date set, only the thank-you screen opens.
        if (steps == 0) {
            add(DepartureThankYouFragment(message, DepartureDateUpdater(message), 1))
            return
        }
        // Each screen is added over the last with its own back-stack entry; index 5, reached only
        // with 6 steps, is the gift screen.
        for (i in 0 until steps) {
            // A new updater for each screen, all writing to the same message.
            val updater = DepartureDateUpdater(message)
            add(
                when (i) {
                    0 -> DepartureJourneyFragment(message, updater, 1)
                    1 -> DepartureUnderstandingFragment(message, updater, 1)
                    2 -> DepartureYourImpactFragment(message, updater, 1)
                    3 -> DeparturePhotosFragment(message, updater, 1)
                    4 -> DepartureLetterFragment(message, updater, 1)
                    else -> DepartureGiftFragment(message, updater, 1)
                }
            )
        }
    }

    /**
     * Replaces whatever fills content_frame, the hub included, and records the change on the back
     * stack, so back brings the hub back.
     */
    private fun open(fragment: Fragment) {
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right
            )
            .replace(R.id.content_frame, fragment).addToBackStack("").commit()
    }

    /**
     * Adds over the current screen without removing it, so stacked journey steps stay beneath one
     * another and back pops them one at a time.
     */
    private fun add(fragment: Fragment) {
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right
            )
            .add(R.id.content_frame, fragment).addToBackStack("").commit()
    }

    /**
     * The quick actions behind "+": give a gift, write a letter, pray. Each plays the exit
     * animation and its listener opens the screen and closes the popup.
     */
    private fun initiatePlusPopupWindow(anchor: View) {
        val popup = PopupHomePlusBinding.inflate(layoutInflater)
        // Full screen and focusable, so it takes input away from the hub while it is shown.
        popupWindow = PopupWindow(
            popup.root, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT, true
        )
        // Shared by all four buttons: it plays exit_to_bottom on the sheet and leaves the next
        // step to the given listener, which receives this fragment.
        val exit = { listener: android.view.animation.Animation.AnimationListener ->
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.exit_to_bottom)
            animation.setAnimationListener(listener)
            popup.popupElement.startAnimation(animation)
        }
        popup.llGiveGift.setOnClickListener { exit(HomeGiveGiftAnimationListener(this)) }
        popup.llLetter.setOnClickListener { exit(HomeLetterAnimationListener(this)) }
        popup.llPrayer.setOnClickListener { exit(HomePrayerAnimationListener(this)) }
        popup.imgClose.setOnClickListener { exit(HomeDismissAnimationListener(this)) }
        popup.popupElement.startAnimation(AnimationUtils.loadAnimation(requireActivity(), R.anim.enter_from_bottom))
        // The anchor only supplies the window; the popup sits at the bottom of it.
        popupWindow!!.showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
    }

    private fun setPlayer() {
        val b = binding!!
        // The mini player shows only while Helper holds a player; Helper.isPodcast "2" labels it
        // as the radio, and any other value shows the podcast description.
        if (Helper.exoPlayerNew != null) {
            b.rlPodcast.visibility = View.VISIBLE
            b.textPodcastTitle.text = if (Helper.isPodcast.equals("2", ignoreCase = true))
                "Radio Player" else CommonHelper.checkString(Helper.podcast?.description)
            // The icon follows Helper.isselected: pause while playing, play otherwise.
            b.imgPodcastPlayPause.setImageResource(
                if (Helper.isselected) R.drawable.pause_black else R.drawable.icon_media_play_white
            )
        } else {
            b.rlPodcast.visibility = View.GONE
        }
    }

    override fun onClick(view: View) {
        // Clicks that arrive after the view is gone are ignored.
        val b = binding ?: return
        when (view.id) {
            R.id.imgBack -> if (!drawer!!.isDrawerOpen(GravityCompat.START)) drawer!!.openDrawer(GravityCompat.START)
            R.id.imgPlus -> initiatePlusPopupWindow(view)
            R.id.rlNoti, R.id.imgNoti -> open(NotificationFragment())
            R.id.cvGiftAid -> open(GiftAidFragment.newInstance(CommonHelper.checkString(homeResponse?.getGiftAidData()?.data)))
            R.id.cvLogin -> open(LoginFragment())
            // Feedback is added over the hub rather than replacing it, and only when the feed
            // gives a URL.
            R.id.llFeedback -> homeResponse?.getFeedbackData()?.url?.let { add(DiscoverMoreWebFragment.newInstance(it)) }
            // Every see-all link opens the same story screen with the feed's story data, which is
            // null before the feed loads.
            R.id.textSeeAllNews, R.id.textSellAllPrayers, R.id.textAllBlog, R.id.textSeeAllVideo, R.id.textAllPodcast ->
                open(StoryFragment(homeResponse?.story))
            R.id.rlPodcast -> open(
                if (Helper.isPodcast.equals("2", ignoreCase = true)) PremierRadioFragment()
                else PodcastFragment(Helper.podcast)
            )
            R.id.imgPodcastPlayPause -> {
                // With no player the click does nothing; otherwise the shared Helper flags flip
                // and the player follows them.
                val player = Helper.exoPlayerNew ?: return
                Helper.isselected = !Helper.isselected
                Helper.isPlayingOutgoing = Helper.isselected
                player.playWhenReady = Helper.isselected
                b.imgPodcastPlayPause.setImageResource(
                    if (Helper.isselected) R.drawable.pause_black else R.drawable.icon_media_play_white
                )
            }
            R.id.imgPodcastCancel -> {
                Helper.stopService()
                Helper.podcast = null
                b.rlPodcast.visibility = View.GONE
            }
            R.id.imgPodcastVolume -> b.llVolume.visibility = View.VISIBLE
            R.id.imgCloseVolume -> b.llVolume.visibility = View.GONE
            R.id.imgDecrease -> {
                // The buttons move ten bar units, one volume step, and the bar clamps at 0 and at
                // its max; for example, progress 5 minus 10 gives 0 and volume 0.
                b.seekBarVolume.progress = b.seekBarVolume.progress - 10
                progressValue = b.seekBarVolume.progress / 10
                audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, progressValue, 0)
            }
            R.id.imgIncrease -> {
                b.seekBarVolume.progress = b.seekBarVolume.progress + 10
                progressValue = b.seekBarVolume.progress / 10
                audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, progressValue, 0)
            }
        }
    }

    fun setSeekValue() {
        // Scales the bar by 10 per volume step: a stream maximum of 15 gives a bar from 0 to 150,
        // and a current volume of 7 puts the thumb at 70.
        audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        binding!!.seekBarVolume.max = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 10
        binding!!.seekBarVolume.progress = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC) * 10
    }

    /**
     * Re-reads the music volume into the bar; before setSeekValue has set audioManager, or after
     * the binding is gone, the failure is caught and only logged.
     */
    fun myOnKeyDown() {
        try {
            binding!!.seekBarVolume.progress = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC) * 10
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The same resync as myOnKeyDown, for the key's release.
     */
    fun myOnKeyUp() {
        try {
            binding!!.seekBarVolume.progress = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC) * 10
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val TAG = "HomeFragment"

        /**
         * MainActivity shows the bottom bar on the top-level screens only while this is set.
         */
        var showBottomNav: Boolean = true
    }
}
