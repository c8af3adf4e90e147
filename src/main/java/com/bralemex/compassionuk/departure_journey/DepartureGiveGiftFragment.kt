/*
 * Shows a screen where the supporter picks a farewell gift amount for a departing child, then
 * either opens a web gift page or sets a reminder for later. The amount lives in progressValue,
 * which a SeekBar and a typed-amount dialog both write and setProgressValue draws, kept within
 * minValue..maxValue. onCreate builds gson, the loader and the session manager. onCreateView
 * creates the binding, and onViewCreated reads both, so that order is needed. The "homedata" JSON
 * kept by SessionManager is the cache shared between steps: it is read on view creation, and
 * rewritten when a reminder is set or the thank-you dialog is closed.
 */
package com.bralemex.compassionuk.departure_journey

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.androidadvance.topsnackbar.TSnackbar
import com.bumptech.glide.Glide
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.databinding.DepartureGiveGiftFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.sponsoring.welcome.RefreshLetterInterface
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.CryptoHelper
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Response

/**
 * Fragment that also acts as the click listener for its add, remind-later and contact-us views;
 * onClick dispatches on the view id to the dialog, callLaterApi or sendCredit.
 */
class DepartureGiveGiftFragment : Fragment, View.OnClickListener {
    /**
     * Lower bound of the gift amount; it stays 0 until setMinMaxValue runs in onViewCreated, and
     * is 7 after that.
     */
    var minValue: Int = 0
    private var maxValue: Int = 0
    var sessionManager: SessionManager? = null
    var dialog: Dialog? = null
    var binding: DepartureGiveGiftFragmentBinding? = null
    var drawer: DrawerLayout? = null
    /**
     * Chosen gift amount; 0 means neither the SeekBar nor the dialog has changed it yet, and
     * sendCredit treats 0 as 7.
     */
    var progressValue: Int = 0
    private var updateDateInterface: UpdateDepartureDate? = null
    var gsonBuilder = GsonBuilder()
    var gson: Gson? = null
    var homeResponse: HomeResponse? = null
    /**
     * Child need key sent with the reminder request; it stays empty unless message has a child.
     */
    var needKey = ""
    var message: Message? = null
    private var refreshLetterInterface: RefreshLetterInterface? = null
    var loader: Loader? = null

    /**
     * No-arg constructor, used when Android recreates the fragment; message and both callbacks
     * then stay null, so the label is not filled in.
     */
    constructor()

    /**
     * Normal entry point: the message supplies the child and departure data, and
     * refreshLetterInterface is called once the thank-you dialog is closed.
     */
    constructor(
        message: Message?, updateDepartureDate: UpdateDepartureDate?,
        refreshLetterInterface: RefreshLetterInterface?,
    ) {
        this.message = message
        this.refreshLetterInterface = refreshLetterInterface
        this.updateDateInterface = updateDepartureDate
    }

