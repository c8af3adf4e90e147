/*
 * Shows one blog story, fetched by the id after the last "=" in the message's blog URL and given
 * an estimated reading time, above a two-column grid of Message items. The grid items come from
 * home data cached as JSON in SessionManager and are narrowed by a filter popup. onViewCreated
 * loads that cache, wires the custom toolbar and syncs the volume seek bar with the music stream,
 * then requests the blog and applies the first filter. A mini player bar drives the shared
 * Helper.exoPlayerNew: play rebuilds it from the podcast or radio URL, cancel releases it, and a
 * one-second main-thread loop copies its position into seekPos so a rebuilt podcast player resumes
 * from there.
 */
package com.bralemex.compassionuk.stories

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.SeekBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.ExtractorsFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.StoryFragmentBinding
import com.bralemex.compassionuk.home.HomeAdapter
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.podcast.PodcastFragment
import com.bralemex.compassionuk.premier_radio.PremierRadioFragment
import com.bralemex.compassionuk.stories.adapter.StoryFilterAdapter
import com.bralemex.compassionuk.stories.model.FilterItem
import com.bralemex.compassionuk.stories.sample_model.BlogDataModel
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.Helper
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.ArrayList
import java.util.regex.Pattern
import kotlin.math.roundToInt
import retrofit2.Call
import retrofit2.Response

/**
 * Built through the no-argument constructor, message stays null, so onViewCreated takes the
 * no-content branch and no blog request or filter is run.
 */
class StoryFragment() : Fragment(), View.OnClickListener {

    /**
     * Set in onCreateView; every view access goes through it with !!, so it must not be used
     * before that call.
     */
    var binding: StoryFragmentBinding? = null

    constructor(message: Message?) : this() {
        this.message = message
    }

    constructor(message: Message?, selectedFilterID: Int?) : this() {
        this.message = message
        this.selectedFilterID = selectedFilterID
    }
    /**
     * Assigned only in setSeekValue; the seek bar listener, the volume buttons and the key
     * handlers all read it.
     */
    var audioManager: AudioManager? = null
    /**
     * Last known playback position of the shared player, in milliseconds; playingIncomingData
     * seeks to it when rebuilding a podcast player, and the end-of-playback listener resets it to
     * 0.
     */
    var seekPos: Long = 0
    private var homeMessage: Message? = null
    /**
     * Stream volume derived from the seek bar, which runs at ten steps per volume unit, so a
     * progress of 73 gives volume 7.
     */
    var progressValue: Int = 0
    var message: Message? = null
    private var homeAdapter: HomeAdapter? = null
    var storyFilterAdapter: StoryFilterAdapter? = null
    /**
     * Holds an R.string resource id that serves as the filter key; when still null with a blog
     * message, onViewCreated sets it to R.string.clearFilter before the popup reads it with !!.
     */
    var selectedFilterID: Int? = null
    var loader: Loader? = null
    var sessionManager: SessionManager? = null
    /**
     * Assigned in onViewCreated from the "homedata" JSON; setFilterData and every filter read it,
     * so they may only run after that assignment.
     */
    lateinit var homeResponse: HomeResponse
    var handler: Handler? = null
    private var runnable: Runnable? = null
    var gson: Gson? = null
    var gsonBuilder = GsonBuilder()
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    /**
     * Words per minute used to turn the counted blog words into minutes.
     */
    var readingSpeed = 250.00

