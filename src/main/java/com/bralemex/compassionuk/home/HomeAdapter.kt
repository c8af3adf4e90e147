package com.bralemex.compassionuk.home

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowCh03Binding
import com.bralemex.compassionuk.databinding.RowChild2Binding
import com.bralemex.compassionuk.databinding.RowChildCh2Binding
import com.bralemex.compassionuk.databinding.RowChildCh3Binding
import com.bralemex.compassionuk.databinding.RowChildCh4Binding
import com.bralemex.compassionuk.databinding.RowCommunityCo1Binding
import com.bralemex.compassionuk.databinding.RowMilestoneJourneyBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.mycommunity.LocationSettingsHandler
import com.bralemex.compassionuk.utils.SessionManager

/**
 * Adapter for the home feed. Each viewType from 0 to 44 maps to its own holder class, and any
 * other value gets a plain generic row.
 */
class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    var context: Context
    var messagesList: ArrayList<Message>? = null
    var arrayList: ArrayList<String>? = ArrayList()
    private var cancelFlag = 0
    var countDownTimer: CountDownTimer? = null
    var sessionManager: SessionManager? = null
    /**
     * Only the three- and five-argument constructors set this. The two-argument constructors leave
     * it null.
     */
    private var childrenList: ArrayList<Children>? = null
    private var locationSettingsHandler: LocationSettingsHandler? = null

    /**
     * Callers must pass an ArrayList or null, because the casts below throw ClassCastException on
     * any other List implementation.
     */
    constructor(context: Context, message: List<Message>?, cancelFlag: Int) {
        this.context = context
        messagesList = message as ArrayList<Message>?
        this.cancelFlag = cancelFlag
        // Only this constructor and the four-argument one create a SessionManager. The others
        // leave sessionManager null.
        sessionManager = SessionManager(context)
        countDownTimer?.cancel()
    }

    /**
     * Stays 0 unless the four-argument constructor sets it.
     */
    var flag: Int = 0
    /**
     * No constructor assigns this, so it keeps its null default.
     */
    var homeResponse: HomeResponse? = null

    constructor(
        context: Context, messages: List<Message>?,
        children: List<Children>?
    ) {
        this.context = context
        // The same ArrayList-or-null rule applies to children as to messages.
        this.childrenList = children as ArrayList<Children>?
        this.messagesList = messages as ArrayList<Message>?
    }

    constructor(
        context: Context, messages: List<Message>?,
        children: List<Children>?, flag: Int
    ) {
        this.flag = flag
        this.context = context
        this.childrenList = children as ArrayList<Children>?
        this.messagesList = messages as ArrayList<Message>?

        this.sessionManager = SessionManager(context)
        countDownTimer?.cancel()
        callGiftAidApi()

    }

    /**
     * homeResponse is only written to the log and never stored. This is the only constructor that
     * sets locationSettingsHandler.
     */
    constructor(
        context: Context,
        messages: List<Message>?,
        children: List<Children>?,
        homeResponse: HomeResponse?,
        con: LocationSettingsHandler
    ) {
        this.context = context
        this.childrenList = children as ArrayList<Children>?
        this.messagesList = messages as ArrayList<Message>?
        this.locationSettingsHandler = con
        // With a null homeResponse this logs the text "null: ".
        Log.d(TAG, homeResponse.toString() + ": ")
    }

    /**
     * Every row is inflated with attachToRoot = false, because RecyclerView adds the item view to
     * the parent itself. Attaching it here as well would make RecyclerView fail when it adds the
     * view.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var view: View
        var holder: RecyclerView.ViewHolder
        // The viewType values match positions in this when block, so renumbering a branch changes
        // which layout every existing type gets. Value 36 has no branch and falls through to the
        // generic row.
        when (viewType) {
            0 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_child2, parent, false
                )
                holder = ChildrenCH1(view)
            }
            1 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_child_ch2, parent, false
                )
                holder = ChildrenCH2(view)
            }
            // Types 1 and 2 inflate the same layout. Only the holder class differs, so a check on
            // the holder class is what tells them apart when binding.
            2 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_child_ch2, parent, false
                )
                holder = ChildrenCHT1(view)
            }
            3 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_child_ch3, parent, false
                )
                holder = ChildCH3(view)
            }
            4 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_child_ch4, parent, false
                )
                holder = ChildCH4(view)
            }
            // Types 0 and 5 both use row_child2. ChildrenCH1 and ChildCHT2 both bind it with
            // RowChild2Binding.
            5 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_child2, parent, false
                )
                holder = ChildCHT2(view)
            }

            6 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_gift_gi3, parent, false
                )
                holder = GiftGI3(view)
            }
            // Types 6 and 7 share row_gift_gi3 and differ only by holder class.
            7 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_gift_gi3, parent, false
                )
                holder = GiftGI5(view)
            }
            8 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_gift_gi1, parent, false
                )
                holder = GiftGI1(view)
            }
            9 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_giving_t1, parent, false
                )
                holder = GiftGI4(view)
            }
            10 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_letter_le1, parent, false
                )
                holder = LetterLE1(view)
            }
            11 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_letter_let1, parent, false
                )
                holder = LetterLET1(view)
            }
            12 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_letter_let2, parent, false
                )
                holder = LetterLET2(view)
            }
            // Types 10 and 13 share row_letter_le1 and differ only by holder class.
            13 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_letter_le1, parent, false
                )
                holder = LetterLET3(view)
            }
            14 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_prayer_pr1, parent, false
                )
                holder = PrayerPR1(view)
            }
            15 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_prayer_pr2, parent, false
                )
                holder = PrayerPR2(view)
            }
            16 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_prayer_prt1, parent, false
                )
                holder = PrayerPRT1(view)
            }
            17 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_prayer_prt2, parent, false
                )
                holder = PrayerPRT2(view)
            }
            18 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_community_co2, parent, false
                )
                holder = CommunityCO2(view)
            }
            19 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_community_co1, parent, false
                )
                holder = CommunityCO1(view)
            }
            20 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_community_co3, parent, false
                )
                holder = CommunityCO3(view)
            }
            21 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_story_st1, parent, false
                )
                holder = StoryST1(view)
            }
            22 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_story_st_t1, parent, false
                )
                holder = StorySTT1(view)
            }
            // Types 22 and 23 share row_story_st_t1 and differ only by holder class.
            23 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_story_st_t1, parent, false
                )
                holder = StorySTT2(view)
            }

            24 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_misc_mi1, parent, false
                )
                holder = MiscM1(view)
            }
            25 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_misc_mi2, parent, false
                )
                holder = MiscMI2(view)
            }
            26 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_gift_gi_t1, parent, false
                )
                holder = GiftGIT1(view)
            }
            27 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_community_co4, parent, false
                )
                holder = CommunityCO4(view)
            }

            28 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_giving_gi7, parent, false
                )
                holder = GiftGI7(view)
            }
            29 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_new_sponsorship, parent, false
                )
                holder = NewSponsorship(view)
            }
            30 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_misc_mi0, parent, false
                )
                holder = MiscMI0(view)
            }
            31 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_giftaid, parent, false
                )
                holder = GiftAidHolder(view)
            }
            32 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_ch0_2, parent, false
                )
                holder = WelcomeChildHolder(view)
            }


            33 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_ch_03, parent, false
                )
                holder = ChildCH03(view)
            }
            34 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_audio_title, parent, false
                )
                holder = RadioHolder(view)
            }
            35 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_st_t3, parent, false
                )
                holder = PodcastHolder(view)
            }

            37 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_load_tile1, parent, false
                )
                holder = LoadTile1Holder(view)
            }
            38 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_load_tile2, parent, false
                )
                holder = LoadTile2Holder(view)
            }
            39 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_load_tile3, parent, false
                )
                holder = LoadTile3Holder(view)
            }
            40 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_load_tile4, parent, false
                )
                holder = LoadTile4Holder(view)
            }
            41 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_gift_tracker, parent, false
                )
                holder = GiftTrackerHolder(view)
            }
            42 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_letter_tracker, parent, false
                )
                holder = LetterTrackerHolder(view)
            }
            43 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_le_t4, parent, false
                )
                holder = LET4Holder(view)
            }

            44 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_milestone_journey, parent, false
                )
                holder = CHMHolder(view)
            }
            else -> {
                // Unknown or negative types never throw here. They get generic_view with no
                // binding.
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.generic_view, parent, false
                )
                holder = GenericView(view)
            }
        }
        return holder
    }

    /**
     * The view passed in must not be null, because the !! throws NullPointerException before the
     * holder exists.
     */
    inner class GenericView(itemView: View?) : RecyclerView.ViewHolder(
        itemView!!
    )

    /**
     * The binding is created once per holder, so it is reused each time the row is recycled
     * instead of looking up views on every bind.
     */
    inner class CommunityCO1(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        /**
         * bind() needs the ids declared in row_community_co1. Inflating a different layout for
         * this holder makes bind() throw as soon as the holder is created.
         */
        val binding = RowCommunityCo1Binding.bind(itemView)
    }

    inner class ChildCHT2(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        /**
         * This must stay in step with the row_child2 layout inflated for type 5.
         */
        val binding = RowChild2Binding.bind(itemView)
    }

    inner class ChildrenCHT1(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        /**
         * Type 2 inflates row_child_ch2, which is what RowChildCh2Binding expects.
         */
        val binding = RowChildCh2Binding.bind(itemView)
    }

    inner class ChildrenCH1(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        /**
         * Type 0 inflates row_child2 to match this binding.
         */
        val binding = RowChild2Binding.bind(itemView)
    }

    inner class ChildrenCH2(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val binding = RowChildCh2Binding.bind(itemView)
    }

    inner class ChildCH3(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        /**
         * Type 3 inflates row_child_ch3 to match this binding.
         */
        val binding = RowChildCh3Binding.bind(itemView)
    }

    inner class ChildCH4(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        /**
         * Type 4 inflates row_child_ch4 to match this binding.
         */
        val binding = RowChildCh4Binding.bind(itemView)
    }

    inner class CHMHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        /**
         * Type 44 inflates row_milestone_journey to match this binding.
         */
        val binding = RowMilestoneJourneyBinding.bind(itemView)
    }


    inner class ChildCH03(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        /**
         * Type 33 inflates row_ch_03 to match this binding.
         */
        val binding = RowCh03Binding.bind(itemView)
    }

    companion object {
        /**
         * This field lives in the companion object, so one value is shared by every HomeAdapter
         * instance rather than held per adapter.
         */
        private var webView: WebView? = null
        const val TAG = "HomeAdapter"
    }
}
