/*
 * Shows one podcast and plays its URL through an ExoPlayer kept in the shared Helper object, so
 * playback can outlive this fragment and a later instance opened on the same URL can pick up the
 * running player. onViewCreated fills in the title and artwork and derives the file extension: mp3
 * files get a position seek bar and 15-second skip buttons, and other URLs get a played/paused
 * stream indicator. It also ties a volume bar to the music stream and prepares a one-second
 * Handler loop that copies the player position onto the seek bar. The play button flips
 * Helper.isselected; playingIncomingData builds a fresh player when it turns on, and the player is
 * paused, released and cleared when it turns off. A Player.Listener starts or stops the Handler
 * loop as playback starts and stops, and onDestroy removes any pending callbacks.
 */
package com.bralemex.compassionuk.podcast

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.Log
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.PodcastFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Podcast
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.Helper
import com.bralemex.compassionuk.utils.ShowToastMsg

class PodcastFragment : Fragment {
    /**
     * Set only by the one-argument constructor; the empty constructor leaves it null.
     */
    var podcast: Podcast? = null
    var binding: PodcastFragmentBinding? = null
    var audioManager: AudioManager? = null
    /**
     * Music-stream volume index, computed as volume bar progress divided by 10.
     */
    var progressValue = 0
    var extension = ""
    /**
     * Non-null only while the position loop should run: created when playback of this URL is
     * already running or starts playing, and set back to null when playing stops or the fragment
     * is destroyed.
     */
    var handler: Handler? = null
    var runnable: Runnable? = null
    /**
     * Playback position in milliseconds that the skip buttons change and playingIncomingData
     * starts from; reset to 0 when playback ends.
     */
    var seekPos: Long = 0
    var totalTime: Long = 0
    /**
     * Set when the user releases the position bar, so the chosen percentage is applied again once
     * the player starts playing and its duration is known.
     */
    var isMoved = false
    /**
     * Position as a percentage of the duration, kept as a double and truncated when written to the
     * bar.
     */
    var controlSeekbarPosition = 0.0

    constructor()

