package com.bralemex.compassionuk.utils

import androidx.media3.exoplayer.ExoPlayer
import com.bralemex.compassionuk.home.model.hometilemodel.Podcast

/**
 * The one audio player the app shares between screens (podcast or radio), and its state: the
 * player, whether it plays, what it plays ("1" podcast, "2" radio, "" nothing) and from which url.
 */
object Helper {
    var exoPlayerNew: ExoPlayer? = null
    var isselected: Boolean = false
    var isPodcast: String = ""
    var url: String = ""
    var podcast: Podcast? = null
    var isPlayingOutgoing: Boolean = false

    /**
     * Stops and drops the shared player and clears its state, so a video can take the audio.
     */
    fun stopService() {
        exoPlayerNew?.let {
            it.playWhenReady = false
            it.stop()
            it.release()
        }
        exoPlayerNew = null
        isselected = false
        isPodcast = ""
        url = ""
        isPlayingOutgoing = false
    }
}