    /**
     * The Loader is built here with the activity, so the blog request in onViewCreated always has
     * one to start and stop.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = gsonBuilder.create()
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = StoryFragmentBinding.inflate(inflater, container, false)

        return binding?.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionManager = SessionManager(requireActivity())
        // Parses the cached home data; the rest of this method and every filter depend on it.
        homeResponse = gson!!.fromJson(sessionManager!!.getString("homedata"), HomeResponse::class.java)
        if (homeResponse.singleStory.size > 0) {
            homeMessage = homeResponse.singleStory[0]
        }
        initialize()

        // The player lives in Helper, so it can still exist from another screen; its presence
        // decides whether the mini player bar is shown here.
        val new_curr = Helper.exoPlayerNew
        if (new_curr != null) {
            CommonHelper.slideDown(binding!!.rlPodcast)
            // An isPodcast of "2" selects the radio branch, which has no podcast description and
            // no position to resume; any other value reads Helper.podcast and copies the current
            // position.
            if (Helper.isPodcast.equals("2", ignoreCase = true)) {

                binding!!.textPodcastTitle.text = "Radio Player"
            } else {
                binding!!.textPodcastTitle.text = Helper.podcast!!.description
                seekPos = Helper.exoPlayerNew!!.contentPosition
            }
            // The single-line, horizontally scrolling title only runs as a marquee while selected,
            // so isSelected is set last.
            binding!!.textPodcastTitle.setHorizontallyScrolling(true)
            binding!!.textPodcastTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
            binding!!.textPodcastTitle.setSingleLine()
            binding!!.textPodcastTitle.isSelected = true

            if (Helper.isselected) {
                binding!!.imgPodcastPlayPause.setImageResource(R.drawable.pause_black)
            } else {
                binding!!.imgPodcastPlayPause.setImageResource(R.drawable.icon_media_play_white)
            }
        } else {
            CommonHelper.slideUp(binding!!.rlPodcast)
        }


        // Must run before the listener below and before any volume click, because those use
        // audioManager with !!.
        setSeekValue()
        binding!!.seekBarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Volume is applied only when the drag ends, not on each progress step; dividing by 10
            // maps the bar back to stream volume, so with a stream maximum of 15 the bar runs 0 to
            // 150 and a release at 150 sets 15.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                progressValue = seekBar.progress / 10
                try {
                    audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, progressValue, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                    audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, progressValue, 0)
                }
            }
        })

        if (homeResponse == null) return

        // Only a message carrying a blog gets the request and the filtered grid; setFilterData
        // needs message.blog for every filter except the loved one.
        if (message != null && message!!.blog != null ) {
            blogApi()

            if (selectedFilterID == null) {
                selectedFilterID = R.string.clearFilter
            }
            setFilterData(selectedFilterID)
        } else {
            // Without a blog, an adapter is built but never attached to rvMain, and only the
            // no-content title is shown.
            homeAdapter = HomeAdapter(requireActivity(), null, homeResponse.children)
            binding!!.textStoryTitle.text = getString(R.string.noContent)
        }
        if (homeAdapter != null) {
            homeAdapter!!.notifyDataSetChanged()
        }

        // Clears any loop left by an earlier view, so a recreated view never runs two polling
        // loops at once.
        handler?.removeCallbacksAndMessages(null)
        handler = Handler(Looper.getMainLooper())
        // Polls the shared player position every second
        runnable = object : Runnable {
            // The loop reposts itself only while handler is non-null; onDestroy nulls it, which
            // ends the cycle after the current run.
            override fun run() {
                if (handler != null) {
                    handler!!.postDelayed(this, 1000)
                    // With no shared player, the play icon is reset and the saved position drops
                    // to 0.
                    seekPos = if (Helper.exoPlayerNew != null)
                        Helper.exoPlayerNew!!.contentPosition
                    else {
                        binding!!.imgPodcastPlayPause.setImageResource(R.drawable.icon_media_play_white)
                        0
                    }
                }
            }
        }
        handler!!.postDelayed(runnable!!, 1000)
    }

    /**
     * Requests the blog by the text after the last "=" of its URL, for example "123" from
     * "...?p=123"; with no "=" the index is -1, so the whole URL is sent, and with no URL an empty
     * id is sent.
     */
    private fun blogApi() {
        if (message?.blog?.url != null) {
            Log.d(
                TAG,
                "blogApi: before :: ${message?.blog!!.url!!.substring(message!!.blog!!.url!!.lastIndexOf("=") + 1)}"
            )
            Log.d(TAG, "blogApi: whole part before :: ${message!!.blog!!.url}")
        }
        loader!!.start()
        val api = ApiClient.get()!!.client3!!.create(ApiInterface::class.java)

        // The action name "getBlogInfo" is passed with the endpoint read from resources, along
        // with the extracted id.
        val call = api.blogApi(
            resources.getString(R.string.blog_api_endpoint),
            "getBlogInfo",
            if (message?.blog?.url != null) message!!.blog!!.url!!.substring(message!!.blog!!.url!!.lastIndexOf("=") + 1) else ""
        )
        // Each of the four outcomes stops the loader, so the spinner never stays up after the call
        // ends.
        call.enqueue(object : InternetRequest<List<BlogDataModel>>() {
            override fun onSuccessfulRequest(call: Call<List<BlogDataModel>>, response: Response<List<BlogDataModel>>) {
                loader!!.stop()
                // Only the first blog in the returned list is shown, and its data field must be
                // non-null for the word count below.
                if (response.body() != null && response.body()!!.isNotEmpty()) {
                    Log.e(TAG, Gson().toJson(response.body()))
                    if (response.body()!![0] != null) {
                        Glide.with(requireActivity())
                            .load(response.body()!![0].blogImage)
                            .error(R.drawable.placeholder).into(binding!!.imgStory)

                        binding!!.textStoryTitle.text = response.body()!![0].blogTitle

                        binding!!.textPostedBy.text = response.body()!![0].blogDate
                    }


                    // Estimate the reading time from the word count of the text paragraphs
                    var duration = 0.0
                    // The HTML body is cut at each closing paragraph tag; the text after the last
                    // tag is counted as a segment too.
                    val arrContent = response.body()!![0].data!!
                        .split("</p>").toTypedArray()
                    arrContent.forEachIndexed { index, s ->
                        run {
                            // Segments holding buttons, images or any src attribute add nothing to
                            // the reading time.
                            if (!s.contains("ale_button") && !s.contains("<img ") && !s.contains("src")) {
                                // Strips each opening anchor tag from the stored segment, so link
                                // markup does not add to the word count.
                                val htmlLinkPattern =
                                    Pattern.compile("(?i)<a[^>]+?href\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>")
                                val htmlLinkMatcher =
                                    htmlLinkPattern.matcher(s)
                                while (htmlLinkMatcher.find()) {
                                    arrContent[index] = arrContent[index].replace(
                                        htmlLinkMatcher.group(), ""
                                    )
                                }
                                val matchBlankSpace =
                                    arrContent[index] + "</p>"
                                // Newlines are removed and the rest is split on single spaces;
                                // each token counts as a word, and an empty segment still yields
                                // one token.
                                duration += matchBlankSpace.replace("\n".toRegex(), "")
                                    .replace("\\n".toRegex(), "")
                                    .replace("\\\n".toRegex(), "").split(" ").toTypedArray().size
                            }

                        }
                    }
                    // For example, 1,130 counted tokens / 250 = 4.52, which rounds to 5 mins.
                    val timeInMinutes = (duration / readingSpeed).roundToInt()
                    // Estimates above 15 minutes hide the time label, though its text is still
                    // set.
                    if (timeInMinutes > 15) {
                        binding!!.textTime.visibility = View.GONE
                    } else {
                        binding!!.textTime.visibility = View.VISIBLE
                    }
                    binding!!.textTime.text = "$timeInMinutes mins"
                }
            }

            override fun onUnsuccessfulRequest(call: Call<List<BlogDataModel>>, response: Response<List<BlogDataModel>>) {
                loader!!.stop()
            }

            override fun onRequestException(call: Call<List<BlogDataModel>>, response: Response<List<BlogDataModel>>, e: Exception) {
                loader!!.stop()
            }

            override fun onRequestFailure(call: Call<List<BlogDataModel>>, t: Throwable) {
                loader!!.stop()
            }
        })
    }