    constructor(podcast: Podcast?) {
        this.podcast = podcast
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PodcastFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The property is a mutable var, so it is copied to a local before it can be smart-cast
        // after the null check.
        val podcastObj = podcast
        if (podcastObj != null) {
            if (podcastObj.title != null) {
                ShowToastMsg.sendScreenView(Constants.podcast + " [" + CommonHelper.checkString(podcastObj.title) + "]", "PodcastFragment")
            }
        }
        Helper.podcast = podcast

        // A TextView only scrolls a MARQUEE while it is selected, so the flag is set here and
        // again after the text is assigned.
        binding!!.textTitle.isSelected = true

        try {
            binding!!.textTitle.text = podcast!!.description
            binding!!.textTitle.setHorizontallyScrolling(true)
            binding!!.textTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
            binding!!.textTitle.setSingleLine()
            binding!!.textTitle.isSelected = true

            Glide.with(requireActivity()).load(CommonHelper.checkString(podcast!!.thumbnailUrl)).error(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding!!.imgPodcast)
            Glide.with(requireActivity()).load(R.drawable.podcast_bg).error(R.drawable.podcast_bg).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding!!.imgBg)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Takes everything after the last dot, so "…/episode.mp3" gives "mp3". A URL with no dot
        // gives lastIndexOf -1 and substring(0), which is the whole URL, so it is treated as a
        // stream.
        try {
            //file extension from the url
            if (podcast != null && podcast!!.url != null) extension = podcast!!.url!!.substring(podcast!!.url!!.lastIndexOf(".") + 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Only mp3 files get position and skip controls. For streams the title is hidden when the
        // description is an empty string, but not when it is null.
        if (extension.equals("mp3", ignoreCase = true)) {
            binding!!.seekBarExoplayer.visibility = View.VISIBLE
            binding!!.imgBackward.visibility = View.VISIBLE
            binding!!.imgForward.visibility = View.VISIBLE
        } else {
            binding!!.seekBarExoplayer.visibility = View.GONE
            binding!!.imgBackward.visibility = View.GONE
            binding!!.imgForward.visibility = View.GONE
            if (podcast != null && podcast!!.description != null && podcast!!.description!!.isEmpty()) binding!!.textTitle.visibility = View.GONE
        }

        try {
            // Restores the playing state only when the shared player is playing, is flagged as a
            // podcast with "1", and holds this podcast's URL ignoring case. Creating the handler
            // here is what lets the loop posted after setup actually run.
            if (Helper.exoPlayerNew != null && Helper.exoPlayerNew!!.isPlaying && "1".equals(Helper.isPodcast, ignoreCase = true) && Helper.url.equals(podcast!!.url, ignoreCase = true)) {

                handler = Handler(Looper.getMainLooper())
                Helper.isselected = true


                seekPos = Helper.exoPlayerNew!!.contentPosition
                totalTime = Helper.exoPlayerNew!!.duration

                if (extension.equals("mp3", ignoreCase = true)) {
                    binding!!.imgPlay.setImageResource(R.drawable.button_pause_blue)

                    //Seekbar mp3
                    controlSeekbarPosition = seekPos.toDouble() / totalTime.toDouble() * 100
                    // For example, 30000 ms of 120000 ms gives 25.0, so the bar progress is 25.
                    binding!!.seekBarExoplayer.progress = controlSeekbarPosition.toInt()

                } else {
                    binding!!.imgPlay.setImageResource(R.drawable.button_stop_blue)

                    //show progress
                    binding!!.llStreamPlayed.visibility = View.VISIBLE
                    binding!!.llStreamPaused.visibility = View.GONE
                }
            } else {
                // Any other case, such as nothing playing or a different URL, shows the idle state
                // for this item.
                binding!!.imgPlay.setImageResource(R.drawable.button_play_blue)
                Helper.isselected = false
                if (!extension.equals("mp3", ignoreCase = true)) {
                    binding!!.llStreamPlayed.visibility = View.GONE
                    binding!!.llStreamPaused.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding!!.imgPlay.setOnClickListener {
            // The flag lives in Helper, so it reflects the last action on the shared player, not
            // just on this fragment.
            Helper.isselected = !Helper.isselected
            //play
            if (Helper.isselected) {
                Helper.isPodcast = "1"
                Helper.url = podcast!!.url!!
                // Playback starts from the current seekPos, so skips made while stopped carry into
                // the next start.
                playingIncomingData(podcast!!.url!!)
            } else {
                // Clearing the podcast flag and URL keeps a later fragment from treating the
                // released player as playing this item.
                Helper.isPodcast = ""
                Helper.url = ""
                if (Helper.exoPlayerNew != null) {
                    Helper.exoPlayerNew!!.playWhenReady = false
                    Helper.isselected = false
                    setPlayPauseIncoming(false)
                    Helper.exoPlayerNew!!.release()
                }
                Helper.exoPlayerNew = null
            }

            // Streams show a stop icon with the played indicator, while mp3 files show a pause
            // icon.
            if (Helper.isselected) {
                if (!extension.equals("mp3", ignoreCase = true)) {
                    //show progress
                    binding!!.llStreamPlayed.visibility = View.VISIBLE
                    binding!!.llStreamPaused.visibility = View.GONE
                    binding!!.imgPlay.setImageResource(R.drawable.button_stop_blue)
                } else {
                    binding!!.imgPlay.setImageResource(R.drawable.button_pause_blue)
                }
            } else {
                //Play
                binding!!.imgPlay.setImageResource(R.drawable.button_play_blue)
                if (!extension.equals("mp3", ignoreCase = true)) {
                    binding!!.llStreamPaused.visibility = View.VISIBLE
                    binding!!.llStreamPlayed.visibility = View.GONE
                }
            }
        }
        binding!!.imgDown.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }

        //volume
        audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The bar uses ten steps per volume index. For a maximum of 15 the bar max is 150, and a
        // current volume of 7 shows as 70.
        binding!!.seekBar.max = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 10
        binding!!.seekBar.progress = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC) * 10

        binding!!.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Integer division truncates, so a bar released at 73 sets volume 7.
                progressValue = seekBar.progress / 10
                try {
                    audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, progressValue, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                    audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, progressValue, 0)
                }
            }
        })

