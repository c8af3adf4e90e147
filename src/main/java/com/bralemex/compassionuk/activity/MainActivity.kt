/*
 * Hosts the app's screens as fragments that are swapped in the single content_frame, and routes
 * app links, push notification extras, drawer rows, the bottom bar and the back key to the right
 * fragment. onCreate builds the layout, both drawers and the bottom bar, registers the push token
 * with the analytics SDKs and picks the first fragment from the login state and the intent extras.
 * A back stack listener then restyles the status bar and bottom bar for whichever fragment sits in
 * content_frame. onNewIntent feeds later intents through parseIntent and parseNotificationIntent,
 * and onClick handles drawer rows, including sign-out, which blanks session keys before showing
 * the login screen. The methods share the binding, the SessionManager, the two navigation lists
 * and the dynamicMenu flag.
 */
package com.bralemex.compassionuk.activity

import android.Manifest
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.TokenFragment
import com.bralemex.compassionuk.about_us.AboutUsFragment
import com.bralemex.compassionuk.account_detail.AccountDetailFragment
import com.bralemex.compassionuk.account_detail.GiftAidWebFragment
import com.bralemex.compassionuk.account_detail.MyGivingFragment
import com.bralemex.compassionuk.account_detail.RecurringFAQFragment
import com.bralemex.compassionuk.account_detail.RecurringGiftFragment
import com.bralemex.compassionuk.account_detail.RecurringGiftListFragment
import com.bralemex.compassionuk.account_detail.RecurringGiftThankYouFragment
import com.bralemex.compassionuk.activity.adapter.NavigationAdapter
import com.bralemex.compassionuk.activity.adapter.NavigationBottomAdapter
import com.bralemex.compassionuk.activity.model.NavigationModel
import com.bralemex.compassionuk.appinfo.AppInfoFragment
import com.bralemex.compassionuk.christmas_greeting.ChristmasAppealFragment
import com.bralemex.compassionuk.christmas_greeting.ThankYouGreetingFragment
import com.bralemex.compassionuk.contactus.ContactUsFragment
import com.bralemex.compassionuk.databinding.ActivityMainBinding
import com.bralemex.compassionuk.departure_journey.DepartureGiftFragment
import com.bralemex.compassionuk.departure_journey.DepartureGiveGiftFragment
import com.bralemex.compassionuk.departure_journey.DepartureJourneyFragment
import com.bralemex.compassionuk.departure_journey.DepartureLetterFragment
import com.bralemex.compassionuk.departure_journey.DeparturePhotosFragment
import com.bralemex.compassionuk.departure_journey.DepartureThankYouFragment
import com.bralemex.compassionuk.departure_journey.DepartureUnderstandingFragment
import com.bralemex.compassionuk.departure_journey.DepartureYourImpactFragment
import com.bralemex.compassionuk.departure_journey.NewDepartureFragment
import com.bralemex.compassionuk.faq.FaqFragment
import com.bralemex.compassionuk.faq.PrivacyPolicyFragment
import com.bralemex.compassionuk.feedback.HelpFragment
import com.bralemex.compassionuk.gift.GiveGiftFragment
import com.bralemex.compassionuk.gift.ThankYouGiftDialog
import com.bralemex.compassionuk.gift.YourGiftFragment
import com.bralemex.compassionuk.gift.model.AddDataModel
import com.bralemex.compassionuk.gift_tracker.GiftStatusFragment
import com.bralemex.compassionuk.gift_tracker.GiftTrackerFragment
import com.bralemex.compassionuk.home.HomeFragment
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.letter.MyLetterFragment
import com.bralemex.compassionuk.letter.WriteNoteFragment
import com.bralemex.compassionuk.letter_tracker.LetterTrackerFragment
import com.bralemex.compassionuk.login.LoginFragment
import com.bralemex.compassionuk.loved.LovedFragment
import com.bralemex.compassionuk.mychildren.ChildHubFragment
import com.bralemex.compassionuk.mychildren.MyChildFragment
import com.bralemex.compassionuk.mychildren.MyPrayerPointsFragment
import com.bralemex.compassionuk.notification.NotificationPreferenceFragment
import com.bralemex.compassionuk.podcast.PodcastFragment
import com.bralemex.compassionuk.premier_radio.PremierRadioFragment
import com.bralemex.compassionuk.sponsoring.SponsoringFragment
import com.bralemex.compassionuk.sponsoring.WelcomeJourneyFragment
import com.bralemex.compassionuk.sponsoring.WelcomeVideoPlayerFragment
import com.bralemex.compassionuk.sponsoring.welcome.MeetFragment
import com.bralemex.compassionuk.sponsoring.welcome.ReadFirstLetterFragment
import com.bralemex.compassionuk.sponsoring.welcome.SendFirstLetterFragment
import com.bralemex.compassionuk.sponsoring.welcome.ThankYouFragment
import com.bralemex.compassionuk.stories.StoryFragment
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.App
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.BottomNavigationHelper
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.RecyclerItemClickListener
import com.bralemex.compassionuk.utils.SendDataToServer
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.bralemex.compassionuk.welcome.WelcomeTourFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.mikepenz.iconics.Iconics
import com.mikepenz.iconics.context.IconicsContextWrapper
import com.moengage.core.MoECoreHelper
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.pushbase.MoEPushHelper