    /**
     * Hides the activity toolbar, styles the fragment's own toolbar and status bar, unlocks the
     * drawer, and routes every clickable view to onClick.
     */
    private fun initialize() {
        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        }
        toolbar = requireActivity().findViewById(R.id.toolbar)
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        toolbar!!.visibility = View.GONE
        binding!!.customToolbar.rlToolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(), R.color.colorPrimary
            )
        )
        binding!!.customToolbar.imgBack.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding!!.customToolbar.textTitle.text = resources.getString(R.string.storiesPrayer)
        binding!!.customToolbar.imgBack.setOnClickListener(this)
        // Unlocked so openDrawer can be used from this screen; drawer is looked up from the
        // activity layout just above.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        binding!!.customToolbar.imgNoti.setImageResource(R.drawable.navigation_three_dots_ffffff)
        binding!!.customToolbar.imgNoti.setOnClickListener(this)
        binding!!.imgMainBack.setOnClickListener(this)
        binding!!.cvCard.setOnClickListener(this)
        binding!!.rlPodcast.setOnClickListener(this)
        binding!!.imgPodcastCancel.setOnClickListener(this)
        binding!!.imgPodcastPlayPause.setOnClickListener(this)
        binding!!.imgPodcastVolume.setOnClickListener(this)
        binding!!.imgCloseVolume.setOnClickListener(this)
        binding!!.imgDecrease.setOnClickListener(this)
        binding!!.imgIncrease.setOnClickListener(this)
        binding!!.textStories.setOnClickListener(this)
    }

    /**
     * One handler for all views registered in initialize, chosen by view id.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgMainBack -> requireActivity().supportFragmentManager.popBackStack()
            R.id.cvCard -> {
                if (message?.blog?.url != null) Log.d(
                    TAG,
                    "blogApi: whole part after :: ${message!!.blog!!.url}"
                )
                // Adds rather than replaces, so this fragment stays underneath SampleBlogFragment;
                // it gets the message, the id after the last "=" (empty when the URL is null or
                // empty), and the full URL.
                requireActivity().supportFragmentManager.beginTransaction().add(
                    R.id.content_frame, SampleBlogFragment(
                        message,
                        if (message?.blog?.url != null && message!!.blog!!.url != "") message!!.blog!!.url!!.substring(
                            message!!.blog!!.url!!.lastIndexOf("=") + 1
                        ) else "",
                        message?.blog?.url
                    )
                ).addToBackStack("").commit()
            }
            R.id.imgBack -> requireActivity().supportFragmentManager.popBackStack()
            R.id.imgNoti -> initiateFilterPopupWindow(view)
            // Tapping the stories label resets the grid to the unfiltered list, but
            // selectedFilterID keeps its old value.
            R.id.textStories -> setFilterData(R.string.clearFilter)
            R.id.rlPodcast -> {
                // An isPodcast of "2" opens the radio screen; any other value opens the podcast
                // screen with Helper.podcast, and both replace this fragment on the back stack.
                if (Helper.isPodcast.equals("2", ignoreCase = true)) requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_right
                    ).replace(R.id.content_frame, PremierRadioFragment()).addToBackStack("")
                    .commit() else {
                    requireActivity().supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.enter_from_right, R.anim.exit_to_left,
                            R.anim.enter_from_left, R.anim.exit_to_right
                        ).replace(R.id.content_frame, PodcastFragment(Helper.podcast))
                        .addToBackStack("").commit()
                }
            }
            R.id.imgPodcastPlayPause -> {
                // The flag is flipped first: a new true rebuilds and starts the player from the
                // radio or podcast URL, while a new false pauses only a player that is playing;
                // the icon then follows the flag.
                Helper.isselected = !Helper.isselected
                run {
                    if (Helper.isselected) {
                        if (Helper.isPodcast.equals("2", ignoreCase = true)) {
                            Helper.url = resources.getString(R.string.radio_url)
                            playingIncomingData(resources.getString(R.string.radio_url))
                        } else {
                            Helper.url = Helper.podcast!!.url!!
                            playingIncomingData(Helper.podcast!!.url)
                        }
                    }
                    else if (Helper.exoPlayerNew != null && Helper.exoPlayerNew!!.isPlaying) {
                        Helper.exoPlayerNew!!.playWhenReady = false
                        Helper.isselected = false
                        setPlayPauseIncoming(false)
                    }
                }
                if (Helper.isselected) {
                    binding!!.imgPodcastPlayPause.setImageResource(R.drawable.pause_black)
                } else {
                    binding!!.imgPodcastPlayPause.setImageResource(R.drawable.icon_media_play_white)
                }
            }
            // Clears the shared player state and releases the player, so later screens and the
            // polling loop see no player.
            R.id.imgPodcastCancel -> {
                Helper.isPodcast = ""
                Helper.url = ""
                if (Helper.exoPlayerNew != null && Helper.exoPlayerNew!!.isPlaying) {
                    Helper.exoPlayerNew!!.playWhenReady = false
                    Helper.isselected = false
                    setPlayPauseIncoming(false)
                }
                Helper.exoPlayerNew?.release()
                Helper.exoPlayerNew = null
                Helper.podcast = null
                CommonHelper.slideUp(binding!!.rlPodcast)
            }
            R.id.imgPodcastVolume -> binding!!.llVolume.visibility = View.VISIBLE
            R.id.imgCloseVolume -> binding!!.llVolume.visibility = View.GONE
            // SeekBar clamps progress to its 0 to max range, so at 5 the bar goes to 0 and the
            // volume to 0; from 30 it goes to 20 and volume 2.
            R.id.imgDecrease -> {
                binding!!.seekBarVolume.progress = binding!!.seekBarVolume.progress - 10
                progressValue = binding!!.seekBarVolume.progress / 10
                try {
                    audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, progressValue, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                    audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, progressValue, 0)
                }
            }
            R.id.imgIncrease -> {
                binding!!.seekBarVolume.progress = binding!!.seekBarVolume.progress + 10
                progressValue = binding!!.seekBarVolume.progress / 10
                try {
                    audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, progressValue, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                    audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, progressValue, 0)
                }
            }
        }
    }


    /**
     * Opens the start drawer only if it is closed; drawer is set in initialize, so this must not
     * be called earlier.
     */
    fun openDrawer() {
        if (!drawer!!.isDrawerOpen(GravityCompat.START)) {
            drawer!!.openDrawer(GravityCompat.START)
        }
    }

    /**
     * Builds a focusable popup listing seven filters, each keyed by an R.string id with selected
     * and plain icons except the clear entry. Any exception while building it is printed and no
     * popup appears.
     */
    private fun initiateFilterPopupWindow(v: View) {
        try {
            val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView: View = inflater.inflate(R.layout.story_filter_dialog, null)
            val width = LinearLayout.LayoutParams.MATCH_PARENT
            val height = LinearLayout.LayoutParams.WRAP_CONTENT
            val focusable = true // lets taps outside the popup also dismiss it
            val popupWindow = PopupWindow(popupView, width, height, focusable)
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                popupWindow.overlapAnchor = false
            }
            val popupLayout = popupView.findViewById<LinearLayout>(R.id.popup_element)
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.popup_show_top)
            val rvFilter = popupView.findViewById<RecyclerView>(R.id.rvFilter)
            val list = ArrayList<FilterItem>()
            list.add(
                FilterItem(
                    R.string.blogFilter,
                    R.drawable.filter_blog_selected,
                    R.drawable.filter_blog,
                    getString(R.string.blogs)
                )
            )
            list.add(
                FilterItem(
                    R.string.newsFilter,
                    R.drawable.filter_news_selected,
                    R.drawable.filter_news,
                    getString(R.string.news)
                )
            )
            list.add(
                FilterItem(
                    R.string.prayerFilter,
                    R.drawable.filter_prayer_selected,
                    R.drawable.filter_prayer,
                    getString(R.string.prayer)
                )
            )
            list.add(
                FilterItem(
                    R.string.videoFilter,
                    R.drawable.filter_video_selected,
                    R.drawable.filter_video,
                    getString(R.string.video)
                )
            )
            list.add(
                FilterItem(
                    R.string.lovedFilter,
                    R.drawable.filter_loved_selected,
                    R.drawable.filter_loved,
                    getString(R.string.lovedPrayed)
                )
            )
            list.add(
                FilterItem(
                    R.string.podcastFilter,
                    R.drawable.filter_podcast_selected,
                    R.drawable.filter_podcast,
                    getString(R.string.podcast)
                )
            )
            list.add(
                FilterItem(
                    R.string.clearFilter,
                    null,
                    null,
                    getString(R.string.clearFilter)
                )
            )
            // selectedFilterID is read with !!, so it must be set first; a pick stores the id,
            // closes the popup, reloads the grid, then refreshes the adapter's highlight.
            storyFilterAdapter = StoryFilterAdapter(context, list, selectedFilterID!!,
                object : StoryFilterAdapter.StoryFilterInterface {
                    override fun onSelectFilter(filterId: Int) {
                        selectedFilterID = filterId
                        popupWindow.dismiss()
                        setFilterData(selectedFilterID)
                        storyFilterAdapter!!.notifyDataSetChanged()
                    }
                })
            rvFilter.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            rvFilter.adapter = storyFilterAdapter
            popupLayout.startAnimation(animation)
            // The x offset is the anchor's width minus the popup's stored width, measured from the
            // anchor's left edge.
            popupWindow.showAsDropDown(v, v.width - popupWindow.width, 0)
            // Runs after showAsDropDown because the popup's root view only has window layout
            // params once it is shown.
            dimBehind(popupWindow)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both the card and the title block are hidden first, so each filter only turns on what it
     * needs: the clear filter shows the card alone, and the loved filter matches no case, which
     * leaves both hidden.
     */
    private fun setFilterTitleLayout(subType: Int?) {
        var title = ""
        var desc = ""
        var showTitle = false
        binding!!.cvCard.visibility = View.GONE
        binding!!.filterTitleLayout.visibility = View.GONE
        when (subType) {
            R.string.blogFilter -> {
                title = getString(R.string.blogs)
                desc = getString(R.string.blogFilterDesc)
                showTitle = true
            }
            R.string.newsFilter -> {
                title = getString(R.string.news)
                desc = getString(R.string.newsFilterDesc)
                showTitle = true
            }
            R.string.prayerFilter -> {
                title = getString(R.string.prayer)
                desc = getString(R.string.prayerFilterDesc)
                showTitle = true
                binding!!.cvCard.visibility = View.GONE
            }
            R.string.podcastFilter -> {
                title = getString(R.string.podcast)
                showTitle = true
            }
            R.string.videoFilter -> {
                title = getString(R.string.video)
                desc = getString(R.string.videoFilterDesc)
                showTitle = true
            }
            R.string.clearFilter -> {
                binding!!.cvCard.visibility = View.VISIBLE
            }
        }
        // The description row is hidden when empty, as for the podcast filter, which sets only a
        // title.
        if (showTitle) {
            binding!!.filterTitle.text = title
            binding!!.filterDesc.text = desc
            if (desc.isEmpty()) binding!!.filterDesc.visibility = View.GONE else binding!!.filterDesc.visibility = View.VISIBLE
            binding!!.filterTitleLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds the grid for one filter id. Every branch except loved reads message.blog.url with
     * !!, and the fallback branch turns the id back into its string through getString and matches
     * on that text.
     */
    private fun setFilterData(subType: Int?) {
        setFilterTitleLayout(subType)
        val tempList: MutableList<Message> = ArrayList()
        when (subType) {
            // The loved list is a JSON array saved under "story_prayerdata"; a null parse result
            // leaves the list empty and shows the no-data view.
            R.string.lovedFilter -> {
                val gson = Gson()
                val json = SessionManager(requireActivity()).getString("story_prayerdata")
                val lovedStories = gson.fromJson(json, Array<Message>::class.java)
                if (lovedStories != null) tempList.addAll(lovedStories)
            }
            R.string.prayerFilter -> {
                val filter = resources.getStringArray(R.array.prayerFilterArray)
                // The prayer filter matches against a string array from resources rather than one
                // filter word.
                val filteredMessageList = homeResponse.getPrayerFilterData(message!!.blog!!.url, filter)
                if (filteredMessageList != null) tempList.addAll(filteredMessageList)
            }
            R.string.clearFilter -> {
                val allData = homeResponse.getStory(message!!.blog!!.url)
                if (allData != null) tempList.addAll(allData)
            }
            else -> {
                val filteredMessageList = homeResponse.getFilterData(message!!.blog!!.url, getString(subType!!))
                if (filteredMessageList != null) tempList.addAll(filteredMessageList)
            }
        }
        // A new adapter is built on each call, laid out as a vertical two-column staggered grid.
        if (tempList.isNotEmpty()) {
            binding!!.rvMain.visibility = View.VISIBLE
            binding!!.llNodata.visibility = View.GONE
            homeAdapter = HomeAdapter(requireActivity(), tempList, homeResponse.children)
            val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            binding!!.rvMain.layoutManager = layoutManager
            binding!!.rvMain.adapter = homeAdapter
        } else {
            // An empty result also hides the filter title block that setFilterTitleLayout may have
            // just shown.
            binding!!.rvMain.visibility = View.GONE
            binding!!.llNodata.visibility = View.VISIBLE
            binding!!.filterTitleLayout.visibility = View.GONE
        }
    }

    /**
     * Adds the dim-behind flag to the shown popup window and pushes it back through WindowManager,
     * darkening the screen behind to 40%.
     */
    private fun dimBehind(popupWindow: PopupWindow) {
        val container = popupWindow.contentView.rootView
        val context = popupWindow.contentView.context
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // This cast holds only once the popup is attached to a window.
        val p = container.layoutParams as WindowManager.LayoutParams
        p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        p.dimAmount = 0.4f
        wm.updateViewLayout(container, p)
    }

    /**
     * Calls ShowToastMsg.sendScreenView with the stories constant and this class name on every
     * resume.
     */
    override fun onResume() {
        super.onResume()
        ShowToastMsg.sendScreenView(Constants.stories_n_prayer, "StoryFragment")
    }

    /**
     * The shared player is always released and rebuilt here, even for the URL already loaded; only
     * a podcast, isPodcast "1", resumes at seekPos, and playback then starts.
     */
    private fun playingIncomingData(url: String?) {
        if (Helper.exoPlayerNew != null && Helper.exoPlayerNew!!.isPlaying) {
            setPlayPause(false)
            setPlayPauseIncoming(false)
        }
        Helper.exoPlayerNew?.release()
        Helper.exoPlayerNew = null
        if (Helper.exoPlayerNew == null) {
            // The media is read as one progressive stream over HTTP, with formats chosen by the
            // default extractors.
            val dataSourceFactory: DataSource.Factory = DefaultHttpDataSource.Factory()

            val extractorsFactory: ExtractorsFactory = DefaultExtractorsFactory()

            val mediaItem = MediaItem.Builder()
                .setUri(Uri.parse(url))
                .build()

            val mediaSource =
                ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                    .createMediaSource(mediaItem)


            // Each player is built with the application as its context.
            Helper.exoPlayerNew = ExoPlayer.Builder(requireActivity().applicationContext).build()
            // On reaching the end, playback is stopped, the icon and flag reset and seekPos set to
            // 0, so the next play starts over.
            Helper.exoPlayerNew!!.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    if (playbackState == Player.STATE_ENDED) {
                        Log.e("Story", "Done")
                        binding!!.imgPodcastPlayPause.setImageResource(R.drawable.icon_media_play_white)
                        seekPos = 0
                        Helper.exoPlayerNew!!.playWhenReady = false
                        Helper.isselected = false
                        setPlayPauseIncoming(false)
                    }
                }
            })
            // The media source starts at 0 and prepare begins loading; the seek to seekPos below
            // is applied after that.
            Helper.exoPlayerNew?.setMediaSource(mediaSource, 0L)
            Helper.exoPlayerNew?.prepare()
        }
        if (Helper.isPodcast.equals("1", ignoreCase = true)) Helper.exoPlayerNew!!.seekTo(seekPos)
        setPlayPauseIncoming(true)
    }

    /**
     * Stores the play state in Helper.isPlayingOutgoing and applies it to the shared player, which
     * must exist, as it is read with !!.
     */
    private fun setPlayPauseIncoming(isPlayingIncoming: Boolean) {
        Helper.isPlayingOutgoing = isPlayingIncoming
        Helper.exoPlayerNew!!.playWhenReady = isPlayingIncoming
    }

    /**
     * Has the same effect as setPlayPauseIncoming on Helper and the shared player.
     */
    private fun setPlayPause(isPlayingOutgoing: Boolean) {
        Helper.isPlayingOutgoing = isPlayingOutgoing
        Helper.exoPlayerNew!!.playWhenReady = isPlayingOutgoing
    }

    /**
     * Resyncs the seek bar with the music stream volume, times 10; a missing audioManager or
     * binding throws inside the try and is only printed.
     */
    fun myOnKeyDown() {
        try {
            binding!!.seekBarVolume.progress = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC) * 10
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun myOnKeyUp() {
        try {
            binding!!.seekBarVolume.progress = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC) * 10
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Stops the polling loop by clearing its callbacks and nulling handler, which the loop checks
     * before posting again.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (handler != null) {
                handler!!.removeCallbacksAndMessages(null)
                handler = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the seek bar to ten steps per stream volume unit, so a stream maximum of 15 gives 150
     * and a current volume of 6 gives 60.
     */
    fun setSeekValue() {
        audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        binding!!.seekBarVolume.max = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 10
        binding!!.seekBarVolume.progress = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC) * 10
    }

    companion object {
        private const val TAG = "StoryFragment"
    }
}
