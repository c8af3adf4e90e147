/*
 * Plays one Vimeo video full screen. It reads an id from the launching intent, asks a Vimeo client
 * for the progressive renditions, picks one by height, and streams it with an ExoPlayer bound to
 * the layout's player view. The activity is also the player's listener, so playback state drives
 * the loading spinner and the keep-screen-on flag, and the screen closes once the video ends. A
 * toggle button switches between landscape with hidden system bars and portrait with visible bars,
 * while configuration changes keep its icon and flag in step. The position is saved on stop, and
 * the player is released on destroy or back.
 */
package com.bralemex.compassionuk.utils

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideoPlayerActivity : AppCompatActivity(), Player.Listener {
    private var simpleExoplayer: ExoPlayer? = null
    /**
     * Position in milliseconds, saved by releaseExoplayer and passed to seekTo in
     * initializeExoplayer. It starts at 0, so the first playback begins at the start.
     */
    private var playbackPosition: Long = 0
    var selectedPosition = 0
    private var vimeoId: String? = ""
    var binding: ActivityViemeoApiPlayerDemoBinding? = null
    private var fullscreenButton: ImageView? = null
    /**
     * Starts true because onCreate already hides the status bar. True means the next tap on the
     * toggle leaves fullscreen.
     */
    private var fullscreen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViemeoApiPlayerDemoBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // API 30 and above hide the status bar through the insets controller; older versions use
        // the legacy FLAG_FULLSCREEN window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // callVimeoAPI asserts this id is non-null, so whoever starts this activity must supply
        // the extra.
        vimeoId = intent.getStringExtra("vimeo_id")
        // The time bar is disabled and its drag events are refused, so the user cannot seek with
        // it.
        binding!!.playerMedia.findViewById<View>(R.id.exo_progress)
            .setOnDragListener { v, event -> false }

        binding!!.playerMedia.findViewById<DefaultTimeBar>(R.id.exo_progress).isEnabled = false
        // The player does not exist yet; it is created only when this request's response arrives.
        callVimeoAPI(vimeoId)
        binding!!.imgCancel.setOnClickListener {
            onBackPressed()
        }


    }

    private fun callVimeoAPI(vimeoId: String?) {
        val api = ApiClient.get()?.vimeoClient!!
        val ai = api.create(ApiInterface::class.java)
        // enqueue runs the request asynchronously, and the result arrives in one of the two
        // callbacks below.
        ai.getVimeoVideo(vimeoId!!)
            .enqueue(object : Callback<VimeoResponse> {
                override fun onResponse(
                    call: Call<VimeoResponse>,
                    response: Response<VimeoResponse>
                ) {
                    // Renditions without a height are dropped and the rest are sorted by ascending
                    // height, so index 0 is the smallest. A null body, which a non-2xx response
                    // gives, skips everything and nothing plays.
                    response.body()?.progressive?.filter {
                        it?.height != null
                    }?.sortedBy {
                        it?.height
                    }?.let {
                        CoroutineScope(Dispatchers.Main).launch {
                            withContext(Dispatchers.Main) {
                                // Skip the 240p rendition when a higher one is available
                                val url = if (it.getOrNull(0)?.quality == "240p") {
                                    it.getOrNull(1)?.url
                                } else {
                                    it.getOrNull(0)?.url
                                }
                                // The response can arrive after the screen is gone, so the player
                                // is only built while the activity is not destroyed.
                                url?.let { it1 -> if (!isDestroyed) initializeExoplayer(it1) }
                            }

                        }
                    }
                }

                override fun onFailure(call: Call<VimeoResponse>, t: Throwable) {
                    // On a network failure only a snackbar is shown; no player is created.
                    ShowToastMsg.showSnackBar(this@VideoPlayerActivity, getString(R.string.went_wrong))
                }

            })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This keeps the icon and flag aligned with the real orientation, for example after the
        // device rotates. Orientations other than landscape and portrait leave both unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullscreenButton!!.setImageResource(R.drawable.ic_fullscreen_exit_white_24dp)
            fullscreen = true
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            fullscreenButton!!.setImageResource(R.drawable.ic_fullscreen_enter_white_24dp)
            fullscreen = false
        }
    }


    /**
     * Builds the player and registers this activity as its listener. It then wires the play, pause
     * and fullscreen controls, prepares the media, attaches the player to the view, seeks to the
     * saved position and starts.
     */
    fun initializeExoplayer(url: String) {
        Log.d("TAG", "prepareExoplayer: url $url")

        val builder = ExoPlayer.Builder(this)
        simpleExoplayer = builder.build()


        simpleExoplayer!!.addListener(this)


        // The fullscreen icon lives inside the player view's controller layout, so it is looked up
        // through playerMedia.
        fullscreenButton = binding!!.playerMedia.findViewById<ImageView>(R.id.exo_fullscreen_icon)

        // The play button only requests playback when the player is not already playing. In either
        // case it swaps to showing the pause button.
        binding?.playerMedia?.findViewById<ImageButton>(R.id.exo_play)?.setOnClickListener {
            if (simpleExoplayer != null && !simpleExoplayer!!.isPlaying) {
                simpleExoplayer!!.playWhenReady = true
            }

            binding?.playerMedia?.findViewById<ImageButton>(R.id.exo_play)?.visibility = View.GONE
            binding?.playerMedia?.findViewById<ImageButton>(R.id.exo_pause)?.visibility = View.VISIBLE
        }

        // This mirrors the play handler: it stops playback only if the player is playing, then
        // shows the play button again.
        binding?.playerMedia?.findViewById<ImageButton>(R.id.exo_pause)?.setOnClickListener {
            if (simpleExoplayer != null && simpleExoplayer!!.isPlaying) {
                simpleExoplayer!!.playWhenReady = false
            }
            binding?.playerMedia?.findViewById<ImageButton>(R.id.exo_play)?.visibility = View.VISIBLE
            binding?.playerMedia?.findViewById<ImageButton>(R.id.exo_pause)?.visibility = View.GONE
        }

        fullscreenButton?.visibility = View.VISIBLE
        fullscreenButton?.setOnClickListener {
            // If the screen is currently fullscreen, this branch restores the system bars and
            // action bar and locks to portrait. The else branch hides them and locks to landscape.
            if (fullscreen) {
                fullscreenButton!!.setImageResource(R.drawable.ic_fullscreen_enter_white_24dp)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowCompat.setDecorFitsSystemWindows(window, true)
                    WindowInsetsControllerCompat(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                }
                if (supportActionBar != null) {
                    supportActionBar!!.show()
                }
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                val params = binding!!.playerMedia.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding!!.playerMedia.layoutParams = params
                fullscreen = false
            } else {
                fullscreenButton!!.setImageResource(R.drawable.ic_fullscreen_exit_white_24dp)
                // Hide the system bars.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowCompat.setDecorFitsSystemWindows(window, false)
                    val controller = WindowInsetsControllerCompat(window, window.decorView)
                    controller.apply {
                        hide(WindowInsetsCompat.Type.systemBars())
                        // With bars hidden, a swipe reveals them only briefly instead of leaving
                        // fullscreen.
                        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                } else {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                }

                if (supportActionBar != null) {
                    supportActionBar!!.hide()
                }
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                val params = binding!!.playerMedia.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding!!.playerMedia.layoutParams = params
                fullscreen = true
            }

        }

        // The source is set and prepared before the player is attached. seekTo then resumes from
        // playbackPosition, which is 0 on the first call.
        prepareExoplayer(url)
        binding!!.playerMedia.player = simpleExoplayer
        simpleExoplayer!!.seekTo(playbackPosition)
        simpleExoplayer!!.playWhenReady = true
        simpleExoplayer!!.addListener(this)
    }

    /**
     * Buffering shows the spinner and ready hides it. Ended schedules onBackPressed after 200 ms,
     * which releases the player and leaves.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                binding!!.progressBar.visibility = View.VISIBLE
            }
            Player.STATE_READY -> {
                binding!!.progressBar.visibility = View.INVISIBLE
            }
            Player.STATE_ENDED -> {
                Handler(Looper.getMainLooper()).postDelayed({ onBackPressed() }, 200)
            }
        }

        // The screen stays on only when media is loaded, not finished, and playback is requested.
        // For example, a paused player in the ready state lets the screen sleep.
        binding!!.playerMedia.keepScreenOn =
            playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED && simpleExoplayer?.playWhenReady == true
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        // This follows playWhenReady alone until the next playback state change recomputes the
        // flag.
        binding?.playerMedia?.keepScreenOn = playWhenReady

    }


    /**
     * Stopping pauses and saves the position but keeps the player. Release happens in onDestroy or
     * onBackPressed.
     */
    override fun onStop() {
        try {
            releaseExoplayer()
            super.onStop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun releaseExoplayer() {
        try {
            // The position is read before pausing, so it reflects where playback actually stopped.
            playbackPosition = simpleExoplayer!!.currentPosition
            simpleExoplayer!!.playWhenReady = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        try {
            simpleExoplayer!!.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Forwards the pause to the player view so it can pause its video surface.
        binding?.playerMedia?.onPause()
        super.onPause()
    }

    override fun onBackPressed() {
        try {
            // The player is released before finishing, so audio stops at once; the end-of-video
            // path also comes through here.
            simpleExoplayer?.release()
            super.onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun prepareExoplayer(url: String) {
        Log.d("TAG", "prepareExoplayer: api")
        // A progressive source streams a single file over HTTP, and the default extractors detect
        // its container format.
        val mediaItem = MediaItem.Builder().setUri(Uri.parse(url)).build()
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        val progressiveFactory = ProgressiveMediaSource.Factory(dataSourceFactory,
            DefaultExtractorsFactory())
        val mediaSourceFactory = progressiveFactory.createMediaSource(mediaItem)

        simpleExoplayer?.apply {
            setMediaSource(mediaSourceFactory)
            prepare()
        }
    }

    /**
     * Sends an analytics screen view chosen by the "type" extra, compared without regard to case.
     * If the extra is missing, the null-safe equals returns false for every check, so nothing is
     * sent.
     */
    override fun onResume() {
        if (intent != null) {
            if (intent.getStringExtra("type").equals("meet", ignoreCase = true)) {
                ShowToastMsg.sendScreenView(Constants.meet_video, "StoryFragment")
            }
            if (intent.getStringExtra("type").equals("letter_type", ignoreCase = true)) {
                ShowToastMsg.sendScreenView(Constants.your_letter_video, "StoryFragment")
            }
            if (intent.getStringExtra("type").equals("connect_video", ignoreCase = true)) {
                ShowToastMsg.sendScreenView(Constants.connect_video, "StoryFragment")
            }
        }
        super.onResume()
    }
    /**
     * These listener callbacks are overridden empty, so these events have no effect here.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }
}
