package com.bralemex.compassionuk.home

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowCh03Binding
import com.bralemex.compassionuk.databinding.RowChild2Binding
import com.bralemex.compassionuk.databinding.RowChildCh2Binding
import com.bralemex.compassionuk.databinding.RowChildCh3Binding
import com.bralemex.compassionuk.databinding.RowChildCh4Binding
import com.bralemex.compassionuk.databinding.RowCommunityCo1Binding
import com.bralemex.compassionuk.databinding.RowCommunityCo2Binding
import com.bralemex.compassionuk.databinding.RowCommunityCo3Binding
import com.bralemex.compassionuk.databinding.RowCommunityCo4Binding
import com.bralemex.compassionuk.databinding.RowGiftGi1Binding
import com.bralemex.compassionuk.databinding.RowGiftGi3Binding
import com.bralemex.compassionuk.databinding.RowGiftaidBinding
import com.bralemex.compassionuk.databinding.RowGivingGi7Binding
import com.bralemex.compassionuk.databinding.RowGivingT1Binding
import com.bralemex.compassionuk.databinding.RowMilestoneJourneyBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.mycommunity.LocationSettingsHandler
import com.bralemex.compassionuk.sponsoring.WelcomeVideoPlayerFragment
import com.bralemex.compassionuk.sponsoring.welcome.CommunityFragment
import com.bralemex.compassionuk.sponsoring.welcome.ConnectFragment
import com.bralemex.compassionuk.sponsoring.welcome.LetterFragment
import com.bralemex.compassionuk.sponsoring.welcome.MeetFragment
import com.bralemex.compassionuk.sponsoring.welcome.ThankYouFragment
import com.bralemex.compassionuk.sponsoring.welcome.UpdateDateInteface
import com.bralemex.compassionuk.utils.WelcomePlayerActivity
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //----------------------------------------------------------------------------------------------
    //------------------------------------Class Variables-------------------------------------------
    //----------------------------------------------------------------------------------------------

    private var context: Context? = null

    /**
     * A null list is treated as empty by getItemCount.
     */
    var messagesList: ArrayList<Message>? = null

    var locationSettingsHandler: LocationSettingsHandler? = null

    // Opens the welcome journey up to the first step without a recorded date,
    // or the welcome player when the message has no journey tracker.
    private fun onWelcomeChildrenClick(message: Message, position: Int, view: View) {
        if (message.welcomeJourneyTracker != null) {

            if (message.welcomeJourneyTracker?.meetMeDate != null &&
                !message.welcomeJourneyTracker?.meetMeDate.equals("")) {
                if (message.welcomeJourneyTracker?.prayerDate != null &&
                    !message.welcomeJourneyTracker?.prayerDate.equals("")) {
                    if (message.welcomeJourneyTracker?.sayHelloDate != null &&
                        !message.welcomeJourneyTracker?.sayHelloDate.equals("")) {
                        if (message.welcomeJourneyTracker?.whereILiveDate != null &&
                            !message.welcomeJourneyTracker?.whereILiveDate.equals("")) {
                            if (message.welcomeJourneyTracker?.connectDeeperDate != null &&
                                !message.welcomeJourneyTracker?.connectDeeperDate.equals("")) {
                                if (message.welcomeJourneyTracker?.thankYouDate != null &&
                                    !message.welcomeJourneyTracker?.thankYouDate.equals("")) {
                                    // This fragment is only reached when all six dates are set,
                                    // and it is the only one added. It is also the only one given
                                    // 0 instead of 1.
                                    addTransactionForFragment(ThankYouFragment(message.child,0))
                                } else {
                                    // Every completed step is stacked again, oldest first, with
                                    // add and its own back stack entry. The last completed step
                                    // ends up on top, and each back press returns to the step
                                    // before it. With connect deeper done but thank you missing,
                                    // five fragments are stacked and ThankYouFragment is not among
                                    // them.
                                    addTransactionForFragment(MeetFragment(message.child, 1, object : UpdateDateInteface {
                                        // Each callback writes the returned date back into this
                                        // message's tracker. The next click on the same row then
                                        // starts from the updated state without reloading the
                                        // list.
                                        override fun updateDate(date: String?) {
                                            message.welcomeJourneyTracker?.meetMeDate = date
                                        }
                                    }))
                                    addTransactionForFragment(com.bralemex.compassionuk.sponsoring.welcome.PrayerFragment(message.child, 1, object : UpdateDateInteface {
                                        override fun updateDate(date: String?) {
                                            message.welcomeJourneyTracker?.prayerDate = date
                                        }
                                    }))
                                    addTransactionForFragment(LetterFragment(message.child, 1, object : UpdateDateInteface {
                                        override fun updateDate(date: String?) {
                                            message.welcomeJourneyTracker?.sayHelloDate = date
                                        }
                                    }))
                                    addTransactionForFragment(CommunityFragment(message.child, 1, object : UpdateDateInteface {
                                        override fun updateDate(date: String?) {
                                            message.welcomeJourneyTracker?.whereILiveDate = date
                                        }
                                    }))
                                    addTransactionForFragment(ConnectFragment(message.child, 1, object : UpdateDateInteface {
                                        override fun updateDate(date: String?) {
                                            message.welcomeJourneyTracker?.connectDeeperDate = date
                                        }
                                    }))
                                }

                            } else {
                                addTransactionForFragment(MeetFragment(message.child, 1, object : UpdateDateInteface {
                                    override fun updateDate(date: String?) {
                                        message.welcomeJourneyTracker?.meetMeDate = date
                                    }
                                }))
                                addTransactionForFragment(com.bralemex.compassionuk.sponsoring.welcome.PrayerFragment(message.child, 1, object : UpdateDateInteface {
                                    override fun updateDate(date: String?) {
                                        message.welcomeJourneyTracker?.prayerDate = date
                                    }
                                }))
                                addTransactionForFragment(LetterFragment(message.child, 1, object : UpdateDateInteface {
                                    override fun updateDate(date: String?) {
                                        message.welcomeJourneyTracker?.sayHelloDate = date
                                    }
                                }))
                                addTransactionForFragment(CommunityFragment(message.child, 1, object : UpdateDateInteface {
                                    override fun updateDate(date: String?) {
                                        message.welcomeJourneyTracker?.whereILiveDate = date
                                    }
                                }))
                            }
                        } else {
                            addTransactionForFragment(MeetFragment(message.child, 1, object : UpdateDateInteface {
                                override fun updateDate(date: String?) {
                                    message.welcomeJourneyTracker?.meetMeDate = date
                                }
                            }))
                            addTransactionForFragment(com.bralemex.compassionuk.sponsoring.welcome.PrayerFragment(message.child, 1, object : UpdateDateInteface {
                                override fun updateDate(date: String?) {
                                    message.welcomeJourneyTracker?.prayerDate = date
                                }
                            }))
                            addTransactionForFragment(LetterFragment(message.child, 1, object : UpdateDateInteface {
                                override fun updateDate(date: String?) {
                                    message.welcomeJourneyTracker?.sayHelloDate = date
                                }
                            }))
                        }
                    } else {
                        addTransactionForFragment(MeetFragment(message.child, 1, object : UpdateDateInteface {
                            override fun updateDate(date: String?) {
                                message.welcomeJourneyTracker?.meetMeDate = date
                            }
                        }))
                        addTransactionForFragment(com.bralemex.compassionuk.sponsoring.welcome.PrayerFragment(message.child, 1, object : UpdateDateInteface {
                            override fun updateDate(date: String?) {
                                message.welcomeJourneyTracker?.prayerDate = date
                            }
                        }))
                    }
                } else {
                    addTransactionForFragment(MeetFragment(message.child, 1, object : UpdateDateInteface {
                        override fun updateDate(date: String?) {
                            message.welcomeJourneyTracker?.meetMeDate = date
                        }
                    }))
                }
            } else {
                // When the first step has no date, the video fragment is shown alone. Its callback
                // fills meetMeDate, which moves later clicks into the branches above.
                addTransactionForFragment(WelcomeVideoPlayerFragment(message, 1, object : UpdateDateInteface {
                    override fun updateDate(date: String?) {
                        message.welcomeJourneyTracker?.meetMeDate = date
                    }
                }))
            }
        } else {
            // Without a tracker, the row position travels as the "position" extra. The intent is
            // only started through locationSettingsHandler, so nothing opens while that handler is
            // null.
            val playerIntent = Intent(context, WelcomePlayerActivity::class.java)
            playerIntent.putExtra("position", position)
            locationSettingsHandler?.requestLocationSettingsResolution(playerIntent)
        }
    }

    //----------------------------------------------------------------------------------------------
    //---------------------------------------Class Members------------------------------------------
    //----------------------------------------------------------------------------------------------

    companion object {

        /**
         * Held in the companion object, so every adapter instance reads and writes the same
         * WebView.
         */
        var webView : WebView? = null

        // Returns the 11-character video id of an https YouTube link, or an empty string.
        fun getYoutubeVideoId(youtubeUrl: String?): String {
            var videoId = ""
            // Only links starting with lower-case "https" are parsed. Null, blank and http links
            // return "". The case-insensitive flag applies to the pattern alone, not to this
            // prefix check.
            if (youtubeUrl != null && youtubeUrl.trim { it <= ' ' }.isNotEmpty() && youtubeUrl.startsWith("https")) {
                // Group 7 is the id. It takes the text after one of the six marker alternatives
                // and stops at the first #, & or ?. The dots in youtu.be are unescaped and match
                // any character.
                val pattern = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*"
                val compiledPattern: Pattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE)
                val matcher: Matcher = compiledPattern.matcher(youtubeUrl)
                if (matcher.matches()) {
                    val group = matcher.group(7)
                    if (group != null) {
                        if (group.length == 11) {
                            videoId = group
                        }
                    }
                }
            }
            return videoId
        }
    }

    //----------------------------------------------------------------------------------------------
    //-----------------------------------Class Private Methods--------------------------------------
    //----------------------------------------------------------------------------------------------

    private fun getTransactionForFragment(frmNetworkImage: Fragment) {
        // Unlike addTransactionForFragment, this swaps out whatever is in R.id.content_frame. The
        // previous fragment returns only through the back stack entry.
        try {
            (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                    .replace(R.id.content_frame, frmNetworkImage)
                    .addToBackStack("")
                    .commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This must stay add rather than replace: the welcome journey stacks several fragments in
     * R.id.content_frame and relies on the earlier ones remaining under the newest.
     */
    private fun addTransactionForFragment(fragment: Fragment) {
        // context is cast to AppCompatActivity here. If it is null or another kind of Context, the
        // cast throws, the exception is printed, and no fragment is shown.
        try {
            (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                    .add(R.id.content_frame, fragment)
                    .addToBackStack("")
                    .commit()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    //----------------------------------------------------------------------------------------------
    //-----------------------------------Class Public Methods---------------------------------------
    //----------------------------------------------------------------------------------------------

    override fun getItemCount(): Int {
        return if (messagesList == null)
            0
        else
            messagesList!!.size
    }

    /**
     * The id is the row position, so ids follow positions rather than messages when the list
     * changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ChildCH3(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowChildCh3Binding = RowChildCh3Binding.bind(itemView)
    }

    inner class ChildCH03(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowCh03Binding = RowCh03Binding.bind(itemView)
    }

    inner class ChildCH4(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowChildCh4Binding = RowChildCh4Binding.bind(itemView)
    }

    inner class GiftGI1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowGiftGi1Binding = RowGiftGi1Binding.bind(itemView)
    }

    /**
     * ChildCHT2 and ChildrenCH1 bind the same RowChild2Binding, so both need a view inflated from
     * that layout.
     */
    inner class ChildCHT2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowChild2Binding = RowChild2Binding.bind(itemView)
    }

    inner class GiftGI3(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowGiftGi3Binding = RowGiftGi3Binding.bind(itemView)
    }

    /**
     * Despite the Gift name, this holder binds the giving T1 row layout.
     */
    inner class GiftGI4(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowGivingT1Binding = RowGivingT1Binding.bind(itemView)
    }

    /**
     * GiftGI5 binds the same RowGiftGi3Binding as GiftGI3, not a layout of its own.
     */
    inner class GiftGI5(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowGiftGi3Binding = RowGiftGi3Binding.bind(itemView)
    }

    inner class GiftGI7(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowGivingGi7Binding = RowGivingGi7Binding.bind(itemView)
    }

    inner class CommunityCO1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowCommunityCo1Binding = RowCommunityCo1Binding.bind(itemView)
    }

    inner class CommunityCO2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowCommunityCo2Binding = RowCommunityCo2Binding.bind(itemView)
    }

    inner class CommunityCO3(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowCommunityCo3Binding = RowCommunityCo3Binding.bind(itemView)
    }

    inner class CommunityCO4(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowCommunityCo4Binding = RowCommunityCo4Binding.bind(itemView)
    }

    /**
     * ChildrenCHT1 and ChildrenCH2 share RowChildCh2Binding. Calling bind on a view from any other
     * layout fails when the holder is created.
     */
    inner class ChildrenCHT1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowChildCh2Binding = RowChildCh2Binding.bind(itemView)
    }

    inner class GiftAidHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowGiftaidBinding = RowGiftaidBinding.bind(itemView)
    }

    inner class ChildrenCH1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowChild2Binding = RowChild2Binding.bind(itemView)
    }

    inner class ChildrenCH2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowChildCh2Binding = RowChildCh2Binding.bind(itemView)
    }

    /**
     * itemView is nullable here only in its type. Passing null throws at construction because of
     * the non-null assertion.
     */
    inner class GenericView(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    inner class CHMHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowMilestoneJourneyBinding = RowMilestoneJourneyBinding.bind(itemView)
    }
}
