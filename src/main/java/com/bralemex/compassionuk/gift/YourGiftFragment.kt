/*
 * Shows the gift basket held in the static AddDataModel lists and submits it. One-off and
 * recurring entries appear in two lists, each with its own currency total, and a warning appears
 * for entries that already have an annual gift. The give button runs sendGift, which posts the
 * basket and then hands the returned ids to submit. submit reads the JSON arrays that sendGift
 * filled in the fields. It either opens its request URL in a browser or enqueues it, and on
 * success clears the basket and shows a thank-you dialog that reloads home data. The credit button
 * builds a similar payload and opens a card-payment link; creditData and onResume end that flow.
 */
package com.bralemex.compassionuk.gift

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.YourGiftFragmentBinding
import com.bralemex.compassionuk.gift.model.AddDataModel
import com.bralemex.compassionuk.gift.model.GiftModel
import com.bralemex.compassionuk.gift.model.SendGiftResponse
import com.bralemex.compassionuk.home.HomeFragment
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.App
import com.bralemex.compassionuk.utils.Authentication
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
import java.util.ArrayList
import java.util.Calendar
import java.util.Currency
import java.util.Locale
import retrofit2.Call
import retrofit2.Response

/**
 * Recreating the fragment from saved state uses the no-argument constructor, so supporterGroupId
 * is restored from the saved instance state before it is sent as "supportergroup".
 */
