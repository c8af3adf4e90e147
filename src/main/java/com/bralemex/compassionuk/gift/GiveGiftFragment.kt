/*
 * Builds the gift-giving screen: a list of the supporter's children with a general fund entry
 * appended last, a list of gift types for the selected entry, and an amount chosen by seek bar,
 * typed value or preset grid, bounded per gift type. onCreateView reads session data, fills both
 * lists, preselects entries from the constructor arguments and wires the listeners.
 * setMinMaxValue, setProgressValue and setUI share minValue, maxValue, progressValue,
 * forCompassion and donationPos, and are rerun after every change of entry, gift type or amount.
 * On Next, onClick turns the selection into an AddGiftModel in the shared AddDataModel basket,
 * checks it against the recurring gifts from getRecurringDetailsApi, then opens the recurring
 * overlay or the basket screen.
 */
package com.bralemex.compassionuk.gift

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.androidadvance.topsnackbar.TSnackbar
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.GiveGiftFragmentBinding
import com.bralemex.compassionuk.gift.adapter.GiftAmountAdapter
import com.bralemex.compassionuk.gift.model.AddDataModel
import com.bralemex.compassionuk.gift.model.AddGiftModel
import com.bralemex.compassionuk.gift.model.GiftTypeResponse
import com.bralemex.compassionuk.gift.model.RecurringAmountModel
import com.bralemex.compassionuk.gift.model.RecurringGift
import com.bralemex.compassionuk.gift.model.RecurringGiftModel
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.LinearLayoutManagerWithSmoothScroller
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.RecyclerItemClickListener
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.Currency
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Also the click listener for the toolbar buttons, Next, the custom-amount button and the
 * learn-more row; onClick dispatches on the view id.
 */
open class GiveGiftFragment : Fragment, View.OnClickListener {
    /**
     * Parsed from the session's stored home data; supplies the children and the supporter ids used
     * on Next, and Next does nothing while it is null.
     */
    var homeResponse: HomeResponse? = null
    var binding: GiveGiftFragmentBinding? = null
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    var gson: Gson? = null
    private var giftChildAdapter: GiftChildAdapter? = null
    /**
     * Holds whichever gift-type list is on screen; Next and learn-more read the selected type from
     * its dataList, so both depend on it having been set.
     */
    internal var giftTypeAdapter: GiftTypeAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    var sessionManager: SessionManager? = null
    /**
     * True while the last entry, the general fund, is selected; it switches the bounds to 1–500,
     * applies the display floor of 20 and shows the server gift types.
     */
    var forCompassion = false
    /**
     * minValue and maxValue are recomputed by setMinMaxValue for the current mode and gift type,
     * while progressValue is the chosen amount and may lie outside them, so every display passes
     * it through clamp.
     */
    var maxValue = 0
    var minValue = 0
    var progressValue = 0
    var loader: Loader? = null
    /**
     * Index of the selected entry in childrenArrayList; the child click listener reads it before
     * overwriting it, to detect that the general entry is being left.
     */
    var childPos = 0
    /**
     * Index into the five local gift types; it picks the bounds in setMinMaxValue and the layout
     * in setUI, and is kept while the general entry is shown so it can be restored on return.
     */
    protected var donationPos = 0
    /**
     * Selected index in the server gift-type list, remembered separately so switching back to the
     * general entry restores it.
     */
    var compassionPos = 0
    var dialog: Dialog? = null
    /**
     * Rebuilt by addArraylist whenever a child is shown; never shared with the server list.
     */
    var localGiftTypes: ArrayList<GiftTypeResponse> = ArrayList()
    var giftTypeResponseList: ArrayList<GiftTypeResponse> = ArrayList()
    var gsonBuilder = GsonBuilder()
    /**
     * fundId and fundType are preselection hints: setGiftTypeAdapter matches fundType by name or
     * fundId by id, then empties fundType so later list swaps start on the first type.
     */
    var fundId = 0
    var fundType: String = ""
    var authentication = Authentication()
    /**
     * Recurring gifts already on the supporter's account, filled by getRecurringDetailsApi; it
     * stays empty when the request is skipped or fails.
     */
    var recurringGiftArrayList: ArrayList<RecurringGift> = ArrayList()
    /**
     * Null until the server list arrives; each switch to the general entry checks it so the
     * request is only sent while it is missing.
     */
    var giftResponse: ArrayList<GiftTypeResponse>? = null
    /**
     * Entry to preselect: COMPASSION_DONATION_ID means the general entry and 0 means the first
     * entry.
     */
    var needId = 0
    var childrenArrayList: ArrayList<Children>? = ArrayList()
    /**
     * Child keys stored in the session; on Next, a selected child whose key appears here is
     * handled as recurring.
     */
    private var tempArraylist: ArrayList<String> = ArrayList()
    /**
     * Preset amounts for the grid layout; when the grid is visible, Next takes its amount from the
     * selected item instead of the amount text.
     */
    var arrayList: ArrayList<RecurringAmountModel> = ArrayList()
    /**
     * Amount passed in by a caller; when set it becomes the starting progressValue and skips the
     * single-entry reset at the end of onCreateView.
     */
    private var selectedAmount: RecurringAmountModel? = null
    /**
     * Set when an amount comes from an overlay, through the constructor flag or the current-need
     * overlay; while true, the general fund's floor of 20 is not applied to the display, and any
     * entry or gift-type click clears it.
     */
    var isGiftOverLayFlagType = false
    private var remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Value of the show_grid_view remote-config key, read once in initialize; true selects the
     * preset grid over the seek bar for the first local gift type.
     */
    var type = false
    var openOption = false
    /**
     * Index that setGiftTypeAdapter scrolls the gift-type list to once the new adapter is laid
     * out.
     */
    private var positionEvent = 0

