/*
 * Shows one step of a letter's delivery journey, chosen by position from 0 to 4. Each position
 * sets the title and reveals the matching step layout. Position 3 also loads a video thumbnail
 * from an ID that extractYTId pulls from a fixed URL, and position 4 fills its text with the
 * child's name and possessive pronoun. Tapping the thumbnail opens YoutubeActivity with that ID,
 * and the back icon pops the activity's fragment back stack.
 */
package com.bralemex.compassionuk.letter_tracker

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.LetterLearnMoreFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.stories.YoutubeActivity
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.ShowToastMsg
import java.util.regex.Matcher
import java.util.regex.Pattern

class LetterLearnMoreFragment() : Fragment(), View.OnClickListener {
    /**
     * videoUrl and videoID are set only for position 3; at any other position videoID stays "", so
     * tapping the thumbnail does nothing.
     */
    private var videoUrl:String=""
    private var videoID: String? = ""

    var childName:String=""
    var possessivePronoun:String=""
    /**
     * Defaults to 0, the first step. A value outside 0–4 reveals no step and leaves the title as
     * the layout defines it.
     */
    var position:Int=0

    var binding: LetterLearnMoreFragmentBinding? = null


    var message: Message? = null

    /**
     * Only this constructor sets position and message; with the no-argument constructor the first
     * step shows with no child details.
     */
    constructor(position:Int, message:Message?) : this() {
        this.position = position
        this.message = message
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LetterLearnMoreFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (message != null){
            if (message?.child != null){
                childName = CommonHelper.checkString(message?.child?.name)
                // Gives "His" only for a male gender in any letter case, otherwise "Her". The
                // position 4 text lowercases it for use mid-sentence.
                possessivePronoun = if (CommonHelper
                        .checkString(message?.child?.gender)
                        .equals("male", ignoreCase = true)
                ) "His" else "Her"
            }
        }

        // Must run after binding is set in onCreateView, because initialize uses !!.
        initialize()

        if (position == 0){
            binding?.textTitle!!.text = "The Power of Words"
            binding?.llStep1!!.visibility = View.VISIBLE
        }else if (position == 1){
            binding?.textTitle!!.text = "Ready for Translation"
            binding?.llStep2!!.visibility = View.VISIBLE
        }else if (position == 2){
            binding?.textTitle!!.text = "In Translation"
            binding?.llStep3!!.visibility = View.VISIBLE
        }else if (position == 3){
            binding?.textTitle!!.text = "Printed ready for delivery"
            binding?.llStep4!!.visibility = View.VISIBLE
            videoUrl = "https://youtu.be/5mbWUYOIXl0"
            // The string resource replaces the literal title set two lines above.
            binding?.textTitle!!.setText(R.string.printed_ready_for_delivery)

            // The extracted ID is used both for the thumbnail address and as the extra passed in
            // onClick.
            videoID = extractYTId(videoUrl)

            // The thumbnail address is built from the video ID. If the load fails, the placeholder
            // drawable is shown; DiskCacheStrategy.ALL keeps both the source image and the resized
            // image on disk.
            Glide.with(requireActivity())
                .load("https://img.youtube.com/vi/" + videoID + "/0.jpg")
                .error(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding?.imgVideo!!)

        }else if (position == 4){
            binding?.textTitle!!.text = "Delivered to the local church"
            binding?.llStep5!!.visibility = View.VISIBLE
            binding?.textDesc5!!.text = "Your letter to $childName has been delivered to ${possessivePronoun.lowercase()} local church! Staff and volunteers take time to log all of the letters into a notebook and make photocopies of each letter to put in the children’s folders so they can take the originals\u00a0home to treasure."
            // trimIndent removes the shared leading indentation and the blank first and last lines
            // of the raw string, and keeps the empty line between paragraphs.
            binding?.textDesc51!!.text = """
                    The letters written every 74 days will then go through the same delivery and translation process as your letter, so it will take a little longer than 74 days for you to receive them. Please also be aware that local COVID-19 restrictions within the countries where we work are also causing delays to letters.
                    
                    Thank you again for writing – your letters are a wonderful source of encouragement for $childName.
                    """.trimIndent()
        }

    }

    private fun initialize() {
        binding?.imgBack!!.setOnClickListener(this)
        binding?.imgVideo!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                requireActivity().supportFragmentManager.popBackStack()
            }
            R.id.imgVideo -> {
                // Only a non-empty ID, which only position 3 produces, starts the player activity.
                if (videoID!!.isNotEmpty()) {
                    val intent = Intent(activity, YoutubeActivity::class.java)
                    intent.putExtra("youtube_id", videoID)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onResume() {
        //Report the screen View
        ShowToastMsg.sendScreenView(Constants.letter_learn_more, "LetterLearnMoreFragment")
        super.onResume()
    }

    companion object {
        fun extractYTId(ytUrl: String?): String? {
            var vId: String? = null
            val pattern: Pattern = Pattern.compile(
                "^https?://.*(?:youtu.be/|v/|u/\\w/|embed/|watch\\?v=)([^#&?]*).*$",
                Pattern.CASE_INSENSITIVE
            )
            val matcher: Matcher = pattern.matcher(ytUrl)
            // matches() must cover the whole string. A URL that does not fit the pattern, such as
            // one with an ftp scheme, leaves vId null.
            if (matcher.matches()) {
                vId = matcher.group(1)
            }
            return vId
        }
    }

}
