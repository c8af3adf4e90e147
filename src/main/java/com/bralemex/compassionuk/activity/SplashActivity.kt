/*
 * Runs the launch screen: it collects routing values from the launch intent and any dynamic link,
 * checks the installed version against a server minimum, can refresh cached home data, and then
 * hands off to MainActivity with those values as extras. onCreate reads the extras into fields and
 * decides isCallHomeApi from the login state and the age of the cached home data. One second later
 * getNavigationApi gets a token and calls the version endpoint, which leads either to openDialog,
 * whose back button continues the flow, or straight to openMainActivity. openMainActivity resolves
 * the dynamic link and then starts MainActivity itself, or, when a refresh is due, goes through
 * homeMainApi and openActivity. Only on that refresh path does initialization run a looping
 * crossfade of Cloudinary images across the two image views, with load fetching each frame.
 */
package com.bralemex.compassionuk.activity

import android.app.Dialog
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cloudinary.Cloudinary
import com.cloudinary.transformation.resize.Resize
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.activity.model.VersionCheckModel
import com.bralemex.compassionuk.appinfo.AppFeature
import com.bralemex.compassionuk.appinfo.AppInfoAdapter
import com.bralemex.compassionuk.databinding.ActivitySplashBinding
import com.bralemex.compassionuk.databinding.VersionCheckDialogBinding
import com.bralemex.compassionuk.gift.model.AddDataModel
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.notification.adapter.NotificationAdapter
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.App
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.SendDataToServer
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson

import me.leolin.shortcutbadger.ShortcutBadger

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Response

class SplashActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "SplashActivity"
    }

    /**
     * Position in imageArray of the image shown by imgSrc1. The animation listeners in
     * initialization advance it by two each cycle, so it starts on the even positions.
     */
    var img1Index = 0
    /**
     * Position for imgSrc2. It starts one ahead of img1Index so the two views open on different
     * images.
     */
    var img2Index = 1
    var binding: ActivitySplashBinding? = null
    /**
     * Cloudinary public ids for the crossfade, filled in onCreate. load may remove the first
     * entry, which shifts every later position down by one.
     */
    var imageArray = ArrayList<String>()
    /**
     * Captured once, when the activity object is built, and used only for the seasonal image
     * choice.
     */
    private val currentDate = Calendar.getInstance().time
    /**
     * Shared by the seasonal check in onCreate and by dateValidation. The pattern has no time
     * part, so two moments on the same day compare equal after parsing.
     */
    private var dfDate: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private lateinit var cloudinary: Cloudinary
    /**
     * Routing target forwarded to MainActivity. It is set from the intent extra, overwritten by
     * dynamic link matching, and set to Login when homeMainApi signs the user out.
     */
    var destination: String? = null
    /**
     * Keeps the raw extra value. It is forwarded through a string template, so when it is absent
     * it reaches MainActivity as the text null. postTitle and needkey are handled the same way.
     */
    private var heroId: Any? = null
    private var postTitle: Any? = null
    var needkey: Any? = null
    /**
     * True only when the cached home data is old enough to refresh. It turns on the crossfade and
     * routes openMainActivity through homeMainApi.
     */
    private var isCallHomeApi = false
    var version: String? = null
    var sessionManager: SessionManager? = null
    /**
     * Empty unless a notification_id extra arrives. A null extra becomes the text null, which
     * getNavigationApi also skips.
     */
    var readNotificationId = ""
    private var fileId = ""
    private var correspondenceID = ""
    private var revenueId = ""
    /**
     * Defaults to 0 and is forwarded unchanged when no needid extra is present.
     */
    var needid = "0"
    var authentication: Authentication = Authentication()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        imageArray.clear()
        // dateValidation returns true once today is on or after the fixed date, which selects the
        // five regular images. Otherwise the seasonal set is used.
        val currentdate: String = dfDate.format(currentDate)
        val previousDate = dateValidation("2023-11-15", currentdate)
        if (previousDate) {
            imageArray.add("compassion/splash1")
            imageArray.add("compassion/splash2")
            imageArray.add("compassion/splash3")
            imageArray.add("compassion/splash4")
            imageArray.add("compassion/splash5")
        } else {
            imageArray.add("compassion/animated_christmas__splash_2023_02_2x_gw4q86.png")
            imageArray.add("compassion/animated_christmas__splash_2023_03_2x_lw4iiw.png")
            imageArray.add("compassion/animated_christmas__splash_2023_04_2x_xvojzd.png")
            // Only the three later seasonal ids are shuffled. The first one is inserted at
            // position 0 afterwards, so it always opens the sequence, and load drops it after that
            // single use.
            imageArray.shuffle()
            imageArray.add(0, "compassion/animated_christmas__splash_2023_01_2x_rzcywv.png")
        }
        cloudinary = Cloudinary(getString(R.string.cloudinary_url))
        // These dismissal flags in Constants are reset at every launch.
        Constants.giftFeedbackDismiss = false
        Constants.tabLetDialogDismiss = false
        Constants.letterFeedbackDismiss = false

        sessionManager = SessionManager(this)
        val params = Bundle()
        params.putString("screen_name", "SplashScreen")
        params.putString("screen_class", "SplashActivity")
        App.firebaseAnalytics!!.logEvent("screen_view", params)
        SessionManager(this).setKey("notification", "")
        try {
            // Both views start on the same local drawable, so the screen looks static unless
            // initialization later swaps in remote images.
            Glide.with(this)
                .load(R.drawable.splash4)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.splash4)
                .into(binding!!.imgSrc1)
            Glide.with(this)
                .load(R.drawable.splash4)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.splash4)
                .into(binding!!.imgSrc2)
            // versionName feeds the version comparison and the up-to-date check in openDialog. If
            // it is null, version!! in getNavigationApi throws, and that handler falls back to
            // openMainActivity.
            version = this.packageManager.getPackageInfo(this.packageName, 0).versionName
            if (intent.extras != null) {
                val bundle = intent.extras
                // Each known key is copied into its field, and unknown keys are ignored. String
                // fields go through a template, so a null value becomes the text null, while
                // heroId, postTitle and needkey keep the raw value.
                for (key in bundle!!.keySet()) {
                    if (key == "destination") {
                        destination = "${intent.extras!!.get(key)}"
                    }
                    if (key == "heroId") {
                        heroId = intent.extras!!.get(key)
                    }
                    if (key == "post_title") {
                        postTitle = intent.extras!!.get(key)
                    }
                    if (key == "needkey") {
                        needkey = intent.extras!!.get(key)
                    }
                    if (key == "notification_id") {
                        readNotificationId = "${intent.extras!!.get(key)}"
                    }
                    if (key == "fileId") {
                        fileId = "${intent.extras!!.get(key)}"
                    }
                    if (key == "correspondenceID") {
                        correspondenceID = "${intent.extras!!.get(key)}"
                    }
                    if (key == "revenueid") {
                        revenueId = "${intent.extras!!.get(key)}"
                    }
                    if (key == "needid") {
                        needid = "${intent.extras!!.get(key)}"
                    }
                }
            }
            isCallHomeApi = false
            // A refresh is considered only for a logged-in user with usable cached home data. An
            // empty string counts as no cache, and so does the text null, which Gson writes for a
            // null body in homeMainApi.
            val homeResponseString = SessionManager(this).getString("homedata")
            if (SessionManager(this).isUserLoggedIn()) {
                if (homeResponseString != null && homeResponseString.isNotEmpty()
                    && !homeResponseString.equals("null", ignoreCase = true)
                ) {
                    if (SessionManager(this).getString("refreshtime").isNullOrEmpty()) {
                        // No refresh time stored yet, the cached home data is used
                    } else if (destination.isNullOrEmpty()) {
                        // Reached only when no destination extra arrived, so a launch that must
                        // route somewhere never waits for the refresh. The pattern matches the one
                        // homeMainApi uses to write refreshtime, so the stored value parses here.
                        val dateFormat1: DateFormat =
                            SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                        val nowDate: String =
                            dateFormat1.format(Calendar.getInstance().time) //Now Date
                        try {
                            val refreshDate: Date =
                                dateFormat1.parse(SessionManager(this).getString("refreshtime"))!!
                            val now: Date = dateFormat1.parse(nowDate)!!
                            println("$refreshDate  $now")
                            // CommonHelper.printDifference decides the threshold: a result of 24
                            // or more turns on both the refresh and the crossfade. A refreshtime
                            // that does not parse leaves isCallHomeApi false.
                            val diff = CommonHelper.printDifference(refreshDate, now)
                            if (diff >= 24) {
                                isCallHomeApi = true
                            }
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // The animation runs only on the refresh path, which waits for the home request as
            // well as the version check.
            if (isCallHomeApi) {
                initialization()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Posted after the try block, so the flow still moves on after one second even if that
        // block threw.
        Handler(Looper.getMainLooper()).postDelayed({
            getNavigationApi()
        }, 1000)
    }

    /**
     * Parses both yyyy-MM-dd strings and returns true when startDate is on or before endDate. If
     * both are equal, before is false but the equality check gives true. If start is one day after
     * end, the result is false. An unparseable string is caught and gives false, which in onCreate
     * selects the seasonal images.
     */
    private fun dateValidation(startDate: String, endDate: String): Boolean {
        return try {
            val start: Date = dfDate.parse(startDate)!!
            val end: Date = dfDate.parse(endDate)!!
            if (start.before(end) || dfDate.parse(startDate) == dfDate.parse(endDate)) {
                true
            } else
                false
        } catch (e: ParseException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Gets a token, sends a read receipt for the launching notification if one was given, then
     * calls the version endpoint. Each of the request's four callbacks ends in openDialog or
     * openMainActivity, and an exception inside the success handler also falls back to
     * openMainActivity.
     */
    private fun getNavigationApi() {
        try {
            authentication.getToken(object : Authentication.response {
                override fun getNewToken(access_token: String?) {
                    // Skips both the empty default and the text null produced from a null extra.
                    if (!readNotificationId.equals("null") && !readNotificationId.equals("")) {
                        NotificationAdapter(applicationContext, ArrayList()).sendReadReceipt(
                            readNotificationId
                        )
                    }
                    val apiService =
                        ApiClient.get()!!.client4!!.create(ApiInterface::class.java)
                    val call: Call<List<VersionCheckModel>> = apiService.getVersionCheck(
                        getString(R.string.appversion_endpoint),
                        "Bearer $access_token"
                    )
                    call.enqueue(object : InternetRequest<List<VersionCheckModel>>() {
                        override fun onSuccessfulRequest(
                            call: Call<List<VersionCheckModel>>,
                            response: Response<List<VersionCheckModel>>
                        ) {
                            try {
                                // Logs the status and the whole body as JSON before any parsing,
                                // so a body that later throws is still visible in the log.
                                Log.i(TAG, "getNavigationApi: [${response.code()}] ${Gson().toJson(response.body())}")
                                // The installed and minimum versions are compared part by part,
                                // and the first unequal part decides. Installed 2.3.1 against a
                                // minimum of 2.4.0: part 0 is equal, part 1 gives 3 < 4, so the
                                // dialog opens. Parts must be numeric. toInt() on anything else
                                // throws, and the catch below then logs it and opens the main
                                // screen.
                                val installVersion = version!!.split(".")
                                // Stays empty when the body is null or empty. The size check below
                                // then fails, no comparison happens, and notify stays false. The
                                // comparison runs only when the minimum has at least as many parts
                                // as the installed version: a minimum of 2.4 against an installed
                                // 2.3.1 is skipped, and the main screen opens.
                                var appVersion: Array<String> = arrayOf()
                                if (response.body() != null) {
                                    if (response.body()!!.isNotEmpty()) {
                                        appVersion =
                                            response.body()!![0].mINIMUMVERSION!!.split(".")
                                                .toTypedArray()
                                    }
                                }
                                // Compare the installed version with the minimum version part by part
                                var notify = false
                                if (appVersion.size >= installVersion.size) {
                                    for (i in installVersion.indices) {
                                        // Code 3 means the installed part is lower, 2 means equal
                                        // and 1 means higher. Equal parts move on to the next
                                        // part, and if every part is equal, notify stays false.
                                        var isGreater = 0
                                        if (installVersion[i].toInt() < appVersion[i].toInt())
                                            isGreater = 3
                                        if (installVersion[i].toInt() == appVersion[i].toInt())
                                            isGreater = 2
                                        if (installVersion[i].toInt() > appVersion[i].toInt())
                                            isGreater = 1
                                        if (isGreater == 3) {
                                            notify = true
                                            break
                                        } else if (isGreater == 1) {
                                            break
                                        }
                                    }
                                }
                                if (notify) {
                                    // The whole list is passed, but openDialog reads only its
                                    // first entry.
                                    openDialog(response.body()!!)
                                } else {
                                    openMainActivity()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                openMainActivity()
                            }
                        }

                        // This handler and the two below treat a non-success status, an exception
                        // and a failed request the same way: the launch goes on without the
                        // version result.
                        override fun onUnsuccessfulRequest(
                            call: Call<List<VersionCheckModel>>,
                            response: Response<List<VersionCheckModel>>
                        ) {
                            try {
                                openMainActivity()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onRequestException(
                            call: Call<List<VersionCheckModel>>,
                            response: Response<List<VersionCheckModel>>,
                            e: Exception
                        ) {
                            try {
                                openMainActivity()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }

                        override fun onRequestFailure(
                            call: Call<List<VersionCheckModel>>,
                            t: Throwable
                        ) {
                            try {
                                openMainActivity()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resolves any Firebase dynamic link carried by the launch intent and maps it to a
     * destination. Then it refreshes home data through homeMainApi or starts MainActivity
     * directly. When there is no link, or the failure listener runs, destination keeps the value
     * from the extras.
     */
    private fun openMainActivity() {
        try {
            FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(this) { pendingDynamicLinkData ->
                    var deepLink: Uri? = null
                    if (pendingDynamicLinkData != null) {
                        try {
                            deepLink = pendingDynamicLinkData.link
                            // path comes from the resolved link, while part1 and rebuiltUrl come
                            // from the raw intent data, and a branch can match on either. part1 is
                            // the text after the last slash, query included, so a raw URL ending
                            // in letter?correspondenceID=5 does not equal letter; only the link
                            // path can match that branch then. The first matching branch wins.
                            val path = deepLink!!.pathSegments
                            val separated = "${intent.data}".split("/")
                            val part1 = separated.last()
                            val rebuiltUrl = "${intent.data}"
                            if (part1.equals("gopaperless", true) ||
                                (!path.isNullOrEmpty() && path.last()
                                    .equals("account", true))
                            ) {
                                destination = "GoPaperless"
                            } else if (part1.equals("christmas", true) ||
                                (!path.isNullOrEmpty() && path.last()
                                    .equals("christmas", true))
                            ) {
                                destination = "Christmas"
                            } else if (part1.equals("my-hub", true)) {
                                destination = "MyHub"
                            } else if (part1.equals("giftaid", true) ||
                                (!path.isNullOrEmpty() && path.last()
                                    .equals("giftaid", true))
                            ) {
                                destination = "GiftAid"
                            } else if (part1.equals("latest-story", true) ||
                                rebuiltUrl.contains("blog", ignoreCase = true)
                            ) {
                                // Any raw URL containing blog, in any case, also routes to story,
                                // because this branch is checked before the letter and donation
                                // branches.
                                destination = "story"
                            } else if (part1.equals("letter", true) ||
                                (!path.isNullOrEmpty() && path.last()
                                    .equals("write-a-letter", true))
                            ) {
                                destination = "Letter"
                                // The query parameter is read from the raw intent data, not from
                                // the link. When present, it turns the route into Letter Update
                                // and replaces the correspondenceID from the extras.
                                val correspondenceID =
                                    Uri.parse(rebuiltUrl).getQueryParameter("correspondenceID")
                                if (!correspondenceID.isNullOrEmpty()) {
                                    this.correspondenceID = correspondenceID
                                    this.destination = "Letter Update"
                                }
                            } else if (part1.equals("donate", true) ||
                                (!path.isNullOrEmpty() && path.last()
                                    .equals("donation", true))
                            ) {
                                destination = "Donation"
                                // Same as the letter branch: a revenueid query parameter turns the
                                // route into Gift Update and replaces the revenueId from the
                                // extras.
                                val giftupdatetab =
                                    Uri.parse(rebuiltUrl).getQueryParameter("revenueid")
                                if (!giftupdatetab.isNullOrEmpty()) {
                                    this.revenueId = giftupdatetab
                                    this.destination = "Gift Update"
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                    // With a refresh due, routing continues through homeMainApi, which starts
                    // MainActivity once the request ends. The fields are read only then, so
                    // homeMainApi can still change destination to Login.
                    if (isCallHomeApi) {
                        homeMainApi()
                    } else {
                        val intent = Intent(this, MainActivity::class.java)
                        // NEW_TASK with CLEAR_TASK makes MainActivity the root of a new task, and
                        // finish removes the splash. The extras match the ones openActivity sends.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("destination", "$destination")
                        intent.putExtra("heroId", "$heroId")
                        intent.putExtra("post_title", "$postTitle")
                        intent.putExtra("needkey", "$needkey")
                        intent.putExtra("correspondenceID", correspondenceID)
                        intent.putExtra("fileId", fileId)
                        intent.putExtra("revenueid", revenueId)
                        intent.putExtra("needid", needid)
                        startActivity(intent)
                        finish()
                    }
                }
                .addOnFailureListener(this) {
                    // A failure to read the link does not stop routing: destination keeps what the
                    // extras set.
                    if (isCallHomeApi) {
                        homeMainApi()
                    } else {
                        val intent = Intent(this, MainActivity::class.java)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("destination", "$destination")
                        intent.putExtra("heroId", "$heroId")
                        intent.putExtra("post_title", "$postTitle")
                        intent.putExtra("needkey", "$needkey")
                        intent.putExtra("correspondenceID", correspondenceID)
                        intent.putExtra("fileId", fileId)
                        intent.putExtra("revenueid", revenueId)
                        intent.putExtra("needid", needid)
                        startActivity(intent)
                        finish()
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a full-screen version dialog built from the first entry of appVersionData. The list is
     * non-empty here, because notify can only be set after a minimum version was parsed from that
     * first entry.
     */
    private fun openDialog(appVersionData: List<VersionCheckModel>) {
        try {
            val dialog = Dialog(this)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val inflater =
                getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated against rlLayout with attachToRoot false, so the root supplies only layout
            // params and setContentView attaches the view.
            val binding = VersionCheckDialogBinding.inflate(
                inflater, findViewById<View>(R.id.rlLayout) as ViewGroup,
                false
            )
            dialog.setContentView(binding.root)
            // Copying the current attributes keeps the window's other settings while only width
            // and height change.
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(dialog.window!!.attributes)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window!!.attributes = lp
            dialog.setCanceledOnTouchOutside(false)
            // Looked up on the dialog after setContentView, because the dialog can only find views
            // once its content is set.
            val imgBack: ImageView = dialog.findViewById(R.id.imgBack)
            // Compares the installed version with the entry's vERSION, a separate field from the
            // minimum that opened the dialog. Equal text, ignoring case, shows the up-to-date
            // layout without the update button.
            if (version.equals(appVersionData[0].vERSION, ignoreCase = true)) {
                binding.textUpdatenow.visibility = View.GONE
                binding.llUpToDate.visibility = View.VISIBLE
                binding.textTitle.text = "You’re up to date!"
                binding.textDesc.text =
                    "You are running the latest version of the app. Here’s what was added in the most recent release:"
            } else {
                binding.textTitle.text = "Get the latest version"
                binding.textDesc.text =
                    "It looks like you're using an older version of the Brightway App. For the best possible experience we recommend updating. Take a look at some of the exciting updates the new version includes"
                binding.textUpdatenow.visibility = View.VISIBLE
                binding.llUpToDate.visibility = View.GONE
            }
            // The cast needs appFeatures to be a non-null ArrayList. Anything else throws into the
            // catch below, and the dialog is not shown.
            binding.vpSlider.adapter =
                AppInfoAdapter(this, appVersionData[0].appFeatures as ArrayList<AppFeature>)
            binding.ciIndicator.setViewPager(binding.vpSlider)
            // Opens the store page through the market scheme and falls back to the web page when
            // no app handles that scheme. The splash is not finished here, so it stays behind the
            // store.
            binding.textUpdatenow.setOnClickListener {
                dialog.dismiss()
                val appPackageName =
                    packageName // getPackageName() from Context or Activity object
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            }
            // The back image continues the normal launch through openMainActivity, so the user can
            // go on without updating.
            imgBack.setOnClickListener {
                openMainActivity()
                dialog.dismiss()
            }
            imgBack.setOnClickListener {
                openMainActivity()
                dialog.dismiss()
            }
            dialog.show()
            ShowToastMsg.sendScreenView(Constants.version_upgrade, "SplashActivity")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches fresh home data, caches it with its extra fields and a new refreshtime, and signs
     * the user out when the server reports a different last log-off time. Then it calls
     * openActivity. Each of the four callbacks, and any exception in the success handler, ends in
     * openActivity, so the launch continues even when the refresh fails.
     */
    private fun homeMainApi() {
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(access_token: String?) {
                // A logged-in user is identified by the stored contactid, and 0 is sent otherwise.
                // The other arguments are the same in both calls.
                val call: Call<HomeResponse> = if (sessionManager!!.isUserLoggedIn()) {
                    val apiService =
                        ApiClient.get()!!.client1!!.create(ApiInterface::class.java)
                    apiService.getHome(
                        getString(R.string.myhub_endpoint),
                        "Bearer $access_token",
                        sessionManager!!.getString("contactid"),
                        1000.toString(),
                        0.toString(),
                        java.util.Locale.getDefault().language
                    )
                } else {
                    val apiService =
                        ApiClient.get()!!.client1!!.create(ApiInterface::class.java)
                    apiService.getHome(
                        getString(R.string.myhub_endpoint),
                        "Bearer $access_token",
                        "0",
                        1000.toString(),
                        0.toString(),
                        java.util.Locale.getDefault().language
                    )
                }
                call.enqueue(object : InternetRequest<HomeResponse>() {
                    override fun onRequestFailure(call: Call<HomeResponse>, t: Throwable) {
                        openActivity()
                    }

                    override fun onSuccessfulRequest(
                        call: Call<HomeResponse>,
                        response: Response<HomeResponse>
                    ) {
                        try {
                            // homedata is written as Gson JSON. A null body becomes the text null,
                            // which onCreate treats as no cache, and the !! below then throws into
                            // the catch.
                            sessionManager!!.setBoolean("loadLocalData", true)
                            sessionManager!!.setKey("homedata", Gson().toJson(response.body()))
                            // Each optional field is stored as text, or as an empty string when
                            // absent, so an older value does not survive a refresh.
                            if (response.body()!!.christmasDonationAmount1 != null) {
                                sessionManager!!.setKey(
                                    "christmasDonationAmount1",
                                    "${response.body()!!.christmasDonationAmount1}"
                                )
                            } else {
                                sessionManager!!.setKey("christmasDonationAmount1", "")
                            }
                            if (response.body()!!.christmasDonationAmount2 != null) {
                                sessionManager!!.setKey(
                                    "christmasDonationAmount2",
                                    "${response.body()!!.christmasDonationAmount2}"
                                )
                            } else {
                                sessionManager!!.setKey("christmasDonationAmount2", "")
                            }
                            if (response.body()!!.christmasDonationAmount3 != null) {
                                sessionManager!!.setKey(
                                    "christmasDonationAmount3",
                                    "${response.body()!!.christmasDonationAmount3}"
                                )
                            } else {
                                sessionManager!!.setKey("christmasDonationAmount3", "")
                            }
                            if (response.body()?.blackbaudid != null) {
                                sessionManager!!.setKey(
                                    "blackbaudId",
                                    response.body()!!.blackbaudid
                                )
                            } else {
                                sessionManager!!.setKey("blackbaudId", "")
                            }
                            if (response.body()?.feedbackdatesbc != null) {
                                sessionManager!!.setKey(
                                    "feedbackdatesbc",
                                    response.body()!!.feedbackdatesbc
                                )
                            } else {
                                sessionManager!!.setKey("feedbackdatesbc", "")
                            }
                            if (response.body()?.feedbackdategift != null) {
                                sessionManager!!.setKey(
                                    "feedbackdategift",
                                    response.body()!!.feedbackdategift
                                )
                            } else {
                                sessionManager!!.setKey("feedbackdategift", "")
                            }
                            val dateFormat: DateFormat =
                                SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                            val formatteddate: String = dateFormat.format(
                                Calendar.getInstance().time
                            )
                            // Written in the pattern onCreate parses, which restarts the refresh
                            // interval from now.
                            sessionManager!!.setKey("refreshtime", formatteddate)
                            // Records whether this response signed the user out, so the new
                            // webacctoken is not stored for a signed-out session.
                            var signedOut = false
                            //Check for Relogin devices
                            if (response.body()!!.lastLogOffTime != null && response.body()!!.lastLogOffTime!!.isNotEmpty()) {
                                // Signs out only when the server value and the stored value are
                                // both non-empty and differ (ignoring case) and the user is logged
                                // in. On the first refresh the stored value is empty, so the
                                // server value is just recorded below.
                                if (sessionManager?.getString("lastLogOffTime") != null && sessionManager!!.getString(
                                        "lastLogOffTime"
                                    )!!.isNotEmpty()
                                ) {
                                    if (!sessionManager!!.getString("lastLogOffTime")
                                            .equals(
                                                response.body()!!.lastLogOffTime,
                                                true
                                            )
                                    ) {
                                        if (sessionManager!!.isUserLoggedIn()) {
                                            if (sessionManager?.getString("appChild") != null) {
                                                // An env string of 1 or 2 selects the prod topic
                                                // names, and anything else selects the dev ones.
                                                // Both topic names end in the contactid, so this
                                                // runs before contactid is cleared.
                                                if (getString(R.string.env).equals(
                                                        "2",
                                                        true
                                                    ) || getString(
                                                        R.string.env
                                                    ).equals("1", true)
                                                ) {
                                                    FirebaseMessaging.getInstance()
                                                        .unsubscribeFromTopic(
                                                            "topic_child_android_prod_" + sessionManager!!.getString(
                                                                "contactid"
                                                            )
                                                        )
                                                    FirebaseMessaging.getInstance()
                                                        .unsubscribeFromTopic(
                                                            "topic_generic_android_prod_" + sessionManager!!.getString(
                                                                "contactid"
                                                            )
                                                        )
                                                } else {
                                                    FirebaseMessaging.getInstance()
                                                        .unsubscribeFromTopic(
                                                            "topic_child_android_dev_" + sessionManager!!.getString(
                                                                "contactid"
                                                            )
                                                        )
                                                    FirebaseMessaging.getInstance()
                                                        .unsubscribeFromTopic(
                                                            "topic_generic_android_dev_" + sessionManager!!.getString(
                                                                "contactid"
                                                            )
                                                        )
                                                }
                                            }
                                            // Clears the launcher badge and every notification
                                            // currently shown.
                                            ShortcutBadger.removeCount(this@SplashActivity)
                                            sessionManager!!.setKey("badgeCount", "")
                                            val notificationManager =
                                                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                                            notificationManager.cancelAll()
                                            // Needs the contactid and firebaseId still in the
                                            // session, so it runs before those keys are blanked.
                                            SendDataToServer.deleteDeviceId(
                                                sessionManager!!.getString("contactid"),
                                                sessionManager!!.getString("firebaseId")
                                            )
                                            // Blanks the stored profile and tokens and marks the
                                            // session logged out. Emptying homedata means the next
                                            // launch will not treat the old cache as usable.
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
                                            sessionManager!!.setKey("homedata", "")
                                            sessionManager!!.setKey("badgeCount", "")
                                            sessionManager!!.setKey("webacctoken", "")
                                            signedOut = true
                                            sessionManager!!.setKey("story_prayerdata", null)
                                            sessionManager!!.setKey("nameChange", null)
                                            sessionManager!!.setKey("addressChange", null)
                                            CommonHelper.removeUser(this@SplashActivity)
                                            AddDataModel.clearGiftmodel()
                                            // Forwarded to MainActivity as the destination extra
                                            // by openActivity.
                                            destination = "Login"
                                        }
                                    }
                                }
                            }
                            // Stored on every successful response, signed out or not, so the next
                            // comparison uses the latest server value, even a null one.
                            sessionManager!!.setKey(
                                "lastLogOffTime",
                                response.body()!!.lastLogOffTime
                            )
                            if (!signedOut) {
                                sessionManager!!.setKey("webacctoken", response.body()!!.webacctoken)
                            }
                            openActivity()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            openActivity()
                        }
                    }

                    override fun onUnsuccessfulRequest(
                        call: Call<HomeResponse>,
                        response: Response<HomeResponse>
                    ) {
                        openActivity()
                    }

                    override fun onRequestException(
                        call: Call<HomeResponse>,
                        response: Response<HomeResponse>,
                        e: Exception
                    ) {
                        openActivity()
                    }
                })
            }
        })
    }

    /**
     * Starts MainActivity as the root of a new task, with the routing fields as extras, and
     * finishes the splash; openMainActivity builds the same intent inline. Null fields arrive as
     * the text null through the string templates, while correspondenceID, fileId, revenueid and
     * needid are never null.
     */
    private fun openActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("destination", "$destination")
        intent.putExtra("heroId", "$heroId")
        intent.putExtra("post_title", "$postTitle")
        intent.putExtra("needkey", "$needkey")
        intent.putExtra("correspondenceID", correspondenceID)
        intent.putExtra("fileId", fileId)
        intent.putExtra("revenueid", revenueId)
        intent.putExtra("needid", needid)
        startActivity(intent)
        finish()
    }

    override fun onResume() {
        ShowToastMsg.sendScreenView(Constants.splash_activity, "SplashActivity")
        super.onResume()
    }

    /**
     * Clears both views' animations when the activity goes away. load separately skips work once
     * isDestroyed is true.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding!!.imgSrc1.clearAnimation()
        binding!!.imgSrc2.clearAnimation()
    }

    /**
     * Builds an endless crossfade between imgSrc1 and imgSrc2 from four alpha animations that
     * start each other. Each one waits 1500 ms and then runs for 1500 ms, and fillAfter keeps the
     * final alpha, so a view stays hidden or shown between steps. In each loop, imgSrc1 fades out
     * while imgSrc2 fades in. When fadeOut ends, imgSrc1 gets its next image and fades back in.
     * When fadeIn ends, imgSrc2 fades out, gets its next image and fades in again.
     */
    private fun initialization() {
        val fadeIn = AlphaAnimation(0.0f, 1.0f)
        fadeIn.duration = 1500
        fadeIn.fillAfter = true
        fadeIn.startOffset = 1500
        val fadeOut = AlphaAnimation(1.0f, 0.0f)
        fadeOut.duration = 1500
        fadeOut.fillAfter = true
        fadeOut.startOffset = 1500
        val fadeIn2 = AlphaAnimation(0.0f, 1.0f)
        fadeIn2.duration = 1500
        fadeIn2.fillAfter = true
        fadeIn2.startOffset = 1500
        val fadeOut2 = AlphaAnimation(1.0f, 0.0f)
        fadeOut2.duration = 1500
        fadeOut2.fillAfter = true
        fadeOut2.startOffset = 1500
        binding!!.imgSrc1.startAnimation(fadeOut)
        binding!!.imgSrc2.startAnimation(fadeIn)
        // Loading position 0 first matters for the seasonal list: load removes that entry, so
        // imageArray[img2Index] on the next line reads from the shortened list. With four seasonal
        // ids, position 1 after the removal is the id that was at position 2.
        load(imageArray[img1Index], binding!!.imgSrc1)
        load(imageArray[img2Index], binding!!.imgSrc2)
        fadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding!!.imgSrc2.startAnimation(fadeOut2)
            }

            override fun onAnimationStart(animation: Animation) {

            }
        })
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // imgSrc1 steps through even indices and wraps when it passes the end. With the
                // five regular images, img1Index goes 0, 2, 4, then 6 wraps to 2, giving 2, 4, 2, 4. With
                // an even-sized list it wraps to 1 instead.
                img1Index += 2
                if (img1Index > imageArray.size - 1) {
                    img1Index = if (imageArray.size % 2 == 0) {
                        1
                    } else {
                        if (img1Index % 2 != 0) {
                            1
                        } else
                            2
                    }
                }
                // Loaded while imgSrc1 sits at alpha 0, held there by fadeOut's fillAfter, so the
                // image swap is not seen.
                load(imageArray[img1Index], binding!!.imgSrc1)
                binding!!.imgSrc1.startAnimation(
                    fadeIn2
                )
            }

            override fun onAnimationStart(animation: Animation) {
                binding!!.imgSrc1.visibility = View.VISIBLE
            }
        })
        fadeIn2.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding!!.imgSrc1.startAnimation(fadeOut)
            }

            override fun onAnimationStart(animation: Animation) {

            }
        })
        fadeOut2.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // imgSrc2 steps through odd indices. With five images, img2Index goes 1, 3, then 5 is odd
                // and wraps to 1. With an even-sized list it wraps to 2, so the two views swap
                // index parity.
                img2Index += 2
                if (img2Index > imageArray.size - 1) {
                    img2Index = if (imageArray.size % 2 != 0) {
                        if (img2Index % 2 != 0) {
                            1
                        } else
                            2
                    } else {
                        2
                    }
                }
                // As with imgSrc1, the new image is loaded while imgSrc2 is held at alpha 0 after
                // fadeOut2.
                load(imageArray[img2Index], binding!!.imgSrc2)
                binding!!.imgSrc2.startAnimation(
                    fadeIn
                )
            }

            override fun onAnimationStart(animation: Animation) {

            }
        })
    }

    /**
     * Shows one Cloudinary image, cropped to fill 500 by 1000, in the given view, and does nothing
     * once the activity is destroyed. splash1 is shown from the local splash4 drawable instead of
     * the network, and errors are caught and logged.
     */
    private fun load(url: String, img: ImageView) {
        try {
            if (!isDestroyed) {
                val assetImage = cloudinary.image {
                    publicId(url)
                    resize(Resize.fill {
                        width(500)
                        height(1000)
                    })
                }
                if (url == "compassion/splash1") {
                    Glide.with(this)
                        .load(R.drawable.splash4)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.splash4)
                        .into(img)
                } else {
                    // Caching every variant on disk lets each image be reused when the loop comes
                    // back to it.
                    Glide.with(this)
                        .load(assetImage.generate())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(img)
                }
                // The seasonal opener is dropped after its first load, so the loop never repeats
                // it. Every later position shifts down by one, and both indices keep their values.
                if (url == "compassion/animated_christmas__splash_2023_01_2x_rzcywv.png") {
                    imageArray.removeAt(0)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
