/*
 * Plays one YouTube video in a WebView, given its id in the "youtube_id" extra. Rather than
 * opening the embed url directly, it loads an inline HTML page that pulls in the YouTube iframe
 * API and embeds the player in a full-size iframe. The page calls playVideo once the player
 * reports ready, so playback starts without a tap. The page gets a youtube.com base URL and is
 * loaded with caching turned off.
 */
package com.bralemex.compassionuk.stories

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import com.bralemex.compassionuk.databinding.ActivityYoutubeBinding

class YoutubeActivity : AppCompatActivity() {
    var binding : ActivityYoutubeBinding? = null
    private var video: String? = ""
    private var youTubeUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYoutubeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        video = intent.getStringExtra("youtube_id")
        youTubeUrl =  "https://www.youtube.com/embed/" + video

        binding!!.webview.settings.javaScriptEnabled = true
        // Turned off so the playVideo call in onPlayerReady can start the video without a user
        // gesture.
        binding!!.webview.settings.mediaPlaybackRequiresUserGesture = false
        binding!!.webview.setBackgroundColor(Color.BLACK)
        binding!!.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding!!.webview.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        // The id is URL-encoded before it goes into the iframe src, so characters such as & or ?
        // in it cannot add query parameters.
        val videoId = Uri.encode(video)
        val unencodedHtml =  "<html><body style='margin:0px;padding:0px;'>\n        <script type='text/javascript' src='https://www.youtube.com/iframe_api'></script><script type='text/javascript'>\n" +
                "                var player;\n" +
                "        function onYouTubeIframeAPIReady()\n" +
                "        {player=new YT.Player('playerId',{events:{onReady:onPlayerReady}})}\n" +
                "        function onPlayerReady(event){player.playVideo();}\n" +
                "        </script>\n" +
                "        <iframe id='playerId' type='text/html' width='100%' height='100%'\n" +
                "        src='https://www.youtube.com/embed/$videoId?enablejsapi=1&autoplay=1&amp;modestbranding=1&rel=0' frameborder='0'>\n" +
                "        </body></html>"

        // The base URL gives the inline page a youtube.com origin instead of a blank one; the
        // final null sets no history url.
        binding!!.webview.loadDataWithBaseURL(
            "http://www.youtube.com",
            unencodedHtml,
            "text/html",
            "utf-8",
            null
        )
    }
}
