package com.bralemex.compassionuk.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.GiftAidFragment
import com.bralemex.compassionuk.activity.MainActivity
import com.bralemex.compassionuk.awaitingpayment.AwaitingPaymentFragment
import com.bralemex.compassionuk.christmas_greeting.ChristmasAppealFragment
import com.bralemex.compassionuk.databinding.RowAudioTitleBinding
import com.bralemex.compassionuk.databinding.RowCh02Binding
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
import com.bralemex.compassionuk.databinding.RowGiftGiT1Binding
import com.bralemex.compassionuk.databinding.RowGiftTrackerBinding
import com.bralemex.compassionuk.databinding.RowGiftaidBinding
import com.bralemex.compassionuk.databinding.RowGivingGi7Binding
import com.bralemex.compassionuk.databinding.RowGivingT1Binding
import com.bralemex.compassionuk.databinding.RowLeT4Binding
import com.bralemex.compassionuk.databinding.RowLetterLe1Binding
import com.bralemex.compassionuk.databinding.RowLetterLet1Binding
import com.bralemex.compassionuk.databinding.RowLetterLet2Binding
import com.bralemex.compassionuk.databinding.RowLetterTrackerBinding
import com.bralemex.compassionuk.databinding.RowLoadTile1Binding
import com.bralemex.compassionuk.databinding.RowLoadTile2Binding
import com.bralemex.compassionuk.databinding.RowLoadTile3Binding
import com.bralemex.compassionuk.databinding.RowLoadTile4Binding
import com.bralemex.compassionuk.databinding.RowMilestoneJourneyBinding
import com.bralemex.compassionuk.databinding.RowMiscMi0Binding
import com.bralemex.compassionuk.databinding.RowMiscMi1Binding
import com.bralemex.compassionuk.databinding.RowMiscMi2Binding
import com.bralemex.compassionuk.databinding.RowNewSponsorshipBinding
import com.bralemex.compassionuk.databinding.RowPrayerPr1Binding
import com.bralemex.compassionuk.databinding.RowPrayerPr2Binding
import com.bralemex.compassionuk.databinding.RowPrayerPrt1Binding
import com.bralemex.compassionuk.databinding.RowPrayerPrt2Binding
import com.bralemex.compassionuk.databinding.RowStT3Binding
import com.bralemex.compassionuk.databinding.RowStorySt1Binding
import com.bralemex.compassionuk.databinding.RowStoryStT1Binding
import com.bralemex.compassionuk.departure_journey.DepartureGiftFragment
import com.bralemex.compassionuk.departure_journey.DepartureJourneyFragment
import com.bralemex.compassionuk.departure_journey.DepartureLetterFragment
import com.bralemex.compassionuk.departure_journey.DeparturePhotosFragment
import com.bralemex.compassionuk.departure_journey.DepartureThankYouFragment
import com.bralemex.compassionuk.departure_journey.DepartureUnderstandingFragment
import com.bralemex.compassionuk.departure_journey.DepartureYourImpactFragment
import com.bralemex.compassionuk.feedback.HelpFragment
import com.bralemex.compassionuk.gift.GiveGiftFragment
import com.bralemex.compassionuk.gift_tracker.GiftTrackerFragment
import com.bralemex.compassionuk.home.model.hometilemodel.Child
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Location
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.home.model.hometilemodel.Weather
import com.bralemex.compassionuk.instagram.InstagramFragment
import com.bralemex.compassionuk.letter.LetterFromChildFragment
import com.bralemex.compassionuk.letter.LetterPdfFragment
import com.bralemex.compassionuk.letter.MyLetterFragment
import com.bralemex.compassionuk.letter_tracker.LetterTrackerFragment
import com.bralemex.compassionuk.login.LoginFragment
import com.bralemex.compassionuk.mychildren.ChildHubFragment
import com.bralemex.compassionuk.mychildren.MyPhotoFragment
import com.bralemex.compassionuk.mycommunity.LocationSettingsHandler
import com.bralemex.compassionuk.mycommunity.MyCommunityFragment
import com.bralemex.compassionuk.podcast.PodcastFragment
import com.bralemex.compassionuk.prayer.PrayerFragment
import com.bralemex.compassionuk.premier_radio.PremierRadioFragment
import com.bralemex.compassionuk.sponsoring.NewSponsorshipFragment
import com.bralemex.compassionuk.sponsoring.SponsoringFragment
import com.bralemex.compassionuk.sponsoring.WelcomeVideoPlayerFragment
import com.bralemex.compassionuk.sponsoring.welcome.CommunityFragment
import com.bralemex.compassionuk.sponsoring.welcome.ConnectFragment
import com.bralemex.compassionuk.sponsoring.welcome.DiscoverMoreWebFragment
import com.bralemex.compassionuk.sponsoring.welcome.LetterFragment
import com.bralemex.compassionuk.sponsoring.welcome.MeetFragment
import com.bralemex.compassionuk.sponsoring.welcome.RefreshLetterInterface
import com.bralemex.compassionuk.sponsoring.welcome.SendFirstLetterFragment
import com.bralemex.compassionuk.sponsoring.welcome.ThankYouFragment
import com.bralemex.compassionuk.sponsoring.welcome.UpdateDateInteface
import com.bralemex.compassionuk.stories.SampleBlogFragment
import com.bralemex.compassionuk.stories.YoutubeBlogFragment
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.App
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.GPSTracker
import com.bralemex.compassionuk.utils.Helper
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.bralemex.compassionuk.utils.WelcomePlayerActivity
import com.bralemex.compassionuk.welcome.WelcomeTourFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The four secondary constructors fill different subsets of the fields below. Which constructor
 * was used therefore decides whether flag, cancelFlag, sessionManager, childrenList and
 * locationSettingsHandler hold values or keep their defaults.
 */