import me.leolin.shortcutbadger.ShortcutBadger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as its own click listener for drawer rows and as the bottom bar's item listener, so
 * onClick and onNavigationItemSelected both run in this class. The companion keeps the bar view in
 * a static field, set in onCreate.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener,
    BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Rows of the dynamic drawer's main list. initialize hands this list to NavigationAdapter, and
     * navigationClick indexes it by the tapped adapter position, so the adapter and this list must
     * hold the same rows in the same order.
     */
    var navigationList = ArrayList<NavigationModel>()
    /**
     * Rows of the dynamic drawer's lower list, paired with NavigationBottomAdapter and read by
     * navigationBottomClick by position. The same ordering rule holds as for navigationList.
     */
    var navigationBottomList = ArrayList<NavigationModel>()
    /**
     * Read from R.bool.dynamic_navigation_menu in initialize. When true, the server-driven
     * newCustomDrawer is set up. When false, the static customDrawer is used, and onClick's second
     * when block only runs in that case.
     */
    private var dynamicMenu = false
    /**
     * Assigned in onCreate after the layout is inflated. Many methods force-unwrap it, so none of
     * them may run before onCreate reaches that assignment. Some code paths create a fresh
     * SessionManager(this) instead of using this field.
     */
    var sessionManager: SessionManager? = null
    /**
     * Filled by parsing the cached "homedata" JSON each time the drawer's children or stories row
     * is tapped. It is overwritten on every such tap and not read anywhere else here.
     */
    var homeResponse: HomeResponse? = null
    /**
     * Supplies the token for navigationApi. onBackPressed calls its destroyCall after every back
     * press that does not just close the drawer.
     */
    var authentication: Authentication = Authentication()
    var loader: Loader? = null
    var binding: ActivityMainBinding? = null
    private var call: Call<List<NavigationModel>>? = null
    var navigationAdapter: NavigationAdapter? = null
    var navigationBottomAdapter: NavigationBottomAdapter? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands this activity to InternetRequest for its 401 logout (each new one replaces the last).
        InternetRequest.setActivity(this)
        Iconics.init(applicationContext)
        // The binding is non-null from here on, so the many binding?.…!! chains below can only
        // fail if a view is missing from the layout.
        binding = ActivityMainBinding.inflate(
            layoutInflater
        )
        setContentView(binding?.root)
        // Copies the bar into the static companion field. This must follow inflation, because the
        // binding's views exist only after inflate. A newer MainActivity instance overwrites the
        // value.
        bottom_navigation = binding?.bottomNavigation!!
        // The tablet notice is shown only while Constants.tabLetDialogDismiss is false. The flag
        // is set as soon as the dialog is shown, so later onCreate calls, such as after a
        // rotation, skip it for as long as Constants keeps the value.
        if (!Constants.tabLetDialogDismiss) {
            if (CommonHelper.detectTablet(this)) {
                // The positive button opens the website login URL from resources in whatever app
                // handles ACTION_VIEW. The negative button has no listener, so it only closes the
                // dialog.
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.app_name))
                    .setMessage("Thank you for using the Compassion UK App! We can see that you are using a tablet, unfortunately our app is optimised and designed for mobile phones. We recommend using myCompassion on our website for the best experience on tablet.")
                    .setPositiveButton("Go to myCompassion web") { _, _ ->
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(getString(R.string.website_login_url))
                            )
                        )
                    }
                    .setNegativeButton("Dismiss", null)
                    .setIcon(R.drawable.appicon)
                    .show()
                Constants.tabLetDialogDismiss = true
            }
        }
        loader = Loader(this)
        // The toolbar is registered so supportActionBar is non-null, then hidden straight away, so
        // no action bar is visible.
        setSupportActionBar(binding?.toolbar)
        supportActionBar!!.hide()
        sessionManager = SessionManager(this)
        // initialize must run after sessionManager is assigned. In dynamic mode it reaches
        // drawerHeader, which force-unwraps that field.
        initialize()
        binding?.bottomNavigation!!.setOnNavigationItemSelectedListener(this)
        // A null tint list leaves the menu icons in their own drawable colours instead of tinting
        // them with the selection state.
        binding?.bottomNavigation!!.itemIconTintList = null
        // The hub item is checked at start so the bar agrees with the HomeFragment that is usually
        // shown first.
        binding?.bottomNavigation!!.menu.findItem(R.id.navi_hub).isChecked = true
        // On each successful token fetch, the FCM token goes to CleverTap together with the
        // current login flag, and to MoEngage. The listener is bound to this activity, so Play
        // services drops it when the activity stops. App.cleverTapDefaultInstance and
        // App.appContext are force-unwrapped and must be set by then.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(this) { s: String ->
            val cleverTapDefaultInstance = App.cleverTapDefaultInstance
            val appContext = App.appContext
            cleverTapDefaultInstance!!.pushFcmRegistrationId(s, SessionManager(appContext!!).isUserLoggedIn())
            MoEFireBaseHelper.getInstance()
                .passPushToken(applicationContext, s)
        }
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener {
            }
        // First-screen rule. A logged-in user's screen comes from the notification extras, with
        // HomeFragment as the fallback inside parseNotificationIntent. A logged-out user sees
        // WelcomeTourFragment while loginPref is null or empty, and HomeFragment once it holds any
        // value.
        if (sessionManager!!.isUserLoggedIn()) {
            parseNotificationIntent(intent)
        } else {
            if (sessionManager!!.getString("loginPref").isNullOrEmpty()) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.content_frame, WelcomeTourFragment()).commit()
            } else {
                supportFragmentManager.beginTransaction()
                    .add(R.id.content_frame, HomeFragment()).commit()
            }
        }
        // Runs after every back stack change, whether a push or a pop, and styles the window for
        // the fragment now in content_frame. Transactions committed without addToBackStack, such
        // as the bottom bar tabs other than gift, do not fire it. No block resets the status bar
        // colour, so a fragment not listed below keeps the colour set for the last listed one.
        supportFragmentManager.addOnBackStackChangedListener {
            val f = supportFragmentManager.findFragmentById(R.id.content_frame)

            // handle the UI here
            if (f is HomeFragment || f is MyLetterFragment || f is MyPrayerPointsFragment || f is MyChildFragment || f is SponsoringFragment|| f is ChildHubFragment) {
                if (HomeFragment.showBottomNav) {
                    binding?.bottomNavigation!!.visibility = View.VISIBLE
                }
            } else {
                binding?.bottomNavigation!!.visibility = View.GONE
            }
            if (f is ThankYouFragment) {
                val window = this.window
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to take effect.
                // Each colour block below adds it before setting its colour.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(this, R.color.bg_thank_you)
            }
            // On returning to the hub by a pop, onNavigationItemSelected is not called. So the hub
            // item is rechecked here, and setSeekValue is called on the HomeFragment again.
            if (f is HomeFragment) {
                f.setSeekValue()
                binding?.bottomNavigation!!.menu.findItem(R.id.navi_hub).isChecked = true
            }
            if (f is StoryFragment) {
                f.setSeekValue()
            }
            if (f is ReadFirstLetterFragment || f is SendFirstLetterFragment) {
                val window = this.window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(this, R.color.tranparent_letter)
            }
            if (f is DepartureLetterFragment || f is LetterTrackerFragment) {
                val window = this.window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(this, R.color.letter_blue4)
            }
            // DeparturePhotosFragment is also in the no-limits list below, so it gets this colour
            // and draws under the system bars.
            if (f is DeparturePhotosFragment) {
                val window = this.window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(this, R.color.yellow_chritmas)
            }
            if (f is PremierRadioFragment) {
                val window = this.window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(this, R.color.premier_radio)
            }
            // These three screens lay out under the system bars using FLAG_LAYOUT_NO_LIMITS. Every
            // other fragment clears the flag, so it never carries over to the next screen.
            if (f is DepartureYourImpactFragment || f is DeparturePhotosFragment || f is DepartureUnderstandingFragment) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
            // Screens that return to the primary status bar colour. This undoes a colour left
            // behind by a letter, gift or radio screen.
            if (f is DepartureThankYouFragment || f is HomeFragment || f is SponsoringFragment || f is DepartureJourneyFragment || f is DepartureUnderstandingFragment || f is NewDepartureFragment|| f is MyGivingFragment|| f is RecurringFAQFragment||f is RecurringGiftListFragment || f is ChildHubFragment) {
                val window = this.window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
            }
            if (f is DepartureGiftFragment || f is DepartureGiveGiftFragment||f is RecurringGiftFragment||f is GiftTrackerFragment||f is GiftStatusFragment) {
                val window = this.window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(this, R.color.departure_gift)
            }
            if (f is PodcastFragment) {
                val window = this.window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(this, R.color.podcast_status_bar)
            }
            // GiveGiftFragment.refresh is called each time the gift screen becomes the current
            // fragment through a back stack change, including when a screen above it is popped.
            if (f is GiveGiftFragment) {
                f.refresh()
            }
        }
        // Asked last, after the first fragment has been committed, so the permission prompt
        // appears over the initial screen.
        requestPermission()
    }
    /**
     * On Android 13 and later, POST_NOTIFICATIONS is a runtime permission. Dexter requests it, and
     * only a grant is passed to MoEngage along with its channel setup; a denial reports nothing.
     * Below 13 the permission needs no request, so a grant is reported and the channels are
     * created right away. Dexter errors are ignored, and onSameThread delivers the callbacks on
     * the calling main thread.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Dexter.withContext(this)
                .withPermissions(listOf(Manifest.permission.POST_NOTIFICATIONS)).withListener(
                    object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                MoEPushHelper.getInstance().pushPermissionResponse(applicationContext, true)
                                MoEPushHelper.getInstance().setUpNotificationChannels(applicationContext)
                            }
                        }
                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>,
                            token: PermissionToken
                        ) {
                            // When a rationale would be shown, the request simply continues to the
                            // system prompt without a custom explanation.
                            token.continuePermissionRequest()
                        }
                    }
                ).withErrorListener { dexterError: DexterError? -> }
                .onSameThread()
                .check()
        } else {
            MoEPushHelper.getInstance().pushPermissionResponse(applicationContext, true)
            MoEPushHelper.getInstance().setUpNotificationChannels(applicationContext)
        }
    }
    /**
     * Runs when a new intent reaches this existing instance. setIntent comes first because
     * parseNotificationIntent reads this.intent as well as its argument, and the two must be the
     * same intent. App links and payment returns are checked for every intent. Notification
     * routing runs only for a logged-in user whose intent carries a "destination" extra.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        parseIntent(intent)
        if (sessionManager!!.isUserLoggedIn() && intent.hasExtra("destination")) {
            parseNotificationIntent(intent)
        }
    }

    // Handles app links and the payment return scheme
    private fun parseIntent(intent: Intent) {
        // Only intents with an action are looked at. The app-link base is an https URI on
        // appLinkDomain under appLinkPath, and data must equal that base plus exactly one of four
        // path segments. Uri equality compares the full string, so an extra trailing slash or a
        // query string matches none of them and falls through to the scheme check.
        try {
            // Read before any transaction below, so the payment branch sees the fragment that
            // started the payment.
            val f = supportFragmentManager.findFragmentById(R.id.content_frame)
            if (intent.action != null) {
                val data = intent.data
                val deepUri: Uri = Uri.Builder().scheme("https")
                    .authority(getString(R.string.appLinkDomain)).path(getString(R.string.appLinkPath))
                    .build()
                if (data == deepUri.buildUpon().appendPath(getString(R.string.appLinkPathHub))
                        .build()
                ) {
                    // The hub and login links push their screen with a back stack entry, so back
                    // returns to the screen that was open when the link arrived.
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.content_frame, HomeFragment()).addToBackStack("").commit()
                } else if (data == deepUri.buildUpon()
                        .appendPath(getString(R.string.appLinkPathLogin)).build()
                ) {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.content_frame, LoginFragment()).addToBackStack("").commit()
                } else if (data == deepUri.buildUpon()
                        .appendPath(getString(R.string.appLinkPathGiftAccept)).build()
                ) {
                    // An accepted gift only shows the confirmation dialog over the current screen,
                    // with no navigation.
                    val confirmGiftDialog = ThankYouGiftDialog()
                    confirmGiftDialog.show(supportFragmentManager, "Confirm Gift Dialog")
                } else if (data == deepUri.buildUpon()
                        .appendPath(getString(R.string.appLinkPathGiftDecline)).build()
                ) {
                    // A declined gift opens YourGiftFragment(0) and shows the giftFailed snackbar
                    // on top.
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.content_frame, YourGiftFragment(0)).addToBackStack("").commit()
                    ShowToastMsg.showSnackBar(this, getString(R.string.giftFailed))
                } else if (data!!.scheme.equals("compassionappuk", ignoreCase = true)) {
                    // Maps the custom-scheme return to a status. An empty host gives "success",
                    // host CancelDDDonation (in any case) gives "cancel", and any other host
                    // leaves status as "". The status goes only to YourGiftFragment or
                    // DepartureGiveGiftFragment if one is on screen; otherwise it is dropped.
                    var status = ""
                    if (data.host.equals("", ignoreCase = true)) {
                        status = "success"
                    } else if (data.host.equals("CancelDDDonation", ignoreCase = true)) {
                        status = "cancel"
                    }
                    if (f is YourGiftFragment) {
                        f.creditData(status)
                    }
                    if (f is DepartureGiveGiftFragment) {
                        f.creditData(status)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses the opening fragment from the push extras by matching "destination"
     * case-insensitively. Each known destination goes through one of the updateCount overloads,
     * which clear badges and notifications and add a HomeFragment carrying the destination and its
     * ids. "Login" adds LoginFragment. An unknown destination, no extras or any exception adds a
     * plain HomeFragment. Fragments are added, not replaced, and no back stack entry is made.
     */
    private fun parseNotificationIntent(intent: Intent) {
        try {
            if (intent.extras != null) {
                if (this.intent.getStringExtra("destination").equals("Letter", ignoreCase = true)
                ) {
                    // An absent id becomes "" rather than null. getStringExtra still returns null
                    // for an extra that is present but not a String. A null fileId then fails at
                    // fileId!! in updateCount, and the catch shows a plain HomeFragment.
                    val correspondenceID: String? =
                        if (intent.hasExtra("correspondenceID")) intent.getStringExtra(
                            "correspondenceID"
                        ) else ""
                    val fileId: String? =
                        if (intent.hasExtra("fileId")) intent.getStringExtra(
                            "fileId"
                        ) else ""
                    updateCount(
                        this.intent.getStringExtra("destination"),
                        "",
                        correspondenceID,
                        fileId,
                        ""
                    )
                } else if (this.intent.getStringExtra("destination")
                        .equals("Letter Update", ignoreCase = true)
                ) {
                    val correspondenceID: String? =
                        if (intent.hasExtra("correspondenceID")) intent.getStringExtra(
                            "correspondenceID"
                        ) else ""
                    val fileId: String? =
                        if (intent.hasExtra("fileId")) intent.getStringExtra(
                            "fileId"
                        ) else ""
                    updateCount(
                        this.intent.getStringExtra("destination"),
                        "",
                        correspondenceID,
                        fileId,
                        ""
                    )
                } else if (this.intent.getStringExtra("destination")
                        .equals("Gift Update", ignoreCase = true)
                ) {
                    // Gift updates carry only the revenue id, which goes in the last slot of the
                    // five-argument overload.
                    val revenueId: String? =
                        if (intent.hasExtra("revenueid")) intent.getStringExtra(
                            "revenueid"
                        ) else ""
                    updateCount(
                        this.intent.getStringExtra("destination"),
                        "",
                        "",
                        "",
                        revenueId
                    )
                } else if (this.intent.getStringExtra("destination").equals("Donation", ignoreCase = true)
                ) {
                    // post_title is required here. A missing post_title makes !! throw, and the
                    // catch falls back to a plain HomeFragment.
                    updateCount(
                        this.intent.getStringExtra("destination"),
                        this.intent.getStringExtra("post_title")!!,
                        "",
                        "",
                        ""
                    )
                } else if (this.intent.getStringExtra("destination").equals("Prayer", ignoreCase = true)
                ) {
                    updateCount(
                        this.intent.getStringExtra("destination"),
                        "",
                        "",
                        "",
                        ""
                    )
                } else if (this.intent.getStringExtra("destination").equals("MyHub", ignoreCase = true)
                ) {
                    // The hub destination uses updateCountHub with heroId, which may be null if
                    // the extra is absent.
                    updateCountHub(
                        this.intent.getStringExtra("heroId")
                    )
                } else if (this.intent.getStringExtra("destination")
                        .equals("New sponsorship", ignoreCase = true)
                ) {
                    // New sponsorship and departure pushes pass needkey in the fundType slot. Both
                    // require it, or the catch takes over.
                    updateCount(
                        this.intent.getStringExtra("destination"),
                        this.intent.getStringExtra("needkey")!!, "", "",""
                    )
                } else if (this.intent.getStringExtra("destination").equals("Departure", ignoreCase = true)
                ) {
                    updateCount(
                        this.intent.getStringExtra("destination"),
                        this.intent.getStringExtra("needkey")!!, "", "",""
                    )
                } else if (this.intent.getStringExtra("destination")
                        .equals("Christmas", ignoreCase = true)
                ) {
                    // Christmas, GiftAid, GoPaperless, story and Prayer carry no ids; HomeFragment
                    // gets only the destination and empty strings.
                    updateCount(
                        this.intent.getStringExtra("destination"),
                        "",
                        "",
                        "",
                        ""
                    )
                } else if (this.intent.getStringExtra("destination").equals("GiftAid", ignoreCase = true)
                ) {
                    updateCount(
                        this.intent.getStringExtra("destination"),
                        "",
                        "",
                        "",
                        ""
                    )
                } else if (this.intent.getStringExtra("destination").equals("GoPaperless", ignoreCase = true)
                ) {
                    updateCount(
                        this.intent.getStringExtra("destination"),
                        "",
                        "",
                        "",
                        ""
                    )
                } else if (this.intent.getStringExtra("destination").equals("story", ignoreCase = true)
                ) {
                    updateCount(
                        this.intent.getStringExtra("destination"),
                        "",
                        "",
                        "",
                        ""
                    )
                } else if (this.intent.getStringExtra("destination").equals("Video", ignoreCase = true)
                ) {
                    // Video and Podcast use the two-argument overload. Both destination and heroId
                    // must be present, or the catch shows a plain HomeFragment.
                    updateCount(
                        this.intent.getStringExtra("destination")!!,
                        this.intent.getStringExtra("heroId")!!
                    )
                } else if (this.intent.getStringExtra("destination").equals("Podcast", ignoreCase = true)
                ) {
                    updateCount(
                        this.intent.getStringExtra("destination")!!,
                        this.intent.getStringExtra("heroId")!!
                    )
                } else if (this.intent.getStringExtra("destination").equals("UpgradeScreen", ignoreCase = true)
                ) {
                    updateCount(
                        this.intent.getStringExtra("destination")!!,
                        ""
                    )
                } else if (this.intent.getStringExtra("destination").equals("MyPhotos", ignoreCase = true)
                ) {
                    // Unlike the other ids, a missing needid defaults to "0", not "". This is the
                    // only destination that uses the four-argument overload.
                    val needid: String? =
                        if (intent.hasExtra("needid")) intent.getStringExtra(
                            "needid"
                        ) else "0"
                    updateCount(
                        this.intent.getStringExtra("destination"),
                        this.intent.getStringExtra("post_title")!!,
                        "",
                        needid
                    )
                } else if (this.intent.getStringExtra("destination").equals("Login", ignoreCase = true)
                ) {
                    // A Login push opens LoginFragment even though this path runs only for a
                    // logged-in user.
                    supportFragmentManager.beginTransaction()
                        .add(R.id.content_frame, LoginFragment()).commit()
                } else {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.content_frame, HomeFragment()).commit()
                }
            } else {
                supportFragmentManager.beginTransaction()
                    .add(R.id.content_frame, HomeFragment()).commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            supportFragmentManager.beginTransaction()
                .add(R.id.content_frame, HomeFragment()).commit()
        }
    }

    /**
     * Wraps the base context before the activity uses it, so layouts inflated through this context
     * can use Iconics' icon support.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(IconicsContextWrapper.Companion.wrap(newBase))
    }

    /**
     * Used by most notification destinations. It removes the launcher badge, blanks the stored
     * badgeCount and cancels every notification this app has posted, then adds a HomeFragment
     * built with 1, the destination and the ids. fileId is force-unwrapped here, so a null fileId
     * throws back into parseNotificationIntent's catch.
     */
    private fun updateCount(
        destination: String?,
        fundType: String?,
        correspondenceID: String?,
        fileId: String?,
        revenueId: String?
    ) {
        ShortcutBadger.removeCount(this)
        sessionManager!!.setKey("badgeCount", "")
        val nMgr = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        nMgr.cancelAll()
        supportFragmentManager.beginTransaction()
            .add(
                R.id.content_frame,
                HomeFragment(1, destination, fundType, correspondenceID, fileId!!, revenueId)
            )
            .commit()
    }

    /**
     * Same clearing steps, for the MyPhotos push only. needId takes the place of fileId and
     * revenueId in the HomeFragment constructor.
     */
    private fun updateCount(
        destination: String?,
        fundType: String?,
        correspondenceID: String?,
        needId: String?
    ) {
        ShortcutBadger.removeCount(this)
        sessionManager!!.setKey("badgeCount", "")
        val nMgr = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        nMgr.cancelAll()
        supportFragmentManager.beginTransaction()
            .add(
                R.id.content_frame,
                HomeFragment(1, destination, fundType, correspondenceID, needId)
            )
            .commit()
    }
    /**
     * Same clearing steps for the hub push. HomeFragment receives heroId and true instead of a
     * destination.
     */
    private fun updateCountHub(heroId: String?) {
        ShortcutBadger.removeCount(this)
        sessionManager!!.setKey("badgeCount", "")
        val nMgr = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        nMgr.cancelAll()
        supportFragmentManager.beginTransaction()
            .add(
                R.id.content_frame,
                HomeFragment(heroId, true)
            )
            .commit()
    }

    /**
     * Same clearing steps for Video, Podcast and UpgradeScreen. Both arguments are non-null here,
     * so callers unwrap the extras before calling.
     */
    private fun updateCount(destination: String, id: String) {
        ShortcutBadger.removeCount(this)
        sessionManager!!.setKey("badgeCount", "")
        val nMgr = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        nMgr.cancelAll()
        supportFragmentManager.beginTransaction()
            .add(
                R.id.content_frame,
                HomeFragment(destination, id)
            )
            .commit()
    }

    /**
     * Binds both drawer lists to their adapters while the lists are still empty, then sets up one
     * drawer according to dynamicMenu. Dynamic mode starts the navigation request, adds row tap
     * handlers and fills the profile header. Static mode hides the dynamic panel, shows the static
     * one and picks its rows by login state. The login and privacy rows of the dynamic drawer get
     * listeners in both modes.
     */
    private fun initialize() {
        binding?.newCustomDrawer?.rvNavigation!!.layoutManager = LinearLayoutManager(this)
        navigationAdapter = NavigationAdapter(this, navigationList)
        binding?.newCustomDrawer?.rvNavigation!!.adapter = navigationAdapter
        navigationAdapter?.notifyDataSetChanged()
        binding?.newCustomDrawer?.rvNavigationBottom!!.layoutManager = LinearLayoutManager(this)
        navigationBottomAdapter = NavigationBottomAdapter(this, navigationBottomList)
        binding?.newCustomDrawer?.rvNavigationBottom!!.adapter = navigationBottomAdapter
        navigationBottomAdapter?.notifyDataSetChanged()
        dynamicMenu = resources.getBoolean(R.bool.dynamic_navigation_menu)
        // navigationApi only starts an async request, so the row tap handlers below are installed
        // before any rows arrive. A tap before then finds no row to act on.
        if (dynamicMenu) {
            navigationApi()
            navigationClick()
            navigationBottomClick()
            binding?.newCustomDrawer?.llProfile!!.setOnClickListener(this)
            drawerHeader()
        } else {
            binding?.newCustomDrawer?.rlDynamicMenu?.visibility= View.GONE
            binding?.customDrawer?.rlStaticMenu?.visibility=View.VISIBLE
            // In the static drawer, logged-in users see notification and feedback rows. Logged-out
            // users see the welcome row instead.
            if (SessionManager(this).isUserLoggedIn()) {
                binding?.customDrawer?.rlWelcome!!.visibility = View.GONE
                binding?.customDrawer?.rlNotification!!.visibility = View.VISIBLE
                binding?.customDrawer?.rlFeedback!!.visibility = View.VISIBLE
            } else {
                binding?.customDrawer?.rlWelcome!!.visibility = View.VISIBLE
                binding?.customDrawer?.rlNotification!!.visibility = View.GONE
                binding?.customDrawer?.rlFeedback!!.visibility = View.GONE
            }
            binding?.customDrawer?.rlContactUs!!.setOnClickListener(this)
            binding?.customDrawer?.rlMyHub!!.setOnClickListener(this)
            binding?.customDrawer?.rlLoved!!.setOnClickListener(this)
            binding?.customDrawer?.rlNotification!!.setOnClickListener(this)
            binding?.customDrawer?.rlWelcome!!.setOnClickListener(this)
            binding?.customDrawer?.rlFaq!!.setOnClickListener(this)
            binding?.customDrawer?.rlFeedback!!.setOnClickListener(this)
            binding?.customDrawer?.rlCompassion!!.setOnClickListener(this)
            binding?.customDrawer?.imgInfo!!.setOnClickListener(this)
        }
        // relLogin and textPrivacy are matched in onClick's first when block, outside the
        // dynamicMenu check, so they work in either mode.
        binding?.newCustomDrawer?.relLogin!!.setOnClickListener(this)
        binding?.newCustomDrawer?.textPrivacy!!.setOnClickListener(this)
        binding?.drawerLayout!!.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            override fun onDrawerOpened(drawerView: View) {
                // Opening the drawer hides the soft keyboard, so it does not stay over the menu.
                ShowToastMsg.hideKeyboard(this@MainActivity)
            }

            override fun onDrawerClosed(drawerView: View) {}
            override fun onDrawerStateChanged(newState: Int) {}
        })
    }

    /**
     * The dynamic drawer's header (greeting and photo when logged in, the logo otherwise) and its
     * rows, whose visibility follows the login state. Run at start and again after a sign-in.
     */
    fun drawerHeader() {
        if (SessionManager(this).isUserLoggedIn()) {
            binding?.newCustomDrawer?.imgLogo!!.visibility = View.GONE
            binding?.newCustomDrawer?.llProfile!!.visibility = View.VISIBLE
            // A missing or empty profileImage falls back to the placeholder drawable. The photo is
            // loaded with no disk or memory cache, so a new image at the same URL shows the next
            // time this runs.
            if (sessionManager?.getString("profileImage") != null && sessionManager!!.getString("profileImage").isNotEmpty()) {
                binding?.newCustomDrawer?.imgProfile!!.visibility = View.VISIBLE
                try {
                    Glide.with(this)
                        .load(sessionManager!!.getString("profileImage"))
                        .diskCacheStrategy(
                            DiskCacheStrategy.NONE
                        ).skipMemoryCache(true).error(
                        R.drawable.placeholder_profile
                    ).into(
                        binding?.newCustomDrawer?.imgProfile!!
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding?.newCustomDrawer?.imgProfile!!.visibility = View.VISIBLE
                try {
                    Glide.with(this).load(R.drawable.placeholder_profile).into(
                        binding?.newCustomDrawer?.imgProfile!!
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The greeting is formatted from hi_n with the stored first name. After sign-out this
            // branch is skipped, because the logo replaces the profile block.
            binding?.newCustomDrawer?.textName!!.text = getString(
                R.string.hi_n,
                sessionManager!!.getString("firstname")
            )
        } else {
            binding?.newCustomDrawer?.imgLogo!!.visibility = View.VISIBLE
            binding?.newCustomDrawer?.llProfile!!.visibility = View.GONE
        }
        notifyNavigation()
    }

    /**
     * Each tap reads the row's mENUKEY through CommonHelper.checkString and matches it
     * case-insensitively. Most keys first pop the whole back stack, then replace content_frame
     * with one screen on a fresh back stack entry, so back from it returns to the root. After any
     * tap, including one that threw, onBackPressed runs, which closes the open drawer. Keys that
     * match nothing still close the drawer.
     */
    private fun navigationClick() {
        binding?.newCustomDrawer?.rvNavigation!!.addOnItemTouchListener(
            RecyclerItemClickListener(this,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        try {
                            val fragmentManager: FragmentManager = supportFragmentManager
                            if (navigationList != null) {
                                if (CommonHelper.checkString(navigationList[position].mENUKEY)
                                        .equals("my-hub", ignoreCase = true)
                                ) {
                                    // popBackStackImmediate runs at once, so the stack is already
                                    // empty when the replacement transaction is built.
                                    fragmentManager.popBackStackImmediate(
                                        null,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                    )
                                    // The hub is committed without a back stack entry, so it
                                    // becomes the new root screen.
                                    fragmentManager.beginTransaction()
                                        .replace(R.id.content_frame, HomeFragment()).commit()
                                } else if (CommonHelper.checkString(navigationList[position].mENUKEY)
                                        .equals("prayed", ignoreCase = true)
                                ) {
                                    fragmentManager.popBackStackImmediate(
                                        null,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                    )
                                    fragmentManager.beginTransaction()
                                        .replace(R.id.content_frame, LovedFragment()).addToBackStack("")
                                        .commit()
                                } else if (CommonHelper.checkString(navigationList[position].mENUKEY)
                                        .equals("notification", ignoreCase = true)
                                ) {
                                    fragmentManager.popBackStackImmediate(
                                        null,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                    )
                                    fragmentManager.beginTransaction()
                                        .replace(R.id.content_frame, NotificationPreferenceFragment(0))
                                        .addToBackStack("").commit()
                                } else if (CommonHelper.checkString(navigationList[position].mENUKEY)
                                        .equals("app-faq", ignoreCase = true)
                                ) {
                                    fragmentManager.popBackStackImmediate(
                                        null,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                    )
                                    fragmentManager.beginTransaction()
                                        .replace(R.id.content_frame, FaqFragment()).addToBackStack("")
                                        .commit()
                                } else if (CommonHelper.checkString(navigationList[position].mENUKEY)
                                        .equals("scanner", ignoreCase = true)
                                ) {
                                    // the scanner entry has no action
                                } else if (CommonHelper.checkString(navigationList[position].mENUKEY)
                                        .equals("feedback", ignoreCase = true)
                                ) {
                                    fragmentManager.popBackStackImmediate(
                                        null,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                    )
                                    fragmentManager.beginTransaction()
                                        .replace(R.id.content_frame, HelpFragment()).addToBackStack("")
                                        .commit()
                                } else if (CommonHelper.checkString(navigationList[position].mENUKEY)
                                        .equals("contact-us", ignoreCase = true)
                                ) {
                                    fragmentManager.popBackStackImmediate(
                                        null,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                    )
                                    fragmentManager.beginTransaction()
                                        .replace(R.id.content_frame, ContactUsFragment()).addToBackStack("")
                                        .commit()
                                } else if (CommonHelper.checkString(navigationList[position].mENUKEY)
                                        .equals("welcome-tour", ignoreCase = true)
                                ) {
                                    fragmentManager.popBackStackImmediate(
                                        null,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                    )
                                    fragmentManager.beginTransaction()
                                        .replace(R.id.content_frame, WelcomeTourFragment())
                                        .addToBackStack("").commit()
                                } else if (CommonHelper.checkString(navigationList[position].mENUKEY)
                                        .equals("about", ignoreCase = true)
                                ) {
                                    fragmentManager.popBackStackImmediate(
                                        null,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                    )
                                    fragmentManager.beginTransaction()
                                        .replace(R.id.content_frame, AboutUsFragment()).addToBackStack("")
                                        .commit()
                                } else if (CommonHelper.checkString(navigationList[position].mENUKEY)
                                        .equals("children", ignoreCase = true)
                                ) {
                                    // The children row reads the cached homedata. More than one
                                    // child opens ChildHubFragment, and exactly one opens
                                    // SponsoringFragment for that child. No cache, "null" text, or
                                    // an empty or missing children list opens nothing, though the
                                    // stack has already been popped. For example, a size of 3
                                    // gives the hub, and a size of 1 gives the child's page.
                                    fragmentManager.popBackStackImmediate(
                                        null,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                    )
                                    val getUserDetails = sessionManager!!.getString(
                                        "homedata"
                                    )
                                    if(getUserDetails== null || getUserDetails.isEmpty() || getUserDetails.equals("null", ignoreCase = true)){
                                        // no cached home data
                                    }else {
                                        homeResponse =
                                            Gson().fromJson(getUserDetails, HomeResponse::class.java)

                                        if (homeResponse!!.children != null && !homeResponse!!.children!!.isEmpty()) {
                                            if (homeResponse!!.children!!.size > 1)
                                                getTransactionForFragment(ChildHubFragment())

                                            else
                                                getTransactionForFragment(
                                                    SponsoringFragment(
                                                        homeResponse!!.children!![0]
                                                    )
                                                )
                                        }
                                    }
                                } else if (CommonHelper.checkString(navigationList[position].mENUKEY)
                                        .equals("Christmas", ignoreCase = true)
                                ) {
                                    // Christmas does not clear the stack. It pushes the appeal
                                    // screen, with slide animations, on top of whatever is open.
                                    getTransactionForFragment(ChristmasAppealFragment())
                                } else if (CommonHelper.checkString(navigationList[position].mENUKEY).equals("radio",ignoreCase = true)){
                                    fragmentManager.popBackStackImmediate(
                                        null,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                    )
                                    fragmentManager.beginTransaction()
                                        .replace(R.id.content_frame, PremierRadioFragment()).addToBackStack("")
                                        .commit()
                                }else if(CommonHelper.checkString(navigationList[position].mENUKEY).equals("token",ignoreCase = true)){
                                    fragmentManager.popBackStackImmediate(
                                        null,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                    )
                                    fragmentManager.beginTransaction()
                                        .replace(R.id.content_frame, TokenFragment()).addToBackStack("")
                                        .commit()
                                }
                                else if(CommonHelper.checkString(navigationList[position].mENUKEY).equals("gift_tracker",ignoreCase = true)){
                                    fragmentManager.popBackStackImmediate(
                                        null,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                    )
                                    fragmentManager.beginTransaction()
                                        .replace(R.id.content_frame, GiftTrackerFragment()).addToBackStack("")
                                        .commit()

                                }
                                else if(CommonHelper.checkString(navigationList[position].mENUKEY).equals("stories",ignoreCase = true)){
                                    // Unlike the children row, the cache is not checked first.
                                    // With no usable homedata, the parse yields no response, the
                                    // catch ends the tap, and no screen opens.
                                    fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                                    val getUserDetails = sessionManager!!.getString("homedata")
                                    homeResponse = Gson().fromJson(getUserDetails, HomeResponse::class.java)
                                    if (homeResponse!!.story != null) {
                                        val storyDetails = homeResponse!!.story
                                        fragmentManager.beginTransaction().replace(R.id.content_frame, StoryFragment(storyDetails)).addToBackStack("").commit()
                                    }
                                }

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        onBackPressed()
                    }
                })
        )
    }

    /**
     * Same pattern for the lower drawer list, with four keys, each clearing the stack and pushing
     * one screen. Any other key only closes the drawer through the onBackPressed that follows.
     */
    private fun navigationBottomClick() {
        binding?.newCustomDrawer?.rvNavigationBottom!!.addOnItemTouchListener(
            RecyclerItemClickListener(this,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        try {
                            val fragmentManager: FragmentManager = supportFragmentManager
                            if (navigationBottomList != null) {
                                if (CommonHelper.checkString(navigationBottomList[position].mENUKEY)
                                        .equals("app-faq", ignoreCase = true)
                                ) {
                                    fragmentManager.popBackStackImmediate(
                                        null,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                    )
                                    fragmentManager.beginTransaction()
                                        .replace(R.id.content_frame, FaqFragment()).addToBackStack("")
                                        .commit()
                                } else if (CommonHelper.checkString(navigationBottomList[position]
                                        .mENUKEY).equals("feedback", ignoreCase = true)
                                ) {
                                    fragmentManager.popBackStackImmediate(
                                        null,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                    )
                                    fragmentManager.beginTransaction()
                                        .replace(R.id.content_frame, HelpFragment()).addToBackStack("")
                                        .commit()
                                } else if (CommonHelper.checkString(navigationBottomList[position].mENUKEY)
                                        .equals("contact-us", ignoreCase = true)
                                ) {
                                    fragmentManager.popBackStackImmediate(
                                        null,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                    )
                                    fragmentManager.beginTransaction()
                                        .replace(R.id.content_frame, ContactUsFragment()).addToBackStack("")
                                        .commit()
                                } else if (CommonHelper.checkString(navigationBottomList[position].mENUKEY).equals("about",ignoreCase = true)) {
                                    fragmentManager.popBackStackImmediate(
                                        null,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                    )
                                    fragmentManager.beginTransaction()
                                        .replace(R.id.content_frame, AboutUsFragment()).addToBackStack("")
                                        .commit()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        onBackPressed()
                    }
                })
        )
    }

    /**
     * Replaces content_frame with a back stack entry and slide-from-right animations. The third
     * and fourth animations play when that entry is popped, sliding the screen back out to the
     * right.
     */
    private fun getTransactionForFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
            .replace(R.id.content_frame, fragment).addToBackStack("")
            .commit()
    }

    /**
     * Called for the system back key and also directly from drawer taps and onClick. Fragment
     * hooks for home, gift-aid web, welcome tour and login run first, even if the drawer is open;
     * after that, an open drawer is only closed. Otherwise one branch per fragment decides whether
     * the default step runs. The default pops the stack, or finishes when the stack is empty.
     */
    override fun onBackPressed() {
        try {
            val f = supportFragmentManager.findFragmentById(R.id.content_frame)
            // handle the UI here
            if (f is HomeFragment) {
               // Back from the hub brings the bottom bar back when HomeFragment.showBottomNav
               // allows it, in case a pop did not trigger the listener.
               if(HomeFragment.showBottomNav)
                binding?.bottomNavigation!!.visibility = View.VISIBLE
            }
            if (f is GiftAidWebFragment) {
                f.onBackpressure()
            }
            // The welcome tour pops if there is anything to pop. Otherwise it becomes a
            // HomeFragment, because its entry in the no-action list below skips the default back
            // step.
            if (f is WelcomeTourFragment) {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    supportFragmentManager.beginTransaction().replace(
                        R.id.content_frame,
                        HomeFragment()
                    ).commit()
                }
            }
            // LoginFragment handles back itself through onBackClick. The no-action list below
            // keeps the default step from also running.
            if (f is LoginFragment) {
                f.onBackClick()
            }
            // With the drawer open, back only closes it. The per-fragment branches and the request
            // cleanup below are then skipped.
            if (binding?.drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
                binding?.drawerLayout!!.closeDrawer(GravityCompat.START)
            } else {
                if (f is ThankYouGreetingFragment) {
                    // With a null name, every back stack entry is popped.
                    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                } else if (f is WriteNoteFragment) {
                    // The argument 2 is passed to WriteNoteFragment's own back handler, which
                    // decides what happens instead of the default pop.
                    f.onBackPress(2)
                } else if (f is ThankYouFragment) {
                    f.onBackClicked()
                }  else if (f is DepartureThankYouFragment) {
                    f.onBackClicked()
                } else if (f is YourGiftFragment) {
                    f.onBackClicked()
                } else if (f is GiftAidWebFragment || f is WelcomeVideoPlayerFragment || f is WelcomeTourFragment || f is LoginFragment|| f is WelcomeJourneyFragment || f is RecurringGiftThankYouFragment) {
                    // no default back navigation on these screens
                }else if (f is MeetFragment) {
                    // MeetFragment and DepartureJourneyFragment block the default pop only while
                    // their flag equals 1. Any other value pops as usual.
                    if (f.flag != 1) {
                        super.onBackPressed()
                    }
                } else if (f is DepartureJourneyFragment) {
                    if (f.flag != 1) {
                        super.onBackPressed()
                    }
                } else {
                    super.onBackPressed()
                }
                // Runs after every back press that did not just close the drawer, whichever branch
                // ran above.
                if (call != null && call!!.isExecuted) {
                    call!!.cancel()
                }
                authentication.destroyCall()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the start-side drawer only when it is closed, so repeated calls have no further
     * effect.
     */
    fun openDrawer() {
        if (!binding?.drawerLayout!!.isDrawerOpen(GravityCompat.START)) binding?.drawerLayout!!.openDrawer(
            GravityCompat.START
        )
    }

    /**
     * Dynamic-drawer ids and imgInfo are matched first in any menu mode. Static rows are matched
     * only when dynamicMenu is false. Most rows call onBackPressed to close the drawer, clear the
     * back stack and push one screen with a back stack entry.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgInfo -> {
                onBackPressed()
                supportFragmentManager.popBackStackImmediate(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                supportFragmentManager.beginTransaction()
                    .replace(R.id.content_frame, AppInfoFragment()).addToBackStack("").commit()
            }
            R.id.llProfile -> {
                onBackPressed()
                supportFragmentManager.popBackStackImmediate(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                supportFragmentManager.beginTransaction()
                    .replace(R.id.content_frame, AccountDetailFragment())
                    .addToBackStack("").commit()
            }
            // Signs out when the user is logged in, and starts sign-in otherwise. The stack is
            // cleared before onBackPressed, so the back press sees the root fragment and mostly
            // just closes the drawer.
            R.id.relLogin -> {
                supportFragmentManager.popBackStackImmediate(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                onBackPressed()
                if (SessionManager(this).isUserLoggedIn()) {
                    // Topic names are a fixed prefix plus contactid. When the env resource is "1"
                    // or "2", the _prod_ topics are unsubscribed; any other value unsubscribes the
                    // _dev_ ones. This must run before contactid is blanked below, or the topic
                    // names would lose their id.
                    if (sessionManager?.getString("appChild") != null) {
                        if (getString(R.string.env).equals("2", ignoreCase = true) || getString(
                                R.string.env
                            ).equals("1", ignoreCase = true)
                        ) {
                            FirebaseMessaging.getInstance().unsubscribeFromTopic(
                                "topic_child_android_prod_" +
                                        sessionManager!!.getString("contactid")
                            )
                            FirebaseMessaging.getInstance().unsubscribeFromTopic(
                                "topic_generic_android_prod_" +
                                        sessionManager!!.getString("contactid")
                            )
                        } else {
                            FirebaseMessaging.getInstance().unsubscribeFromTopic(
                                "topic_child_android_dev_" +
                                        sessionManager!!.getString("contactid")
                            )
                            FirebaseMessaging.getInstance().unsubscribeFromTopic(
                                "topic_generic_android_dev_" +
                                        sessionManager!!.getString("contactid")
                            )
                        }
                    }
                    ShortcutBadger.removeCount(this)
                    sessionManager!!.setKey("badgeCount", "")
                    val nMgr = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    nMgr.cancelAll()
                    // Also reads contactid and firebaseId before the session keys are cleared, so
                    // the server learns which device to drop.
                    SendDataToServer.deleteDeviceId(
                        sessionManager!!.getString("contactid"),
                        sessionManager!!.getString("firebaseId")
                    )
                    // Blanks the stored profile fields, sets isLoggedIn to "false" and clears the
                    // cached home data and gift state. drawerHeader at the end reads the login
                    // state again, so these writes must come first.
                    sessionManager!!.setKey("userid", "")
                    sessionManager!!.setKey("titleid", "")
                    sessionManager!!.setKey("firstname", "")
                    sessionManager!!.setKey("lastname", "")
                    sessionManager!!.setKey("yearofbirth", "")
                    sessionManager!!.setKey("email", "")
                    sessionManager!!.setKey("status", "")
                    sessionManager!!.setKey("contactid", "")
                    sessionManager!!.setKey("activation", "")
                    sessionManager!!.setKey("mobilephone", "")
                    sessionManager!!.setKey("isLoggedIn", "false")
                    sessionManager!!.setKey("user", "")
                    sessionManager!!.setKey("homedata", "")
                    sessionManager!!.setKey("badgeCount", "")
                    sessionManager!!.setKey("versionUpdateTime", "")
                    sessionManager!!.setKey("feedbackdategift", "")
                    sessionManager!!.setKey("feedbackdatesbc", "")
                    sessionManager!!.setKey("story_prayerdata", null)
                    sessionManager!!.setKey("nameChange", null)
                    sessionManager!!.setKey("addressChange", null)
                    sessionManager!!.setKey("christmasDonationAmount1", null)
                    sessionManager!!.setKey("christmasDonationAmount2", null)
                    sessionManager!!.setKey("christmasDonationAmount3", null)
                    sessionManager!!.clearGift()
                    removeUser()
                    MoECoreHelper.logoutUser(this)
                    val cleverTapDefaultInstance = App.cleverTapDefaultInstance
                    // Tells CleverTap there is no token and no logged-in user. It is
                    // force-unwrapped like the registration in onCreate.
                    cleverTapDefaultInstance!!.pushFcmRegistrationId("", false)
                    AddDataModel.clearGiftmodel()
                    // The stack is cleared and LoginFragment becomes the root with no entry. The
                    // bottom bar is hidden directly, because no back stack change fires the
                    // listener for a plain replace.
                    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.content_frame, LoginFragment()).commit()
                    binding?.bottomNavigation!!.visibility = View.GONE
                    drawerHeader()
                } else {
                    // A logged-out user with no loginPref gets the welcome tour pushed on the
                    // stack. Once loginPref holds a value, the login screen replaces everything as
                    // the new root.
                    if (sessionManager!!.getString("loginPref").isNullOrEmpty()) {
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.content_frame, WelcomeTourFragment()).addToBackStack("")
                            .commit()
                    } else {
                        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.content_frame, LoginFragment()).commit()
                        binding?.bottomNavigation!!.visibility = View.GONE
                    }
                }
            }
            R.id.textPrivacy -> {
                onBackPressed()
                supportFragmentManager.popBackStackImmediate(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                supportFragmentManager.beginTransaction()
                    .replace(R.id.content_frame, PrivacyPolicyFragment())
                    .addToBackStack("").commit()
            }
        }
        // Static drawer rows. The order of the pop and onBackPressed differs per row. In both
        // orders the stack ends empty, the drawer closes and one new screen is committed.
        if (!dynamicMenu) {
            when (v.id) {
                R.id.rlContactUs -> {
                    onBackPressed()
                    supportFragmentManager.popBackStackImmediate(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.content_frame, ContactUsFragment()).addToBackStack("").commit()
                }
                R.id.rlFaq -> {
                    supportFragmentManager.popBackStackImmediate(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    onBackPressed()
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.content_frame, FaqFragment()).addToBackStack("").commit()
                }
                R.id.rlFeedback -> {
                    onBackPressed()
                    supportFragmentManager.popBackStackImmediate(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.content_frame, HelpFragment()).addToBackStack("").commit()
                }
                R.id.rlLoved -> {
                    onBackPressed()
                    supportFragmentManager.popBackStackImmediate(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.content_frame, LovedFragment()).addToBackStack("").commit()
                }
                // The hub becomes the root with no back stack entry. The drawer is closed only
                // after the commit is queued.
                R.id.rlMyHub -> {
                    supportFragmentManager.popBackStackImmediate(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    supportFragmentManager.beginTransaction().replace(
                        R.id.content_frame,
                        HomeFragment()
                    ).commit()
                    onBackPressed()
                }
                R.id.rlNotification -> {
                    supportFragmentManager.popBackStackImmediate(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    onBackPressed()
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.content_frame, NotificationPreferenceFragment(0))
                        .addToBackStack("").commit()
                }
                R.id.rlWelcome -> {
                    supportFragmentManager.popBackStackImmediate(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    onBackPressed()
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.content_frame, WelcomeTourFragment()).addToBackStack("")
                        .commit()
                }
                else -> {}
            }
        }
    }

    // Drops prayer entries (sub type PR1) from the cached story/prayer data
    private fun removeUser() {
        try {
            val getUserDetails = SessionManager(this).getString(
                "story_prayerdata"
            )
            // Parsed to an array, then copied twice so entries can be removed from keptMessages
            // while userList is being iterated. Removing from the list that is being looped over
            // would throw ConcurrentModificationException. For example, sub types [PR1, STORY,
            // pr1] keep only STORY, because the match ignores case. A missing or unparsable value
            // ends in the catch without writing anything.
            val list = Gson().fromJson(getUserDetails, Array<Message>::class.java)
            val userList = ArrayList(listOf(*list))
            val keptMessages = ArrayList<Message>()
            keptMessages.addAll(userList)
            for (user in userList) {
                if (user.subType.equals("PR1", ignoreCase = true)) {
                    keptMessages.remove(user)
                }
            }
            saveUserToSharedPrefs(keptMessages)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Serialises the kept entries back under story_prayerdata, replacing the whole stored value.
     * An empty list is stored as "[]".
     */
    private fun saveUserToSharedPrefs(list: List<Message>) {
        try {
            val json = Gson().toJson(list)
            SessionManager(this).setKey(
                "story_prayerdata",
                json
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Redraws both drawer lists. Call it after changing navigationList or navigationBottomList in
     * place, or after the login state changes.
     */
    fun notifyNavigation() {
        navigationAdapter?.notifyDataSetChanged()
        navigationBottomAdapter?.notifyDataSetChanged()
    }

    /**
     * Fully asynchronous. getToken calls back with a token, then the navigation endpoint is
     * requested through Retrofit's enqueue with that token as a Bearer header. Nothing waits for
     * the reply, so the drawer stays as it is until the callback runs.
     */
    private fun navigationApi() {

        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val apiInterface =
                    ApiClient.get()!!
                        .client2!!
                        .create(ApiInterface::class.java)
                val call = apiInterface.getNavigation(
                    getString(R.string.navigation_endpoint),
                    "Bearer " + token
                )
                // NavigationRequest splits the reply between the main and the bottom list of the
                // drawer. A failure, an error status or a null body leaves the previous menu in place.
                call.enqueue(NavigationRequest(this@MainActivity))
            }
        })
    }

    /**
     * A non-empty "notification" key restarts the app at SplashActivity in a fresh task, which
     * clears this activity. The key is blanked afterwards, so the restart happens once per stored
     * value. The screen-view event is sent on every resume, before super.onResume.
     */
    override fun onResume() {
        ShowToastMsg.sendScreenView(Constants.main_activity, "MainActivity")
        super<AppCompatActivity>.onResume()
        if (SessionManager(this).getString("notification")!= null && SessionManager(
                this
            ).getString("notification").isNotEmpty()
        ) {
            val i = Intent(this, SplashActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(i)
            SessionManager(this).setKey("notification", "")
        }
    }

    /**
     * Volume down is offered to the radio, home, story and podcast screens through myOnKeyDown.
     * The result of super is still returned, so this method never consumes the key itself.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            try {
                val f = supportFragmentManager.findFragmentById(R.id.content_frame)
                if (f is PremierRadioFragment) {
                    f.myOnKeyDown()
                }
                if (f is HomeFragment) {
                    f.myOnKeyDown()
                }
                if (f is StoryFragment) {
                    f.myOnKeyDown()
                }
                if(f is PodcastFragment){
                    f.myOnKeyDown()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Volume up is handled on key release rather than press, and goes to the same four screens
     * through myOnKeyUp. Super's result is returned unchanged.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            try {
                val f = supportFragmentManager.findFragmentById(R.id.content_frame)
                if (f is PremierRadioFragment) {
                    f.myOnKeyUp()
                }
                if (f is HomeFragment) {
                    f.myOnKeyUp()
                }
                if (f is StoryFragment) {
                    f.myOnKeyUp()
                }
                if(f is PodcastFragment){
                    f.myOnKeyUp()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Returning true marks the tapped tab as selected. Only the hub tab clears the stack first.
     * The writing, prayer and children tabs replace content_frame without a back stack entry, so
     * the back stack listener does not run and the bottom bar stays as it was.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.navi_hub -> {
                BottomNavigationHelper.showBadge(this, binding?.bottomNavigation!!, R.id.navi_hub)
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                supportFragmentManager.beginTransaction().replace(
                    R.id.content_frame,
                    HomeFragment()
                ).commit()
                true

            }
            R.id.navi_write -> {
                BottomNavigationHelper.showBadge(this, binding?.bottomNavigation!!, R.id.navi_write)
                supportFragmentManager.beginTransaction().replace(
                    R.id.content_frame,
                    MyLetterFragment()
                ).commit()
                true
            }
            R.id.navi_pray -> {
                BottomNavigationHelper.showBadge(this, binding?.bottomNavigation!!, R.id.navi_pray)
                supportFragmentManager.beginTransaction().replace(
                    R.id.content_frame,
                    MyPrayerPointsFragment(0)
                ).commit()
                true
            }
            R.id.navi_children -> {
                BottomNavigationHelper.showBadge(
                    this,
                    binding?.bottomNavigation!!,
                    R.id.navi_children
                )
                supportFragmentManager.beginTransaction().replace(
                    R.id.content_frame,
                    ChildHubFragment()
                ).commit()
                true
            }
            // The gift tab returns false, so the highlight stays on the current tab while the gift
            // screen slides up from the bottom. The gift screen is on the back stack, so back
            // returns to the tab underneath it.
            R.id.navi_gift -> {
                supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.enter_from_bottom,
                    R.anim.exit_to_top,
                    R.anim.enter_from_top,
                    R.anim.exit_to_bottom
                ).replace(
                    R.id.content_frame,
                    GiveGiftFragment(0)
                ).addToBackStack("")
                    .commit()
                false
            }
            else -> false
        }
    }

    companion object {
        internal const val TAG = "MainActivity"
        @JvmField
        var bottom_navigation: BottomNavigationView? = null
    }
}
