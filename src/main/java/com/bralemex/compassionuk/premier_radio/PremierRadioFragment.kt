/*
 * Starts and stops one live radio stream and lets the user set the media volume. The play button
 * flips Helper.isselected. Starting rebuilds the shared Helper.exoPlayerNew for the radio URL, and
 * stopping releases it. Both paths also set Helper.isPodcast and Helper.url, which onViewCreated
 * reads to restore the button state when the view is rebuilt. The seek bar follows the
 * STREAM_MUSIC volume at ten progress units per volume step, and myOnKeyDown and myOnKeyUp read
 * the volume back into it.
 */
package com.bralemex.compassionuk.premier_radio

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.PremierRadioFragmentBinding
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.Helper
import com.bralemex.compassionuk.utils.ShowToastMsg

class PremierRadioFragment : Fragment() {
    /**
     * Set in onCreateView; every later access uses !! and assumes the view has been inflated.
     */
    var binding: PremierRadioFragmentBinding? = null

    //seekbar
    var audioManager: AudioManager? = null
    /**
     * Volume index last derived from the seek bar as progress / 10, with integer division, so
     * progress 37 gives 3.
     */
    var progressValue = 0
    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PremierRadioFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Implement Exoplayer UI for play and pause------------------------------------------
        if (Helper.exoPlayerNew != null && Helper.exoPlayerNew!!.isPlaying && Helper.isPodcast.equals("2", true) &&
            Helper.url.equals(getString(R.string.radio_url), true)) {
            // The stop state is shown only when the shared player is playing, isPodcast is "2"
            // (ignoring case) and the URL is this radio's. isselected is synced here so the first
            // click toggles from the state actually shown.
            binding!!.imgPlay.setImageResource(R.drawable.button_stop_ffffff_70x70)

            Helper.isselected = true
            binding!!.llStreamPlayed.visibility = View.VISIBLE
            binding!!.llStreamPaused.visibility = View.GONE
        } else {
            binding!!.imgPlay.setImageResource(R.drawable.button_play_ffffff_60x60)
            Helper.isselected = false
            binding!!.llStreamPlayed.visibility = View.GONE
            binding!!.llStreamPaused.visibility = View.VISIBLE
        }
        binding!!.imgPlay.setOnClickListener {
            // Flipped before the branch, so true here means the user asked to start playback.
            Helper.isselected = !Helper.isselected
            if (Helper.isselected == true) {
                // These markers let onViewCreated recognise this stream as the one playing when
                // the screen is reopened.
                Helper.isPodcast = "2"
                Helper.url = getString(R.string.radio_url)
                playingIncomingData(
                    resources.getString(R.string.radio_url))
                ShowToastMsg.sendCustomEvent("play")
            } else {
                // Clearing the markers makes the restore check in onViewCreated fail once playback
                // is stopped.
                Helper.isPodcast = ""
                Helper.url = ""
                if (Helper.exoPlayerNew != null) {
                    if (Helper.exoPlayerNew!!.isPlaying) {
                        Helper.exoPlayerNew!!.playWhenReady = false
                        Helper.isselected = false
                        setPlayPauseIncoming(Helper.isselected)
                    }
                }
                // Released whether or not it was playing, and nulled so the next start builds a
                // new player.
                Helper.exoPlayerNew?.release()
                Helper.exoPlayerNew = null
                ShowToastMsg.sendCustomEvent("pause")
            }
            // The icon and layouts follow the final isselected value after the start or stop work
            // has run.
            if (Helper.isselected == true) {
                binding!!.imgPlay.setImageResource(R.drawable.button_stop_ffffff_70x70)
                binding!!.llStreamPlayed.visibility = View.VISIBLE
                binding!!.llStreamPaused.visibility = View.GONE
            } else {
                binding!!.imgPlay.setImageResource(R.drawable.button_play_ffffff_60x60)
                binding!!.llStreamPaused.visibility = View.VISIBLE
                binding!!.llStreamPlayed.visibility = View.GONE
            }
        }

