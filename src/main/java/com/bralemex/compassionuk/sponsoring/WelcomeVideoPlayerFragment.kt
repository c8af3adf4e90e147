/*
 * Plays one intro video full screen with a Media3 ExoPlayer, then opens WelcomeJourneyFragment
 * when it finishes. onCreate hides the system bars, and onViewCreated hides the custom controls,
 * locks the time bar and builds the player. The fragment registers itself as the player's
 * listener, so state callbacks drive the loading spinner and keep-screen-on, and STATE_ENDED
 * triggers openFragment. onStop saves the position and pauses, while onDestroyView and onDestroy
 * release the player. The date callback given at construction is handed on to the next fragment.
 */
package com.bralemex.compassionuk.sponsoring

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.DefaultTimeBar
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.ActivityViemeoApiPlayerDemoBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Child
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.home.model.hometilemodel.WelcomeJourneyTracker
import com.bralemex.compassionuk.sponsoring.welcome.UpdateDateInteface
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.Helper
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg

/**
 * Acts as its own Player.Listener, so every playback event from the player built in
 * initializeExoplayer arrives in the overrides below.
 */
class WelcomeVideoPlayerFragment() : Fragment(), Player.Listener {

    var binding: ActivityViemeoApiPlayerDemoBinding? = null
    val url = "https://charity.example/videos/WelcomeJourneyIntro.mp4"
    var child: Child? = null
    var message: Message? = null
    var flag = 0

    private var simpleExoplayer: ExoPlayer? = null
    /**
     * Milliseconds saved by releaseExoplayer in onStop and used as the seek target when a player
     * is built; it starts at 0, so the first run plays from the beginning.
     */
    private var playbackPosition: Long = 0
    var position: Int = 0
    var updateDateInterface: UpdateDateInteface? =
        null
    var sessionManager: SessionManager? = null

    /**
     * Fills message, child, flag and callback; when the no-argument primary constructor is used
     * instead, all of them stay at their null or zero defaults.
     */
    constructor(
        message: Message,
        flag: Int,
        updateDateInterface: UpdateDateInteface?
    ) : this() {
        this.child = message.child
        this.message = message
        this.flag = flag
        this.updateDateInterface = updateDateInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(requireActivity())
        // On API 30 and above, content is laid out behind the bars and both status and navigation
        // bars are hidden, with a swipe showing them only transiently; older versions fall back to
        // the deprecated fullscreen UI flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
            WindowInsetsControllerCompat(
                requireActivity().window,
                requireActivity().window.decorView
            ).let { controller ->
                controller.hide(WindowInsetsCompat.Type.systemBars())
                controller.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_FULLSCREEN
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityViemeoApiPlayerDemoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Helper.stopService()
        binding!!.imgCancel.visibility = View.GONE
        binding!!.playerMedia.visibility = View.VISIBLE
        binding!!.playerMedia.setOnDragListener { v, event -> false }
        val exoProgress = binding!!.playerMedia.findViewById<DefaultTimeBar>(R.id.exo_progress)

        // findViewById returns null when the controller layout has no llControl, so the hide is
        // guarded.
        val llExoControl = binding?.playerMedia?.findViewById<LinearLayout>(R.id.llControl)
        if (llExoControl != null)
            llExoControl.visibility = View.GONE
        // A disabled time bar ignores touches, so the viewer cannot scrub through the video.
        exoProgress.isEnabled = false
        initializeExoplayer()
    }


    private fun initializeExoplayer() {
        // The listener is attached before prepare so the buffering and ready transitions caused by
        // preparing reach onPlaybackStateChanged; seeking to playbackPosition and setting
        // playWhenReady then start playback from the saved point as soon as enough data is
        // buffered.
        simpleExoplayer = ExoPlayer.Builder(requireActivity()).build()
        simpleExoplayer!!.addListener(this)
        prepareExoplayer()
        binding!!.playerMedia.player = simpleExoplayer
        simpleExoplayer!!.seekTo(playbackPosition)
        simpleExoplayer!!.playWhenReady = true
        simpleExoplayer!!.addListener(this)
    }

    /**
     * Play-state, parameter, repeat, shuffle and suppression changes are received but deliberately
     * ignored.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }


    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Buffering shows the spinner, ready hides it, ended hands over to the next screen and
        // idle does nothing.
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                binding!!.progressBar.visibility = View.VISIBLE
            }

            Player.STATE_READY -> {

                binding!!.progressBar.visibility = View.INVISIBLE
            }

            Player.STATE_ENDED -> {
                openFragment()

            }
            Player.STATE_IDLE -> {

            }

        }

        // For example, buffering or ready keeps the screen awake, while idle or ended lets it
        // sleep.
        binding!!.playerMedia.keepScreenOn =
            playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED

    }

    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        @Player.PlayWhenReadyChangeReason reason: Int
    ) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        // Pausing clears keep-screen-on, and resuming sets it again.
        binding!!.playerMedia.keepScreenOn = playWhenReady

    }

        /**
         * The player is released before anything else; if the fragment has no activity or is not
         * resumed, it stops there, so a video ending in the background opens nothing. The next
         * fragment is added on top of this one with slide animations and a back-stack entry, so
         * Back returns here, and commitAllowingStateLoss lets the commit go through even after
         * state has been saved.
         */
        private fun openFragment() {
        simpleExoplayer?.release()
        if (activity == null || !isResumed)
            return
        activity?.runOnUiThread(Runnable {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            activity?.supportFragmentManager?.beginTransaction()
                ?.setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
                ?.add(
                    R.id.content_frame, WelcomeJourneyFragment(
                        message, flag, object : UpdateDateInteface {
                            override fun updateDate(date: WelcomeJourneyTracker) {
                                // Forwards the tracker date to the callback given at construction.
                                // Nothing is forwarded if that callback was null.
                                updateDateInterface?.updateDate(date)
                            }
                        }
                    )
                )
                ?.addToBackStack("")
                ?.commitAllowingStateLoss()
        }
        )
    }

    override fun onStop() {
        releaseExoplayer()
        super.onStop()
    }
    /**
     * Only records the position and pauses, so the player survives for a later resume; if
     * simpleExoplayer is null, the !! throws and the exception is printed rather than propagated.
     */
    private fun releaseExoplayer() {
        try {
            playbackPosition = simpleExoplayer!!.currentPosition
            simpleExoplayer!!.playWhenReady = false

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        simpleExoplayer?.release()
        super.onDestroy()
    }

    /**
     * Releases the player together with the view it renders into.
     */
    override fun onDestroyView() {
        simpleExoplayer?.release()

        super.onDestroyView()
    }

    /**
     * Builds a progressive source read over HTTP with the default extractors; prepare begins
     * loading, and progress is reported back through onPlaybackStateChanged.
     */
    private fun prepareExoplayer() {
            val mediaItem = MediaItem.Builder()
                .setUri(
                    Uri.parse(url)
                )
                .build()
            val factory = DefaultHttpDataSource.Factory()
        val extractorsFactory = DefaultExtractorsFactory()
        val mediaSource = ProgressiveMediaSource.Factory(factory, extractorsFactory)
            .createMediaSource(mediaItem)
        simpleExoplayer?.setMediaSource(mediaSource)
        simpleExoplayer?.prepare()
    }

    override fun onResume() {
        // Logs a screen view under Constants.welcome_video_player on every resume, including a
        // return from the next fragment.
        ShowToastMsg.sendScreenView(Constants.welcome_video_player, "WelcomeVideoPlayerFragment")
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }
    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }
}
