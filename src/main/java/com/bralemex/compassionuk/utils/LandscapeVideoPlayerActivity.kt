/*
 * Plays one video in a full-screen player. On creation it hides the status bar, reads the
 * "vimeo_id" extra and asks a Retrofit service for that video's progressive files. It picks one
 * file by height and hands its URL to an ExoPlayer that is shown in the layout's PlayerView. The
 * activity is its own Player.Listener: playback state drives the progress bar and the
 * keep-screen-on flag, and the end of playback closes the screen. The fullscreenButton and
 * fullScreen fields are shared by the player setup and onConfigurationChanged. simpleExoplayer
 * exists only once a URL arrives; onStop pauses it and saves its position, and it is released on
 * back press or in onDestroy.
 */
package com.bralemex.compassionuk.utils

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
import androidx.media3.common.Timeline
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.ActivityViemeoApiPlayerLandscapeBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LandscapeVideoPlayerActivity : AppCompatActivity(), Player.Listener {

    /**
     * Saved by releaseExoplayer in onStop and passed to seekTo in initializeExoplayer; it stays 0
     * until a stop happens.
     */
    private var playbackPosition: Long = 0
    var binding: ActivityViemeoApiPlayerLandscapeBinding? = null


    /**
     * Null until initializeExoplayer looks up exo_fullscreen_icon in the PlayerView.
     */
    private var fullscreenButton: ImageView? = null
    /**
     * Starts true because onCreate hides the status bar. The fullscreen click handler reads it to
     * choose which way to toggle, and onConfigurationChanged sets it again from the new
     * orientation.
     */
    private var fullScreen = true
    private var simpleExoplayer: ExoPlayer? = null
    /**
     * Passed to callVimeoAPI, which unwraps it with !!.
     */
    private var vimeoId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViemeoApiPlayerLandscapeBinding.inflate(layoutInflater)

        setContentView(binding!!.root)
        // On API 30 and above the status bar is hidden through the insets controller; older
        // versions use FLAG_FULLSCREEN on the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        vimeoId = intent.getStringExtra("vimeo_id")


        // The drag listener returns false and the time bar is disabled below, so the user cannot
        // seek with the bar.
        binding!!.player.findViewById<View>(R.id.exo_progress)
            .setOnDragListener { v, event -> false }

        // The cast assumes exo_progress in the player layout is a DefaultTimeBar.
        val timeBar: View = binding!!.player.findViewById<View>(R.id.exo_progress)

        (timeBar as DefaultTimeBar).isEnabled = false

        // The close button goes through onBackPressed, so the player is released before the
        // activity finishes.
        binding!!.imgCancel.setOnClickListener {
            onBackPressed()
        }
        callVimeoAPI(vimeoId)

    }

    /**
     * Sends the request asynchronously. A usable body leads to initializeExoplayer; a transport
     * failure shows a snackbar instead.
     */
    private fun callVimeoAPI(vimeoId: String?) {
        val retrofit = ApiClient.get()?.vimeoClient
        val apiInterface = retrofit!!.create(
            ApiInterface::class.java
        )
        apiInterface.getVimeoVideo(vimeoId!!).enqueue(object : Callback<VimeoResponse> {
            override fun onResponse(call: Call<VimeoResponse>, response: Response<VimeoResponse>) {
                val vimeoResponse = response.body()
                // A missing body or a missing progressive list ends here silently.
                if (vimeoResponse?.progressive == null)
                    return
                // Filter out progressive URLs with non-null heights
                val filteredUrls = vimeoResponse.progressive.filter { it?.height != null }

                // Sort the filtered URLs by height in ascending order
                val sortedUrls = filteredUrls.sortedBy { it?.height }

                // The response can arrive after the user has left. The isDestroyed/isFinishing
                // check stops a player from being built for an activity that is going away.
                CoroutineScope(Dispatchers.Main).launch {
                    if (isDestroyed || isFinishing) return@launch

                    withContext(Dispatchers.Main) {

                        var url: String? = null

                        // Entries are sorted by ascending height, so index 0 is the smallest. If
                        // that one is "240p", the next one up is used: [240p, 360p, 720p] gives
                        // 360p, and [360p, 720p] gives 360p. A list holding only 240p, or an empty
                        // list, leaves url null, so no player is created.
                        if (sortedUrls.getOrNull(0)?.quality == "240p") {
                            url = sortedUrls.getOrNull(1)?.url
                        } else {
                            url = sortedUrls.getOrNull(0)?.url
                        }


                        url?.let { initializeExoplayer(it) }

                    }

                }
            }

            // Retrofit calls this for network or conversion errors. An HTTP error status reaches
            // onResponse with a null body and returns quietly.
            override fun onFailure(call: Call<VimeoResponse>, t: Throwable) {
                ShowToastMsg.showSnackBar(this@LandscapeVideoPlayerActivity, getString(R.string.went_wrong))
            }
        })
    }


    /**
     * Keeps the icon and fullScreen in step with the real orientation, so the next fullscreen
     * click toggles the right way.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullscreenButton!!.setImageResource(R.drawable.ic_fullscreen_exit_white_24dp)

            fullScreen = true
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            fullscreenButton!!.setImageResource(R.drawable.ic_fullscreen_enter_white_24dp)

            fullScreen = false

        }
    }

    /**
     * Builds the player, wires the custom controls, then prepares the source, attaches the player
     * to the view, seeks and starts. Prepare and seek run only after the player exists.
     */
    fun initializeExoplayer(url: String) {
        Log.d("TAG", "initializeExoplayer: " + url)


        simpleExoplayer = ExoPlayer.Builder(this)
            .build()

        simpleExoplayer!!.addListener(this)

        val playerView: PlayerView? = binding?.player
        /**
         * The full screen button
         */
        fullscreenButton = playerView!!.findViewById(R.id.exo_fullscreen_icon)

        // The custom play and pause buttons change playWhenReady and swap which of the two buttons
        // is visible.
        binding?.player?.findViewById<ImageButton>(R.id.exo_play)?.setOnClickListener {

            if (simpleExoplayer?.isPlaying == false) {
                simpleExoplayer?.playWhenReady = true
            }
            binding?.player?.findViewById<ImageButton>(R.id.exo_play)?.visibility = View.GONE
            binding?.player?.findViewById<ImageButton>(R.id.exo_pause)?.visibility = View.VISIBLE
        }
        binding?.player?.findViewById<ImageButton>(R.id.exo_pause)?.setOnClickListener {

            if (simpleExoplayer?.isPlaying == true) {
                simpleExoplayer?.playWhenReady = false
            }
            binding?.player?.findViewById<ImageButton>(R.id.exo_play)?.visibility = View.VISIBLE
            binding?.player?.findViewById<ImageButton>(R.id.exo_pause)?.visibility = View.GONE
        }


        fullscreenButton?.visibility = View.VISIBLE
        fullscreenButton?.setOnClickListener {


            // When fullScreen is true, the click shows the system bars and the action bar and
            // locks portrait. Otherwise it hides the bars, which a swipe shows only briefly, hides
            // the action bar and locks landscape. Both branches set the player to MATCH_PARENT, so
            // only the chrome and orientation change.
            if (fullScreen) {
                fullscreenButton!!.setImageResource(R.drawable.ic_fullscreen_enter_white_24dp)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowCompat.setDecorFitsSystemWindows(this.window, true)
                    WindowInsetsControllerCompat(this.window, this.window.decorView).show(WindowInsetsCompat.Type.systemBars())
                } else {
                    this.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    this.window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_VISIBLE // show status bar
                }
                this@LandscapeVideoPlayerActivity.supportActionBar?.show()

                this.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                val params = this.binding!!.player.layoutParams
                // set player width = match_parent
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                // set player height = match_parent
                params.height = ViewGroup.LayoutParams.MATCH_PARENT

                this.binding!!.player.layoutParams = params

                fullScreen = false
            } else {
                fullscreenButton!!.setImageResource(R.drawable.ic_fullscreen_exit_white_24dp)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowCompat.setDecorFitsSystemWindows(this.window, false)
                    val windowInsetsController =
                        WindowInsetsControllerCompat(this.window, this.window.decorView)
                    windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
                    windowInsetsController.systemBarsBehavior =
                        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                } else {
                    this.window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                }

                this@LandscapeVideoPlayerActivity.supportActionBar?.hide()

                this.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                val params = this.binding!!.player.layoutParams
                // set player width = match_parent
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                // set player height = match_parent
                params.height = ViewGroup.LayoutParams.MATCH_PARENT

                this.binding!!.player.layoutParams = params

                fullScreen = true
            }
        }

        // Sets a progressive HTTP source on the new player and prepares it.
        prepareExoplayer(url)


        binding!!.player.player = simpleExoplayer



        // Resumes from the saved position, or from 0 on a first start.
        simpleExoplayer!!.seekTo(playbackPosition)


        this.simpleExoplayer!!.playWhenReady = true

        simpleExoplayer!!.addListener(this)
    }


    /**
     * Only pauses the player and records its position; the player itself is released in onDestroy
     * or on back press.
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
            // If the API has not answered yet, simpleExoplayer is null and the !! throws. The
            // catch keeps playbackPosition unchanged.
            playbackPosition = simpleExoplayer!!.currentPosition
            simpleExoplayer!!.playWhenReady = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null player throws here; the catch still lets super.onDestroy run.
     */
    override fun onDestroy() {
        try {
            simpleExoplayer!!.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    override fun onPause() {
        if (binding?.player != null) binding?.player?.onPause()
        super.onPause()
    }

    /**
     * Releases the player before finishing. onDestroy then calls release on the same instance.
     */
    override fun onBackPressed() {
        try {
            simpleExoplayer?.release()


            super.onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Buffering shows the spinner and ready hides it. Ended posts a back press 200 ms later, which
     * releases the player and closes the screen.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        if (playbackState == Player.STATE_BUFFERING) {
            binding?.progressBar?.visibility = View.VISIBLE
        } else if (playbackState == Player.STATE_READY) {
            binding?.progressBar?.visibility = View.INVISIBLE
        } else if (playbackState == Player.STATE_ENDED) {
            Handler(Looper.getMainLooper()).postDelayed({
                onBackPressed()
            }, 200)
        }
        // The screen stays on only while the player is buffering, ready or playing and
        // playWhenReady is true. Idle, ended or paused lets it sleep.
        binding?.player?.keepScreenOn = playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED && simpleExoplayer?.playWhenReady == true


    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        // Pausing through the custom button sets playWhenReady to false, so this clears
        // keepScreenOn at once.
        binding?.player?.keepScreenOn = playWhenReady
    }

    /**
     * Left empty; the listener acts only on playback state and playWhenReady changes.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {

    }


    /**
     * A progressive source reads a single media file over HTTP with the default extractors; no
     * adaptive manifest is involved.
     */
    private fun prepareExoplayer(url: String) {
        Log.d("TAG", "prepareExoplayer: api")
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        val extractorsFactory = DefaultExtractorsFactory()
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(url)))

        // Does nothing if the player has not been built.
        simpleExoplayer?.let {
            it.setMediaSource(mediaSource)
            it.prepare()
        }
    }

    /**
     * Sends a screen-view event based on the "type" extra. Kotlin's nullable equals returns false
     * when the extra is missing. The three values are distinct, so at most one event is sent.
     */
    override fun onResume() {

        if (intent != null) {

            if (intent.getStringExtra("type").equals("meet", ignoreCase = true)) {
                ShowToastMsg.sendScreenView(Constants.meet_video, "StoryFragment")
            }
            if (intent.getStringExtra("type").equals("letter_type", ignoreCase = true)) {
                ShowToastMsg.sendScreenView(Constants.your_letter_video, "StoryFragment")
            }
            if (intent.getStringExtra("type")
                    .equals("connect_video", ignoreCase = true)
            ) ShowToastMsg.sendScreenView(Constants.connect_video, "StoryFragment")
        }
        super.onResume()
    }
}