class YourGiftFragment constructor(
    var supporterGroupId: Int = -1
) : Fragment(), View.OnClickListener, InterfaceRemove {

    // call back
    private var interfaceRemove: InterfaceRemove? = null

    // definitions
    private var qtySum = 0
    /**
     * qtySum and qtyRecurringSum are the whole-unit totals of one-off and recurring entries.
     * qtyNum and qtyRecurringNum hold only the amount most recently parsed while those totals are
     * summed.
     */
    private var qtyNum = 0
    private var qtyRecurringSum = 0
    private var qtyRecurringNum = 0

    // adapter
    private var yourGiftAdapter: YourGiftAdapter? = null
    /**
     * Both adapters receive the shared AddDataModel lists and this fragment as their
     * InterfaceRemove. removedata is therefore the point where totals and section visibility are
     * rebuilt after the lists change.
     */
    private var recurringGiftAdapter: RecurringGiftAdapter? = null

    /**
     * sendCredit and sendGift refill these arrays, and submit reads them afterwards. The three
     * appeal arrays get one slot per donation entry. giftId, giftName, giftAmt, childName and
     * childKey get one slot per child entry.
     */
    private var appealId: JsonArray = JsonArray()
    private var appealName: JsonArray = JsonArray()
    private var appealAmt: JsonArray = JsonArray()
    private var giftId: JsonArray = JsonArray()
    private var giftName: JsonArray = JsonArray()
    private var giftAmt: JsonArray = JsonArray()
    var childName: JsonArray = JsonArray()
    /**
     * needId only gets a value for child entries whose needKey is not empty, so it can be shorter
     * than childName, and its indexes need not line up with it.
     */
    var needId: JsonArray = JsonArray()
    private var childKey: JsonArray = JsonArray()

    var toolbar: Toolbar? = null
    var dialog: Dialog? = null
    var drawer: DrawerLayout? = null
    /**
     * submit fills this one object every time. JsonObject.add and addProperty replace a key of the
     * same name, so a later submit overwrites the earlier values instead of piling them up.
     */
    var jsonObject: JsonObject = JsonObject()
    var gsonBuilder: GsonBuilder = GsonBuilder()
    /**
     * Created in onCreate. onViewCreated dereferences it with !!, so the view must not be built
     * before onCreate has run.
     */
    var gson: Gson? = null
    /**
     * Parsed from the "homedata" session string. Its ddFlag decides whether the give button shows.
     */
    var homeResponse: HomeResponse? = null
    /**
     * Created in onCreate. sendGift, sendCredit, submit and homeMainApi start it, and callbacks,
     * creditData, onResume and onDestroyView stop it. Any call before onCreate would throw on the
     * !!.
     */
    var loader: Loader? = null
    var sessionManager: SessionManager? = null
    var authentication: Authentication = Authentication()
    /**
     * The latest donation call is kept here so that onDetach can cancel it if it is still in
     * flight.
     */
    private var call: Call<GiftModel>? = null

    /**
     * Rebuilt on each refresh. It holds the distinct names from entries flagged isRecurringPresent
     * and feeds the warning text.
     */
    var childNameList = ArrayList<String?>()
    /**
     * Child keys loaded from the session. Recurring entries add their childkey here if it is not
     * already present, compared without case. The list is saved back only when submit gets a
     * successful result.
     */
    var tempArraylist = ArrayList<String>()
    /**
     * Kept so that onDetach can cancel the home reload.
     */
    private var callMyHub: Call<HomeResponse>? = null
    /**
     * Set in onCreate to the host activity. homeMainApi needs it after the back stack has been
     * popped.
     */
    var hostActivity: Context? = null
    /**
     * Null until onCreateView. Every binding!! in refresh, initialize and removedata needs the
     * view to exist.
     */
    var binding: YourGiftFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If a saved state holds 42, the id becomes 42. With no saved state, the constructor value
        // stays, which is -1 when none was given.
        supporterGroupId = savedInstanceState?.getInt("supporterGroupId", supporterGroupId) ?: supporterGroupId
        hostActivity = requireActivity()
        gson = gsonBuilder.create()
        loader = Loader(requireActivity())
        try {
            // This fragment is its own removal callback, and initialize passes it to both
            // adapters.
            interfaceRemove = this
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = YourGiftFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionManager = SessionManager(requireActivity())
        // Gson returns null for a null JSON string. With no stored "homedata", homeResponse is
        // null and initialize leaves the give button as the layout sets it.
        homeResponse =
            gson!!.fromJson(sessionManager!!.getString("homedata"), HomeResponse::class.java)
        // Falls back to an empty list so that the recurring loops in sendGift and submit always
        // have a list to check and extend.
        tempArraylist = if (sessionManager?.getChildren() != null) {
            sessionManager!!.getChildren()
        } else {
            ArrayList()
        }
        // initialize reads sessionManager and homeResponse, so both must be set before this call.
        initialize()
    }

    /**
     * Hides the activity toolbar and locks the drawer closed, so only this fragment's own toolbar
     * shows. It then wires the click listeners, attaches both adapters, computes the two totals
     * and sets the give button's visibility.
     */
    private fun initialize() {
        val window = requireActivity().window
        window.run { addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) }
        window.run { statusBarColor = ContextCompat.getColor(requireActivity(), R.color.departure_gift) }
        toolbar = requireActivity().findViewById(R.id.toolbar)
        binding!!.customToolbar!!.rlToolbar!!.run { setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.departure_gift)) }

        drawer = requireActivity().findViewById(R.id.drawer_layout)
        toolbar!!.run { visibility=(View.GONE) }
        binding!!.customToolbar!!.imgBack!!.run { setImageResource(R.drawable.ic_header_back_arrow_white) }
        binding!!.customToolbar!!.textTitle!!.run { text=(resources.getString(R.string.yourgifts)) }
        binding!!.customToolbar!!.imgBack!!.run { setOnClickListener(this@YourGiftFragment) }
        drawer!!.run { setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED) }
        binding!!.textGive!!.run { setOnClickListener(this@YourGiftFragment) }
        binding!!.textAddAnother!!.run { setOnClickListener(this@YourGiftFragment) }
        binding!!.textCredit!!.run { setOnClickListener(this@YourGiftFragment) }
        binding!!.textAdd!!.run { setOnClickListener(this@YourGiftFragment) }
        // refresh only sets visibility and text, so it can run before the adapters are attached.
        this.refresh()

        yourGiftAdapter = YourGiftAdapter(context, AddDataModel.normalGiftArray, interfaceRemove)
        recurringGiftAdapter = RecurringGiftAdapter(context, AddDataModel.recurringGiftArray, interfaceRemove)
        binding!!.rvGift!!.run { layoutManager=LinearLayoutManager(context, RecyclerView.VERTICAL, false) }
        binding!!.rvRecurringGift!!.run { layoutManager=LinearLayoutManager(context, RecyclerView.VERTICAL, false) }
        binding!!.rvGift!!.run { adapter=yourGiftAdapter }
        binding!!.rvRecurringGift!!.run { adapter=recurringGiftAdapter }

        // The totals start at zero, as in removedata, since a rebuilt view keeps the fields.
        qtySum = 0
        qtyRecurringSum = 0
        // Each giftAmt must be "<symbol> <whole number>". For example, "<symbol> 25" splits into
        // two parts, and part 1 gives 25. A value without a space throws
        // IndexOutOfBoundsException, and a decimal amount throws NumberFormatException.
        for (i in AddDataModel.giftarray.indices) {
            if (!AddDataModel.giftarray[i].isRecurring) {
                qtyNum = Integer.valueOf(AddDataModel.giftarray[i].giftAmt.split(" ")[1])
                qtySum += qtyNum
            } else {
                qtyRecurringNum = Integer.valueOf(AddDataModel.giftarray[i].giftAmt.split(" ")[1])
                qtyRecurringSum += qtyRecurringNum
            }
        }

        // The symbol depends on this resource locale, not the device locale. Currency.getInstance
        // throws IllegalArgumentException if the currency resource is not a valid ISO 4217 code.
        val locale = Locale(getString(R.string.language), getString(R.string.locale))
        val currency = Currency.getInstance(getString(R.string.currency))
        binding!!.textTotal!!.run { text=("${currency.getSymbol(locale)} $qtySum") }
        binding!!.textRecurringTotal!!.run { text = "${currency.getSymbol(locale)} $qtyRecurringSum" }

        // A null ddFlag counts as false and hides the give button. A null homeResponse leaves it
        // untouched.
        if (homeResponse != null) {
            if (homeResponse!!.ddFlag != null && homeResponse!!.ddFlag!!) {
                binding!!.textGive!!.run { visibility=(View.VISIBLE) }
            } else {
                binding!!.textGive!!.run { visibility=(View.GONE) }
            }
        }
    }

    /**
     * Sets the visibility and text of every section from the current AddDataModel lists. It is
     * called from initialize and from removedata after a change.
     */
    fun refresh() {
        var alReady = false
        var isChild = false
        var isDonation = false
        childNameList.clear()
        binding!!.textCredit!!.visibility = View.VISIBLE
        for (i in AddDataModel.giftarray.indices) {
            // Any recurring entry hides the credit button; it is shown again once none remain.
            if (AddDataModel.giftarray[i].isRecurring) {
                binding!!.textCredit!!.visibility = View.GONE

            }

            // Entries flagged isRecurringPresent feed the warning. Each distinct childname is
            // added once, compared without case. A "Donation" entry is listed as "Christmas" and
            // sets isDonation, and any other name sets isChild.
            if (AddDataModel.giftarray[i].isRecurringPresent) {
                var alreadyName = false
                for (j in childNameList.indices) {
                    if (childNameList[j].equals(AddDataModel.giftarray[i].childname, ignoreCase = true)) {
                        alreadyName = true
                    }
                }
                if (!alreadyName) {
                    val name: String?
                    if (AddDataModel.giftarray[i].childname.equals("Donation", ignoreCase = true)) {
                        name = "Christmas"
                        isDonation = true
                    } else {
                        name = AddDataModel.giftarray[i]!!.childname
                        isChild = true
                    }
                    childNameList.add(name)
                }
                alReady = true
            }
        }

        // Joins the names as readable text. For example, ["A", "B", "C"] gives "A, B and C", ["A",
        // "B"] gives "A and B", and ["A"] gives "A".
        var childs = ""
        for (i in childNameList.indices) {
            if (i == 0) {
                childs = childNameList[i]!!
            } else if (i < childNameList.size - 1) {
                childs = "$childs, ${childNameList[i]}"
            } else if (i == childNameList.size - 1) {
                childs = "$childs and ${childNameList[i]}"
            }
        }

        // The warning block shows only when at least one flagged entry exists.
        if (alReady) {
            binding!!.llRecurring!!.run { visibility=(View.VISIBLE) }
        } else {
            binding!!.llRecurring!!.run { visibility=(View.GONE) }
        }
        // The message depends on the kinds of flagged entries. The else branch also runs when
        // nothing is flagged, but then llRecurring is hidden.
        if (isChild && isDonation) { // child gifts and donations
            val thankyou: Spannable = SpannableString("Thank you for your generosity, it looks like you already have an active annual  gift set up for some of the donations you are about to make, you can review this in the my giving section within your account details. If you proceed, this donation will be handled as an additional one off donation. Please consider gift limits as they may affect this type of giving.")
            // The bold range is a fixed character count from the start. If this text is edited,
            // the count must match, or setSpan throws IndexOutOfBoundsException when the count
            // passes the text length.
            thankyou.setSpan(StyleSpan(Typeface.BOLD), 0, 215, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.textAlreadyGiftPresent!!.run { text = thankyou }
        } else if (isChild) { // child gifts only
            val boldText = "Thank you for your generosity, it looks like you already have an annual birthday gift set up for $childs. "
            val text = boldText +
                "If you proceed, this donation will be handled as an additional one off donation. Please consider gift limits as they may affect this type of donation."
            val thankyou: Spannable = SpannableString(text)
            // Here the bold range is taken from boldText.length, so it follows any change to the
            // first sentence.
            thankyou.setSpan(StyleSpan(Typeface.BOLD), 0, boldText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.textAlreadyGiftPresent!!.run { setText(thankyou) }
        } else { // Donation only (Christmas)
            val thankyou: Spannable = SpannableString("Thank you for your generosity, it looks like you already have an annual Christmas appeal donation set up. If you proceed, this donation will be handled as an additional one off donation. Please consider gift limits as they may affect this type of donation.")
            // Another fixed bold length, which needs the same care as the combined message when
            // the text changes.
            thankyou.setSpan(StyleSpan(Typeface.BOLD), 0, 106, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.textAlreadyGiftPresent!!.run { text=thankyou }
        }
        // Each section shows only when its list has entries. llMain shows when the whole basket
        // has entries, and llNodata shows otherwise.
        if (AddDataModel.normalGiftArray != null && AddDataModel.normalGiftArray.isNotEmpty()) {
            binding!!.llSingleGift!!.run { visibility=View.VISIBLE }
        } else {
            binding!!.llSingleGift!!.run { visibility=View.GONE }
        }
        if (AddDataModel.recurringGiftArray != null && AddDataModel.recurringGiftArray.isNotEmpty()) {
            binding!!.llRecurringGift!!.run { visibility=View.VISIBLE }
        } else {
            binding!!.llRecurringGift!!.run { visibility=View.GONE }
        }

        if (AddDataModel.giftarray != null && AddDataModel.giftarray.isNotEmpty()) {
            binding!!.llMain!!.run { visibility=View.VISIBLE }
            binding!!.llNodata!!.run { visibility=View.GONE }
        } else {
            binding!!.llMain!!.run { visibility=View.GONE }
            binding!!.llNodata!!.run { visibility=View.VISIBLE }
        }
        // The badge shows the entry count, for example "3", and the whole badge is hidden at zero.
        binding!!.customToolbar!!.textBadgeCount!!.text = AddDataModel.giftarray.size.toString() + ""
        if (AddDataModel.giftarray.isEmpty()) {
            binding!!.customToolbar!!.rlCount!!.run { visibility=View.GONE }
        } else {
            binding!!.customToolbar!!.rlCount!!.run { visibility=View.VISIBLE }
        }
    }

    /**
     * Back, add and add-another all leave through onBackClicked. Give and credit act only when the
     * basket is not empty, and show gift_empty otherwise.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack, R.id.textAdd, R.id.textAddAnother -> onBackClicked()
            R.id.textGive -> if (AddDataModel.giftarray.size > 0) {
                // Any env value other than "2" shows the test-mode message and runs the action
                // after 1.5 seconds.
                if (!getString(R.string.env).equals("2", ignoreCase = true)) {
                    // Display the message to the user
                    ShowToastMsg.showSnackBar(requireActivity(), "Test Mode: Your gift will not be processed")

                    // Add a delay of 1500ms (1.5 seconds) before executing sendGift()
                    Handler(Looper.getMainLooper()).postDelayed({
                        // isAdded is checked because the fragment may be removed during the delay,
                        // and sendGift would then throw on requireActivity or getString.
                        if (isAdded) sendGift()
                    }, 1500)
                } else {
                    sendGift()
                }
            } else {
                ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.gift_empty))
            }
            R.id.textCredit -> if (AddDataModel.giftarray.size > 0) {
                if (!getString(R.string.env).equals("2", ignoreCase = true)) {
                    // Display the message to the user
                    ShowToastMsg.showSnackBar(requireActivity(), "Test Mode: Your gift will not be processed")

                    // Add a delay of 1500ms (1.5 seconds) before executing sendCredit()
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (isAdded) sendCredit()
                    }, 1500)

                } else {
                    sendCredit()
                }
            } else {
                ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.gift_empty))
            }
        }
    }

    /**
     * Pops one entry for this screen, plus one for each RecurringGiftConfirmationFragment the
     * manager holds. For example, with one confirmation fragment present, count is 2 and two pops
     * are queued.
     */
    fun onBackClicked() {
        var count = 1
        val manager: FragmentManager = (requireActivity() as AppCompatActivity).supportFragmentManager
        val fragments: List<Fragment> = manager.fragments
        fragments.forEach { fragment ->
            if (fragment is RecurringGiftConfirmationFragment) {
                count++
            }
        }
        // Each popBackStack call queues one asynchronous pop, so all of them run after this method
        // returns.
        for (index in 0 until count) {
            (requireActivity() as AppCompatActivity).supportFragmentManager?.popBackStack()
        }
    }

    /**
     * Builds the gift payload from the whole basket and opens the card-payment link with it in an
     * external viewer. No network call is made here.
     */
    private fun sendCredit() {
        loader!!.start()

        // Variables
        appealId = JsonArray()
        appealName = JsonArray()
        appealAmt = JsonArray()
        giftId = JsonArray()
        giftName = JsonArray()
        giftAmt = JsonArray()
        childName = JsonArray()
        needId = JsonArray()
        childKey = JsonArray()

        // Unlike sendGift, this loop takes recurring entries too. refresh hides the credit button
        // whenever a recurring entry exists, however.
        for (i in AddDataModel.giftarray.indices) {
            val gift = AddDataModel.giftarray[i]

            // An entry counts as a donation when its childname equals the donation string,
            // compared without case. Every other entry is treated as a child gift.
            if (gift.childname.equals(getString(R.string.donation), ignoreCase = true)) {
                appealId.add(gift.giftTypeId)
                appealName.add(gift.giftType)
                appealAmt.add(gift.giftAmt.split(" ")[1])

            } else {
                giftId.add(gift.giftTypeId)
                giftName.add(gift.giftType)
                giftAmt.add(gift.giftAmt.split(" ")[1])
                childName.add(gift.childname)
                // Integer.valueOf throws NumberFormatException for a non-numeric needKey. That
                // exception reaches no catch before the try block below.
                if (!(gift.needKey.isEmpty())) {
                    needId.add(Integer.valueOf(gift.needKey))
                }
                childKey.add(gift.childkey)
            }
        }

        val jsonObjectGift = JsonObject()
        jsonObjectGift.add("appealtype", appealId)
        jsonObjectGift.add("appealtypetext", appealName)
        jsonObjectGift.add("appealamount", appealAmt)
        jsonObjectGift.add("gifttype", giftId)
        jsonObjectGift.add("gifttypetext", giftName)
        jsonObjectGift.add("giftamount", giftAmt)
        jsonObjectGift.add("childname", childName)
        jsonObjectGift.addProperty("startmonth", "03")
        jsonObjectGift.addProperty("startyear", "13")
        jsonObjectGift.addProperty("endmonth", "12")
        jsonObjectGift.addProperty("endyear", "18")
        jsonObjectGift.addProperty("email", sessionManager!!.getString("email"))
        jsonObjectGift.addProperty("street1", "")
        jsonObjectGift.addProperty("street2", "")
        jsonObjectGift.addProperty("street3", "")
        jsonObjectGift.addProperty("street4", "")
        jsonObjectGift.addProperty("street5", "")
        jsonObjectGift.addProperty("town", sessionManager!!.getString("town"))
        jsonObjectGift.addProperty("county", "")
        jsonObjectGift.addProperty("postal", "")
        jsonObjectGift.addProperty("postcode", "")
        jsonObjectGift.addProperty("country", "")
        jsonObjectGift.addProperty("supporter", sessionManager!!.getString("contactid"))
        // Sent as -1 when no group id was given to the constructor or restored.
        jsonObjectGift.addProperty("supportergroup", supporterGroupId)
        jsonObjectGift.add("childkey", childKey)
        jsonObjectGift.addProperty("epdqreference", "")
        jsonObjectGift.add("need", needId)
        jsonObjectGift.add("LastInsertedGiftId", JsonArray())
        jsonObjectGift.addProperty("source", "android")

        try {
            val str: String

            // The resource flag chooses the encrypted link or the plain link. Both put the whole
            // JSON after a fixed prefix.
            if (resources.getBoolean(R.bool.use_gift_encryption)) {
                val encrypted = CryptoHelper.encrypt(jsonObjectGift.toString())
                val uri = Uri.parse("").buildUpon().appendEncodedPath(encrypted).build()
                val uriStr = uri.toString()
                val uriStrKeepComposition = uriStr.replace("+", "%2B") // + -> %2B
                str = resources.getString(R.string.creditcardlinkencrypted) + uriStrKeepComposition.substring(1) // Remove string initial '/' character
            } else {
                // Send an unencrypted gift
                str = resources.getString(R.string.creditcardlink) + URLEncoder.encode(jsonObjectGift.toString(), "utf-8")
            }

            // The payment page opens outside the app. The loader started above is stopped by
            // onResume when the user returns, by creditData, or by onDestroyView.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(str)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts the one-off entries, with recurring details attached, to the donation endpoint. On
     * success, it passes the returned gift and donation ids to submit. Failures stop the loader
     * and show went_wrong.
     */
    private fun sendGift() {
        loader!!.start()

        // Variables
        appealId = JsonArray()
        appealName = JsonArray()
        appealAmt = JsonArray()
        giftId = JsonArray()
        giftName = JsonArray()
        giftAmt = JsonArray()
        childName = JsonArray()
        needId = JsonArray()
        childKey = JsonArray()

        // The field arrays get one-off entries only. Recurring entries are handled by the second
        // loop.
        for (i in AddDataModel.giftarray.indices) {
            val gift = AddDataModel.giftarray[i]
            if (!gift.isRecurring) {
                if (gift.childname.equals(getString(R.string.donation), ignoreCase = true)) {
                    appealId.add(gift.giftTypeId)
                    appealName.add(gift.giftType)
                    appealAmt.add(gift.giftAmt.split(" ")[1])

                } else {
                    giftId.add(gift.giftTypeId)
                    giftName.add(gift.giftType)
                    giftAmt.add(gift.giftAmt.split(" ")[1])
                    childName.add(gift.childname)
                    if (!(gift.needKey.isEmpty())) {
                        needId.add(Integer.valueOf(gift.needKey))
                    }
                    childKey.add(gift.childkey)
                }
            }
        }

        val jsonObjectGift = JsonObject()
        jsonObjectGift.add("appealtype", appealId)
        jsonObjectGift.add("appealtypetext", appealName)
        jsonObjectGift.add("appealamount", appealAmt)
        jsonObjectGift.add("gifttype", giftId)
        jsonObjectGift.add("gifttypetext", giftName)
        jsonObjectGift.add("giftamount", giftAmt)
        jsonObjectGift.add("childname", childName)
        jsonObjectGift.addProperty("startmonth", "03")
        jsonObjectGift.addProperty("startyear", "13")
        jsonObjectGift.addProperty("endmonth", "12")
        jsonObjectGift.addProperty("endyear", "18")
        jsonObjectGift.addProperty("email", sessionManager!!.getString("email"))
        jsonObjectGift.addProperty("street1", "")
        jsonObjectGift.addProperty("street2", "")
        jsonObjectGift.addProperty("street3", "")
        jsonObjectGift.addProperty("street4", "")
        jsonObjectGift.addProperty("street5", "")
        jsonObjectGift.addProperty("town", sessionManager!!.getString("town"))
        jsonObjectGift.addProperty("county", "")
        jsonObjectGift.addProperty("postal", "")
        jsonObjectGift.addProperty("postcode", "")
        jsonObjectGift.addProperty("country", "")
        jsonObjectGift.addProperty("supporter", sessionManager!!.getString("contactid"))
        jsonObjectGift.addProperty("supportergroup", supporterGroupId)
        jsonObjectGift.add("childkey", childKey)
        jsonObjectGift.addProperty("epdqreference", "")
        jsonObjectGift.add("need", needId)
        jsonObjectGift.add("LastInsertedGiftId", JsonArray())
        jsonObjectGift.addProperty("source", "android")
        // BlackbaudId is sent here and in submit, but not in the credit payload.
        jsonObjectGift.addProperty("BlackbaudId", sessionManager!!.getString("blackbaudId"))


        // Recurring Gift Details
        val recurringAmtArray = JsonArray()
        val recurringNeedArray = JsonArray()
        val recurringDesignationArray = JsonArray()
        val recurringBoosterFlag = JsonArray()

        // These four arrays run in parallel, one slot per recurring entry. The designation is
        // "Christmas" for donation entries and "Birthday" for all others.
        for (i in AddDataModel.giftarray.indices) {
            val gift = AddDataModel.giftarray[i]
            if (gift.isRecurring) {
                recurringAmtArray.add(gift.giftAmt.split(" ")[1])
                recurringNeedArray.add(gift.childkey)
                recurringBoosterFlag.add(gift.boosterFlag)
                if (gift.childname.equals(getString(R.string.donation), ignoreCase = true)) {
                    recurringDesignationArray.add("Christmas")
                } else {
                    recurringDesignationArray.add("Birthday")
                }
                // This local flag hides the childKey field within the loop. The field array itself
                // is not touched here.
                var childKey = false
                for (j in tempArraylist.indices) {
                    if (gift.childkey.equals(tempArraylist[j], ignoreCase = true)) {
                        childKey = true
                    }
                }
                if (!childKey) {
                    tempArraylist.add(gift.childkey)
                }

            }
        }
        jsonObjectGift.add("Amount", recurringAmtArray)
        jsonObjectGift.add("Needkey", recurringNeedArray)
        jsonObjectGift.add("Designation", recurringDesignationArray)
        jsonObjectGift.add("boosterFlag", recurringBoosterFlag)

        // This call uses a fresh Authentication instance. The Retrofit call is kept in the call
        // field, so onDetach cancels it.
        Authentication().getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                // This request goes through client3, while submit and homeMainApi use client1.
                val apiInterface: ApiInterface = ApiClient.get()!!.client3!!.create(ApiInterface::class.java)
                val callRetrofit: Call<GiftModel> = apiInterface.getDonation(getString(R.string.get_donation_endpoint), "Bearer $token", jsonObjectGift)
                call = callRetrofit
                callRetrofit.enqueue(object : InternetRequest<GiftModel?>() {
                    override fun onSuccessfulRequest(call: Call<GiftModel?>, response: Response<GiftModel?>) {
                        try {
                            Log.i(TAG, "sendGift: [${response.code()}] ${Gson().toJson(response.body())}")
                            // Response handling for GiftModel
                            val giftList = JsonArray()
                            val donationList = JsonArray()

                            // A null body throws here. The catch below stops the loader and shows
                            // went_wrong.
                            if (response.body()!!.gift!!.isNotEmpty()) {
                                for (i in response.body()!!.gift!!.indices) {
                                    giftList.add(response.body()!!.gift!![i])
                                }
                            }

                            // A null gift or donation list also throws here. The exception falls
                            // into the same catch as a null body.
                            if (response.body()!!.donation!!.isNotEmpty()) {
                                for (j in response.body()!!.donation!!.indices) {
                                    donationList.add(response.body()!!.donation!![j])
                                }
                            }
                            // submit also reads the field arrays filled above, so no other basket
                            // action should refill them between these two steps.
                            submit(giftList, donationList)

                        } catch (e: Exception) {
                            e.printStackTrace()
                            onUnsuccessfulRequest(call, response)
                        }
                    }

                    override fun onUnsuccessfulRequest(call: Call<GiftModel?>, response: Response<GiftModel?>) {
                        try {
                            loader!!.stop()
                            ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestException(call: Call<GiftModel?>, response: Response<GiftModel?>, e: Exception) {
                        try {
                            loader!!.stop()
                            ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                    }

                    override fun onRequestFailure(call: Call<GiftModel?>, t: Throwable) {
                        try {
                            loader!!.stop()
                            ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                    }
                })
            }
        })
    }

    fun submit(giftLastInsertedId: JsonArray, donationLastInsertedId: JsonArray) {

        // The loader was already started in sendGift. It is started again here, and the stop calls
        // in this file end it.
        loader!!.start()
        // These arrays come from sendGift, so they cover one-off entries only.
        jsonObject.add("appealtype", appealId)
        jsonObject.add("appealtypetext", appealName)
        jsonObject.add("appealamount", appealAmt)
        jsonObject.add("gifttype", giftId)
        jsonObject.add("gifttypetext", giftName)
        jsonObject.add("giftamount", giftAmt)
        jsonObject.add("childname", childName)
        jsonObject.addProperty("startmonth", "03")
        jsonObject.addProperty("startyear", "13")
        jsonObject.addProperty("endmonth", "12")
        jsonObject.addProperty("endyear", "18")
        jsonObject.addProperty("email", sessionManager!!.getString("email"))
        jsonObject.addProperty("street1", "")
        jsonObject.addProperty("street2", "")
        jsonObject.addProperty("street3", "")
        jsonObject.addProperty("street4", "")
        jsonObject.addProperty("street5", "")
        jsonObject.addProperty("town", sessionManager!!.getString("town"))
        jsonObject.addProperty("county", "")
        jsonObject.addProperty("postal", "")
        jsonObject.addProperty("postcode", "")
        jsonObject.addProperty("country", "")
        jsonObject.addProperty("supporter", sessionManager!!.getString("contactid"))
        jsonObject.addProperty("supportergroup", supporterGroupId)
        jsonObject.add("childkey", childKey)
        jsonObject.addProperty("epdqreference", "")
        jsonObject.add("need", needId)
        jsonObject.addProperty("source", "android")
        jsonObject.add("LastInsertedDonationId", donationLastInsertedId)
        jsonObject.add("LastInsertedGiftId", giftLastInsertedId)
        jsonObject.addProperty("BlackbaudId", sessionManager!!.getString("blackbaudId"))

        // Recurring Gift Details
        val recurringAmtArray = JsonArray()
        val recurringNeedArray = JsonArray()
        val recurringDesignationArray = JsonArray()
        val recurringBoosterFlag = JsonArray()

        // This rebuilds the same recurring arrays as sendGift. tempArraylist already holds these
        // keys from that pass, so nothing new is added to it.
        for (i in AddDataModel.giftarray.indices) {
            val gift = AddDataModel.giftarray[i]
            if (gift.isRecurring) {
                recurringAmtArray.add(gift.giftAmt.split(" ")[1])
                recurringNeedArray.add(gift.childkey)
                recurringBoosterFlag.add(gift.boosterFlag)
                if (gift.childname.equals(getString(R.string.donation), ignoreCase = true)) {
                    recurringDesignationArray.add("Christmas")
                } else {
                    recurringDesignationArray.add("Birthday")
                }

                var childKey = false
                for (j in tempArraylist.indices) {
                    if (gift.childkey.equals(tempArraylist[j], ignoreCase = true)) {
                        childKey = true
                    }
                }
                if (!childKey) {
                    tempArraylist.add(gift.childkey)
                }
            }


        }
        jsonObject.add("Amount", recurringAmtArray)
        jsonObject.add("Needkey", recurringNeedArray)
        jsonObject.add("Designation", recurringDesignationArray)
        jsonObject.add("boosterFlag", recurringBoosterFlag)


        var url: String

        val apiInterface: ApiInterface = ApiClient.get()!!.client1!!.create(ApiInterface::class.java)

        // Base app link used for the accept / decline redirects
        val redirectUri = Uri.Builder()
            .scheme("https")
            .authority(getString(R.string.appLinkDomain))
            .path(getString(R.string.appLinkPath))
            .build()

        url = getString(R.string.send_gift_endpoint)
        // JsonArray.asString works only when the array holds exactly one element. For example,
        // [57] appends "/57", while an empty list or a list of two throws before any request is
        // made.
        url = url + (if (getString(R.string.appLinkPathGiftAccept).isEmpty()) "" else "/" + donationLastInsertedId.asString)


        val call = apiInterface.sendGift(
            url,
            jsonObject,
            Locale.getDefault().language,
            redirectUri.buildUpon().appendPath(getString(R.string.appLinkPathGiftAccept)).toString(),
            redirectUri.buildUpon().appendPath(getString(R.string.appLinkPathGiftDecline)).toString()
        )

        // With an accept path set, the call is never enqueued. Instead, the URL Retrofit built for
        // it opens outside the app.
        if (getString(R.string.appLinkPathGiftAccept).isNotEmpty()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(call.request().url.toString())))
        } else {
            call.enqueue(object : InternetRequest<SendGiftResponse?>(loader) {
                override fun onSuccessfulRequest(call: Call<SendGiftResponse?>, response: Response<SendGiftResponse?>) {
                    try {
                        val sendAGiftPublishResult = response.body()!!.sendAGiftPublishResult
                        // Only a result containing this exact text saves the child keys and opens
                        // the dialog. Any other body leaves the screen unchanged, with no message.
                        if (sendAGiftPublishResult!!.contains("Donation data Recieved")) {
                            sessionManager!!.setChildren(tempArraylist)
                            openDialog()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onUnsuccessfulRequest(call: Call<SendGiftResponse?>, response: Response<SendGiftResponse?>) {
                    try {
                        ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onRequestException(call: Call<SendGiftResponse?>, response: Response<SendGiftResponse?>, e: Exception) {
                    try {
                        ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }

                override fun onRequestFailure(call: Call<SendGiftResponse?>, t: Throwable) {
                    try {
                        ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }
            })
        }
    }

    /**
     * Decides whether this was a single appeal donation, then pops the whole back stack and clears
     * the basket. It shows a full-screen thank-you dialog whose only way out is llHub.
     */
    private fun openDialog() {
        var isSpecialGift = false
        var giftType = 0
        // A special gift needs exactly one one-off entry, and that entry must be a donation. For
        // example, one donation with giftTypeId 16 picks the matching appeal image.
        if (AddDataModel.normalGiftArray != null && AddDataModel.normalGiftArray.isNotEmpty()) {
            if (AddDataModel.normalGiftArray.size == 1) {
                if (AddDataModel.normalGiftArray[0].childname.equals(getString(R.string.donation), ignoreCase = true)) {
                    isSpecialGift = true
                    giftType = AddDataModel.normalGiftArray[0].giftTypeId
                }
            }
        }
        // isSpecialGift and giftType must be read before clearGiftmodel empties the lists.
        requireActivity().supportFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        AddDataModel.clearGiftmodel()
        dialog = Dialog(requireActivity())
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setContentView(R.layout.give_thankyou_fragment)
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog!!.window!!.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog!!.window!!.attributes = lp
        dialog!!.setCanceledOnTouchOutside(false)
        // The dialog cannot be cancelled by a touch outside it or by back, so llHub is its only
        // exit.
        dialog!!.setCancelable(false)
        val llHub = dialog!!.findViewById<LinearLayout>(R.id.llHub)
        val imgPic = dialog!!.findViewById<ImageView>(R.id.imgPic)
        if (isSpecialGift) {
            // Ids without a case in this list fall back to the generic thank-you image.
            when (giftType) {
                15 ->  // Interventions
                    imgPic.setImageResource(R.drawable.appeal_thank_you_interventions)
                16 ->  // Health Interventions
                    imgPic.setImageResource(R.drawable.appeal_thank_you_health_interventions)
                17 ->  // Education Interventions
                    imgPic.setImageResource(R.drawable.appeal_thank_you_education_interventions)
                18 ->  // Stability Interventions
                    imgPic.setImageResource(R.drawable.appeal_thank_you_stability_interventions)
                19 ->  // Protection
                    imgPic.setImageResource(R.drawable.appeal_thank_you_child_protection)
                31 ->  // Child survival interventions
                    imgPic.setImageResource(R.drawable.appeal_thank_you_child_survival_interventions)
                2 ->  // General Fund
                    imgPic.setImageResource(R.drawable.appeal_thank_you_general_fund)
                3 ->  // Disaster Fund
                    imgPic.setImageResource(R.drawable.appeal_thank_you_disaster_fund)
                47 ->  // Covid-19 Response
                    imgPic.setImageResource(R.drawable.appeal_thank_you_covid_19_response)
                38 ->  // Water
                    imgPic.setImageResource(R.drawable.appeal_thank_you_water_interventions)
                6 ->  // Tour Visits
                    imgPic.setImageResource(R.drawable.appeal_thank_you_tour_visits)
                32 ->  // Sponsorship Plus
                    imgPic.setImageResource(R.drawable.appeal_thank_you_sponsorship_plus)
                48 ->  // Relief Fund
                    imgPic.setImageResource(R.drawable.appeal_thank_you_ethiopia_relief_fund)
                49 ->  // Stop The Weddings
                    imgPic.setImageResource(R.drawable.appeal_thank_you_stop_the_weddings)
                50 ->  // Food Security
                    imgPic.setImageResource(R.drawable.appeal_thank_you_food_security)
                39 ->  // Haiti
                    imgPic.setImageResource(R.drawable.appeal_thank_you_haiti_disaster)
                26 -> imgPic.setImageResource(R.drawable.appeal_thank_you_christmas_2023)
                else -> imgPic.setImageResource(R.drawable.background_thank_you_give)
            }
        }
        llHub.setOnClickListener {
            homeMainApi()
        }
        dialog!!.show()
        ShowToastMsg.sendScreenView(Constants.donation_thank_you, "YourGiftFragment")
        if (isSpecialGift) {
            // For a special gift, a second popup is shown over the dialog.
            GiftThanksPopUpFragment().show(requireActivity().supportFragmentManager, "")
        }
    }

    /**
     * Fetches fresh home data, stores it with a refresh timestamp, replaces the content with
     * HomeFragment and dismisses the thank-you dialog.
     */
    private fun homeMainApi() {
        // Loader start
        loader!!.start()

        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val apiInterface: ApiInterface = ApiClient.get()!!.client1!!.create(ApiInterface::class.java)
                val lang = Locale.getDefault().language
                // A logged-in session sends its contactid, and any other session sends "0".
                callMyHub = if (sessionManager?.getString("isLoggedIn") != null &&
                    sessionManager!!.getString("isLoggedIn").equals("true", ignoreCase = true)) {
                    apiInterface.getHome(
                        App.appContext!!.getString(R.string.myhub_endpoint),
                        "Bearer $token",
                        sessionManager!!.getString("contactid"),
                        "1000",
                        "0",
                        lang)
                } else {
                    apiInterface.getHome(App.appContext!!.getString(R.string.myhub_endpoint), "Bearer $token", "0", "1000", "0", lang)
                }
                callMyHub!!.enqueue(object : InternetRequest<HomeResponse?>() {
                    override fun onSuccessfulRequest(call: Call<HomeResponse?>, response: Response<HomeResponse?>) {
                        try {
                            loader!!.stop()
                            Log.i(TAG, "HomeMainApi: [${response.code()}] ${Gson().toJson(response.body())}")
                            sessionManager!!.setKey("homedata", Gson().toJson(response.body()))
                            val currentTime = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().time)
                            sessionManager!!.setKey("refreshtime", currentTime)

                            (hostActivity as AppCompatActivity)
                                .supportFragmentManager!!
                                .beginTransaction()
                                .replace(R.id.content_frame, HomeFragment())
                                .commit()
                            dialog!!.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // On any failure only the loader stops. The dialog stays open, so another tap
                    // on llHub retries.
                    override fun onUnsuccessfulRequest(call: Call<HomeResponse?>, response: Response<HomeResponse?>) {
                        try {
                            loader!!.stop()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestException(call: Call<HomeResponse?>, response: Response<HomeResponse?>, e: Exception) {
                        try {
                            loader!!.stop()
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                    }

                    override fun onRequestFailure(call: Call<HomeResponse?>, t: Throwable) {
                        try {
                            loader!!.stop()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        })
    }

    /**
     * Called through InterfaceRemove. With true, it rebuilds both totals the same way initialize
     * does, then calls refresh. With false, it does nothing.
     */
    override fun removedata(isRemoved: Boolean) {
        if (isRemoved) {
            qtySum = 0
            qtyNum = 0
            qtyRecurringSum = 0
            qtyRecurringNum = 0
            for (i in AddDataModel.giftarray.indices) {
                if (!AddDataModel.giftarray[i].isRecurring) {
                    qtyNum = Integer.valueOf(AddDataModel.giftarray[i].giftAmt.split(" ")[1])
                    qtySum += qtyNum
                } else {
                    qtyRecurringNum = Integer.valueOf(AddDataModel.giftarray[i].giftAmt.split(" ")[1])
                    qtyRecurringSum += qtyRecurringNum
                }
            }

            val locale = Locale(getString(R.string.language), getString(R.string.locale))
            val currency = Currency.getInstance(getString(R.string.currency))
            binding!!.textTotal!!.run { text = "${currency.getSymbol(locale)} $qtySum" }
            binding!!.textRecurringTotal!!.run { text = "${currency.getSymbol(locale)} $qtyRecurringSum" }
            refresh()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // isExecuted becomes true once a call is enqueued, so a call that was created but never
        // enqueued is left alone.
        if (call != null && call!!.isExecuted) {
            call!!.cancel()
        }
        if (callMyHub != null) {
            if (callMyHub!!.isExecuted) {
                callMyHub!!.cancel()
            }
        }
        authentication.destroyCall()
    }

    /**
     * "success" stops the loader and opens the thank-you dialog, and "cancel" only stops the
     * loader. Any other status is compared without case and, if it matches neither, leaves the
     * loader running until onResume or onDestroyView.
     */
    fun creditData(status: String) {
        if (status.equals("success", ignoreCase = true)) {
            loader!!.stop()
            openDialog()
        } else if (status.equals("cancel", ignoreCase = true)) {
            loader!!.stop()
        }
    }

    override fun onResume() {
        ShowToastMsg.sendScreenView(Constants.your_gift, "YourGiftFragment")
        super.onResume()
        // Stops the loader on every resume, including the return from the external payment page.
        loader!!.stop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onCreate.
        outState.putInt("supporterGroupId", supporterGroupId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A decline link replaces this basket before it resumes; its loader goes with it.
        loader!!.stop()
    }

    internal companion object{
        /**
         * Tag for the request logs in sendGift and homeMainApi.
         */
        const val TAG: String = "YourGiftFragment"
    }
}