    /**
     * Each constructor only stores preselection hints; all view work happens in onCreateView.
     */
    constructor() {}
    constructor(needId: Int) {
        this.needId = needId
    }

    /**
     * pos becomes donationPos, the starting index into the local gift types and thus the starting
     * bounds.
     */
    constructor(i: Int, pos: Int) {
        needId = i
        donationPos = pos
    }

    constructor(i: Int, fundId: Int, fundType: String) {
        needId = i
        this.fundId = fundId
        this.fundType = fundType
    }

    /**
     * For an amount already chosen elsewhere: selectedAmount seeds the starting amount and
     * flagType seeds isGiftOverLayFlagType.
     */
    constructor(i: Int, fundId: Int, fundType: String, selectedAmount: RecurringAmountModel, flagType: Boolean) {
        needId = i
        this.fundId = fundId
        this.fundType = fundType
        this.selectedAmount = selectedAmount
        isGiftOverLayFlagType = flagType
    }

    constructor(i: Int, fundType: String) {
        needId = i
        this.fundType = fundType
    }

    constructor(i: Int, fundType: String, openOption: Boolean) {
        needId = i
        this.fundType = fundType
        this.openOption = openOption
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // gson must exist before onCreateView, which uses it to parse the stored home data.
        gson = gsonBuilder.create()
        loader = Loader(requireActivity())
        remoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())
        // With these defaults, show_grid_view reads false until a fetched value has been
        // activated.
        val remoteConfigDefaults: HashMap<String, Any> = HashMap()
        remoteConfigDefaults["show_grid_view"] = false
        remoteConfig.setDefaultsAsync(remoteConfigDefaults)
        // A zero cache expiration makes this fetch go to the backend on every onCreate; on success
        // the values are activated and setUI is rerun.
        remoteConfig.fetch(0L).addOnSuccessListener(requireActivity()) {
            remoteConfig.fetchAndActivate()
            setUI()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is only inflated once per instance, so a recreated view keeps the lists,
        // selections and amount already built.
        if (binding == null) {
            binding = GiveGiftFragmentBinding.inflate(inflater, container, false)
            initialize()
            sessionManager = SessionManager(requireActivity())
            // Only replaces the empty default when the session holds a list, so tempArraylist is
            // never null.
            if (sessionManager!!.getChildren() != null) {
                tempArraylist = sessionManager!!.getChildren()
            }
            // Recurring details are only requested when the session holds a non-empty id under
            // this key; that id is sent with the request.
            if (sessionManager?.getString("blackbaudId") != null && sessionManager!!.getString("blackbaudId")!!.length != 0) {
                getRecurringDetailsApi()
            }
            // When the stored home data is missing, homeResponse stays null, the children list
            // keeps only the general entry and Next does nothing.
            homeResponse = gson!!.fromJson(sessionManager!!.getString("homedata"), HomeResponse::class.java)
            if (homeResponse != null) {
                if (homeResponse!!.getNonDepartedChild() != null) {
                    childrenArrayList?.addAll(homeResponse!!.getNonDepartedChild())
                }
                // No non-departed children: COMPASSION_DONATION_ID selects the Compassion entry and
                // loads the Compassion gift types below.
                if (childrenArrayList?.size == 0) {
                    needId = COMPASSION_DONATION_ID
                }
            }
            // The general Compassion fund is always offered as the last entry
            val childrenModel = Children()
            childrenModel.preferredName = COMPASSION_DONATION_NAME
            childrenModel.needId = COMPASSION_DONATION_ID
            // With no children, homeResponse (when stored) gets an empty child list; needId has
            // already been set to COMPASSION_DONATION_ID above, so the Compassion entry ends up as
            // the only entry and is selected.
            if (childrenArrayList == null || childrenArrayList!!.isEmpty()) {
                childrenArrayList = ArrayList()
                homeResponse?.children = ArrayList()
            }
            // The click handlers recognise the general entry by this last index rather than by its
            // name.
            childrenArrayList!!.add(childrenModel)
            giftChildAdapter = GiftChildAdapter(getContext(), childrenArrayList, homeResponse)
            binding!!.rvChild.layoutManager = LinearLayoutManagerWithSmoothScroller(getContext())
            binding!!.rvChild.adapter = giftChildAdapter
            // Marks the entry whose needId matches and scrolls to it; for example, needId equal to
            // the third child's needId selects index 2 and sets childPos to 2.
            if (needId != 0) {
                for (i in childrenArrayList!!.indices) {
                    if (childrenArrayList!![i].needId == needId) {
                        childrenArrayList!![i].setSelected(true)
                        binding!!.rvChild.smoothScrollToPosition(i)
                        childPos = i
                        break
                    }
                }
            } else {
                childrenArrayList!![0].setSelected(true)
                childPos = 0
            }
            // The general entry shows the server gift types; a child shows the five local types
            // built by addArraylist.
            if (needId == COMPASSION_DONATION_ID) {
                forCompassion = true
                localGiftTypes.clear()
                if (giftResponse == null) {
                    getGiftType()
                } else {
                    giftTypeResponseList = giftResponse!!
                    setGiftTypeAdapter(giftTypeResponseList)
                }
            } else {
                // Fetches the Compassion list ahead of time while a child is shown; it is cached
                // in giftResponse for a later switch to Compassion.
                if (giftResponse == null) {
                    getGiftType()
                }
                localGiftTypes.clear()
                addArraylist()
                setGiftTypeAdapter(localGiftTypes)
            }
            // Sets the bounds for the starting mode and donationPos; the starting amount below
            // falls back to the minValue computed here.
            binding!!.seekBarGift.max = setMinMaxValue()
            binding!!.rvChild.addOnItemTouchListener(
                RecyclerItemClickListener(
                    requireActivity(),
                    object : RecyclerItemClickListener.OnItemClickListener {
                        // Handles a tap on an entry: switches the gift-type list when the mode
                        // changes, recomputes bounds and amount, then records the new position.
                        override fun onItemClick(view1: View, position: Int) {
                            isGiftOverLayFlagType = false
                            // The general entry is always the last index, so its position alone
                            // decides the mode.
                            forCompassion = position == childrenArrayList!!.size - 1
                            binding!!.rvChild.smoothScrollToPosition(position)
                            if (forCompassion) {
                                localGiftTypes.clear()
                                if (giftResponse == null) {
                                    getGiftType()
                                } else {
                                    giftTypeResponseList = giftResponse!!
                                    setGiftTypeAdapter(giftTypeResponseList)
                                }
                                selectPosition(compassionPos, giftTypeResponseList)
                            } else if (childPos == binding!!.rvChild.adapter!!.itemCount - 1) {
                                localGiftTypes.clear()
                                addArraylist()
                                setGiftTypeAdapter(localGiftTypes)
                                selectPosition(donationPos, localGiftTypes)
                                // The scroll is posted so it runs after the newly attached adapter
                                // is laid out.
                                binding!!.rvEvent.postDelayed({
                                    binding!!.rvEvent.smoothScrollToPosition(donationPos)
                                }, 1L)
                            }
                            // Runs before childPos is updated but after forCompassion is, so the
                            // bounds already match the new entry.
                            setProgressValue()
                            childPos = position
                            if (childPos == childrenArrayList!!.size - 1) {
                                binding!!.textLearn.text = "Learn about this fund"
                                val locale = Locale(
                                    getString(R.string.language), getString(R.string.locale)
                                )
                                // For the general entry the display has a floor of 20, for example
                                // an amount of 8 carried over from a child shows as 20 with the
                                // seek bar also at 20.
                                binding!!.textAmt.text = Currency.getInstance(getString(R.string.currency)).getSymbol(locale) + " " + clamp(20, maxValue, progressValue)
                                binding!!.seekBarGift.progress = clamp(20, maxValue, progressValue)
                            } else {
                                binding!!.textLearn.setText(R.string.learn_about_giving_limits)
                            }
                        }
                    })
            )
            // Handles a tap on a gift type; the index is stored per mode so each list keeps its
            // own selection.
            binding!!.rvEvent.addOnItemTouchListener(RecyclerItemClickListener(requireActivity(), object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    isGiftOverLayFlagType = false
                    if (!forCompassion) {
                        donationPos = position
                    } else {
                        compassionPos = position
                    }
                    binding!!.rvEvent.smoothScrollToPosition(position)
                    setProgressValue()
                }
            }))
            // Starting amount: the caller's amount if given, else 1 for the general entry, which
            // the floor below shows as 20, else the minimum of the current child gift type, for
            // example 8 for index 0.
            progressValue = if (selectedAmount != null) Integer.parseInt(selectedAmount!!.amount) else if (needId == COMPASSION_DONATION_ID) 1 else minValue
            setProgressValue()
            if (binding?.seekBarGift != null) {
                binding!!.seekBarGift.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        // Values from the bar outside the bounds are ignored, for example dragging
                        // to 3 while the minimum is 8 keeps the previous amount.
                        if (progress <= maxValue && minValue <= progress) {
                            progressValue = progress
                        }
                        binding!!.seekBarGift.max = setMinMaxValue()
                        val locale = Locale(getString(R.string.language), getString(R.string.locale))
                        val currency = Currency.getInstance(getString(R.string.currency))
                        if (binding?.textAmt != null) {
                            binding!!.textAmt.text = currency.getSymbol(locale) + " " + clamp(minValue, maxValue, progressValue)
                        }
                        if (binding?.seekBarGift != null) {
                            // Puts the bar back on the stored amount, so it cannot rest below the
                            // minimum.
                            binding!!.seekBarGift.progress = clamp(0, maxValue, progressValue)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                })
            }
            giftChildAdapter?.notifyDataSetChanged()
            binding!!.seekBarGift.max = setMinMaxValue()
            val locale = Locale(getString(R.string.language), getString(R.string.locale))
            // Shows the raw starting amount first; the general entry then overrides it with the
            // floor of 20 unless the amount came from an overlay.
            binding!!.textAmt.text =
                Currency.getInstance(getString(R.string.currency)).getSymbol(locale) + " " + progressValue
            if (forCompassion && !isGiftOverLayFlagType) {
                binding!!.textAmt.text =
                    Currency.getInstance(getString(R.string.currency)).getSymbol(locale) + " " + clamp(
                        20,
                        maxValue,
                        progressValue
                    )
            }

            // A single entry means only the general entry exists, so its fund text and floor are
            // applied even though forCompassion may not have been set.
            if (selectedAmount == null && childrenArrayList!!.size == 1) {
                binding!!.textLearn.text = "Learn about this fund"
                binding!!.textAmt.text = Currency.getInstance(getString(R.string.currency))
                    .getSymbol(locale) + " " + clamp(20, maxValue, progressValue)
                binding!!.seekBarGift.progress = clamp(20, maxValue, progressValue)
            }
        } else {
            // Reached when the view is recreated for an existing instance, for example on return
            // from the back stack.
            if (binding?.root != null) {
                val group = binding!!.root as ViewGroup
                group.removeView(binding?.root)
            }
        }
        return binding?.root
    }

    /**
     * Fetches the supporter's existing recurring gifts into recurringGiftArrayList, which Next
     * uses to decide whether a gift is already recurring; the loader covers the request.
     */
    private fun getRecurringDetailsApi() {
        loader!!.start()
        recurringGiftArrayList.clear()
        val apiInterface = ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
        val call: Call<RecurringGiftModel> = apiInterface.getRecurringGiftDetails(getString(R.string.upload_photo_endpoint),
            getString(R.string.x_api_key), "GetRecurringGiftDetails", sessionManager!!.getString("blackbaudId"),
            getString(R.string.api_key)
        )
        // Every outcome stops the loader; only a successful response changes the list, and a
        // missing recurringGift field leaves it empty.
        call.enqueue(object : InternetRequest<RecurringGiftModel?>() {
            override fun onSuccessfulRequest(call: Call<RecurringGiftModel?>, response: Response<RecurringGiftModel?>) {
                try {
                    loader!!.stop()
                    Log.e("responseWelcome", Gson().toJson(response.body()))
                    if (response.body()!!.recurringGift != null) recurringGiftArrayList.addAll(
                        response.body()!!.recurringGift!!
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onUnsuccessfulRequest(call: Call<RecurringGiftModel?>, response: Response<RecurringGiftModel?>) {
                try {
                    loader!!.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestException(call: Call<RecurringGiftModel?>, response: Response<RecurringGiftModel?>, e: Exception) {
                try {
                    loader!!.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestFailure(call: Call<RecurringGiftModel?>, t: Throwable) {
                try {
                    loader!!.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Installs a gift-type list in rvEvent and preselects one entry: the one matching fundType by
     * name or fundId by id, otherwise the first. A null list is ignored.
     */
    fun setGiftTypeAdapter(giftTypes: MutableList<GiftTypeResponse>?) {
        if (giftTypes == null) return
        positionEvent = 0
        var success = false
        Log.i("fundType", fundType)
        // With no fund name requested, the first type is marked before the search, which can then
        // only match by id.
        if (fundType.equals("", ignoreCase = true) && giftTypes.isNotEmpty()) {
            giftTypes[0].setSelected(true)
        }
        // Preselect the gift type matching the requested fund name or id
        for (i in giftTypes.indices) {
            val giftTypeResponse = giftTypes[i]
            val isFound = giftTypeResponse.fundName.equals(fundType, ignoreCase = true)
            // fundId 0 disables id matching, so only the name can match.
            val isMatch = fundId > 0 && giftTypeResponse.id != null && giftTypeResponse.id == fundId
            if (isFound || isMatch) {
                positionEvent = i
                selectPosition(i, giftTypes)
                success = true
                // Clearing the hint makes every later call on this instance start on the first
                // type unless fundId matches.
                fundType = ""
                break
            } else {
                positionEvent = 0
            }
        }
        // Without a match the first type stays selected, for example fundType empty and fundId 0
        // gives index 0 and positionEvent 0.
        if (!success) {
            giftTypes[0].setSelected(true)
        }
        giftTypeAdapter = GiftTypeAdapter(getContext(), giftTypes)
        binding!!.rvEvent.layoutManager = LinearLayoutManagerWithSmoothScroller(getContext())
        binding!!.rvEvent.adapter = giftTypeAdapter
        // Posting the scroll lets the new adapter be laid out first.
        binding!!.rvEvent.post { binding!!.rvEvent.smoothScrollToPosition(positionEvent) }
        giftTypeAdapter!!.notifyDataSetChanged()
    }

    /**
     * Get Gift Type
     */
    private fun getGiftType() {
        // The request is only built inside the token callback, so it runs once a token is
        // available and its result arrives asynchronously.
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val apiInterface =
                    ApiClient.get()!!.client1!!.create(ApiInterface::class.java)
                val call = apiInterface.getGiftType(
                    requireActivity().getString(R.string.donation_type_endpoint),
                    "Bearer $token"
                )
                // GiftTypeRequest caches the list in giftResponse, so later switches to Compassion
                // reuse it without another request; it installs the list in rvEvent when needId is 1.
                call.enqueue(GiftTypeRequest(this@GiveGiftFragment))
            }
        })
    }

    /**
     * Sets minValue and maxValue from the mode and donationPos and returns maxValue for the seek
     * bar; a donationPos outside 0–4 keeps the previous bounds.
     */
    private fun setMinMaxValue(): Int {
        if (forCompassion) {
            minValue = 1
            maxValue = 500
        } else {
            // For example donationPos 2 gives 10–800 and donationPos 3 gives 35–3000.
            when (donationPos) {
                0, 1 -> {
                    minValue = 8
                    maxValue = 120
                }
                2 -> {
                    minValue = 10
                    maxValue = 800
                }
                3 -> {
                    minValue = 35
                    maxValue = 3000
                }
                4 -> {
                    minValue = 8
                    maxValue = 2250
                }
            }
        }
        return maxValue
    }

    /**
     * Reapplies bounds, amount text and bar position after any change of mode, gift type or
     * amount, then refreshes the layout through setUI; exceptions are printed and the screen is
     * left as it is.
     */
    fun setProgressValue() {
        try {
            binding!!.seekBarGift.max = setMinMaxValue()
            val locale = Locale(getString(R.string.language), getString(R.string.locale))
            binding!!.textAmt.text =
                Currency.getInstance(getString(R.string.currency))
                    .getSymbol(locale) + " " + clamp(minValue, maxValue, progressValue)
            // The general entry shows at least 20 on text and bar unless the amount came from an
            // overlay, for example an overlay amount of 10 stays 10 while a typed 10 without the
            // flag shows 20.
            if (forCompassion) {
                if (!isGiftOverLayFlagType) {
                    binding!!.textAmt.text = Currency.getInstance(getString(R.string.currency))
                        .getSymbol(locale) + " " + clamp(20, maxValue, progressValue)
                    binding!!.seekBarGift.progress = clamp(20, maxValue, progressValue)
                }
            } else {
                // Only the bar is moved here; the text was already clamped to the current bounds
                // above.
                binding!!.seekBarGift.progress = clamp(0, maxValue, progressValue)
            }
            setUI()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Styles the activity for this screen: sets the status bar colour, hides the activity toolbar
     * in favour of the binding's own, locks the drawer closed and registers the click listeners.
     */
    private fun initialize() {
        // Reads the value active at this moment; a fetch completing later does not change type.
        type = remoteConfig.getBoolean("show_grid_view")
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.departure_gift)
        toolbar = requireActivity().findViewById(R.id.toolbar)
        binding?.customToolbar?.rlToolbar!!.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.departure_gift
            )
        )
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        toolbar!!.visibility = View.GONE
        binding!!.customToolbar.imgBack.setImageResource(R.drawable.button_close_white)
        binding!!.customToolbar.textTitle.text = "Give a Gift"
        binding!!.customToolbar.imgBack.setOnClickListener(this)
        binding!!.customToolbar.imgNoti.setOnClickListener(this)
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        linearLayoutManager = LinearLayoutManagerWithSmoothScroller(context)
        binding!!.textNext.setOnClickListener(this)
        binding!!.imgAdd.setOnClickListener(this)
        binding!!.llLearnMore.setOnClickListener(this)
        val locale = Locale(getString(R.string.language), getString(R.string.locale))
        Currency.getInstance(getString(R.string.currency)).getSymbol(locale)
        setUI()
    }

    /**
     * Chooses between the preset grid and the seek bar layout: the grid appears only for a child,
     * donationPos 0 and type true, every other case shows the seek bar.
     */
    private fun setUI() {
        //Setting Gift Amount UI
        try {
            if (!forCompassion) {
                if (donationPos == 0) {
                    // Preset amount grid, enabled through remote config
                    if (type) {
                        binding!!.rlGift.visibility = View.GONE
                        binding!!.llGift.visibility = View.VISIBLE
                        arrayList.clear()
                        // The grid list is rebuilt on every call, so selections made in it are
                        // lost whenever setUI runs again.
                        arrayList.add(RecurringAmountModel("15", false, false, ""))
                        arrayList.add(RecurringAmountModel("25", false, false, ""))
                        arrayList.add(RecurringAmountModel("35", false, false, ""))
                        arrayList.add(RecurringAmountModel("55", false, false, ""))
                        arrayList.add(RecurringAmountModel("80", false, false, ""))
                        arrayList.add(RecurringAmountModel("Other", false, true, ""))
                        binding!!.rvGift.adapter = GiftAmountAdapter(
                            requireActivity(), arrayList
                        )
                    } else {
                        if (binding?.rlGift != null) {
                            binding!!.rlGift.visibility = View.VISIBLE
                        }
                        binding!!.llGift.visibility = View.GONE
                    }
                } else {
                    binding!!.rlGift.visibility = View.VISIBLE
                    binding!!.llGift.visibility = View.GONE
                }
            } else {
                binding!!.rlGift.visibility = View.VISIBLE
                binding!!.llGift.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Appends five local gift types in a fixed order: birthday, individual, family, project,
     * sponsorship. setMinMaxValue and setUI use the index into this order as donationPos. Callers
     * clear localGiftTypes first, since this only appends.
     */
    private fun addArraylist() {
        // The four arrays are parallel and indexed together, so a new gift type needs an entry in
        // each and a larger loop bound.
        val id = intArrayOf(resources.getInteger(R.integer.birthday_gift_id),
            resources.getInteger(R.integer.individual_gift_id),
            resources.getInteger(R.integer.family_gift_id),
            resources.getInteger(R.integer.project_gift_id),
            resources.getInteger(R.integer.sponsorship_gift_id))
        val fundType = arrayOf(getString(R.string.birthday),
            getString(R.string.individual),
            getString(R.string.family),
            getString(R.string.project),
            getString(R.string.sponsorship))
        val giftTypeImageSelected = intArrayOf(R.drawable.icon_give_selector_birthday_white,
            R.drawable.icon_give_selector_individual_white,
            R.drawable.icon_give_selector_family_white,
            R.drawable.icon_give_selector_project_white,
            R.drawable.icon_give_selector_sponsor_white)
        val giftTypeImageUnselected = intArrayOf(R.drawable.icon_give_selector_birthday_grey,
            R.drawable.icon_give_selector_individual_grey,
            R.drawable.icon_give_selector_family_grey,
            R.drawable.icon_give_selector_project_grey,
            R.drawable.icon_give_selector_sponsor_grey)
        for (i in 0..4) {
            val giftTypeResponse = GiftTypeResponse()
            giftTypeResponse.fundName = fundType[i]
            giftTypeResponse.selectedimage = giftTypeImageSelected[i]
            giftTypeResponse.unselectedimage = giftTypeImageUnselected[i]
            giftTypeResponse.id = id[i]
            localGiftTypes.add(giftTypeResponse)
        }
        if (localGiftTypes.isNotEmpty()) {
            localGiftTypes[0].setSelected(true)
        }
    }

    /**
     * Dispatches the screen's clicks: close, Next, basket badge, learn more and the custom-amount
     * dialog.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> requireActivity().supportFragmentManager.popBackStack()
            R.id.textNext -> {
                // The amount saved is the displayed text including the currency symbol, so it
                // already reflects the floor and clamp applied to the display.
                var amount = binding!!.textAmt.text.toString()
                var showToast = false
                // When the grid is shown, the last selected preset wins; with none selected a
                // snackbar asks for one and nothing else happens.
                if (binding!!.llGift.visibility == View.VISIBLE) {
                    for (i in arrayList.indices) {
                        if (arrayList[i].isSelected) {
                            val locale = Locale(
                                getString(R.string.language), getString(R.string.locale)
                            )
                            amount = Currency.getInstance(getString(R.string.currency)).getSymbol(locale) + " " + arrayList[i].amount
                            showToast = true
                        }
                    }
                    if (!showToast) {
                        ShowToastMsg.showSnackBar(requireActivity(), "Select your gift amount")
                    }
                } else {
                    showToast = true
                    amount = binding!!.textAmt.text.toString()
                }

                // Gathers the selected entry and gift type, decides whether the gift is recurring,
                // stores or updates it in the shared basket and navigates.
                if (showToast && homeResponse != null) {
                    var beneficiaryType = ""
                    var giftId = ""
                    var childKey = ""
                    var gender = ""
                    var childname = ""
                    var type = ""
                    var id = 0
                    // The general entry is sent with beneficiary type 1 and empty need id, key and
                    // gender; a child is sent with type 0 and its own need id, key and gender.
                    for (obj in childrenArrayList!!) {
                        if (obj.selected()) {
                            //Check if selected child is Compassion
                            if (obj.preferredName.equals(COMPASSION_DONATION_NAME, true)) {
                                childname = getString(R.string.donation)
                                beneficiaryType = "1"
                            } else {
                                beneficiaryType = "0"
                                childname = obj.preferredName!!
                                giftId = obj.needId.toString()
                                childKey = obj.childNeedKey
                                gender = obj.gender!!
                            }
                            break
                        }
                    }
                    // With no gift-type adapter yet, an error snackbar is shown instead.
                    if (giftTypeAdapter?.dataList != null) {
                        for (responseList in giftTypeAdapter!!.dataList!!) {
                            if (responseList.selected()) {
                                id = responseList.id!!
                                type = responseList.fundName!!
                                break
                            }
                        }
                        // Stops at exactly 10 basket entries before anything is added.
                        if (AddDataModel.giftarray.size == 10) {
                            ShowToastMsg.showSnackBar(
                                requireActivity(),
                                getString(R.string.max_gift)
                            )
                            return
                        }

                        //Check recurring gift already exists for child (birthday) or Compassion (Christmas)
                        var isRecurring = false
                        // A child with gift type id 8 is recurring when a server gift of a type
                        // containing birthday has the same child key; the general entry with id 26
                        // is recurring when any server gift type contains christmas.
                        for (i in recurringGiftArrayList.indices) {
                            if (beneficiaryType.equals("0", ignoreCase = true) && id == 8) {
                                if (recurringGiftArrayList[i].recurringGiftType != null && recurringGiftArrayList[i].childNeedKey != null) {
                                    if (recurringGiftArrayList[i].recurringGiftType!!.lowercase().contains("birthday")
                                        && recurringGiftArrayList[i].childNeedKey.equals(childKey, ignoreCase = true)
                                    ) {
                                        isRecurring = true
                                    }
                                }
                            } else if (beneficiaryType.equals("1", ignoreCase = true) && id == 26) {
                                if (recurringGiftArrayList[i].recurringGiftType != null) {
                                    if (recurringGiftArrayList[i].recurringGiftType!!.lowercase().contains("christmas")) {
                                        isRecurring = true
                                    }
                                }
                            }
                        }
                        //Children stored in the session are always handled as recurring
                        var isSelectedChampionChild = false
                        // Scans the session's child keys for the selected child's key.
                        var i = 0
                        while (i < tempArraylist.size) {
                            if (tempArraylist[i].equals(childKey, ignoreCase = true)) {
                                isSelectedChampionChild = true
                                break
                            }
                            i++
                        }
                        if (isSelectedChampionChild) {
                            isRecurring = true
                        }
                        var isGiftAdded = true
                        if (!isRecurring) {

                            //Update an already added one-off gift
                            isGiftAdded = false
                            if (AddDataModel.giftarray != null) {
                                for (j in AddDataModel.giftarray.indices) {
                                    val model = AddDataModel.giftarray
                                        .get(j)
                                    if (model.giftTypeId == id && model.needKey
                                            .equals(giftId, ignoreCase = true) && !model.isRecurring
                                    ) {
                                        model.giftAmt = amount
                                        isGiftAdded = true
                                    }
                                }
                            }
                            // The one-off gift is stored here before any overlay opens; an
                            // existing one-off with the same type id and need id only has its
                            // amount replaced.
                            if (!isGiftAdded) AddDataModel.addGiftModel(
                                AddGiftModel(
                                    childname,
                                    amount,
                                    beneficiaryType,
                                    type,
                                    id,
                                    giftId,
                                    childKey,
                                    gender
                                )
                            )
                            // Only the two combinations checked above can offer a recurring
                            // option, for example a child with type id 8 gives false here while a
                            // child with type id 2 gives true.
                            isGiftAdded =
                                !((beneficiaryType.equals("0", ignoreCase = true) && id == 8) || (beneficiaryType.equals(
                                    "1",
                                    ignoreCase = true
                                ) && id == 26))

                            //Added Recurring Gift
                            if (!isGiftAdded) {
                                // A recurring entry for the same need id already in the basket
                                // means no recurring option is offered again.
                                for (i2 in AddDataModel.giftarray.indices) {
                                    val model =
                                        AddDataModel.giftarray.get(i2)
                                    if (model.isRecurring && model.needKey.equals(giftId, true)) isGiftAdded =
                                        true
                                }
                            }
                        }
                        // Non-null only when a recurring option should be offered; it carries the
                        // gift details to the overlay.
                        var lGiftTemp: AddGiftModel? = if (!isGiftAdded) AddGiftModel(
                            childname, amount, beneficiaryType, type,
                            id, giftId, childKey, gender
                        ) else null
                        // Supporter id for the next screen: the home data's supporterId, else the
                        // first entry's supporterGroupId, else 0.
                        val supporterId: Int =
                            if (this.homeResponse?.supporterId != null) {
                                this.homeResponse!!.supporterId!!
                            } else if (childrenArrayList?.get(0)?.supporterGroupId != null) {
                                childrenArrayList!![0].supporterGroupId!!
                            } else {
                                0
                            }
                        if (isSelectedChampionChild) {
                            lGiftTemp = null
                        }
                        //Offer the recurring option in an overlay
                        if (lGiftTemp != null && sessionManager!!.isUserLoggedIn()) {
                            // Receives the user's choice from the recurring overlay.
                            val overlayListener = object : GiftOverlayInterface {
                                override fun onClickNext(isRecurring: Boolean, model: AddGiftModel?) {
                                    if (isRecurring) {
                                        val m = AddGiftModel(
                                            model!!.childname, model.giftAmt, model
                                                .donationType, model
                                                .giftType, model.giftTypeId, model.needKey,
                                            model.childkey,
                                            true, model.gender
                                        )
                                        // Adds a recurring copy of the overlay's model, then adds
                                        // rather than replaces the confirmation screen so this
                                        // screen stays beneath it.
                                        AddDataModel.addGiftModel(m)
                                        //Navigate to Recurring gift confirmation fragment
                                        requireActivity().supportFragmentManager
                                            .beginTransaction().setCustomAnimations(
                                                R.anim.enter_from_right,
                                                R.anim.exit_to_left,
                                                R.anim.enter_from_left,
                                                R.anim.exit_to_right
                                            )
                                            .add(
                                                R.id.content_frame, RecurringGiftConfirmationFragment
                                                    .newInstance(supporterId)
                                            )
                                            .addToBackStack("")
                                            .commit()
                                    } else {
                                        //Navigate to Your gift fragment
                                        requireActivity().supportFragmentManager
                                            .beginTransaction().setCustomAnimations(
                                                R.anim.enter_from_right,
                                                R.anim.exit_to_left,
                                                R.anim.enter_from_left,
                                                R.anim.exit_to_right
                                            )
                                            .replace(
                                                R.id.content_frame,
                                                YourGiftFragment(supporterId)
                                            )
                                            .addToBackStack("")
                                            .commit()
                                    }
                                }
                            }
                            // Shown only for logged-in users; otherwise the flow falls through to
                            // the basket screen.
                            val bottomSheetDialogFragment =
                                RecurringGiftOverlayFragment(overlayListener, lGiftTemp)
                            bottomSheetDialogFragment.show(
                                (requireActivity() as AppCompatActivity).supportFragmentManager,
                                ""
                            )
                        } else if (isRecurring) {
                            //Update an already added one-off gift, otherwise add it as recurring
                            var isRecurringGiftAdded = false
                            // Updates the amount of a matching one-off entry; only when none
                            // exists is a new recurring entry added.
                            if (AddDataModel.giftarray != null) {
                                for (j in AddDataModel.giftarray.indices) {
                                    val model = AddDataModel.giftarray
                                        .get(j)
                                    if (model.giftTypeId == id && model.needKey
                                            .equals(giftId, ignoreCase = true) && !model.isRecurring
                                    ) {
                                        model.giftAmt = amount
                                        isRecurringGiftAdded = true
                                    }
                                }
                            }
                            if (!isRecurringGiftAdded) AddDataModel.addGiftModel(
                                AddGiftModel(
                                    childname, amount, beneficiaryType, type,
                                    id, giftId, childKey, gender, true
                                )
                            )

                            //Navigate to Your gift fragment
                            requireActivity().supportFragmentManager
                                .beginTransaction().setCustomAnimations(
                                    R.anim.enter_from_right,
                                    R.anim.exit_to_left,
                                    R.anim.enter_from_left,
                                    R.anim.exit_to_right
                                )
                                .replace(
                                    R.id.content_frame,
                                    YourGiftFragment(supporterId)
                                )
                                .addToBackStack("")
                                .commit()
                        } else {

                            //Navigate to Your gift fragment
                            requireActivity().supportFragmentManager
                                .beginTransaction().setCustomAnimations(
                                    R.anim.enter_from_right,
                                    R.anim.exit_to_left,
                                    R.anim.enter_from_left,
                                    R.anim.exit_to_right
                                )
                                .replace(
                                    R.id.content_frame,
                                    YourGiftFragment(supporterId)
                                )
                                .addToBackStack("")
                                .commit()
                        }
                    } else {
                        ShowToastMsg.showSnackBar(
                            requireActivity(),
                            getString(R.string.error)
                        )
                    }
                }
            }
            R.id.imgNoti -> {
                val supporterGroup_id: Int
                // Uses supporterGroupId, unlike Next, which prefers supporterId.
                supporterGroup_id = if (homeResponse?.supporterGroupId != null) {
                    homeResponse!!.supporterGroupId!!
                } else if (childrenArrayList != null && !childrenArrayList!!.isEmpty() && childrenArrayList?.get(
                        0
                    )?.supporterGroupId != null
                ) {
                    childrenArrayList!![0].supporterGroupId!!
                } else {
                    0
                }

                requireActivity().supportFragmentManager
                    .beginTransaction().setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .replace(R.id.content_frame, YourGiftFragment(supporterGroup_id))
                    .addToBackStack("")
                    .commit()
            }
            // The general entry opens details for the selected server gift type; a child opens the
            // giving-limits sheet.
            R.id.llLearnMore -> try {
                if (forCompassion) {
                    var index = 0
                    if (giftTypeAdapter?.dataList != null) {
                        for (i in giftTypeAdapter!!.dataList!!.indices) {
                            if (giftTypeAdapter!!.dataList!![i].selected()) {
                                index = i
                                break
                            }
                        }
                    }
                    // In general-fund mode the adapter shows giftTypeResponseList, so the adapter
                    // index addresses the same entry there.
                    val giftTypeResponse = giftTypeResponseList[index]

                    val bottomSheetDialogFragment = CurrentNeedGiftOverlayFragment.newInstance(
                        giftTypeResponse, 1, object : CurrentNeedsInterface {
                            // An amount picked in the overlay replaces progressValue and is
                            // redisplayed; a true overlay flag keeps the floor of 20 from hiding
                            // it.
                            override fun setCurrentNeedAmount(selectedAmount: RecurringAmountModel, overlay: Boolean) {
                                if (overlay) isGiftOverLayFlagType = overlay
                                progressValue = Integer.parseInt(selectedAmount.amount)
                                setProgressValue()
                            }
                        })
                    bottomSheetDialogFragment.show((context as AppCompatActivity?)!!.supportFragmentManager, "")
                } else {
                    val bottomSheetDialogFragment = LearnGivingLimitFragment()
                    bottomSheetDialogFragment.show((requireActivity() as AppCompatActivity).supportFragmentManager, "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            R.id.imgAdd -> {
                // Full-screen transparent dialog for typing an amount; tapping outside or on its
                // background closes it.
                dialog = Dialog(requireActivity())
                dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog!!.setContentView(R.layout.dialog_rate)
                val params = WindowManager.LayoutParams()
                params.copyFrom(dialog!!.window!!.attributes)
                params.width = LinearLayout.LayoutParams.MATCH_PARENT
                params.height = LinearLayout.LayoutParams.MATCH_PARENT
                dialog!!.setCanceledOnTouchOutside(true)
                dialog!!.window!!.attributes = params
                val textConfirm: TextView = dialog!!.findViewById(R.id.textConfirm)
                val edtValue: EditText = dialog!!.findViewById(R.id.edtValue)
                val llDialog = dialog!!.findViewById<LinearLayout>(R.id.llDialog)
                textConfirm.setOnClickListener {
                    if (edtValue.text.toString().isNotEmpty()) {
                        // Accepts only amounts within the current bounds inclusive, for example
                        // 8–120 accepts 8 and 120 but rejects 150 with a snackbar naming the
                        // range.
                        if (minValue <= edtValue.text.toString().toInt() && edtValue.text.toString().toInt() <= maxValue) {
                            progressValue = edtValue.text.toString().toInt()
                            try {
                                binding!!.seekBarGift.max = setMinMaxValue()
                                val locale = Locale(getString(R.string.language), getString(R.string.locale))
                                binding!!.textAmt.text = Currency.getInstance(getString(R.string.currency))
                                    .getSymbol(locale) + " " + clamp(minValue, maxValue, progressValue)
                                binding!!.seekBarGift.progress = clamp(0, maxValue, progressValue)
                                setUI()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            dialog!!.dismiss()
                        } else {
                            // The snackbar is attached to the input and pinned to the top centre
                            // of the dialog.
                            val snackbar: TSnackbar = TSnackbar
                                .make(edtValue, getString(R.string.enter_amount) + " " + minValue + " - " + maxValue, TSnackbar.LENGTH_SHORT)
                            val snackbarView: View = snackbar.getView()
                            snackbarView.setBackgroundColor(Color.parseColor("#b63636"))
                            val textView =
                                snackbarView.findViewById<TextView>(R.id.snackbar_text)
                            textView.setTextColor(Color.WHITE)
                            snackbarView.setPadding(10, 10, 10, 10)
                            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                            val params1 = snackbarView
                                .layoutParams as FrameLayout.LayoutParams
                            params1.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                            snackbarView.layoutParams = params1
                            snackbar.show()
                        }
                    }
                }
                dialog!!.show()
                llDialog.setOnClickListener { dialog!!.dismiss() }
            }
        }
    }

    /**
     * Marks exactly the entry at position as selected and clears all others; an out-of-range
     * position clears every entry.
     */
    private fun selectPosition(position: Int, giftResponses: List<GiftTypeResponse>) {
        for (i in giftResponses.indices) {
            giftResponses[i].setSelected(i == position)
        }
    }

    /**
     * Callback from the recurring overlay: isRecurring tells which choice was made and model
     * carries the gift.
     */
    interface GiftOverlayInterface {
        fun onClickNext(isRecurring: Boolean, model: AddGiftModel?)
    }

    /**
     * Restores the activity's status bar colour changed in initialize.
     */
    override fun onDestroy() {
        super.onDestroy()
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
    }

    /**
     * Reports a screen view on every resume.
     */
    override fun onResume() {
        ShowToastMsg.sendScreenView(Constants.give_gift, "GiveGiftFragment")
        super.onResume()
    }

    /**
     * The basket badge is refreshed each time the view is created, including on return to a reused
     * binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refresh()
    }

    /**
     * Shows the shared basket's entry count in the toolbar badge, hiding the badge when the basket
     * is empty.
     */
    fun refresh() {
        binding!!.customToolbar.textBadgeCount.text = AddDataModel.giftarray.size.toString() + ""
        if (AddDataModel.giftarray.isEmpty()) {
            binding!!.customToolbar.rlCount.visibility = View.GONE
        } else {
            binding!!.customToolbar.rlCount.visibility = View.VISIBLE
        }
    }

    /**
     * Limits value to min..max, for example clamp(20, 500, 1) is 20 and clamp(8, 120, 200) is 120;
     * when min exceeds max the result is max.
     */
    protected fun clamp(min: Int, max: Int, value: Int): Int {
        return min.coerceAtLeast(value).coerceAtMost(max)
    }

    companion object {
        internal const val TAG = "GiveGiftFragment"
        /**
         * needId marking the general entry; it is compared with needId and with each entry's
         * needId for preselection.
         */
        const val COMPASSION_DONATION_ID = 1
        const val COMPASSION_DONATION_NAME = "Compassion"
    }
}
