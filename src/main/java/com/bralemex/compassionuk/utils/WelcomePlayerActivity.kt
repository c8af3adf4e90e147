/*
 * Plays one fixed progressive video over HTTP in a full-screen activity, with a seek bar the
 * viewer cannot use, and hands a result back to the caller when the video ends. onCreate hides the
 * status bar, reads the "position" extra and calls initializeExoplayer. That method wires the
 * play/pause and fullscreen buttons, then has prepareExoplayer load the media source before it
 * attaches the player and starts playback. The activity is its own Player.Listener, so state
 * callbacks drive the progress bar, keep-screen-on and the finishing result. The `fullscreen` flag
 * is shared by the toggle button and onConfigurationChanged so the icon and the next toggle
 * direction stay in step.
 */
package com.bralemex.compassionuk.utils

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.DefaultTimeBar
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.ActivityViemeoApiPlayerDemoBinding

class WelcomePlayerActivity: AppCompatActivity() , Player.Listener {
    var binding: ActivityViemeoApiPlayerDemoBinding? = null
    private var simpleExoplayer: ExoPlayer? = null
    /**
     * Starts true to match the status bar hidden in onCreate, so the first tap on the toggle takes
     * the branch that shows the bars and locks to portrait.
     */
    private var fullscreen = true
    /**
     * Written by releaseExoplayer and read by the seekTo in initializeExoplayer; on a fresh launch
     * it is 0, so playback starts at the beginning.
     */
    private var playbackPosition: Long = 0
    private var fullscreenButton: ImageView? = null
    /**
     * Not used for playback; it is returned unchanged in the result intent when the video ends,
     * and stays 0 when the caller sends no extra.
     */
    var position = 0
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViemeoApiPlayerDemoBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // API 30 and later hide the status bar through the insets controller; older versions use
        // the window fullscreen flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        if (intent.hasExtra("position")) {
            position = intent.getIntExtra("position", 0);
        }
        Helper.stopService()
        binding!!.imgCancel.visibility = View.GONE
        binding!!.playerMedia.visibility = View.VISIBLE
        // Ignoring drags and disabling the DefaultTimeBar together stop the viewer from scrubbing,
        // so the video can only be played or paused.
        binding!!.playerMedia.findViewById<View>(R.id.exo_progress).setOnDragListener{ _: View?, _: DragEvent? -> false }
        (binding!!.playerMedia.findViewById<View>(R.id.exo_progress) as DefaultTimeBar).isEnabled = false
        initializeExoplayer()
        binding!!.imgCancel.setOnClickListener{
            finish()
        }
    }

    /**
     * Only landscape and portrait are handled; any other orientation value leaves the icon and
     * flag unchanged.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullscreenButton!!.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_fullscreen_exit_white_24dp))
            fullscreen = true
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            fullscreenButton!!.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_fullscreen_enter_white_24dp))
            fullscreen = false
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun initializeExoplayer() {
        simpleExoplayer = ExoPlayer.Builder(this).build()
        simpleExoplayer!!.addListener(this)
        fullscreenButton = binding!!.playerMedia.findViewById(R.id.exo_fullscreen_icon)
         // The play handler sets playWhenReady only when the player is not already playing, then
         // hides itself and shows pause, so just one of the two buttons is visible at a time.
         binding!!.playerMedia.findViewById<ImageButton>(R.id.exo_play)?.setOnClickListener {
           if (simpleExoplayer != null && !simpleExoplayer!!.isPlaying) {
               simpleExoplayer!!.playWhenReady = true
           }
            binding?.playerMedia?.findViewById<ImageButton>(R.id.exo_play)?.visibility=View.GONE
            binding?.playerMedia?.findViewById<ImageButton>(R.id.exo_pause)?.visibility=View.VISIBLE
       }

        binding!!.playerMedia.findViewById<ImageButton>(R.id.exo_pause)?.setOnClickListener {
            if (simpleExoplayer != null && simpleExoplayer!!.isPlaying) {
                simpleExoplayer!!.playWhenReady = false
            }
            binding?.playerMedia?.findViewById<ImageButton>(R.id.exo_play)?.visibility=View.VISIBLE
            binding?.playerMedia?.findViewById<ImageButton>(R.id.exo_pause)?.visibility=View.GONE
        }

        fullscreenButton?.visibility = View.VISIBLE
        // The two branches differ only in system bars, action bar, orientation lock and icon; both
        // set the player view to MATCH_PARENT in width and height, so its size stays the same
        // either way.
        fullscreenButton!!.setOnClickListener {
            if (fullscreen) {
                fullscreenButton!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        this, R.drawable.ic_fullscreen_enter_white_24dp))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    WindowCompat.setDecorFitsSystemWindows(window, true)
                    WindowInsetsControllerCompat(window, window.decorView)
                        .show(WindowInsetsCompat.Type.systemBars())
                }else{
                    // Before API 30, clearing the window fullscreen flag and every UI visibility
                    // flag brings the status and navigation bars back.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    window.decorView.systemUiVisibility = 0
                }
                supportActionBar?.show()
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                val params = binding!!.playerMedia.layoutParams
                params.width =  ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding!!.playerMedia.layoutParams = params
                fullscreen = false
            } else {
                fullscreenButton!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        this, R.drawable.ic_fullscreen_exit_white_24dp))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    // Letting the decor stop fitting system windows allows the video to draw where
                    // the hidden bars were; swiping shows the bars briefly without leaving this
                    // mode.
                    WindowCompat.setDecorFitsSystemWindows(window, false)
                    WindowInsetsControllerCompat(window, window.decorView).let { controller ->
                        controller.hide(WindowInsetsCompat.Type.systemBars())
                        controller.systemBarsBehavior =
                            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                }else{
                    // Below API 30 only the status bar is hidden here, through the legacy
                    // visibility flag.
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                }
                supportActionBar?.hide()
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                val params = binding!!.playerMedia.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding!!.playerMedia.layoutParams = params
                fullscreen = true
            }
        }
        // The media source is set and prepared before the player is attached to the view. The
        // player then seeks to the stored position, and playWhenReady starts playback as soon as
        // enough data has buffered.
        prepareExoplayer()
        binding!!.playerMedia.player = simpleExoplayer
        simpleExoplayer!!.seekTo(playbackPosition)
        simpleExoplayer!!.playWhenReady = true
        simpleExoplayer!!.addListener(this)
    }

    /**
     * The progress bar shows only while buffering and is hidden, not removed, once the player is
     * ready.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_IDLE -> {}
            Player.STATE_BUFFERING -> binding!!.progressBar.visibility = View.VISIBLE
            Player.STATE_READY -> binding!!.progressBar.visibility = View.INVISIBLE
            // On reaching the end, the activity returns RESULT_OK with the incoming position and
            // closes itself; the viewer does not need to press anything.
            Player.STATE_ENDED -> {
                val returnIntent = Intent()
                returnIntent.putExtra("position", position)
                setResult(RESULT_OK, returnIntent)
                finish()
            }
            else -> {}
        }
        // For example, BUFFERING or READY sets keepScreenOn to true, while IDLE or ENDED sets it
        // to false.
        binding!!.playerMedia.keepScreenOn = !(playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        // This callback writes the same keepScreenOn flag as the state callback, so pausing lets
        // the screen turn off even while the state stays READY.
        binding!!.playerMedia.keepScreenOn = playWhenReady
    }


    override fun onIsPlayingChanged(isPlaying: Boolean) {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    /**
     * The player is paused before the superclass stops the activity; its current position is kept
     * in playbackPosition.
     */
    override fun onStop() {
        releaseExoplayer()
        super.onStop()
    }

    private fun releaseExoplayer() {
        // The position is read before pausing. The player object itself stays alive here and is
        // freed only in onDestroy.
        playbackPosition = simpleExoplayer!!.currentPosition
        simpleExoplayer!!.playWhenReady = false
    }

    override fun onDestroy() {
        // Frees the player's decoders and network resources; the instance cannot be used after
        // this call.
        simpleExoplayer!!.release()
        super.onDestroy()
    }

    /**
     * Builds an HTTP-backed progressive source with the default container extractors. prepare()
     * starts loading, which moves the player into BUFFERING and shows the progress bar.
     */
    private fun prepareExoplayer() {
        val videoItem = MediaItem.Builder()
            .setUri(Uri.parse("https://media.example/videos/WelcomeJourneyIntro.mp4")).build()
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        val extractorsFactory = DefaultExtractorsFactory()
        val mediaSource = ProgressiveMediaSource.Factory(
            dataSourceFactory, extractorsFactory).createMediaSource(videoItem)
        simpleExoplayer?.setMediaSource(mediaSource)
        simpleExoplayer?.prepare()
    }
}