        //Close the player screen------------------------------------------
        binding!!.imgDown.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        //Get audio manager from context and set the progress of seekbar
        audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        //set max value of seekbar to the max media stream volume * 10
        binding!!.seekBar.max = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 10
        //set progress of seekBar to current media stream value * 10
        binding!!.seekBar.progress = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC) * 10

        binding!!.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            //on progress change
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Truncation maps progress 70..79 to volume 7. Flag 0 shows no system volume UI.
                // The catch retries the same call once, and a second failure propagates.
                progressValue = progress / 10
                try {
                    audioManager!!.setStreamVolume(
                        AudioManager.STREAM_MUSIC, progressValue, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                    audioManager!!.setStreamVolume(
                        AudioManager.STREAM_MUSIC, progressValue, 0)
                }
            }

            //on start tracking touch
            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            //on stop tracking touch
            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        binding!!.imgIncrease.setOnClickListener{
            // One press moves one volume step. SeekBar clamps progress to 0..max, and the change
            // fires onProgressChanged, which applies the volume.
            binding!!.seekBar.progress = binding!!.seekBar.progress + 10
        }
        binding!!.imgDecrease.setOnClickListener{
            binding!!.seekBar.progress = binding!!.seekBar.progress - 10
        }

    }

    /**
     * Reads the current stream volume back into the bar; setting progress then writes the same
     * volume through onProgressChanged. Any exception, such as one raised before binding is set,
     * is printed and ignored.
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
     * Pauses and releases any existing shared player, then builds a new one that streams url
     * progressively over HTTP. It shows the spinner until the player reports ready, then asks it
     * to play once buffered.
     */
    private fun playingIncomingData(url:String) {
        if (Helper.exoPlayerNew != null){
            if (Helper.exoPlayerNew!!.isPlaying){
                // Both calls clear playWhenReady and isPlayingOutgoing, which pauses the old
                // player before it is released.
                setPlayPause()
                setPlayPauseIncoming(false)
            }
        }
        Helper.exoPlayerNew?.release()
        Helper.exoPlayerNew = null
        if (Helper.exoPlayerNew == null) {
            binding!!.progress.visibility = View.VISIBLE
            val defaultHttpDataSourceFactory = DefaultHttpDataSource.Factory()
            val extractorsFactory = DefaultExtractorsFactory()
            val mediaItem = MediaItem.Builder().setUri(Uri.parse(url)).build()
            val mediaSource =
                ProgressiveMediaSource.Factory(defaultHttpDataSourceFactory, extractorsFactory)
                    .createMediaSource(mediaItem)
            // Built on the application context, so the shared player does not hold a reference to
            // the Activity.
            Helper.exoPlayerNew = ExoPlayer.Builder(requireActivity().applicationContext).build()
            Helper.exoPlayerNew!!.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    // When the stream ends, the flags are reset so the next click starts playback
                    // again.
                    if (playbackState == ExoPlayer.STATE_ENDED) {
                        setPlayPauseIncoming(false)
                        Helper.isselected = false
                    }
                    if (playbackState == ExoPlayer.STATE_READY) {
                        binding!!.progress.visibility = View.GONE
                    }
                }
            })
            Helper.exoPlayerNew?.setMediaSource(mediaSource,0)
            Helper.exoPlayerNew?.prepare()
        }
        // Runs after prepare; with playWhenReady true, playback begins as soon as enough data is
        // buffered.
        setPlayPauseIncoming(true)
    }

    /**
     * Records the requested state in Helper and applies it to the player. Helper.exoPlayerNew must
     * be non-null, or !! throws.
     */
    private fun setPlayPauseIncoming(play: Boolean) {
        Helper.isPlayingOutgoing = play
        Helper.exoPlayerNew!!.playWhenReady = play
    }
    private fun setPlayPause() {
        Helper.isPlayingOutgoing = false
        Helper.exoPlayerNew!!.playWhenReady = false
    }

    override fun onResume() {
        // Reports a screen-view event on every resume, not only on first creation.
        ShowToastMsg.sendScreenView(Constants.premier_radio, "PremierRadioFragment")
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the status bar to colorPrimary; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set
        // for statusBarColor to take effect.
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
    }
}