        binding!!.seekBarExoplayer.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                Log.e("seekPosition", "" + seekBar.progress)
                // Progress is read as a percentage. With totalTime 200000 ms and progress 40, the
                // product is 8000000, and dividing by 100 gives a seek to 80000 ms. If the
                // duration is not known yet, no seek happens here and only isMoved remains for the
                // listener to apply.
                controlSeekbarPosition = seekBar.progress.toDouble()
                isMoved = true
                if (totalTime > 0) {
                    val seekPostion = (totalTime.toDouble() * controlSeekbarPosition).toLong()
                    seekPos = seekPostion / 100
                    Log.e("seekPos", "" + seekPos)
                    if (Helper.exoPlayerNew != null) Helper.exoPlayerNew!!.seekTo(seekPos)
                }
            }
        })

        binding!!.imgIncrease.setOnClickListener {
            // One press moves the bar by one volume index. setProgress clamps to the bar's range,
            // so pressing past the maximum or minimum leaves the bar at its limit.
            binding!!.seekBar.progress = binding!!.seekBar.progress + 10
            progressValue = binding!!.seekBar.progress / 10
            try {
                audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, progressValue, 0)
            } catch (e: Exception) {
                e.printStackTrace()
                audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, progressValue, 0)
            }
        }
        binding!!.imgDecrease.setOnClickListener {
            binding!!.seekBar.progress = binding!!.seekBar.progress - 10
            progressValue = binding!!.seekBar.progress / 10
            try {
                audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, progressValue, 0)
            } catch (e: Exception) {
                e.printStackTrace()
                audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, progressValue, 0)
            }
        }

        //for seekbar
        runnable = object : Runnable {
            // Reposts itself before doing any work, so the loop keeps ticking until the handler is
            // nulled or its callbacks are removed. The bar only changes while the player is
            // actually playing.
            override fun run() {
                if (handler != null) {

                    handler!!.postDelayed(this, 1000)

                    if (Helper.exoPlayerNew != null && Helper.exoPlayerNew!!.isPlaying) {

                        totalTime = Helper.exoPlayerNew!!.duration
                        seekPos = Helper.exoPlayerNew!!.contentPosition

                        if (extension.equals("mp3", ignoreCase = true)) {
                            val position = seekPos.toDouble() / totalTime.toDouble()
                            // ExoPlayer reports an unknown duration as a negative value, so the
                            // ratio turns negative and the update is skipped until the duration is
                            // known.
                            if (position >= 0) {
                                controlSeekbarPosition = position * 100
                                binding!!.seekBarExoplayer.progress = controlSeekbarPosition.toInt()
                            }
                        }
                    }
                }
            }
        }

        // The handler is null here unless playback of this URL was found running; otherwise the
        // loop is started from onIsPlayingChanged.
        handler?.postDelayed(runnable!!, 1000)


        //skip 15 seconds back
        binding!!.imgBackward.setOnClickListener {
            // seekPos moves even when no player is playing this URL, so the next start from the
            // play button begins at the shifted position.
            seekPos -= 15000L
            if (Helper.exoPlayerNew != null && Helper.url.equals(podcast!!.url, ignoreCase = true)) {
                Helper.exoPlayerNew!!.seekTo(seekPos)
                setSeekValue()
            }
        }

        //skip 15 seconds forward
        binding!!.imgForward.setOnClickListener {
            seekPos += 15000L
            if (Helper.exoPlayerNew != null && Helper.url.equals(podcast!!.url, ignoreCase = true)) {
                Helper.exoPlayerNew!!.seekTo(seekPos)
                setSeekValue()
            }
        }

    }

    /**
     * Redraws the bar from seekPos at once instead of waiting for the next loop tick. It needs a
     * non-null player, which both callers check first.
     */
    private fun setSeekValue() {
        totalTime = Helper.exoPlayerNew!!.duration

        if (extension.equals("mp3", ignoreCase = true)) {
            val position = seekPos.toDouble() / totalTime.toDouble()
            if (position >= 0) {
                controlSeekbarPosition = position * 100
                binding!!.seekBarExoplayer.progress = controlSeekbarPosition.toInt()
            }
        }
    }

    /**
     * Re-reads the music-stream volume so the bar matches a volume changed outside it; myOnKeyUp
     * does the same.
     */
    fun myOnKeyDown() {
        try {
            binding!!.seekBar.progress = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC) * 10
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun myOnKeyUp() {
        try {
            binding!!.seekBar.progress = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC) * 10
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds a progressive source over HTTP with the default extractors, so the URL is read as a
     * single media file. It then seeks to seekPos and sets playWhenReady, so playback starts at
     * the remembered position.
     */
    private fun playingIncomingData(url: String) {
        if (Helper.exoPlayerNew != null) {
            setPlayPause()
            setPlayPauseIncoming(false)
            Helper.exoPlayerNew!!.release()
        }
        // Each start builds a new player. Any existing one is paused and released first, and its
        // reference is then dropped.
        Helper.exoPlayerNew = null
        // This check always passes after the reference is cleared, so a new player is built on
        // every call.
        if (Helper.exoPlayerNew == null) {
            // The spinner stays visible until the listener sees STATE_READY or an error.
            binding!!.progress.visibility = View.VISIBLE
            val dataSourceFactory = DefaultHttpDataSource.Factory()

            val extractorsFactory = DefaultExtractorsFactory()
            val mediaItem: MediaItem =
                MediaItem.Builder()
                    .setUri(Uri.parse(url))
                    .build()
            val mediaSource: ProgressiveMediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(mediaItem)
            // The application context is used so the shared player is not tied to this activity.
            Helper.exoPlayerNew = ExoPlayer.Builder(requireActivity().applicationContext).build()
            Helper.exoPlayerNew!!.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    // On completion the position and bar are reset and the shared reference is
                    // dropped, so the next press of play builds a new player from 0.
                    if (playbackState == Player.STATE_ENDED) {
                        Log.e("Podcast", "Done")
                        seekPos = 0
                        if (Helper.exoPlayerNew != null) {
                            Helper.exoPlayerNew!!.playWhenReady = false
                            Helper.isselected = false
                            setPlayPauseIncoming(false)
                        }
                        Helper.exoPlayerNew = null
                        binding!!.imgPlay.setImageResource(R.drawable.button_play_blue)
                        if (extension.equals("mp3", ignoreCase = true)) {
                            controlSeekbarPosition = 0.0
                            binding!!.seekBarExoplayer.progress = 0
                        }
                    }
                    if (playbackState == Player.STATE_READY) {
                        binding!!.progress.visibility = View.GONE
                    }
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    // The isAdded check skips UI work once the fragment is detached. A pending
                    // user seek from the bar is applied here because the duration is now
                    // available. A new main-thread handler then restarts the position loop.
                    if (isPlaying && isAdded) {
                        totalTime = Helper.exoPlayerNew!!.duration
                        if (isMoved) {
                            val seekPostion = (totalTime.toDouble() * controlSeekbarPosition).toLong()
                            seekPos = seekPostion / 100
                            if (Helper.exoPlayerNew != null) Helper.exoPlayerNew!!.seekTo(seekPos)
                            isMoved = false
                        }
                        handler = Handler(Looper.getMainLooper())
                        handler!!.postDelayed(runnable!!, 1000)
                    } else if (handler != null) {
                        handler!!.removeCallbacksAndMessages(null)
                        handler = null
                    }
                }

                // Resets the toggle and controls to idle. The snackbar is only shown while the
                // fragment is attached to an activity.
                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    Log.e("ExoPlayer error,", error.message!!)
                    Helper.isselected = false
                    binding!!.progress.visibility = View.GONE
                    binding!!.imgPlay.setImageResource(R.drawable.button_play_blue)
                    if (!extension.equals("mp3", ignoreCase = true)) {
                        binding!!.llStreamPaused.visibility = View.VISIBLE
                        binding!!.llStreamPlayed.visibility = View.GONE
                    }
                    if (activity != null) ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.invalid_url))
                }
            })

            //Set media source
            if (Helper.exoPlayerNew != null) {
                Helper.exoPlayerNew!!.setMediaSource(mediaSource)
                Helper.exoPlayerNew!!.prepare()
            }
        }

        // For example, after three forward skips from 0, seekPos is 45000, so playback starts 45
        // seconds in.
        Helper.exoPlayerNew!!.seekTo(seekPos)
        setPlayPauseIncoming(true)
    }

    /**
     * Records the state in Helper.isPlayingOutgoing and applies it to the player, which must be
     * non-null.
     */
    private fun setPlayPauseIncoming(play: Boolean) {
        Helper.isPlayingOutgoing = play
        Helper.exoPlayerNew!!.playWhenReady = play
    }

    /**
     * Pauses only; the caller still releases the player afterwards.
     */
    private fun setPlayPause() {
        Helper.isPlayingOutgoing = false
        Helper.exoPlayerNew!!.playWhenReady = false
    }


    /**
     * Restores the status bar colour and stops the position loop. The shared player in Helper is
     * left as it is, so audio can keep playing after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        try {
            if (handler != null) {
                handler!!.removeCallbacksAndMessages(null)
                handler = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