    /**
     * Runs before onViewCreated, which calls gson and sessionManager with !!, so these three
     * fields must be set here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = gsonBuilder.create()
        loader = Loader(requireActivity())
        sessionManager = SessionManager(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs binding, which onCreateView set, to attach click listeners and load the
        // background.
        initialize()
        // Parsed copy of the cached home data; sendCredit later reads its ddFlag, so a missing
        // "homedata" entry shows up there.
        homeResponse = gson!!.fromJson(
            sessionManager!!.getString("homedata"), HomeResponse::class.java
        )
        // needKey and the label are only filled when a child is present.
        if (message != null && message!!.child != null) {
            needKey = CommonHelper.checkString(message!!.child!!.needKey)
            val objectPronoun: String
            val possessivePronoun: String
            // A null gender gives two empty pronouns; "Female" in any case gives "Her" for both;
            // any other value gives "Him" and "His".
            if (message!!.child!!.gender == null) {
                objectPronoun = ""
                possessivePronoun = objectPronoun
            } else {
                if (message!!.child!!.gender.equals("Female", ignoreCase = true)) {
                    objectPronoun = "Her"
                    possessivePronoun = objectPronoun
                } else {
                    objectPronoun = "Him"
                    possessivePronoun = "His"
                }
            }
            // The pronouns are lowercased before they go into the template, so for a female child
            // the string gets "her" in both pronoun slots.
            binding?.textLabel!!.text = resources.getString(
                R.string.give_gift_lbl, CommonHelper.checkString(message!!.child!!.name),
                objectPronoun.lowercase(Locale.ROOT), possessivePronoun.lowercase(Locale.ROOT)
            )
        }
        // setMinMaxValue returns the SeekBar max (1500) and also sets minValue and maxValue as a
        // side effect, so the listener below can use them.
        binding?.seekBarGift!!.max = setMinMaxValue()
        binding?.seekBarGift!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The SeekBar itself starts at 0, so any drag below 7 is raised to 7.
                // setProgressValue then moves the thumb back to 7. The next callback gets 7, and
                // the value settles there.
                progressValue = if (progress < minValue) {
                    minValue
                } else {
                    progress
                }
                setProgressValue()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        // The language, locale and currency codes come from string resources, so the symbol
        // follows the build's resource configuration.
        val locale: Locale = Locale(getString(R.string.language), getString(R.string.locale))
        val currency = Currency.getInstance(getString(R.string.currency))
        // Initial display, before any change, is the currency symbol, a space and the minimum,
        // e.g. "<symbol> 7".
        binding?.textAmt!!.text = currency.getSymbol(locale) + " " + minValue.toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        binding = DepartureGiveGiftFragmentBinding.inflate(inflater, container, false)
        // Sets the binding that every later method reads with !!; binding stays null before this
        // point.
        return binding?.root
    }

    /**
     * Fixed bounds: gifts range from 7 to 1500 inclusive, and 1500 is also used as the SeekBar
     * max.
     */
    private fun setMinMaxValue(): Int {
        minValue = 7
        maxValue = 1500
        return 1500
    }

    /**
     * Shared redraw for both input paths. It reads progressValue and writes it to both the amount
     * text and the SeekBar position.
     */
    fun setProgressValue() {
        val locale: Locale = Locale(getString(R.string.language), getString(R.string.locale))
        val currency = Currency.getInstance(getString(R.string.currency))
        // The text shows progressValue clamped to 7..1500; for example, 2000 is shown as 1500 and
        // 3 as 7.
        binding?.textAmt!!.text =
            currency.getSymbol(locale) + " " + clamp(minValue, maxValue, progressValue)
        // The thumb is clamped to 0..1500 instead. Setting it to the same value does not fire the
        // listener again, so the snap in onProgressChanged settles.
        binding?.seekBarGift!!.progress = clamp(0, maxValue, progressValue)
    }

    /**
     * Colors the status bar, locks the activity drawer, attaches click listeners and loads the
     * background image.
     */
    private fun initialize() {
        val window: Window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(
            requireActivity(),
            R.color.departure_gift
        )
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        // Locked closed, so the activity's drawer cannot be swiped open over this screen.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding?.imgAdd!!.setOnClickListener(this)
        binding!!.llRemindLater.setOnClickListener(this)
        binding!!.textContactUs.setOnClickListener(this)
        val locale: Locale = Locale(getString(R.string.language), getString(R.string.locale))
        val currency = Currency.getInstance(getString(R.string.currency))
        currency.getSymbol(locale)

        Glide.with(requireActivity()).load(R.drawable.common_background_overlapping_gift)
            .into(binding!!.imgBg)
    }