class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Click handlers cast this to AppCompatActivity to reach supportFragmentManager and
     * R.id.content_frame. It must therefore be an AppCompatActivity whose layout has that
     * container. Inflation uses parent.context instead.
     */
    var context: Context
    /**
     * Every position-based lookup reads this list. getItemCount treats null as empty. removeUser
     * swaps in a trimmed copy, so later binds and clicks see the shorter list.
     */
    var messagesList: ArrayList<Message>? = null
    var arrayList: ArrayList<String>? = ArrayList()
    /**
     * When 1, the story and prayer tiles (ST1, ST_T1, ST_T2, PR1, PR2) show a cancel overlay that
     * removes the message, and their open-on-click handler is not set. Only the first constructor
     * can set it, so every other constructor leaves it at 0.
     */
    private var cancelFlag = 0
    /**
     * One timer is shared by the whole adapter. Each CO3 bind cancels the previous timer before
     * starting its own, so at most one CO3 row is refreshed at a time.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Only the first and third constructors assign this. setGiftGI1 creates a fresh SessionManager
     * when it is null. setMiscMI1 and callGiftAidApi dereference it with !!.
     */
    var sessionManager: SessionManager? = null
    /**
     * The CH1, CH3, CH4 and CH_T2 tiles read its size to choose a label ("my child" or "my
     * children") and a destination (the hub or a single child). When actionText is null or flag is
     * 1, it must be non-null before those tiles bind or are clicked.
     */
    private var childrenList: ArrayList<Children>? = null
    /**
     * Receives the WelcomePlayerActivity intent built by the welcome tiles. While it is null, the
     * no-tracker fallback in setChildChT2 and onWelcomeChildrenClick does nothing.
     */
    private var locationSettingsHandler: LocationSettingsHandler? = null

    /**
     * Leaves childrenList null and flag at 0. Child tiles reached through this constructor need
     * setChildrenList before binding, or they must carry their own actionText.
     */
    constructor(context: Context, message: List<Message>?, cancelFlag: Int) {
        this.context = context
        // The unchecked cast needs the caller's list to be a real ArrayList or null. Any other
        // List implementation throws ClassCastException here.
        messagesList = message as ArrayList<Message>?
        this.cancelFlag = cancelFlag
        // Gives setMiscMI1 and setGiftGI1 a session to read the "loginPref" and login state.
        sessionManager = SessionManager(context)
        countDownTimer?.cancel()
    }

    /**
     * A value of 1 makes the CH1, CH3, CH4 and CH_T2 cards open the child hub (more than one
     * child) or SponsoringFragment for the only child. Only the third constructor sets it.
     */
    var flag: Int = 0
    var homeResponse: HomeResponse? = null

    /**
     * Sets no sessionManager, flag or cancelFlag, so the tiles behave as in the flag 0, cancelFlag
     * 0 case.
     */
    constructor(
        context: Context, messages: List<Message>?,
        children: List<Children>?
    ) {
        this.context = context
        this.childrenList = children as ArrayList<Children>?
        this.messagesList = messages as ArrayList<Message>?
    }

    /**
     * The only constructor that sets flag. It also starts the sponsorship-preference request at
     * once, so messages must be non-null here.
     */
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
        // Must come after messagesList and sessionManager are assigned, because callGiftAidApi
        // loops over the list with !! and reads "contactid" from the session.
        callGiftAidApi()

    }

    /**
     * Stores the LocationSettingsHandler that launches the welcome player. homeResponse is only
     * written to the log, not kept in the homeResponse field.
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
        // Logs the response with the adapter's TAG for debugging. Nothing else in the adapter
        // reads this parameter.
        Log.d(TAG, homeResponse.toString() + ": ")
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself. Several
     * types share a layout but get different holder classes: 0 and 5 use row_child2, 1 and 2 use
     * row_child_ch2, 6 and 7 use row_gift_gi3, 10 and 13 use row_letter_le1, and 22 and 23 use
     * row_story_st_t1. The holder class is what onBindViewHolder dispatches on, so the class, not
     * the layout, decides how the row is filled.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var view: View
        var holder: RecyclerView.ViewHolder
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
            // CH-T1 reuses the CH2 layout but gets a ChildrenCHT1 holder, so binding goes to
            // setChildChT1 and the image load requires a child.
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
            // CH_T2 shares row_child2 with CH1. Its ChildCHT2 holder sends it to setChildChT2 and
            // the welcome-journey click logic.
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
            // GI5 reuses the GI3 layout. Its GiftGI5 holder makes setGiftGI5 fall back to the
            // donation title and open GiveGiftFragment(1).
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
                // GI4 inflates the giving layout into a GiftGI4 holder, whose binding is
                // RowGivingT1Binding rather than a gift binding.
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
            13 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_letter_le1, parent, false
                )
                // LE_T3 uses the LE1 layout but is bound by setLetterLET3, which needs no child
                // check before filling text.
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
            23 -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_story_st_t1, parent, false
                )
                // ST_T2 shares the ST_T1 layout. setStorySTT2 differs from setStorySTT1 only in
                // how the label is set and in using the blog slug name.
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
                // Type 29 comes from subtype CH0 and shows a new sponsorship card.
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
                // Type 31 comes from subtype CH0_1, the same subtype callGiftAidApi looks for.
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

            // No branch exists for 36, the value getItemViewType returns for unknown subtypes, so
            // those rows reach the else branch below.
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
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.generic_view, parent, false
                )
                holder = GenericView(view)
            }
        }
        // The when covers every viewType through else, so holder is always assigned before this
        // return.
        return holder
    }

    /**
     * Carries no binding. onBindViewHolder has no branch for it, so the generic layout is shown
     * exactly as inflated.
     */
    inner class GenericView(itemView: View?) : RecyclerView.ViewHolder(
        itemView!!
    )

    inner class CommunityCO1(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val binding = RowCommunityCo1Binding.bind(itemView)
    }

    /**
     * Binds the same RowChild2Binding as ChildrenCH1. Only the separate class routes the row to
     * setChildChT2 instead of setChildrenCh1.
     */
    inner class ChildCHT2(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val binding = RowChild2Binding.bind(itemView)
    }

    /**
     * Same binding type as ChildrenCH2. The distinct class lets setChildChT1 bind it with the
     * photo-tile rules.
     */
    inner class ChildrenCHT1(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val binding = RowChildCh2Binding.bind(itemView)
    }

    inner class ChildrenCH1(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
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
        val binding = RowChildCh3Binding.bind(itemView)
    }

    inner class ChildCH4(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val binding = RowChildCh4Binding.bind(itemView)
    }

    /**
     * Holder for the CHM milestone tile, filled by setCHMData.
     */
    inner class CHMHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val binding = RowMilestoneJourneyBinding.bind(itemView)
    }


    /**
     * Holder for the CH0_3 departure tile, filled by setChildCh03.
     */
    inner class ChildCH03(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val binding = RowCh03Binding.bind(itemView)
    }


    // Maps the message's sub-type (case-insensitive) to its view type number.
    override fun getItemViewType(position: Int): Int {
        // Reads without a null check. getItemCount returns 0 for a null list, so RecyclerView
        // never asks for a position in that case.
        val messageSubtypeVal = messagesList!![position].subType
        // The branches are tested top to bottom and the first match wins. Example: "ch_t2" matches
        // "CH_T2" ignoring case and returns 5.
        return when {
            messageSubtypeVal.equals("CH1", ignoreCase = true) -> {
                0
            }
            messageSubtypeVal.equals("CH2", ignoreCase = true) -> {
                1
            }
            messageSubtypeVal.equals("CH-T1", ignoreCase = true) -> {
                2
            }
            messageSubtypeVal.equals("CH3", ignoreCase = true) -> {
                3
            }
            messageSubtypeVal.equals("CH4", ignoreCase = true) -> {
                4
            }
            messageSubtypeVal.equals("CH_T2", ignoreCase = true) -> {
                5
            }
            messageSubtypeVal.equals("GI3", ignoreCase = true) -> {
                6
            }
            messageSubtypeVal.equals("GI5", ignoreCase = true) -> {
                7
            }
            messageSubtypeVal.equals("GI1", ignoreCase = true) -> {
                8
            }
            messageSubtypeVal.equals("GI4", ignoreCase = true) -> {
                9
            }
            messageSubtypeVal.equals("LE1", ignoreCase = true) -> {
                10
            }
            messageSubtypeVal.equals("LE_T1", ignoreCase = true) -> {
                11
            }
            messageSubtypeVal.equals("LE_T2", ignoreCase = true) -> {
                12
            }
            messageSubtypeVal.equals("LE_T3", ignoreCase = true) -> {
                13
            }
            messageSubtypeVal.equals("PR1", ignoreCase = true) -> {
                14
            }
            messageSubtypeVal.equals("PR2", ignoreCase = true) -> {
                15
            }
            messageSubtypeVal.equals("PR_T1", ignoreCase = true) -> {
                16
            }
            messageSubtypeVal.equals("PR_T2", ignoreCase = true) -> {
                17
            }
            messageSubtypeVal.equals("CO2", ignoreCase = true) -> {
                18
            }
            messageSubtypeVal.equals("CO1", ignoreCase = true) -> {
                19
            }
            messageSubtypeVal.equals("CO3", ignoreCase = true) -> {
                20
            }
            messageSubtypeVal.equals("ST1", ignoreCase = true) -> {
                21
            }
            messageSubtypeVal.equals("ST_T1", ignoreCase = true) -> {
                22
            }
            messageSubtypeVal.equals("ST_T2", ignoreCase = true) -> {
                23
            }
            messageSubtypeVal.equals("MI1", ignoreCase = true) -> {
                24
            }
            messageSubtypeVal.equals("MI2", ignoreCase = true) -> {
                25
            }
            messageSubtypeVal.equals("GI_T1", ignoreCase = true) -> {
                26
            }
            messageSubtypeVal.equals("CO4", ignoreCase = true) -> {
                27
            }
            messageSubtypeVal.equals("GI7", ignoreCase = true) -> {
                28
            }
            // Subtype CH0 maps to 29, the NewSponsorship row, which requires message.child in
            // setNewSponsorship.
            messageSubtypeVal.equals("CH0", ignoreCase = true) -> {
                29
            }
            messageSubtypeVal.equals("MI0", ignoreCase = true) -> {
                30
            }

            messageSubtypeVal.equals("CH0_1", ignoreCase = true) -> {
                31
            }

            messageSubtypeVal.equals("CH0_2", ignoreCase = true) -> {
                32
            }

            // Status "2" and a missing status fall through to the default type
            messageSubtypeVal.equals("CH0_3", ignoreCase = true)
                    && messagesList?.get(position)?.child?.myCompassionStatus != null
                    && !messagesList!![position].child!!.myCompassionStatus.equals(
                "2",
                ignoreCase = true
            ) -> {
                // Example: CH0_3 with myCompassionStatus "1" returns 33. With status "2" or a null
                // child it matches none of the later subtypes and returns 36.
                33
            }
            messageSubtypeVal.equals("Radio", ignoreCase = true) -> {
                34
            }

            // ST_T3 becomes a podcast row only when a podcast object is attached. Without one the
            // message takes the default type 36.
            messageSubtypeVal.equals("ST_T3", ignoreCase = true)
                    && messagesList!![position].podcast != null -> {
                35
            }

            messageSubtypeVal.equals("Load_tile1", ignoreCase = true) -> {
                37
            }
            messageSubtypeVal.equals("Load_tile2", ignoreCase = true) -> {
                38
            }
            messageSubtypeVal.equals("Load_tile3", ignoreCase = true) -> {
                39
            }
            messageSubtypeVal.equals("Load_tile4", ignoreCase = true) -> {
                40
            }
            messageSubtypeVal.equals("TR_G1", ignoreCase = true) -> {
                41
            }
            messageSubtypeVal.equals("TR_L1", ignoreCase = true) -> {
                42
            }
            messageSubtypeVal.equals("LE_T4", ignoreCase = true) -> {
                43
            }
            messageSubtypeVal.equals("CHM", ignoreCase = true) -> {
                44
            }


            else -> {
                // 36 has no case in onCreateViewHolder, so it produces the generic row.
                36
            }
        }
    }


    /**
     * Dispatches on the holder's class, not on the view type. Each branch reads messagesList at
     * the bound position, and click lambdas capture that position and read the list again when
     * tapped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ChildrenCH1) {
            setChildrenCh1((holder), messagesList!![position])
        } else if (holder is ChildrenCH2) {
            setChildCh2((holder), messagesList!![position])
        } else if (holder is ChildrenCHT1) {
            setChildChT1((holder), messagesList!![position])
        } else if (holder is ChildCH3) {
            setChildCh3((holder), messagesList!![position])
        } else if (holder is ChildCH4) {
            setChildCh4((holder), messagesList!![position])
        } else if (holder is ChildCHT2) {
            setChildChT2((holder), messagesList!![position], position)
        } else if (holder is ChildCH03) {
            setChildCh03((holder), messagesList!![position], position)
        } else if (holder is CHMHolder) {
            setCHMData((holder), messagesList!![position], position)
        }
        //GiftAid
        else if (holder is GiftAidHolder) {
            // The Gift Aid tile shows the message text and stores a derived "Yes" or "No" flag on
            // the message itself.
            holder.binding.textDesc.text = messagesList!![position].text
            // The contains check is case-sensitive. "status unknown" sets "No", while "Unknown" or
            // any other text sets "Yes". The stored value is what the click passes to
            // GiftAidFragment.newInstance.
            if (CommonHelper.checkString(messagesList!![position].text).contains("unknown")) {

                messagesList!![position].data = "No"
            } else {
                messagesList!![position].data = "Yes"
            }
            // Reads data again when tapped, so the value written during the latest bind is the one
            // used.
            holder.binding.cvGiftAid.setOnClickListener {
                getTransactionForFragment(
                    GiftAidFragment.newInstance(
                        messagesList!![position].data
                    )
                )
            }
        }

        //GIT1
        else if (holder is GiftGIT1) {
            setGiftGIT1(holder, messagesList!![position])
        }


        //gI-3
        else if (holder is GiftGI3) {
            setGiftGI3(holder, messagesList!![position])
        }
        //gI-5
        else if (holder is GiftGI5) {
            setGiftGI5(holder, messagesList!![position])
        }
        else if (holder is GiftGI7) {
            setGivingG7(holder, messagesList!![position])
        }
        //gI-1
        else if (holder is GiftGI1) {
            setGiftGI1(holder, messagesList!![position])
        }
        //gI-4
        else if (holder is GiftGI4) {
            setGiftGI4(holder, messagesList!![position])
        }
        else if (holder is LetterLE1) {
            setLetterLE1(holder, messagesList!![position])
        }
        else if (holder is LetterLET1) {
            setLetterLET1(holder, messagesList!![position])
        }
        else if (holder is LetterLET2) {
            setLetterLET2(holder, messagesList!![position])
        }
        else if (holder is LetterLET3) {
            setLetterLET3(holder, messagesList!![position])
        }
        else if (holder is PrayerPR1) {
            setPrayerPR1(holder, messagesList!![position])
        }
        else if (holder is PrayerPR2) {
            setPrayerPR2(holder, messagesList!![position])
        }
        else if (holder is PrayerPRT1) {
            setPrayerPRT1(holder, messagesList!![position])
        }
        else if (holder is PrayerPRT2) {
            setPrayerPRT2(holder, messagesList!![position])
        }
        else if (holder is CommunityCO2) {
            setCommunityCO2(holder, messagesList!![position])
        }
        else if (holder is CommunityCO1) {
            setCommunityCO1(holder, messagesList!![position])
        }
        else if (holder is CommunityCO3) {
            setCommunityCO3(holder, messagesList!![position], position)
        }
        else if (holder is CommunityCO4) {
            setCommunityCO4(holder, messagesList!![position])
        }
        else if (holder is StoryST1) {
            setStoryST1(holder, messagesList!![position])
        }
        else if (holder is StorySTT1) {
            setStorySTT1(holder, messagesList!![position])
        }
        else if (holder is StorySTT2) {
            setStorySTT2(holder, messagesList!![position])
        }
        else if (holder is MiscM1) {
            setMiscMI1(holder, messagesList!![position])
        }
        else if (holder is MiscMI2) {
            setMiscMI2(holder, messagesList!![position])
        }
        else if (holder is NewSponsorship) {
            setNewSponsorship(holder, messagesList!![position])
        }
        else if (holder is MiscMI0) {
            setMiscMI0(holder, messagesList!![position])
        }
        //Welcome child
        else if (holder is WelcomeChildHolder) {
            setWelcomeChildren(holder, messagesList!![position], position)
        }
        //show Radio Data
        else if (holder is RadioHolder) {
            // The radio tile shows the message's actionDestination as its label instead of a
            // title.
            holder.binding.textLabel.text = messagesList!![position].actionDestination
            // Replaces the content frame with the radio screen and allows back navigation to the
            // feed.
            holder.binding.cvRadio.setOnClickListener {
                (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .replace(R.id.content_frame, PremierRadioFragment())
                    .addToBackStack("").commit()
            }
        } else if (holder is PodcastHolder) {
            // Only a message with a podcast fills the row. getItemViewType already sends ST_T3
            // messages without a podcast to the generic type.
            if (messagesList!![position].podcast != null) {
                holder.binding.textLabel.text =
                    CommonHelper.checkString(messagesList!![position].podcast!!.title)
                // A Glide failure is printed and skipped, so the label and click listener are
                // still set.
                try {
                    Glide.with(
                        context!!
                    )
                        .load(CommonHelper.checkString(messagesList!![position].podcast!!.thumbnailUrl))
                        .error(R.drawable.placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                        .into((holder).binding.imgPodcast)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Passes the message's podcast object directly to PodcastFragment.
                holder.binding.cvRadio.setOnClickListener {
                    (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.enter_from_right,
                            R.anim.exit_to_left,
                            R.anim.enter_from_left,
                            R.anim.exit_to_right
                        )
                        .replace(
                            R.id.content_frame,
                            PodcastFragment(messagesList!![position].podcast)
                        )
                        .addToBackStack("").commit()
                }
            }
        }
        //loading tiles
        else if (holder is LoadTile1Holder) {
            // Each bind posts a new runnable on the main looper, 1000 ms later. The runnable
            // receives the holder and this same handler.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(LoadTile1Runnable(holder,
                handler), 1000)
        } else if (holder is LoadTile2Holder) {
            // Same delayed post as tile 1, using the tile-2 runnable class.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(LoadTile2Runnable(holder,
                handler), 1000)
        } else if (holder is LoadTile3Holder) {
            // Same delayed post, using the tile-3 runnable class.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(LoadTile3Runnable(holder,
                handler), 1000)
        } else if (holder is LoadTile4Holder) {
            // Same delayed post, using the tile-4 runnable class.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(LoadTile4Runnable(holder,
                handler), 1000)
        }
        else if (holder is GiftTrackerHolder) {

            // Adds GiftTrackerFragment over the feed (add, not replace) and passes the whole
            // message.
            holder.binding.cvTracker.setOnClickListener {
                addTransactionForFragment(
                    GiftTrackerFragment(
                        messagesList!![position]
                    )
                )
            }
            holder.binding.textName.text = messagesList!![position].title
            // Country and child name default to empty strings, so the status sentences still build
            // when the message has no child.
            var country = ""
            var child_name = ""
            if (messagesList?.get(position) != null && messagesList!![position].child != null) {
                country = CommonHelper.checkString(messagesList!![position].child!!.country)
                child_name = CommonHelper.checkString(messagesList!![position].child!!.name)
            }
            // Every status sentence below depends on the gift object. Without one, only the title
            // and action label are set.
            if (messagesList!![position].gift != null) {

                var showRedDot = false
                // Amount is used only in the "has received your £… gift" sentences.
                var amount = CommonHelper.checkString(messagesList!![position].gift!!.amountInOriginatingCurrency)
                if (amount != null && amount.isNotEmpty()) {
                    // Keeps at most two decimal places and drops trailing zeros. For example,
                    // "25.00" becomes "25" and "12.34" stays "12.34".
                    val nf = DecimalFormat("###.##")
                    amount = nf.format(amount.toDouble())
                }
                // Takes the first keyword found, in the order birthday, project, family. The
                // search is case-sensitive and each value keeps a trailing space. Example: "family
                // gift" gives "family ", which reads "… has received your £25 family gift".
                var designationName = ""
                if (CommonHelper.checkString(messagesList!![position].gift!!.designationName).contains(
                        "birthday"
                    )
                ) {
                    designationName = "birthday "
                } else if (CommonHelper.checkString(
                        messagesList!![position].gift!!.designationName
                    ).contains("project")
                ) {

                    designationName = "project "
                } else if (CommonHelper.checkString(
                        messagesList!![position].gift!!.designationName
                    ).contains("family")
                ) {
                    designationName = "family "
                }
                // Sets the earliest stage first. Later checks overwrite the text as the gift
                // progresses, so the last matching stage wins.
                holder.binding.textDesc.text = "Your gift is on its way to the Compassion office in $country"
                // A non-empty clearedBank of "Yes" (any case) advances the text to "on its way to
                // the child's project".
                if (messagesList!![position].gift!!.clearedBank?.isNotEmpty() == true) {
                    if (messagesList!![position].gift!!.clearedBank.equals("Yes", ignoreCase = true)) {
                        holder.binding.textDesc.text =
                            "Your gift is on its way to $child_name's project"
                    }
                }
                // A non-empty GMC-transmitted value means the project has the gift. For project
                // designations that counts as final and gives the "has received your £… project
                // gift" wording.
                if (messagesList!![position].gift!!.giftTransmittedtoGMCAttributeValue?.isNotEmpty() == true) {
                    holder.binding.textDesc.text = "$child_name's project has received your gift"
                    if (designationName.contains("project")) {
                        holder.binding.textDesc.text = "$child_name has received your £$amount $designationName" + "gift"
                    }
                }
                // For non-project designations, a child-received value gives the final "has
                // received" sentence, replacing the project-received text.
                if (!designationName.contains("project") && messagesList!![position].gift!!.giftReceivedbyChildAttributeValue?.isNotEmpty() == true) {
                    holder.binding.textDesc.text = "$child_name has received your £$amount $designationName" + "gift"
                }
                // The stall check runs only for non-project gifts that have a GMC-transmitted
                // value.
                if (messagesList!![position].gift!!.giftTransmittedtoGMCAttributeValue?.isNotEmpty() == true) {
                    val gmcFormat =
                        SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                    try {

                        if (!designationName.contains("project")) {
                            // The stored value is converted by CommonHelper.convertDateddMMMyyyy
                            // to "dd MMM yyyy" before parsing. Any parse failure is caught below
                            // and leaves showRedDot unchanged.
                            val date =
                                gmcFormat.parse(
                                    CommonHelper.convertDateddMMMyyyy(
                                        messagesList!![position].gift!!.giftTransmittedtoGMCAttributeValue
                                    )
                                )
                            val diffInMillisec = Date().time - date!!.time
                            // toDays truncates. For example, 59 days and 23 hours counts as 59,
                            // which is below the threshold.
                            val days = TimeUnit.MILLISECONDS.toDays(diffInMillisec)
                            // Example: transmitted 63 days ago with no child-received value sets
                            // the red-dot text. After 40 days, or once the child has received the
                            // gift, it does not.
                            if (days >= 60) {
                                if (messagesList!![position].gift!!.giftReceivedbyChildAttributeValue.isNullOrEmpty()) {
                                    showRedDot = true
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (messagesList?.get(position) != null) {
                    if (messagesList!![position].child != null) {
                        // A giftDelay of "True" (any case) forces the attention text, but only
                        // when the message has a child.
                        if (messagesList!![position].gift?.giftDelay.equals(
                                "True",
                                ignoreCase = true
                            )
                        ) {
                            showRedDot = true
                        }
                    }
                }
                // The attention sentence overrides every stage text. Otherwise a non-empty
                // undeliverableGiftReason produces the same sentence.
                if (showRedDot) {
                    holder.binding.textDesc.text =
                        "There’s an update about your gift which needs your attention"
                } else {
                    if (messagesList!![position].gift!!.undeliverableGiftReason?.isEmpty() == false) {
                        holder.binding.textDesc.text =
                            "There’s an update about your gift which needs your attention"
                    }
                }
            }
            // The action label is set even when the message carries no gift object.
            holder.binding.textLabel.text = messagesList!![position].actionText
        }
        else if (holder is LetterTrackerHolder) {
            // Adds LetterTrackerFragment on top of the feed and passes the whole message.
            holder.binding.cvTracker.setOnClickListener {
                addTransactionForFragment(
                    LetterTrackerFragment(
                        messagesList!![position]
                    )
                )
            }
            // Defaults to an empty name, so the sentences read "to  is…" when there is no child.
            var childName = ""
            if (messagesList?.get(position) != null && messagesList!![position].child != null) childName =
                CommonHelper.checkString(messagesList!![position].child!!.name)
            holder.binding.textName.text = messagesList!![position].title
            if (messagesList!![position].letter != null) {
                // As with the gift tracker, each later stage overwrites the earlier text, in the
                // order queued, waiting, printed, sent.
                if (messagesList!![position].letter!!.date?.isNotEmpty() == true) {
                    holder.binding.textDesc.text =
                        "Your letter to " + childName + " is being queued for translation"
                }
                if (messagesList?.get(position)?.letter?.connectFOTranslationQueue?.isNotEmpty() == true) {
                    holder.binding.textDesc.text =
                        "Your letter for " + childName + " is waiting to be translated"
                }
                if (messagesList?.get(position)?.letter?.connectCompositionProcess?.isNotEmpty() == true) {
                    holder.binding.textDesc.text =
                        "Your letter to " + childName + " is being printed for delivery"
                }
                // Once printed and sent, the text says "on its way". If 30 or more whole days have
                // passed since that timestamp, it says "has arrived" instead.
                if (messagesList?.get(position)?.letter?.connectPrintedAndSentToICP?.isNotEmpty() == true) {
                    holder.binding.textDesc.text =
                        "Your letter is on it's way to $childName's local church!"
                    // This timestamp must be in "dd/MM/yyyy HH:mm:ss" form. A ParseException is
                    // caught and keeps the "on its way" wording.
                    val gmcFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                    try {
                        val date =
                            gmcFormat.parse(messagesList!![position].letter!!.connectPrintedAndSentToICP)
                        val diffInMillisec =
                            Date().time - date!!.time
                        val days = TimeUnit.MILLISECONDS.toDays(diffInMillisec)
                        // Example: sent 45 days ago gives "has arrived". Sent 29 days and 23 hours
                        // ago counts as 29 days and stays "on its way".
                        if (days >= 30) {
                            holder.binding.textDesc.text =
                                "Your letter has arrived at $childName's local church!"
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                // Two triggers set the attention flag: a letter date at least 60 days old that has
                // not yet been printed and sent, or an sbcDelay of "True".
                var showRedDot = false
                if (messagesList!![position].letter!!.date?.isNotEmpty() == true) {
                    val gmcFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                    try {
                        // CommonHelper.convertDate must return a "dd MMM yyyy" string. Any failure
                        // is caught and leaves showRedDot false.
                        val date =
                            gmcFormat.parse(CommonHelper.convertDate(messagesList?.get(position)?.letter?.date!!))

                        val diffInMillisec = Date().time - date.time
                        val days = TimeUnit.MILLISECONDS.toDays(diffInMillisec)
                        if (days >= 60) {
                            if (messagesList?.get(position)?.letter?.connectPrintedAndSentToICP.isNullOrEmpty()) {
                                showRedDot = true
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The delay flag counts only when the message has a child, matching the gift
                // tracker's rule.
                if (messagesList!![position].child != null) {
                    if (messagesList?.get(position)?.letter?.sbcDelay.equals(
                            "True",
                            ignoreCase = true
                        )
                    ) {
                        showRedDot = true
                    }
                }
                // The red-dot wording wins over every stage. A non-empty connectTCUnsuccessful
                // produces the same wording when the flag is false.
                if (showRedDot) {
                    holder.binding.textDesc.text =
                        "There’s an update about your letter to " + childName + " which needs your attention"
                } else if (messagesList?.get(position)?.letter?.connectTCUnsuccessful?.isEmpty() == false) {
                    holder.binding.textDesc.text =
                        "There’s an update about your letter to " + childName + " which needs your attention"
                }
            }
            // Set outside the letter check, so letter-less messages still show the action text.
            holder.binding.textLabel.text = messagesList!![position].actionText
        }
        //Let 4
        else if (holder is LET4Holder) {
            holder.binding.textName.text = messagesList!![position].title
            holder.binding.textDesc.text = messagesList!![position].body
            holder.binding.textLabel.text = messagesList!![position].actionText
            // letter must be non-null here, because its newFileName is read with !!.
            holder.binding.cvLeT4.setOnClickListener {
                // A title of "country update" (any case) sends the country-update event. Any other
                // title sends the project-update event, with the same file name.
                if (messagesList!![position].title.equals(
                        "country update",
                        ignoreCase = true
                    )
                ) {
                    ShowToastMsg.sendEventWithFilename(
                        Constants.country_update,
                        messagesList!![position].letter!!.newFileName
                    )
                } else {
                    ShowToastMsg.sendEventWithFilename(
                        Constants.project_update,
                        messagesList!![position].letter!!.newFileName
                    )
                }
                (context as AppCompatActivity?)!!.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_bottom,
                        R.anim.exit_to_top,
                        R.anim.enter_from_top,
                        R.anim.exit_to_bottom
                    )
                    .add(
                        R.id.content_frame,
                        DiscoverMoreWebFragment.newInstance(
                            messagesList!![position].url
                        )
                    ).addToBackStack("").commit()
            }
        }
    }


    inner class StorySTT2(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = RowStoryStT1Binding.bind(itemView)
    }

    inner class MiscM1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowMiscMi1Binding.bind(itemView)
    }

    inner class MiscMI2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowMiscMi2Binding.bind(itemView)
    }

    inner class NewSponsorship(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowNewSponsorshipBinding.bind(itemView)
    }

    inner class MiscMI0(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowMiscMi0Binding.bind(itemView)
    }


    /**
     * Milestone tile. message.child must be non-null because its imageUrl is read with !!.
     */
    private fun setCHMData(holder: CHMHolder, message: Message, position: Int) {
        holder.binding.textName.text = message.title
        holder.binding.textDesc.text = message.body
        holder.binding.textLabel.text = message.actionText
        Glide.with(context!!).load(message.child!!.imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.binding.profileImage)
        // Reads the URL from messagesList at tap time and adds a web fragment that slides up from
        // the bottom, leaving the feed beneath it.
        holder.binding.cvCh1.setOnClickListener {
            val newProfileFragment: androidx.fragment.app.Fragment =
                DiscoverMoreWebFragment.newInstance(messagesList!![position].url)

            (context as AppCompatActivity).supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_bottom, R.anim.exit_to_top,
                    R.anim.enter_from_top, R.anim.exit_to_bottom
                )
                .add(R.id.content_frame, newProfileFragment)
                .addToBackStack("")
                .commit()
        }
    }

    // Requests the sponsorship preference for the first "CH0_1" tile only.
    private fun callGiftAidApi() {

        // Scans the list in order looking for a CH0_1 message. Each match starts an asynchronous
        // token request, and the API call is enqueued only inside the token callback.
        messagesList!!.forEachIndexed { index, message ->
            if (messagesList!![index].subType.equals("CH0_1", ignoreCase = true)) {
                Authentication().getToken(object : Authentication.response {

                    override fun getNewToken(token: String?) {
                        // The Retrofit-style service is created inside the callback, so no network
                        // call happens until a token is delivered.
                        val apiService = ApiClient.get()!!.client7!!.create(
                            ApiInterface::class.java
                        )
                        // The index is passed to GiftAidTokenRequest so the response can be matched to
                        // the tile that asked for it.
                        apiService.getSponsorshipPreference(
                            context!!.getString(R.string.profile_detail_endpoint),
                            context!!.getString(R.string.x_api_key),
                            sessionManager!!.getString("contactid"),
                            "getSponsorshipPreference", context!!.getString(R.string.api_key)
                        )!!.enqueue(GiftAidTokenRequest(this@HomeAdapter, index))
                    }

                })
                // This return is a non-local return from the inline forEachIndexed lambda. It ends
                // callGiftAidApi itself, so later CH0_1 entries are never reached.
                return
            }
        }
    }

    /**
     * Fills the MI0 tile from body and actionText, passed through CommonHelper.checkString.
     * Tapping replaces the feed with ChristmasAppealFragment.
     */
    private fun setMiscMI0(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is HomeAdapter.MiscMI0) {
            holder.let {

                holder.binding.textDesc.text =
                    CommonHelper.checkString(message!!.body)
                holder.binding.textLabel.text =
                    CommonHelper.checkString(message.actionText)
                holder.binding.cvMi0.setOnClickListener {
                    getTransactionForFragment(
                        ChristmasAppealFragment()
                    )
                }
            }
        }

    }

    /**
     * Requires message.child. The name, the click target and the image URL all dereference it with
     * !!.
     */
    private fun setNewSponsorship(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is HomeAdapter.NewSponsorship) {
            holder.let {
                holder.binding.textName.text = CommonHelper.checkString(
                    message!!.child!!.name
                )

                // Hands the child object itself to NewSponsorshipFragment.
                holder.binding.cvSponsorship.setOnClickListener {
                    getTransactionForFragment(
                        NewSponsorshipFragment(message.child!!)
                    )
                }
                Glide.with(context!!)
                    .load(CommonHelper.checkString(message.child!!.imageUrl))
                    .error(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.binding.imgPhoto)

            }
        }


    }

    /**
     * MI2 tile. Tapping replaces the feed with HelpFragment(3).
     */
    private fun setMiscMI2(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is HomeAdapter.MiscMI2) {

            holder.let {
                holder.binding.textDesc.text =
                    CommonHelper.checkString(message!!.body)
                holder.binding.textLabel.text =
                    CommonHelper.checkString(message.actionText)
                holder.binding.cvMi2.setOnClickListener {

                    getTransactionForFragment(
                        HelpFragment(3)
                    )
                }
            }
        }
    }

    /**
     * MI1 tile. Its click resets navigation and then shows either the welcome tour or the login
     * screen.
     */
    private fun setMiscMI1(
        holder: RecyclerView.ViewHolder,
        message: Message?
    ) {
        if (holder is HomeAdapter.MiscM1) {
            holder.binding.let {
                holder.binding.textDesc.text =
                    CommonHelper.checkString(message!!.body)
                holder.binding.textLabel.text =
                    CommonHelper.checkString(message.actionText)
                // Clears the whole back stack first. With a null name and
                // POP_BACK_STACK_INCLUSIVE, every entry is popped.
                holder.binding.cvMi1.setOnClickListener {
                    (context as AppCompatActivity).supportFragmentManager.popBackStack(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    // A null or empty "loginPref" opens the welcome tour as a normal back-stack
                    // entry.
                    if (sessionManager!!.getString("loginPref")
                            .isNullOrEmpty()
                    ) {
                        // Replaces the feed and adds the tour to the back stack, so the user can
                        // return.
                        getTransactionForFragment(
                            WelcomeTourFragment()
                        )
                    } else {
                        (context as AppCompatActivity).supportFragmentManager.popBackStack(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                        (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                            .replace(R.id.content_frame, LoginFragment()).commit()
                        // The login screen is committed without addToBackStack and the bottom
                        // navigation is hidden. MainActivity.bottom_navigation must already be
                        // set, because it is read with !!.
                        MainActivity.bottom_navigation!!.visibility = View.GONE

                    }
                }
            }
        }
    }

    /**
     * Story tile bound to the ST_T1 layout. The cancel mode and the open mode are mutually
     * exclusive, as decided by cancelFlag.
     */
    private fun setStorySTT2(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is HomeAdapter.StorySTT2) {

            holder.let {
                if (cancelFlag == 1) {
                    it.binding.viewCancel.visibility = View.VISIBLE
                    it.binding.imgCancel.visibility = View.VISIBLE
                    // Removes this message from the list, persists the list and pops the screen
                    // once it is empty (see removeUser).
                    it.binding.imgCancel.setOnClickListener {
                        removeUser(this.context, message)
                    }

                } else {
                    holder.binding.viewCancel.visibility = View.GONE
                    holder.binding.imgCancel.visibility = View.GONE
                    it.binding.cvStT1.setOnClickListener {
                        // The slug is everything after the last "=". Example: a URL ending
                        // "?id=abc" gives "abc". A URL with no "=" gives lastIndexOf -1, so
                        // substring(0) returns the whole URL.
                        val blogId =
                            if (!message?.blog?.url.isNullOrEmpty()) message!!.blog!!.url!!.substring(
                                message.blog!!.url!!.lastIndexOf("=") + 1
                            ) else ""
                        // The blog must be non-null at tap time, because the third argument
                        // dereferences it with !!.
                        addTransactionForFragment(
                            SampleBlogFragment(
                                message,
                                blogId,
                                message?.blog!!.url
                            )
                        )
                    }
                    // The label repeats the card's behaviour, so tapping either opens the same
                    // blog screen.
                    it.binding.textLabel.setOnClickListener {
                        val blogId =
                            if (!message?.blog?.url.isNullOrEmpty()) message!!.blog!!.url!!.substring(
                                message.blog!!.url!!.lastIndexOf("=") + 1
                            ) else ""
                        addTransactionForFragment(
                            SampleBlogFragment(
                                message,
                                blogId,
                                message?.blog!!.url
                            )
                        )
                    }
                }
                // Falls back to the blog title only when actionText is null. An empty actionText
                // is still shown as is.
                it.binding.textLabel.text =
                    if (message!!.actionText != null) message.actionText else CommonHelper.checkString(
                        message.blog!!.title
                    )
                // The image is loaded in both modes, so the blog must be present even when the
                // cancel overlay is shown.
                Glide.with(context!!).load(CommonHelper.checkString(message.blog!!.imageUrl))
                    .error(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.binding.imgPic)

            }
        }
    }


    inner class CommunityCO2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowCommunityCo2Binding.bind(itemView)

    }

    inner class CommunityCO3(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowCommunityCo3Binding.bind(itemView)
    }

    // for story
    inner class StoryST1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowStorySt1Binding.bind(itemView)
    }


    inner class StorySTT1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowStoryStT1Binding.bind(itemView)
    }


    /**
     * For story
     */
    private fun setStorySTT1(holder: RecyclerView.ViewHolder, message: Message?) {
        // Story tile with the same cancel-or-open split as setStorySTT2.
        if (holder is StorySTT1) {

            if (cancelFlag == 1) {
                holder.binding.viewCancel.visibility = View.VISIBLE
                holder.binding.imgCancel.visibility = View.VISIBLE
                holder.binding.imgCancel.setOnClickListener {
                    removeUser(context, message)
                }

            } else {
                holder.binding.viewCancel.visibility = View.GONE
                holder.binding.imgCancel.visibility = View.GONE
                holder.binding.cvStT1.setOnClickListener {
                    // Example: a URL ending "=xyz" passes "xyz" to SampleBlogFragment. An empty or
                    // null URL passes an empty string.
                    val url: String? = message?.blog?.url
                    var videoId = ""
                    if (url?.isNotEmpty() == true) {
                        videoId = message!!.blog!!.url!!.substring(message.blog!!.url!!.lastIndexOf("=") + 1)
                    }
                    addTransactionForFragment(SampleBlogFragment(message, videoId, message?.blog!!.url))
                }

                holder.binding.textLabel.setOnClickListener {
                    val url: String? = message?.blog?.url
                    var videoId = ""
                    if (url?.isNotEmpty() == true) {
                        videoId = message!!.blog!!.url!!.substring(message.blog!!.url!!.lastIndexOf("=") + 1)
                    }
                    addTransactionForFragment(SampleBlogFragment(message, videoId, message?.blog!!.url))
                }

            }


            // The label goes through setHtml, so markup in actionText or the blog title is
            // rendered rather than shown literally.
            holder.binding.textLabel.setHtml(message!!.actionText ?: CommonHelper.checkString(message.blog!!.title))
            // Uses a blank image URL only when CommonHelper.checkString maps a null imageUrl to
            // one. Glide shows the placeholder if the load fails.
            Glide.with(context)
                .load(CommonHelper.checkString(message.blog!!.imageUrl))
                .error(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.imgPic)
        }
    }

    /**
     * For story
     */
    private fun setStoryST1(holder: RecyclerView.ViewHolder, message: Message?) {
        // Video story tile. In open mode the card calls Helper.stopService before replacing the
        // feed with YoutubeBlogFragment.
        if (holder is StoryST1) {

            if (cancelFlag == 1) {
                holder.binding.viewCancel.visibility = View.VISIBLE
                holder.binding.imgCancel.visibility = View.VISIBLE
                holder.binding.imgCancel.setOnClickListener {
                    removeUser(context, message)
                }

            } else {
                holder.binding.viewCancel.visibility = View.GONE
                holder.binding.imgCancel.visibility = View.GONE
                holder.binding.cvStT1.setOnClickListener {
                    Helper.stopService()
                    getTransactionForFragment(YoutubeBlogFragment(message))
                }

            }

            // message.video must be non-null whenever actionText is null. The thumbnail line below
            // also dereferences it in every case.
            holder.binding.textLabel.text = message!!.actionText ?: message.video!!.title

            // The thumbnail address is built from the id returned by getYoutubeVideoId. If no id
            // is found, the id segment is empty and the placeholder covers a failed load.
            Glide.with(context).load("https://img.youtube.com/vi/" + getYoutubeVideoId(message.video!!.url) + "/0.jpg")
                .error(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.imgStory)
        }
    }


    /**
     * For Community
     */
    private fun setCommunityCO1(holder: RecyclerView.ViewHolder, message: Message?) {
        // Community tile. It needs both a child and a location, and binds nothing when either is
        // missing.
        if (holder is CommunityCO1) {
            val location: Location? = message!!.location
            val child: Child? = message.child
            if (child != null && location != null) {

                // Starts with the "no current distance" text. It is replaced only when a device
                // position is available.
                holder.binding.textDistance.text = context.getString(R.string.no_current_dist, CommonHelper.checkString(message.child!!.name))
                // Distance is computed only when fine-location permission is already granted. This
                // code never requests the permission.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    val locationA = android.location.Location("locationA")
                    val gpsTracker = GPSTracker(context)
                    gpsTracker.stopUsingGPS()
                    locationA.latitude = gpsTracker.latitude
                    locationA.longitude = gpsTracker.longitude
                    // A 0.0, 0.0 position is treated as "no fix" and keeps the default text.
                    if (locationA.latitude != 0.0 || locationA.longitude != 0.0) {
                        val locationB = android.location.Location("locationA")
                        // Both coordinates of the message's location must be non-null, because
                        // they are read with !!.
                        locationB.latitude = (location.latitude)!!
                        locationB.longitude = (location.longitude)!!
                        // distanceTo returns metres as a float. Converting to Int truncates, and
                        // the integer division gives whole kilometres, for example 12345.6 m
                        // becomes 12345 and then 12.
                        val distance = (locationA.distanceTo(locationB).toInt()) / 1000
                        holder.binding.textDistance.text = App.get()!!.applicationContext.getString(R.string.current_dist, distance, CommonHelper.checkString(message.child!!.name))
                    }
                }
                // Each child field passed here except imageUrl and name is read with !!, so all of
                // them must be present when tapped.
                holder.binding.cvCo1.setOnClickListener {
                    getTransactionForFragment(
                        MyCommunityFragment(
                            child.id!!,
                            child.icpId!!,
                            child.imageUrl,
                            child.country!!,
                            child.age!!,
                            child.name,
                            child.birthDate!!,
                            2
                        )
                    )
                }

            }
        }
    }


    /**
     * Weather tile. Both temperatures arrive in kelvin and are shown as whole degrees Celsius.
     */
    private fun setCommunityCO2(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is CommunityCO2) {
            val weather: Weather? = message!!.weather
            val child: Child? = message.child

            if (weather != null && child != null) {
                // Subtracting 273.15 converts kelvin to Celsius, for example 300.0 K gives 26.85
                // °C.
                val celsiusChildWeather: Double = weather.childTemperature!! - 273.15
                val celsiusUserWeather: Double = weather.userTemperature!! - 273.15
                // The "#" pattern prints no decimals and rounds with DecimalFormat's default
                // HALF_EVEN mode, for example 26.85 shows as "27" and 22.0 shows as "22".
                val df2 = DecimalFormat("#")
                df2.format(celsiusChildWeather)

                holder.binding.textChildValue.text = df2.format(celsiusChildWeather)
                holder.binding.textChildDegree.text = 0x00B0.toChar().toString() + "C" +""
                holder.binding.textChildCity.text = message.child!!.country
                // Only "Clear", "Clouds", "Rainy" and "Storm" (any case) change the icon. Any
                // other value leaves the ImageView's current image untouched.
                if (weather.childWeather.equals("Clear", true)) {
                    holder.binding.imgChild.setImageResource(R.drawable.icon_weather_sunny)
                } else if (weather.childWeather.equals("Clouds", true)) {
                    holder.binding.imgChild.setImageResource(R.drawable.cloudy)
                } else if (weather.childWeather.equals("Rainy", true)) {
                    holder.binding.imgChild.setImageResource(R.drawable.icon_weather_rainy)
                } else if (weather.childWeather.equals("Storm", true)) {
                    holder.binding.imgChild.setImageResource(R.drawable.hailstorm)
                }

                holder.binding.textUserValue.text = df2.format(celsiusUserWeather)
                holder.binding.textUserDegree.text = 0x00B0.toChar().toString() + "C" +""
                // The user's side shows the "town" stored in the session, not a value from the
                // message.
                holder.binding.textUserCity.text = SessionManager(context).getString("town")
                if (weather.userWeather.equals("Clear", true)) {
                    holder.binding.imgUser.setImageResource(R.drawable.icon_weather_sunny)
                } else if (weather.userWeather.equals("Clouds", true)) {
                    holder.binding.imgUser.setImageResource(R.drawable.cloudy)
                } else if (weather.userWeather.equals("Rainy", true)) {
                    holder.binding.imgUser.setImageResource(R.drawable.icon_weather_rainy)
                } else if (weather.userWeather.equals("Storm", true)) {
                    holder.binding.imgUser.setImageResource(R.drawable.hailstorm)
                }

                holder.binding.cvCo2.setOnClickListener {
                    getTransactionForFragment(
                        MyCommunityFragment(
                            child.id!!,
                            child.icpId!!,
                            child.imageUrl,
                            child.country!!,
                            child.age!!,
                            child.name,
                            child.birthDate!!,
                            0
                        )
                    )
                }

            }
        }
    }


    /**
     * Clock tile. It sets the static labels once, then relies on a repeating timer to fill the two
     * clocks.
     */
    private fun setCommunityCO3(holder: RecyclerView.ViewHolder, message: Message?,position:Int) {
        if (holder is CommunityCO3) {
            val child: Child? = message?.child

            if (child != null) {
                holder.binding.textClock.text = message!!.title
                holder.binding.textLabel.text = message.actionText
                holder.binding.textChildCity.text = child.country
                holder.binding.textUserCity.text = SessionManager(context).getString("town")

                // A one-day countdown with a 10-second interval gives at most 8640 ticks before
                // onFinish.
                val startTime = 86400000L // 1 day in milliseconds

                // Cancels whichever CO3 row started the shared timer last, so rebinding never
                // leaves two timers running.
                if (countDownTimer != null) countDownTimer?.cancel()
                // CountDownTimer calls onTick as soon as start() runs, so the clocks fill
                // immediately and then every 10 seconds.
                countDownTimer = object : CountDownTimer(startTime, 10000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        // A detached row stops its own ticking. onViewAttachedToWindow rebinds the
                        // row and starts a fresh timer.
                        if (!holder.itemView.isAttachedToWindow) {
                            cancel()
                            return
                        }
                        if (countDownTimer != null) {
                            timerRefresh(holder,position)
                        }

                    }

                    // After the day runs out, the clocks freeze until the row is bound again.
                    override fun onFinish() {
                        if (countDownTimer != null) {
                            countDownTimer!!.cancel()
                        }
                    }
                }.start()


                // Unlike the CO1 and CO2 tiles, this call passes an empty string before the final
                // 0.
                holder.binding.cvCo3.setOnClickListener {
                    val messageChild = message.child!!
                    getTransactionForFragment(
                        MyCommunityFragment(
                            messageChild.id!!,
                            messageChild.icpId!!,
                            messageChild.imageUrl,
                            messageChild.country!!,
                            messageChild.age!!,
                            messageChild.name,
                            messageChild.birthDate!!,
                            "",
                            0
                        )
                    )
                }
            }
        }
    }


    inner class CommunityCO4(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowCommunityCo4Binding = RowCommunityCo4Binding.bind(itemView)
    }


    inner class PrayerPR1(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = RowPrayerPr1Binding.bind(itemView)
    }

    inner class PrayerPR2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowPrayerPr2Binding = RowPrayerPr2Binding.bind(itemView)
    }

    inner class PrayerPRT1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowPrayerPrt1Binding = RowPrayerPrt1Binding.bind(itemView)
    }

    inner class PrayerPRT2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowPrayerPrt2Binding = RowPrayerPrt2Binding.bind(itemView)
    }

    /*timer refresh call adapter*/
    private fun timerRefresh(holder: RecyclerView.ViewHolder, position: Int) {
        // Recomputes both clocks from scratch on every tick. The position is checked against the
        // list size because removeUser can shorten the list while the timer runs.
        if (holder is CommunityCO3) {
            if (messagesList?.size!! > position) {
                val mTime = messagesList!![position].time
                val child = messagesList!![position].child
                if (mTime != null && child != null) {
                    holder.binding.textChildCity.text = child.country
                    holder.binding.textUserCity.text = SessionManager(context).getString("town")
                    val storedTimeFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                    val now = Calendar.getInstance().time
                    val dateformates2: DateFormat =
                        SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                    // Formatting and parsing "now" in the same pattern drops the milliseconds, so
                    // the difference from refreshtime is in whole seconds.
                    val nowWholeSeconds: Date? = storedTimeFormat.parse(dateformates2.format(now))
                    val date =
                        storedTimeFormat.parse(SessionManager(context).getString("refreshtime").toString())
                    // getTime on any Calendar returns the current instant whatever its time zone.
                    // The user clock therefore shows the device's default zone when formatted
                    // below.
                    val userZoneCalendar =
                        Calendar.getInstance(TimeZone.getTimeZone(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.resources.configuration.locales[0].country else context.resources.configuration.locale.country))
                    val userNow = userZoneCalendar.time
                    // mTime.childTime must be non-null and in the same "dd/MM/yyyy HH:mm:ss"
                    // format.
                    val childTime = storedTimeFormat.parse(mTime.childTime!!)
                    val nowMillis = nowWholeSeconds!!.time
                    val refreshMillis = date!!.time
                    val childMillis = childTime!!.time
                    val userMillis = userNow.time

                    // child time advanced by the time elapsed since the last refresh
                    val childCurrentTime = (childMillis + (nowMillis - refreshMillis).toDouble())
                    val userCurrentTime = userMillis

                    val childCalendar = Calendar.getInstance()
                    // Example: a childTime of 10:00:00 refreshed at 09:00:00 and shown at 09:30:00
                    // gives 10:30 for the child.
                    childCalendar.timeInMillis = childCurrentTime.toLong()

                    val userCalendar = Calendar.getInstance()
                    userCalendar.timeInMillis = userCurrentTime

                    val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
                    val dayDateFormat = SimpleDateFormat("EEEE, dd MMMM", Locale.getDefault())
                    val childTimeText = timeFormat.format(childCalendar.time)
                    // "hh:mm a" output such as "10:30 AM" splits on the space into "10:30" and
                    // "AM", which fill the time and period views.
                    val timeParts = childTimeText.split(" ".toRegex()).toTypedArray()
                    val userTimeText = timeFormat.format(userCalendar.time)
                    val userTimeParts = userTimeText.split(" ".toRegex()).toTypedArray()
                    holder.binding.textChildTime.text = timeParts[0]
                    holder.binding.textChildPeriod.text = timeParts[1]
                    holder.binding.textUserTime.text = userTimeParts[0]
                    holder.binding.textUserPeriod.text = userTimeParts[1]
                    // The user date uses userNow directly, while the child date uses the advanced
                    // child calendar, so they can differ across midnight.
                    holder.binding.textUserDate.text = dayDateFormat.format(userNow)
                    holder.binding.textChildDate.text = dayDateFormat.format(childCalendar.time)
                }
            }
        }
    }

    /**
     * Weather-and-clock tile. Title, body and action text are set before the null checks, so they
     * show even when weather or child is missing.
     */
    private fun setCommunityCO4(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is CommunityCO4) {
            val weather = message!!.weather
            val time = message.time
            holder.binding.textChildCity.text = message.body
            holder.binding.textName.text = message.title
            holder.binding.textLabel.text = message.actionText
            val child = message.child
            if (weather != null && child != null) {
                val kelvin = weather.childTemperature
                // Same conversion as the CO2 tile. The "#" format prints the Celsius value with no
                // decimals.
                val celsiusTemp = kelvin!! - 273.15 //Kelvin to Celsius
                val f = DecimalFormat("#")
                val celValue = f.format(celsiusTemp)
                holder.binding.textChildValue.text = celValue
                holder.binding.textChildDegree.text = ""+"\u00B0C"

                if (weather.childWeather.equals("Clear", ignoreCase = true)) {
                    holder.binding.imgChild.setImageResource(R.drawable.icon_weather_sunny)
                } else if (weather.childWeather.equals(
                        "Clouds",
                        ignoreCase = true
                    )
                ) {
                    holder.binding.imgChild.setImageResource(R.drawable.cloudy)
                } else if (weather.childWeather.equals("Rainy", ignoreCase = true)) {
                    holder.binding.imgChild.setImageResource(R.drawable.icon_weather_rainy)
                } else if (weather.childWeather.equals("Storm", ignoreCase = true)) {
                    holder.binding.imgChild.setImageResource(R.drawable.hailstorm)
                }
                val mStr: String = Locale.getDefault().getLanguage()
                // The child's time and date views are given the message's time zone and keep
                // themselves current, so this tile needs no CountDownTimer. time must be non-null.
                holder.binding.textChildTime.setTimeZone(time!!.childTimezone)
                holder.binding.textChildDate.setTimeZone(time.childTimezone)
                // For German, both the 12-hour and 24-hour patterns use the weekday, a day number
                // followed by a dot, and the month name. Other languages keep the views' existing
                // formats.
                if (mStr == "de") {
                    holder.binding.textChildDate.setFormat12Hour("EEEE, d. MMMM")
                    holder.binding.textChildDate.setFormat24Hour("EEEE, d. MMMM")
                }
                // Passes the child's time zone as well, so childTimezone must be non-null when
                // tapped.
                holder.binding.cvCo4.setOnClickListener { view: View? ->
                    getTransactionForFragment(
                        MyCommunityFragment(
                            child.id!!,
                            child.icpId!!,
                            child.imageUrl,
                            child.country!!,
                            child.age!!,
                            child.name,
                            child.birthDate!!,
                            time.childTimezone!!, 0
                        )
                    )
                }
            }
        }
    }

    /**
     * Shows the message's votd text in the textTwit view and sets no click listener.
     */
    private fun setPrayerPRT2(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is PrayerPRT2) {
            holder.binding.textTwit.text = message!!.votd
        }
    }

    /**
     * Fills the image and the click only when an instagram object is present. Otherwise the row is
     * left untouched.
     */
    private fun setPrayerPRT1(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is PrayerPRT1) {
            if (message!!.instagram != null) {
                Glide.with(context)
                    .load(message!!.instagram!!.imagesStandardResolutionUrl)
                    .error(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.binding.imgInsta)
                // Replaces the content frame with InstagramFragment for the message's instagram
                // data and adds a back-stack entry.
                holder.binding.cvPrt1.setOnClickListener {
                    (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.enter_from_right,
                            R.anim.exit_to_left,
                            R.anim.enter_from_left,
                            R.anim.exit_to_right
                        )
                        .replace(
                            R.id.content_frame,
                            InstagramFragment(message.instagram)
                        )
                        .addToBackStack("")
                        .commit()
                }
            }
        }
    }

    /**
     * Prayer blog tile. It follows the same cancel-or-open rule and the same slug-after-last-"="
     * rule as the story tiles.
     */
    private fun setPrayerPR2(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is PrayerPR2) {
            if (cancelFlag == 1) {
                holder.binding.viewCancel.visibility = View.VISIBLE
                holder.binding.imgCancel.visibility = View.VISIBLE
                holder.binding.imgCancel.setOnClickListener { removeUser(context, message) }
            } else {
                holder.binding.viewCancel.visibility = View.GONE
                holder.binding.imgCancel.visibility = View.GONE
                holder.binding.cvPr2.setOnClickListener {
                    var mBlogSlug = ""
                    if (!message?.blog?.url.isNullOrEmpty()) {
                        val mBlogUrl = message!!.blog!!.url
                        mBlogSlug =
                            mBlogUrl!!.substring(mBlogUrl.lastIndexOf("=") + 1)
                    }
                    addTransactionForFragment(
                        SampleBlogFragment(
                            message,
                            mBlogSlug,
                            message?.blog!!.url
                        )
                    )
                }
            }
            // The label falls back from actionText, to the blog title, to an empty string.
            holder.binding.textLabel.text = if (message!!.actionText != null) {
                message.actionText
            } else if (message.blog != null) {
                message.blog?.title
            } else {
                ""
            }
            // Unlike the label, the image load dereferences blog with !!, so this tile needs a
            // blog to bind.
            Glide.with(context)
                .load(message.blog!!.imageUrl)
                .error(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.imgPrayer)
        }
    }

    /**
     * Prayer text tile. In open mode it replaces the feed with PrayerFragment for this message.
     */
    private fun setPrayerPR1(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is PrayerPR1) {
            if (cancelFlag == 1) {
                holder.binding.viewCancel.visibility = View.VISIBLE
                holder.binding.imgCancel.visibility = View.VISIBLE
                holder.binding.imgCancel.setOnClickListener { removeUser(context, message) }
            } else {
                holder.binding.viewCancel.visibility = View.GONE
                holder.binding.imgCancel.visibility = View.GONE
                holder.binding.cvPr1.setOnClickListener {
                    getTransactionForFragment(
                        PrayerFragment(message)
                    )
                }
            }
            holder.binding.textName.text = CommonHelper.checkString(message!!.title)
            holder.binding.textDesc.text = CommonHelper.checkString(message.body)
            holder.binding.textLabel.text = CommonHelper.checkString(message.actionText)
        }
    }

    /**
     * Removes one message from the feed, saves the remaining list and leaves the screen when
     * nothing is left. Any exception is printed and swallowed.
     */
    private fun removeUser(context: Context, listData: Message?) {
        try {
            messagesList?.let {
                // Works on a copy, so the list the caller passed to the constructor is not
                // modified. List.remove deletes the first element that equals the given message.
                ArrayList(it).let { list ->
                    messagesList = list
                    list.remove(listData)
                    // A full refresh rebinds every row, which also rebinds any CO3 tile and
                    // restarts the shared timer.
                    notifyDataSetChanged()
                }
            }
            saveUserToSharedPrefs(context, messagesList)
            // With zero messages left, one back-stack entry is popped, returning from the screen
            // that showed this list.
            val size = messagesList!!.size
            if (size == 0) {
                val fragManager = (context as AppCompatActivity).supportFragmentManager
                fragManager.popBackStack()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Serialises the whole list to JSON with Gson and stores it under "story_prayerdata",
     * overwriting any earlier value. Errors are printed only.
     */
    private fun saveUserToSharedPrefs(context: Context, students: List<Message>?) {
        try {
            val gson = Gson()
            val toJson = gson.toJson(students)
            SessionManager(context).setKey("story_prayerdata", toJson)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    inner class LetterLE1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowLetterLe1Binding.bind(itemView)
    }

    inner class LetterLET1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowLetterLet1Binding.bind(itemView)
    }

    inner class LetterLET2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowLetterLet2Binding.bind(itemView)
    }

    inner class LetterLET3(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding =RowLetterLe1Binding.bind(itemView)
    }

    inner class GiftGI1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowGiftGi1Binding.bind(itemView)

    }

    inner class GiftGI3(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowGiftGi3Binding.bind(itemView)
    }

    inner class GiftGIT1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowGiftGiT1Binding.bind(itemView)
    }

    inner class GiftGI4(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowGivingT1Binding = RowGivingT1Binding.bind(itemView)
    }

    inner class GiftGI5(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowGiftGi3Binding = RowGiftGi3Binding.bind(itemView)
    }

    /**
     * simpleName gives "HomeAdapter", the same text as the companion constant of the same name.
     */
    internal val TAG: String = HomeAdapter::class.java.simpleName

    /**
     * Letter tile. Tapping opens the child's letters unless the content frame already shows a
     * MyLetterFragment, so repeated taps do not stack duplicates.
     */
    private fun setLetterLET3(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is LetterLET3) {
            holder.binding.run {
                textName.text = message!!.title
                textDesc.text = message.body
                textLabel.text = message.actionText
                cvLE1.setOnClickListener {
                    // This local shadows the adapter's context property within the lambda.
                    val context = context as AppCompatActivity
                    val fragment =
                        context.supportFragmentManager.findFragmentById(R.id.content_frame)
                    if (fragment !is MyLetterFragment) {
                        getTransactionForFragment(
                            message.child?.id?.let { MyLetterFragment(it) }!!
                        )
                    }
                }
            }
        }
    }

    private fun setLetterLET2(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is LetterLET2) {
            holder.binding.run {
                textName.text = CommonHelper.checkString(message!!.title)
                textDesc.text = CommonHelper.checkString(message.body)
                textLabel.text = CommonHelper.checkString(message.actionText)
                cvLet2.setOnClickListener {

                    // Passes the whole message to LetterPdfFragment by named argument.
                    getTransactionForFragment(
                        LetterPdfFragment(message = message)
                    )
                }
            }
        }
    }

    private fun setLetterLET1(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is LetterLET1) {
            holder.binding.run {
                textName.text = CommonHelper.checkString(message!!.title)
                textDesc.text = CommonHelper.checkString(message.body)
                textLabel.text = CommonHelper.checkString(message.actionText)
                // The star shows only when the body equals the new_child_letter string, ignoring
                // case.
                if (message.body.equals(
                        App.get()!!.applicationContext.getString(R.string.new_child_letter),
                        ignoreCase = true
                    )
                ) {
                    imgStar.visibility = View.VISIBLE
                } else imgStar.visibility = View.GONE
                cvLeT1.setOnClickListener {

                    Log.d(
                        TAG,
                        "setLetterLET1: letter adapter click fileId :: ${message.letter?.fileId}"
                    )
                    getTransactionForFragment(
                        LetterFromChildFragment(message = message)
                    )
                }
            }
        }
    }

    /**
     * Binds only when message.child is non-null. Without a child, no text or listener is set on
     * this row.
     */
    private fun setLetterLE1(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is LetterLE1) {
            message!!.child?.let { child ->
                holder.binding.run {
                    textName.text = message.title
                    textDesc.text = message.body
                    textLabel.text = message.actionText
                    cvLE1.setOnClickListener {
                        val context = this@HomeAdapter.context as AppCompatActivity
                        val fragment =
                            context.supportFragmentManager.findFragmentById(R.id.content_frame)
                        // s2BSent false means the first letter has not been sent. In that case
                        // SendFirstLetterFragment is added over the feed with bottom-up animations
                        // and actionTaken 1.
                        if (message.s2BSent != null) {
                            if (message.s2BSent == false) {
                                ((this@HomeAdapter.context as AppCompatActivity).supportFragmentManager
                                    .beginTransaction()
                                    .setCustomAnimations(
                                        R.anim.enter_from_bottom,
                                        R.anim.exit_to_top,
                                        R.anim.enter_from_top,
                                        R.anim.exit_to_bottom,
                                    )
                                    .add(
                                        R.id.content_frame, SendFirstLetterFragment(
                                            child = child,
                                            refreshLetterInterface = object : RefreshLetterInterface {
                                                // The refresh callback is deliberately empty here,
                                                // so closing the first-letter screen does not reload
                                                // this adapter.
                                                override fun onRefresh(isRefresh: Boolean) {
                                                }
                                            },
                                            actionTaken = 1
                                        )
                                    ))
                                    .addToBackStack("")
                                    .commit()
                            } else if (fragment !is MyLetterFragment) {
                                // When s2BSent is true or null, MyLetterFragment opens unless it
                                // is already in the content frame.
                                getTransactionForFragment(
                                    MyLetterFragment(child.id!!)

                                )
                            }
                        } else if (fragment !is MyLetterFragment) {
                            getTransactionForFragment(
                                MyLetterFragment(child.id!!)

                            )
                        }

                    }
                }
            }
        }
    }

    /**
     * Gift tile. Tapping replaces the feed with GiveGiftFragment for the message's child id, which
     * must be non-null.
     */
    private fun setGiftGI4(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is GiftGI4) {
            holder.binding.run {
                textName.text = CommonHelper.checkString(message!!.title)
                textDesc.text = CommonHelper.checkString(message.body)
                textLabel.text = CommonHelper.checkString(message.actionText)
                cvGIT1.setOnClickListener {
                    getTransactionForFragment(
                        GiveGiftFragment(
                            message.child?.id!!
                        )
                    )
                }
            }
        }
    }

    private fun setGiftGI1(holder: RecyclerView.ViewHolder, message: Message?) {

        if (holder is GiftGI1) {
            holder.binding.run {
                textName.text =
                    if (message!!.title != null) message.title else (if (message.appeal!!.fundType != null) message.appeal!!.fundType else "")
                textDesc.text = CommonHelper.checkString(message.body)
                textLabel.text = message.actionText
                cvGi1.setOnClickListener {
                    // isUserLoggedIn compared with true treats a null result as logged out.
                    if ((sessionManager ?: SessionManager(context)).isUserLoggedIn() == true) {
                        // A known fundId opens the gift screen for that fund. Otherwise only
                        // fundType is passed. In both cases fundType must be non-null.
                        if (message.appeal!!.fundId != null)
                            getTransactionForFragment(
                                GiveGiftFragment(1, message.appeal?.fundId!!, message.appeal?.fundType!!)
                            )
                        else getTransactionForFragment(
                            GiveGiftFragment(1, message.appeal?.fundType!!)
                        )
                    } else {
                        // Logged-out users get the login screen plus a snackbar telling them to
                        // log in before donating.
                        getTransactionForFragment(LoginFragment())
                        ShowToastMsg.showSnackBar(context, App.get()!!.applicationContext.getString(R.string.login_for_donation))
                    }
                }
            }
        }
    }

    private fun setGiftGI5(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is GiftGI5) {
            // A null or empty title falls back to the donation string resource.
            if (message!!.title != null && message.title!!.length != 0) {
                holder.binding.textName.setText(message.title)
            } else holder.binding.textName.setText(R.string.donation)
            holder.binding.run {
                textDesc.text = message.body
                textLabel.text = message.actionText
                // Opens the generic GiveGiftFragment(1), which is not tied to a child.
                cvGI3.setOnClickListener {
                    getTransactionForFragment(
                        GiveGiftFragment(
                            1
                        )
                    )
                }
            }
        }
    }

    /**
     * Same click target as GI4 and GI_T1: a gift screen for message.child.id.
     */
    private fun setGiftGI3(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is GiftGI3) {
            holder.binding.run {
                textName.text = message!!.title
                textDesc.text = message.body
                textLabel.text = message.actionText
                cvGI3.setOnClickListener {
                    getTransactionForFragment(
                        GiveGiftFragment(
                            message.child?.id!!
                        )
                    )

                }
            }
        }
    }

    /**
     * GI_T1 tile. Its binding names the card cvGI3, and tapping opens the child's gift screen.
     */
    private fun setGiftGIT1(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is GiftGIT1) {
            holder.binding.run {
                textName.text = message!!.title
                textDesc.text = message.body
                textLabel.text = message.actionText
                cvGI3.setOnClickListener {
                    getTransactionForFragment(
                        GiveGiftFragment(
                            message.child?.id!!
                        )
                    )
                }
            }
        }
    }

    /**
     * GI7 tile. Tapping opens AwaitingPaymentFragment for the child id, which must be non-null.
     */
    private fun setGivingG7(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is GiftGI7) {
            holder.binding.run {
                textName.text = message!!.title
                textDesc.text = message.body
                textLabel.text = message.actionText
                cvGI7.setOnClickListener {
                    getTransactionForFragment(
                        AwaitingPaymentFragment(
                            message.child?.id!!
                        )
                    )
                }
            }
        }
    }

    // Adapter for the home screen tiles; each tile template type is bound to its own row layout.

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Because the timer is shared, recycling any CO3 row stops the clock of whichever CO3 row
        // started it last.
        super.onViewRecycled(holder)
        if (holder is CommunityCO3) countDownTimer?.cancel()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition can be NO_POSITION during layout changes, and the list may have shrunk,
        // so both are checked before reading the message.
        val pos = holder.adapterPosition
        if (holder is CommunityCO3 && pos != RecyclerView.NO_POSITION && pos < (messagesList?.size ?: 0)) {
            // Rebinding on attach restarts the timer that onTick cancelled when the row left the
            // window.
            setCommunityCO3(holder, messagesList!![pos], pos)
        }
    }

    /**
     * Welcome child tile. The label and click depend on flag, childrenList and whether the message
     * has a welcomeJourneyTracker.
     */
    private fun setChildChT2(
        holder: RecyclerView.ViewHolder,
        message: Message,
        position: Int
    ) {
        if (holder is ChildCHT2) {
            holder.binding.textName.text = message.title
            holder.binding.textDesc.text = message.body
            // Without actionText, the label reads "my children" for more than one child and "my
            // child" otherwise. childrenList must therefore be non-null.
            holder.binding.textLabel.text =
                if (message.actionText != null) message.actionText else if (childrenList!!.size > 1) App.get()!!.applicationContext.getString(
                    com.bralemex.compassionuk.R.string.myChildren
                ) else App.get()!!.applicationContext.getString(
                    com.bralemex.compassionuk.R.string.myChild
                )

            // message.child must be non-null for the profile image load.
            Glide.with(context)
                .load(message.child!!.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.profileImage)
            holder.binding.cvCh1.setOnClickListener {
                // With flag 1 and one child, SponsoringFragment opens for childrenList[0]. That
                // list must therefore hold at least one child.
                if (flag == 1) {
                    if (childrenList!!.size > 1) {
                        getTransactionForFragment(ChildHubFragment())
                    } else {
                        var children = childrenList!![0]
                        getTransactionForFragment(SponsoringFragment(children))
                    }
                } else if (message.welcomeJourneyTracker != null) {
                    // The first missing journey date decides which welcome steps are stacked
                    if (message.welcomeJourneyTracker?.meetMeDate.isNullOrEmpty()) {
                        addTransactionForFragment(WelcomeVideoPlayerFragment(
                            message, 1,
                            WelcomeJourneyDateUpdater(message)
                        ))
                    } else if (message.welcomeJourneyTracker?.prayerDate.isNullOrEmpty()) {
                        addTransactionForFragment(MeetFragment(
                            message.child, 1,
                            WelcomeJourneyDateUpdater(message)
                        ))
                    } else if (message.welcomeJourneyTracker?.sayHelloDate.isNullOrEmpty()) {
                        // Example: meet and prayer dates set and sayHello missing adds
                        // MeetFragment and then the prayer screen on top. Pressing back from
                        // prayer returns to meet.
                        addTransactionForFragment(MeetFragment(
                            message.child, 1,
                            WelcomeJourneyDateUpdater(message)
                        ))
                        // The fully qualified name selects the welcome-journey PrayerFragment,
                        // because the imported PrayerFragment is the one from the prayer package.
                        addTransactionForFragment(com.bralemex.compassionuk.sponsoring.welcome.PrayerFragment(
                            message.child, 1,
                            WelcomeJourneyDateUpdater(message)
                        ))
                    } else if (message.welcomeJourneyTracker?.whereILiveDate.isNullOrEmpty()) {
                        addTransactionForFragment(MeetFragment(
                            message.child, 1,
                            WelcomeJourneyDateUpdater(message)
                        ))
                        addTransactionForFragment(com.bralemex.compassionuk.sponsoring.welcome.PrayerFragment(
                            message.child, 1,
                            WelcomeJourneyDateUpdater(message)
                        ))
                        addTransactionForFragment(LetterFragment(
                            message.child, 1,
                            WelcomeJourneyDateUpdater(message)
                        ))
                    } else if (message.welcomeJourneyTracker?.connectDeeperDate.isNullOrEmpty()) {
                        addTransactionForFragment(MeetFragment(
                            message.child, 1,
                            WelcomeJourneyDateUpdater(message)
                        ))
                        addTransactionForFragment(com.bralemex.compassionuk.sponsoring.welcome.PrayerFragment(
                            message.child, 1,
                            WelcomeJourneyDateUpdater(message)
                        ))
                        addTransactionForFragment(LetterFragment(
                            message.child, 1,
                            WelcomeJourneyDateUpdater(message)
                        ))
                        addTransactionForFragment(CommunityFragment(
                            message.child, 1,
                            WelcomeJourneyDateUpdater(message)
                        ))
                    } else if (message.welcomeJourneyTracker?.thankYouDate.isNullOrEmpty()) {
                        addTransactionForFragment(MeetFragment(
                            message.child, 1,
                            WelcomeJourneyDateUpdater(message)
                        ))
                        addTransactionForFragment(com.bralemex.compassionuk.sponsoring.welcome.PrayerFragment(
                            message.child, 1,
                            WelcomeJourneyDateUpdater(message)
                        ))
                        addTransactionForFragment(LetterFragment(
                            message.child, 1,
                            WelcomeJourneyDateUpdater(message)
                        ))
                        addTransactionForFragment(CommunityFragment(
                            message.child, 1,
                            WelcomeJourneyDateUpdater(message)
                        ))
                        addTransactionForFragment(ConnectFragment(
                            message.child, 1,
                            WelcomeJourneyDateUpdater(message)
                        ))
                    } else {
                        // All six dates present shows only the thank-you screen, created with 0
                        // rather than the 1 the step screens receive.
                        addTransactionForFragment(ThankYouFragment(message.child, 0))
                    }
                } else {
                    // Without a tracker, the welcome player intent carries this row's position. It
                    // is handed to the location handler, which may be null and then launches
                    // nothing.
                    val intent =
                        Intent(context, WelcomePlayerActivity::class.java)
                    intent.putExtra("position", position)
                    if (locationSettingsHandler != null) {
                        locationSettingsHandler!!.requestLocationSettingsResolution(
                            intent
                        )
                    }
                }
            }
        }
    }

    /**
     * CH4 tile. Without actionText and with one child or none, the label is
     * childrenList[0].preferredName, so the list must hold at least one child.
     */
    private fun setChildCh4(holder: RecyclerView.ViewHolder, message: Message) {
        if (holder is ChildCH4) {
            holder.binding.textName.text = message.title
            holder.binding.textDesc.text = message.body
            holder.binding.textLabel.text = if (message.actionText != null) message.actionText else if (childrenList!!.size > 1) App.get()!!.applicationContext.getString(
                com.bralemex.compassionuk.R.string.myChildren
            ) else childrenList!![0].preferredName
            holder.binding.cvCh4.setOnClickListener {
                if (flag == 1) {
                    if (childrenList!!.size > 1) {
                        getTransactionForFragment(ChildHubFragment())
                    } else {
                        var children = childrenList!![0]
                        getTransactionForFragment(SponsoringFragment(children))
                    }
                } else {


                    // Without flag 1 the tile opens GiveGiftFragment with no arguments.
                    getTransactionForFragment(GiveGiftFragment())

                }
            }
        }
    }

    /**
     * CH3 tile. The label follows the same rules as CH4, and without flag 1 it opens
     * MyLetterFragment with no child id.
     */
    private fun setChildCh3(holder: RecyclerView.ViewHolder, message: Message) {
        if (holder is ChildCH3) {
            holder.binding.textName.text = message.title
            holder.binding.textDesc.text = message.body
            holder.binding.textLabel.text = if (message.actionText != null) message.actionText else if (childrenList!!.size > 1) App.get()!!.applicationContext.getString(
                com.bralemex.compassionuk.R.string.myChildren
            ) else childrenList!![0].preferredName
            holder.binding.cvCh3.setOnClickListener {
                if (flag == 1) {
                    if (childrenList!!.size > 1) {
                        getTransactionForFragment(ChildHubFragment())
                    } else {
                        var children = childrenList!![0]
                        getTransactionForFragment(SponsoringFragment(children))
                    }
                } else {
                    getTransactionForFragment(MyLetterFragment())

                }
            }
        }
    }

    /**
     * Photo tile (CH-T1). The label falls back to the child's name, but the image load needs
     * message.child in every case.
     */
    private fun setChildChT1(holder: RecyclerView.ViewHolder, message: Message) {
        if (holder is ChildrenCHT1) {
            holder.binding.textLabel.text =
                if (message.actionText != null) message.actionText else if (message.child != null) message.child!!.name else ""
            Log.d(TAG, "setChildChT1: photo adapter called " + message.title)
            holder.binding.textName.text = message.title
            Glide.with(context)
                .load(message.child!!.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.imgPhoto)


            // Opens MyPhotoFragment for the child id, which must be non-null when tapped.
            holder.binding.cvCh2.setOnClickListener {
                getTransactionForFragment(
                    MyPhotoFragment(
                        message.child!!.id!!
                    )
                )


            }
        }
    }

    /**
     * CH2 photo tile. The image loads only when a child is present, but the click still needs a
     * child and its id.
     */
    private fun setChildCh2(holder: RecyclerView.ViewHolder, message: Message) {
        if (holder is ChildrenCH2) {
            holder.binding.textLabel.text =
                if (message.actionText != null) message.actionText else if (message.child != null) message.child!!.name else ""
            holder.binding.textName.text = message.title
            Log.d(TAG, "setChildCh2: setChildChT1 called")
            if (message.child != null) {
                Glide.with(context)
                    .load(message.child!!.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.binding.imgPhoto)
            }
            holder.binding.cvCh2.setOnClickListener {

                getTransactionForFragment(
                    MyPhotoFragment(
                        message.child!!.id!!
                    )
                )


            }
        }
    }

    /**
     * Only swaps the reference and does not notify. Rows already bound keep their labels until
     * they are rebound.
     */
    fun setChildrenList(childrenList: ArrayList<Children>?) {
        this.childrenList = childrenList
    }

    /**
     * Also calls no notify. Only clicks made after this call use the new handler.
     */
    fun setLocationSettingsHandler(locationSettingsHandler: LocationSettingsHandler?) {
        this.locationSettingsHandler = locationSettingsHandler
    }


    inner class WelcomeChildHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = RowCh02Binding.bind(itemView)
    }

    /**
     * CH1 tile. The label reads "my child" when childrenList has one child or none, and "my
     * children" otherwise.
     */
    private fun setChildrenCh1(holder: RecyclerView.ViewHolder?, message: Message?) {
        if (holder is ChildrenCH1) {
            holder.binding.textName.setText(message!!.title)
            holder.binding.textDesc.setText(message.body)
            holder.binding.textLabel.setText(  if(message.actionText!=null)  message.actionText else if(childrenList!!.size <= 1)
                App.get()!!.applicationContext.getString(R.string.myChild) else
                App.get()!!.applicationContext.getString(R.string.myChildren))
            // The child's photo is loaded only for a single child. With several children, the
            // layout's own image stays in place.
            if (childrenList!!.size <= 1)
                Glide.with(context).load(message.child!!.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.binding.profileImage)
            // Acts only when flag is 1. With other flags the card has a listener that does
            // nothing.
            holder.binding.cvCh1.setOnClickListener {
                if (flag == 1 && childrenList!!.size > 1) {
                    getTransactionForFragment(ChildHubFragment())
                } else if(flag==1) getTransactionForFragment(SponsoringFragment(childrenList!![0]))
            }

        }
    }

    /**
     * The position is captured when the row binds and is passed unchanged to the
     * ChildCh03DateUpdater of the first three branches.
     */
    private fun setChildCh03(holder: RecyclerView.ViewHolder?, message: Message?, position: Int) {
        if (holder is ChildCH03) {
            // message.child must be non-null. Its name fills the title instead of message.title.
            holder.binding.textName.setText(message!!.child!!.name)
            holder.binding.textDesc.setText(message.body)

            Glide.with(context).load(message.child!!.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.profileImage)
            holder.binding.cvCh1.setOnClickListener {
                // Opens the departure journey screens up to the first step that has no date yet
                val tracker = message.departureJourneyTracker
                if (tracker != null) {
                    // Example: landing, reason and impact dates set with photos missing adds the
                    // journey, understanding and your-impact screens, with your-impact on top.
                    if (tracker.landingPageDate.isNullOrEmpty()) {
                        addTransactionForFragment(
                            DepartureJourneyFragment(
                                message,
                                ChildCh03DateUpdater(
                                    message = message,
                                    adapter = this,
                                    position = position
                                ),
                                1
                            )
                        )
                    } else if (tracker.departureReasonDate.isNullOrEmpty()) {
                        // This adds the same single screen as the previous branch.
                        addTransactionForFragment(
                            DepartureJourneyFragment(
                                message,
                                ChildCh03DateUpdater(
                                    message = message,
                                    adapter = this,
                                    position = position,
                                ),
                                1
                            )
                        )
                    } else if (tracker.yourImpactDate.isNullOrEmpty()) {
                        // A missing your-impact date adds the journey screen and the understanding
                        // screen, the first two steps.
                        addTransactionForFragment(
                            DepartureJourneyFragment(
                                message,
                                ChildCh03DateUpdater(
                                    message = message,
                                    adapter = this,
                                    position = position,
                                ),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DepartureUnderstandingFragment(
                                message,
                                DepartureDateUpdater(message),
                                1
                            )
                        )
                    } else if (tracker.yourPhotosDate.isNullOrEmpty()) {
                        // From here on, every screen receives a DepartureDateUpdater built from
                        // the message alone, with no adapter or position.
                        addTransactionForFragment(
                            DepartureJourneyFragment(
                                message,
                                DepartureDateUpdater(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DepartureUnderstandingFragment(
                                message,
                                DepartureDateUpdater(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DepartureYourImpactFragment(
                                message,
                                DepartureDateUpdater(message),
                                1
                            )
                        )
                    } else if (tracker.yourLettersDate.isNullOrEmpty()) {
                        addTransactionForFragment(
                            DepartureJourneyFragment(
                                message,
                                DepartureDateUpdater(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DepartureUnderstandingFragment(
                                message,
                                DepartureDateUpdater(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DepartureYourImpactFragment(
                                message,
                                DepartureDateUpdater(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DeparturePhotosFragment(
                                message,
                                DepartureDateUpdater(message),
                                1
                            )
                        )
                    } else if (tracker.yourGiftsDate.isNullOrEmpty()) {
                        addTransactionForFragment(
                            DepartureJourneyFragment(
                                message,
                                DepartureDateUpdater(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DepartureUnderstandingFragment(
                                message,
                                DepartureDateUpdater(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DepartureYourImpactFragment(
                                message,
                                DepartureDateUpdater(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DeparturePhotosFragment(
                                message,
                                DepartureDateUpdater(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DepartureLetterFragment(
                                message,
                                DepartureDateUpdater(message),
                                1
                            )
                        )
                    } else if (tracker.thankYouDate.isNullOrEmpty()) {
                        addTransactionForFragment(
                            DepartureJourneyFragment(
                                message,
                                DepartureDateUpdater(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DepartureUnderstandingFragment(
                                message,
                                DepartureDateUpdater(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DepartureYourImpactFragment(
                                message,
                                DepartureDateUpdater(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DeparturePhotosFragment(
                                message,
                                DepartureDateUpdater(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DepartureLetterFragment(
                                message,
                                DepartureDateUpdater(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DepartureGiftFragment(
                                message,
                                DepartureDateUpdater(message),
                                1
                            )
                        )
                    } else {
                        // All departure dates present shows only the thank-you screen, created
                        // with 0 instead of 1.
                        addTransactionForFragment(
                            DepartureThankYouFragment(
                                message,
                                DepartureDateUpdater(message),
                                0
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * CH0_2 tile. It sets title and body, and the card defers all navigation to
     * onWelcomeChildrenClick with the bound position.
     */
    private fun setWelcomeChildren(holder: RecyclerView.ViewHolder?, message: Message?, position: Int) {
        if (holder is WelcomeChildHolder) {
            holder.binding.textName.setText(message!!.title)
            holder.binding.textDesc.setText(message.body)


            holder.binding.cvLeT1.setOnClickListener {
                onWelcomeChildrenClick(message, position, it)
            }
        }
    }


    // Opens the welcome journey up to the first step without a recorded date,
    // or the welcome player when the message has no journey tracker.
    private fun onWelcomeChildrenClick(message: Message, position: Int, view: View) {
        if (message.welcomeJourneyTracker != null) {

            // Each level checks the same thing as isNullOrEmpty: a date that is null or equal to
            // "" counts as a step not yet done.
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
                                    // Every date present: only the thank-you screen is added, with
                                    // 0.
                                    addTransactionForFragment(ThankYouFragment(message.child,0))
                                } else {
                                    // Only thankYou missing: all five step screens are added in
                                    // journey order, and ConnectFragment ends on top.
                                    addTransactionForFragment(MeetFragment(message.child, 1, WelcomeJourneyDateUpdater(message)))
                                    addTransactionForFragment(com.bralemex.compassionuk.sponsoring.welcome.PrayerFragment(message.child, 1, WelcomeJourneyDateUpdater(message)))
                                    addTransactionForFragment(LetterFragment(message.child, 1, WelcomeJourneyDateUpdater(message)))
                                    addTransactionForFragment(CommunityFragment(message.child, 1, WelcomeJourneyDateUpdater(message)))
                                    addTransactionForFragment(ConnectFragment(message.child, 1, WelcomeJourneyDateUpdater(message)))
                                }

                            } else {
                                addTransactionForFragment(MeetFragment(message.child, 1, WelcomeJourneyDateUpdater(message)))
                                addTransactionForFragment(com.bralemex.compassionuk.sponsoring.welcome.PrayerFragment(message.child, 1, WelcomeJourneyDateUpdater(message)))
                                addTransactionForFragment(LetterFragment(message.child, 1, WelcomeJourneyDateUpdater(message)))
                                addTransactionForFragment(CommunityFragment(message.child, 1, WelcomeJourneyDateUpdater(message)))
                            }
                        } else {
                            addTransactionForFragment(MeetFragment(message.child, 1, WelcomeJourneyDateUpdater(message)))
                            addTransactionForFragment(com.bralemex.compassionuk.sponsoring.welcome.PrayerFragment(message.child, 1, WelcomeJourneyDateUpdater(message)))
                            addTransactionForFragment(LetterFragment(message.child, 1, WelcomeJourneyDateUpdater(message)))
                        }
                    } else {
                        addTransactionForFragment(MeetFragment(message.child, 1, WelcomeJourneyDateUpdater(message)))
                        addTransactionForFragment(com.bralemex.compassionuk.sponsoring.welcome.PrayerFragment(message.child, 1, WelcomeJourneyDateUpdater(message)))
                    }
                } else {
                    addTransactionForFragment(MeetFragment(message.child, 1, WelcomeJourneyDateUpdater(message)))
                }
            } else {
                // A missing meet date starts with the welcome video rather than the meet screen.
                addTransactionForFragment(WelcomeVideoPlayerFragment(message, 1, WelcomeJourneyDateUpdater(message)))
            }
        } else {
            val playerIntent = Intent(context, WelcomePlayerActivity::class.java)
            playerIntent.putExtra("position", position)
            // The safe call skips the launch when no LocationSettingsHandler has been set.
            locationSettingsHandler?.requestLocationSettingsResolution(playerIntent)
        }
    }

    //----------------------------------------------------------------------------------------------
    //-----------------------------------Class Private Methods--------------------------------------
    //----------------------------------------------------------------------------------------------

    private fun getTransactionForFragment(frmNetworkImage: Fragment) {
        // Replace swaps out the current fragment in content_frame and records the swap on the back
        // stack. Cast failures, or a commit after the activity saved its state, are printed
        // instead of thrown.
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

    private fun addTransactionForFragment(fragment: Fragment) {
        // Add leaves the current fragment underneath. Several calls in one click stack the screens
        // in call order, last on top, and back pops them one at a time.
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
        // A null list counts as zero rows, which keeps RecyclerView from calling getItemViewType
        // on a null list.
        return if (messagesList == null)
            0
        else
            messagesList!!.size
    }

    override fun getItemId(position: Int): Long {
        // The id is the position, so it changes whenever a row above is removed.
        return position.toLong()
    }

    inner class GiftGI7(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowGivingGi7Binding = RowGivingGi7Binding.bind(itemView)
    }

    /**
     * Holder for the CH0_1 Gift Aid tile, whose yes or no flag is written in onBindViewHolder.
     */
    inner class GiftAidHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowGiftaidBinding = RowGiftaidBinding.bind(itemView)
    }

    // View holders for the home feed rows; each binds its row layout to the item view
    // and exposes that binding.


    inner class PodcastHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * ST_T3 podcast rows use the ST_T3 layout. The holder names its card cvRadio.
         */
        val binding = RowStT3Binding.bind(itemView)
    }

    /**
     * LE_T4 rows, filled inline in onBindViewHolder with title, body and a web-page click.
     */
    inner class LET4Holder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = RowLeT4Binding.bind(itemView)
    }

    inner class RadioHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = RowAudioTitleBinding.bind(itemView)
    }

    inner class LetterTrackerHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding =RowLetterTrackerBinding.bind(itemView)
    }

    inner class GiftTrackerHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding =RowGiftTrackerBinding.bind(itemView)
    }

    inner class LoadTile1Holder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding =RowLoadTile1Binding.bind(itemView)
    }

    inner class LoadTile2Holder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = RowLoadTile2Binding.bind(itemView)
    }

    inner class LoadTile3Holder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding =RowLoadTile3Binding.bind(itemView)
    }

    inner class LoadTile4Holder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding =RowLoadTile4Binding.bind(itemView)
    }

    companion object {
        private var webView: WebView? = null
        /**
         * Shared constant with the same value as the instance TAG. Inside the class, the instance
         * property is the one resolved.
         */
        const val TAG = "HomeAdapter"

        // Returns the 11-character video id of an https YouTube link, or an empty string.
        fun getYoutubeVideoId(youtubeUrl: String?): String {
            var videoId = ""
            // Only non-blank links that start with "https" are parsed. http links and null return
            // an empty string.
            if (youtubeUrl != null && youtubeUrl.trim { it <= ' ' }.isNotEmpty() && youtubeUrl.startsWith("https")) {
                // Group 7 captures the characters after a youtu.be/, v/, /u/w/, embed/ or watch?
                // marker, stopping at "#", "&" or "?". For example, a watch link "?v=" followed by
                // an 11-character id and "&t=10" yields just the id.
                val pattern = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*"
                val compiledPattern: Pattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE)
                val matcher: Matcher = compiledPattern.matcher(youtubeUrl)
                if (matcher.matches()) {
                    val group = matcher.group(7)
                    if (group != null) {
                        // A captured value of any other length is rejected and the empty string is
                        // returned.
                        if (group.length == 11) {
                            videoId = group
                        }
                    }
                }
            }
            return videoId
        }
    }
}