    /**
     * Only the three ids given listeners in initialize are handled; any other id does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgAdd -> {
                // A new full-screen dialog with a transparent background is built on each tap of
                // imgAdd. The dialog field holds only the latest one.
                dialog = Dialog(context!!)
                dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog!!.setContentView(R.layout.dialog_rate)
                val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(dialog!!.window!!.attributes)
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
                dialog!!.setCanceledOnTouchOutside(true);
                dialog!!.window!!.attributes = layoutParams
                val textConfirm: TextView = dialog!!.findViewById(R.id.textConfirm)
                val edtValue: EditText = dialog!!.findViewById(R.id.edtValue)
                val llDialog: LinearLayout = dialog!!.findViewById(R.id.llDialog)
                textConfirm.setOnClickListener {
                    // Empty input does nothing and the dialog stays open.
                    if (edtValue.text.toString().isNotEmpty()) {
                        // Both bounds are inclusive: 7 and 1500 are accepted, 6 and 1501 are not.
                        if (Integer.parseInt(edtValue.text.toString())
                            >= minValue &&
                            Integer.parseInt(edtValue.text.toString()) <= maxValue
                        ) {
                            // An accepted value goes through the same setProgressValue path as the
                            // SeekBar, so the text and thumb both move to it.
                            progressValue = Integer.parseInt(edtValue.text.toString())
                            setProgressValue()
                            dialog!!.dismiss()
                        } else {
                            // Out-of-range input keeps the dialog open and shows a red, centered
                            // top snackbar whose message ends with the range, e.g. "7 - 1500".
                            val snackbar: TSnackbar = TSnackbar.make(
                                edtValue, (getString(R.string.enter_amount)
                                        + minValue.toString() + " - " + maxValue), TSnackbar.LENGTH_SHORT
                            )
                            val snackbarView: View = snackbar.view
                            snackbarView.setBackgroundColor(Color.parseColor("#b63636"))
                            val textView: TextView =
                                snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
                            textView.setTextColor(Color.WHITE)
                            snackbarView.setPadding(
                                10,
                                10,
                                10,
                                10
                            )
                            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                            val layoutParams: FrameLayout.LayoutParams =
                                snackbarView.layoutParams as FrameLayout.LayoutParams
                            layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                            snackbarView.layoutParams = layoutParams
                            snackbar.show()
                        }
                    }
                }
                dialog!!.show()
                // Tapping llDialog closes the dialog without changing the amount.
                llDialog.setOnClickListener {
                    dialog!!.dismiss()
                }
            }

            R.id.llRemindLater -> {
                callLaterApi()
            }

            R.id.textContactUs -> {
                sendCredit()
            }
        }
    }

    /**
     * Builds the gift request as JSON from the child, the session and the amount, and opens it as
     * a URL through an ACTION_VIEW intent. Each list field is a JSON array holding at most one
     * entry; the appeal arrays stay empty.
     */
    private fun sendCredit() {

        val appeal: JsonArray = JsonArray()
        val appealText: JsonArray = JsonArray()
        val appealAmount: JsonArray = JsonArray()
        val giftType: JsonArray = JsonArray()
        val giftTypeText: JsonArray = JsonArray()
        val giftAmount: JsonArray = JsonArray()
        val childName: JsonArray = JsonArray()
        val need: JsonArray = JsonArray()
        val childKey: JsonArray = JsonArray()

        giftType.add("21")
        giftTypeText.add("Graduation Gift")
        // If the amount was never changed, the minimum 7 is sent; otherwise the chosen value is
        // sent.
        giftAmount.add(if (progressValue == 0) 7 else progressValue)
        childName.add(message!!.child!!.name)
        need.add(message!!.child!!.id)
        childKey.add(message!!.child!!.needKey)

        val jInput = JsonObject()
        jInput.add("appealtype", appeal)
        jInput.add("appealtypetext", appealText)
        jInput.add("appealamount", appealAmount)
        jInput.add("gifttype", giftType)
        jInput.add("gifttypetext", giftTypeText)
        jInput.add("giftamount", giftAmount)
        jInput.add("childname", childName)
        jInput.addProperty("startmonth", "03")
        jInput.addProperty("startyear", "13")
        jInput.addProperty("endmonth", "12")
        jInput.addProperty("endyear", "18")
        // Email, town and supporter id come from SessionManager; the remaining address fields are
        // sent as empty strings.
        jInput.addProperty("email", sessionManager!!.getString("email"))
        jInput.addProperty("street1", "")
        jInput.addProperty("street2", "")
        jInput.addProperty("street3", "")
        jInput.addProperty("street4", "")
        jInput.addProperty("street5", "")
        jInput.addProperty("town", sessionManager!!.getString("town"))
        jInput.addProperty("county", "")
        jInput.addProperty("postal", "")
        jInput.addProperty("postcode", "")
        jInput.addProperty("country", "")
        jInput.addProperty("supporter", sessionManager!!.getString("contactid"))
        jInput.addProperty("supportergroup", message!!.child!!.supporterGroupId)
        jInput.add("childkey", childKey)
        jInput.addProperty("epdqreference", "")
        jInput.add("need", need)
        jInput.add("LastInsertedGiftId", JsonArray())
        jInput.addProperty("source", "android")
        // Needs homeResponse from onViewCreated; this goes through !! inside no try block.
        jInput.addProperty("dd_flag", homeResponse!!.ddFlag)
        try {

            var link = ""

            // A boolean resource picks between an encrypted payload and plain URL-encoded JSON
            // appended to a different base link.
            if (resources.getBoolean(R.bool.use_gift_encryption)) {
                val encrypt =
                    CryptoHelper.encrypt(jInput.toString())
                val uri =
                    Uri.parse("").buildUpon()
                        .appendEncodedPath(encrypt).build().toString()
                // A literal "+" inside a URL can be read back as a space, so it is percent-encoded
                // as "%2B" before the first character is dropped and the rest is appended.
                val replace = uri.replace("+", "%2B")
                val substring = replace.substring(1)
                link = resources.getString(R.string.farewelllinkencrypted) + substring
            } else {
                // URLEncoder applies form encoding to the whole JSON, so braces, quotes and spaces
                // become escapes that are safe inside a URL.
                link =
                    URLEncoder.encode(jInput.toString(), "utf-8")
                link = resources.getString(R.string.farwellGiftlink) + link
            }

            val i: Intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(link))
            startActivity(i)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tells the server to send the farewell gift reminder later, then mirrors a reminder date into
     * the local cache and the message. The loader starts here, and each of the four callback
     * outcomes stops it.
     */
    private fun callLaterApi() {
        try {
            loader!!.start()
            val apiInterface =
                ApiClient.get()!!.client7!!.create(
                    ApiInterface::class.java
                )
            apiInterface.departureJourneyTracker(
                getString(R.string.profile_detail_endpoint),
                getString(R.string.x_api_key),
                "DepartureJourneyTracker",
                "SendFarewellGiftReminderDate",
                sessionManager!!.getString("contactid"),
                needKey,
                getString(
                    R.string.api_key
                )
            )
                .enqueue(object : InternetRequest<UploadPhotoModel?>() {
                    override fun onSuccessfulRequest(
                        call: Call<UploadPhotoModel?>,
                        response: Response<UploadPhotoModel?>,
                    ) {
                        try {
                            loader!!.stop()
                            val dateFormat =
                                SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                            val cal = Calendar.getInstance()
                            // The local reminder date is the current time plus 7 days, same time
                            // of day, formatted as "dd/MM/yyyy HH:mm:ss".
                            cal.add(Calendar.DATE, 7)
                            val reminderDate = dateFormat.format(cal.time)

                            // The cache is re-read here rather than reusing homeResponse, so the
                            // update builds on the latest saved "homedata".
                            val home: HomeResponse =
                                gson!!.fromJson(
                                    sessionManager!!.getString(
                                        "homedata"
                                    ), HomeResponse::class.java
                                )
                            // Only the first departure tile for this child is updated; the changed
                            // object is then serialized back under "homedata".
                            home.getDepartureTile(message!!.child!!.id!!)[0]!!.departureJourneyTracker!!
                                .sendFarewellGiftReminderDate = reminderDate
                            sessionManager!!.setKey(
                                "homedata",
                                Gson().toJson(home)
                            )
                            // The in-memory message gets the same date, so views holding this
                            // message see it without re-reading the cache.
                            message!!.departureJourneyTracker!!.sendFarewellGiftReminderDate =
                                reminderDate
                            ShowToastMsg.showPositiveSnackBar(
                                requireActivity(),
                                resources.getString(R.string.farewell_gift_reminder_set)
                            )
                            // Leaves the screen 1500 ms later, giving the snackbar time to show.
                            // The activity check skips the pop if the fragment has been detached
                            // by then.
                            Handler(Looper.getMainLooper()).postDelayed({
                                if (activity != null) {
                                    requireActivity().supportFragmentManager.popBackStack()
                                }
                            }, 1500)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Non-success responses, failures and exceptions only stop the loader; no
                    // cache change and no message are shown.
                    override fun onUnsuccessfulRequest(
                        call: Call<UploadPhotoModel?>,
                        response: Response<UploadPhotoModel?>,
                    ) {
                        try {
                            loader!!.stop()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestFailure(
                        call: Call<UploadPhotoModel?>,
                        t: Throwable,
                    ) {
                        try {
                            loader!!.stop()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestException(
                        call: Call<UploadPhotoModel?>, response: Response<UploadPhotoModel?>,
                        e: Exception,
                    ) {
                        try {
                            loader!!.stop()
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                    }

                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns num bounded to min..max, e.g. clamp(7, 1500, 3) = 7 and clamp(0, 1500, 2000) = 1500.
     */
    private fun clamp(min: Int, max: Int, num: Int): Int {
        return Math.min(Math.max(min, num), max)
    }

    override fun onResume() {
        // The analytics event for the gift screen is sent each time the fragment resumes, not only
        // on first display.
        ShowToastMsg.sendEvent(Constants.departure_farewell_gift, "DepartureGiveGiftFragment")
        super.onResume()
    }

    override fun onDestroyView() {
        if (call != null) {
            if (call!!.isExecuted) {
                call!!.cancel()
            }
        }
        super.onDestroyView()
    }

    /**
     * Entry point for a gift payment status; a status of "success" in any case triggers the update
     * and the thank-you dialog, and any other status does nothing.
     */
    fun creditData(status: String) {
        when (status.lowercase()) {
            "success" -> {
                callUpdateApi()
                openThankYouDialog()
            }
        }

    }

    var call: Call<UploadPhotoModel>? = null

    /**
     * Reports the departure row as updated on the server; the result is only logged and does not
     * change the UI.
     */
    private fun callUpdateApi() {
        try {
            // Resource strings and the schedule id are read before the thread starts, so the
            // thread only uses the captured values.
            val endpoint = getString(R.string.profile_detail_endpoint)
            val xApiKey = getString(R.string.x_api_key)
            val apiKey = getString(R.string.api_key)
            // A missing departure info or id throws here, before the thread starts; the catch
            // below prints it and no request is made.
            val schedId = message!!.departureInfo!!.schedChildDeparturesID!!
            Thread {
                val apiInterface = ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
                apiInterface.updateSchedChildDepartures(
                    endpoint,
                    xApiKey,
                    "UpdateSchedChildDepartures",
                    schedId,
                    "1",
                    "0",
                    apiKey
                ).enqueue(object : InternetRequest<UploadPhotoModel?>() {
                    override fun onSuccessfulRequest(
                        call: Call<UploadPhotoModel?>,
                        response: Response<UploadPhotoModel?>
                    ) {
                        // Success only logs the response body; the other three outcomes are
                        // ignored.
                        Log.e("responseDepartureLetter", Gson().toJson(response.body()))
                    }

                    override fun onUnsuccessfulRequest(
                        call: Call<UploadPhotoModel?>,
                        response: Response<UploadPhotoModel?>
                    ) {
                    }

                    override fun onRequestFailure(call: Call<UploadPhotoModel?>, t: Throwable) {
                    }

                    override fun onRequestException(
                        call: Call<UploadPhotoModel?>,
                        response: Response<UploadPhotoModel?>,
                        e: Exception
                    ) {
                    }
                })
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Full-screen thank-you dialog. Its only way out is llHub, which records the final gift in the
     * cache, refreshes the caller and leaves the screen.
     */
    private fun openThankYouDialog() {
        ShowToastMsg.sendEvent(Constants.departure_gift_thank_you, "DepartureGiveGiftFragment")

        val dialog = Dialog(context!!)
        dialog.setContentView(R.layout.departure_gift_thankyou_fragment)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window!!.attributes = layoutParams
        // Both outside taps and back are disabled, so the cache update below always runs before
        // the dialog can close.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val llHub: LinearLayout = dialog.findViewById(R.id.llHub)
        llHub.setOnClickListener {
            val now: Date = Calendar.getInstance().time
            val dateTimeFormat: SimpleDateFormat =
                SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
            // Closing time in the same "dd/MM/yyyy HH:mm:ss" format used for the reminder date.
            val nowStr: String = dateTimeFormat.format(now)

            val home = gson!!.fromJson(
                sessionManager!!.getString(
                    "homedata"
                ), HomeResponse::class.java
            ) as HomeResponse
            // Both fields go on the first departure tile for this child; finalGift is stored as
            // the string "False".
            home.getDepartureTile(message!!.child!!.id!!).get(0)!!.departureInfo!!.finalGift =
                "False"
            home.getDepartureTile(message!!.child!!.id!!).get(0)!!.departureInfo!!.finalGiftDate =
                nowStr
            // The cache is saved before onRefresh, so a listener that reads "homedata" during the
            // refresh sees the new final gift values.
            sessionManager!!.setKey("homedata", Gson().toJson(home))
            // Uses !!, so this path needs the three-argument constructor to have supplied
            // refreshLetterInterface.
            refreshLetterInterface!!.onRefresh(true)
            (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            dialog.dismiss()
        }
        dialog.show()
    }
}
