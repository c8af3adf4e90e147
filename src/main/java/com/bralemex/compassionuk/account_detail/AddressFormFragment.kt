/*
 * Shows an editable postal address form, pre-filled from a profile object, with a postcode lookup,
 * a fixed country list, and a call that sends the result to a remote service. Each onViewCreated
 * wires the views, colours three labels and fills the country spinner, whose selections set
 * countryId and countryName. Find checks the search text, gets a token, then queues a postcode
 * search; picking a returned address queues a second call for that address id. Submit checks
 * house, postcode and country in that order, then queues an update carrying both the new fields
 * and the old ones from body. Each network step starts the shared loader and hands it, with this
 * fragment, to a response handler.
 */
package com.bralemex.compassionuk.account_detail

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.adapter.CountrySpinnerAdapter
import com.bralemex.compassionuk.account_detail.model.AddressDataModel
import com.bralemex.compassionuk.account_detail.model.CountryModel
import com.bralemex.compassionuk.account_detail.model.ProfileDetailModel
import com.bralemex.compassionuk.account_detail.model.SearchPostcodeModel
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.account_detail.model.Address
import com.bralemex.compassionuk.databinding.AddressFormFragmentBinding
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import retrofit2.Call

/**
 * Acts as its own click listener for back, submit and find, and as the item listener for both
 * spinners, telling them apart by view id.
 */
class AddressFormFragment : Fragment(), View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Set in onCreateView and read with !! everywhere else, so view code must only run between
     * onCreateView and the end of the view.
     */
    var binding: AddressFormFragmentBinding? = null
    /**
     * Built in onCreate; its contactid entry is the first user value sent in the update call.
     */
    var sessionManager: SessionManager? = null
    var loader: Loader? = null
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null

    var list = ArrayList<String>()

    /**
     * newInstance assigns this field directly rather than through fragment arguments, so a
     * fragment the system re-creates has body null and initialize skips the pre-fill.
     */
    var body: ProfileDetailModel? = null
    /**
     * Empty until a country spinner selection or a body match sets it; validate treats empty as no
     * country chosen.
     */
    var countryId: String = ""
    var countryName: String = ""
    /**
     * Rebuilt in initialize; its indices are the spinner positions, so onItemSelected and the
     * pre-fill loop both read it by position.
     */
    var countryModelArrayList: ArrayList<CountryModel> = ArrayList()
    /**
     * Cleared before each postcode search; onItemSelected reads it by the address spinner
     * position, so it must hold the same entries in the same order as that spinner.
     */
    var addressArrayList = ArrayList<Address>()
    lateinit var authentication: Authentication
    /**
     * Stays empty if the package lookup fails, and then the update call is tagged just "Android "
     * with a trailing space.
     */
    lateinit var version: String

    /**
     * Runs at construction, before onCreate, so both lateinit fields are set before any token
     * request or update call reads them.
     */
    init {
        authentication = Authentication()
        version = ""
    }

    companion object {
        /**
         * The way the code here supplies body; pass null for a blank form.
         */
        fun newInstance(body: ProfileDetailModel?): AddressFormFragment {
            val fragment = AddressFormFragment()
            fragment.body = body
            return fragment
        }
    }

    /**
     * These helpers need the activity, so they are created once the fragment is attached, not in
     * the constructor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(requireActivity())
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = AddressFormFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    /**
     * Called on every onViewCreated, so it can run again on the same instance when the view is
     * rebuilt, for example on return from the back stack; each step must tolerate running twice.
     */
    private fun initialize() {

        // Changes the host activity's window flags and status bar colour, which outlast this
        // fragment.
        val window: Window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)

        // Any failure here, such as the package lookup throwing, is only logged and leaves version
        // empty.
        try {
            version = requireActivity().packageManager.getPackageInfoCompat(
                requireActivity().packageName
            ).versionName
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }


        // The activity's shared toolbar is hidden and the form's own toolbar with a white back
        // arrow is shown instead; toolbar and drawer are looked up in the activity, so the !!
        // below fail if the host layout lacks those ids.
        toolbar = requireActivity().findViewById(R.id.toolbar)

        binding!!.customToolbar.rlToolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimary
            )
        )
        drawer = requireActivity().findViewById(R.id.drawer_layout)

        toolbar!!.visibility = View.GONE
        binding!!.customToolbar.imgBack.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding!!.customToolbar.textTitle.text =
            resources.getString(R.string.postal_address)
        binding!!.customToolbar.imgBack.setOnClickListener(this)

        // Locked closed so the drawer cannot be swiped open while the form is shown.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // The address spinner shares this listener; its branch in onItemSelected indexes
        // addressArrayList, which is empty until a search result fills it.
        binding!!.spnrAddress.onItemSelectedListener = this


        val title1 = resources.getString(R.string.house_name_number)


        // Only the last character of the label is coloured: for a 10-character string the span
        // covers 9 to 10. The string must not be empty, or the start of -1 makes setSpan throw.
        // The postcode and country labels below repeat this pattern.
        val ss1 = SpannableString(title1)
        val color = ContextCompat.getColor(requireActivity(), R.color.marron_1)

        ss1.setSpan(
            ForegroundColorSpan(color),
            resources.getString(R.string.house_name_number).length - 1,
            resources.getString(R.string.house_name_number).length,

            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

        )
        binding!!.lblHouse.text = ss1


        val title2 = resources.getString(R.string.postcode)


        val ss2 = SpannableString(title2)
        val color2 = ContextCompat.getColor(requireActivity(), R.color.marron_1)

        ss2.setSpan(
            ForegroundColorSpan(color2),
            resources.getString(R.string.postcode).length - 1,
            resources.getString(R.string.postcode).length,

            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

        )
        binding!!.lblPostcode.text = ss2



        val title3 = resources.getString(R.string.country_mandatory)


        val ss3 = SpannableString(title3)
        val color3 = ContextCompat.getColor(requireActivity(), R.color.marron_1)

        ss3.setSpan(
            ForegroundColorSpan(color3),
            resources.getString(R.string.country_mandatory).length - 1,
            resources.getString(R.string.country_mandatory).length,

            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

        )
        binding!!.lblCountry.text = ss3
        binding!!.textSubmit.setOnClickListener(this)
        binding!!.textFind.setOnClickListener(this)

        // Clearing first keeps a second run of initialize from adding every country twice.
        countryModelArrayList.clear()
        addressArrayList.clear()

        // The first entry is the spinner's default. Ids are kept as opaque strings paired with
        // display names, and the order of these calls is the display order, not sorted by id.
        countryModelArrayList.add(CountryModel("443", "UNITED KINGDOM"))
        countryModelArrayList.add(CountryModel("693", "AFGHANISTAN"))
        countryModelArrayList.add(CountryModel("694", "ALBANIA"))
        countryModelArrayList.add(CountryModel("695", "ALGERIA"))
        countryModelArrayList.add(CountryModel("699", "ANGUILLA"))
        countryModelArrayList.add(CountryModel("701", "ANTIGUA AND BARBUDA"))
        countryModelArrayList.add(CountryModel("702", "ARGENTINA"))
        countryModelArrayList.add(CountryModel("704", "ARUBA"))
        countryModelArrayList.add(CountryModel("705", "AUSTRALIA"))
        countryModelArrayList.add(CountryModel("706", "AUSTRIA"))
        countryModelArrayList.add(CountryModel("709", "BAHRAIN"))
        countryModelArrayList.add(CountryModel("710", "BANGLADESH"))
        countryModelArrayList.add(CountryModel("711", "BARBADOS"))
        countryModelArrayList.add(CountryModel("713", "BELGIUM"))
        countryModelArrayList.add(CountryModel("714", "BELIZE"))
        countryModelArrayList.add(CountryModel("716", "BERMUDA"))
        countryModelArrayList.add(CountryModel("718", "BOLIVIA"))
        countryModelArrayList.add(CountryModel("719", "BOSNIA AND HERZEGOVINA"))
        countryModelArrayList.add(CountryModel("720", "BOTSWANA"))
        countryModelArrayList.add(CountryModel("722", "BRAZIL"))
        countryModelArrayList.add(CountryModel("724", "BRUNEI DARUSSALAM"))
        countryModelArrayList.add(CountryModel("725", "BULGARIA"))
        countryModelArrayList.add(CountryModel("731", "CANADA"))
        countryModelArrayList.add(CountryModel("729", "CAMBODIA"))
        countryModelArrayList.add(CountryModel("730", "CAMEROON"))
        countryModelArrayList.add(CountryModel("733", "CAYMAN ISLANDS"))
        countryModelArrayList.add(CountryModel("735", "CHAD"))
        countryModelArrayList.add(CountryModel("736", "CHILE"))
        countryModelArrayList.add(CountryModel("737", "CHINA"))
        countryModelArrayList.add(CountryModel("740", "COLOMBIA"))
        countryModelArrayList.add(CountryModel("742", "CONGO"))
        countryModelArrayList.add(CountryModel("746", "CROATIA (HRVATSKA)"))
        countryModelArrayList.add(CountryModel("749", "CYPRUS"))
        countryModelArrayList.add(CountryModel("750", "CZECH REPUBLIC"))
        countryModelArrayList.add(CountryModel("753", "DENMARK"))
        countryModelArrayList.add(CountryModel("752", "DEMOCRATIC REPUBLIC OF CONGO"))
        countryModelArrayList.add(CountryModel("755", "DOMINICA"))
        countryModelArrayList.add(CountryModel("760", "ECUADOR"))
        countryModelArrayList.add(CountryModel("761", "EGYPT"))
        countryModelArrayList.add(CountryModel("762", "EL SALVADOR"))
        countryModelArrayList.add(CountryModel("765", "ESTONIA"))
        countryModelArrayList.add(CountryModel("766", "ETHIOPIA"))
        countryModelArrayList.add(CountryModel("767", "FALKLAND ISLANDS"))
        countryModelArrayList.add(CountryModel("768", "FAROE ISLANDS"))
        countryModelArrayList.add(CountryModel("771", "FINLAND"))
        countryModelArrayList.add(CountryModel("772", "FRANCE"))
        countryModelArrayList.add(CountryModel("773", "FRANCE METROPOLITAN"))
        countryModelArrayList.add(CountryModel("777", "GABON"))
        countryModelArrayList.add(CountryModel("780", "GERMANY"))
        countryModelArrayList.add(CountryModel("781", "GHANA"))
        countryModelArrayList.add(CountryModel("782", "GIBRALTAR"))
        countryModelArrayList.add(CountryModel("783", "GREECE"))
        countryModelArrayList.add(CountryModel("787", "GUATEMALA"))
        countryModelArrayList.add(CountryModel("793", "HONDURAS"))
        countryModelArrayList.add(CountryModel("794", "HONG KONG "))
        countryModelArrayList.add(CountryModel("795", "HUNGARY"))
        countryModelArrayList.add(CountryModel("796", "ICELAND"))
        countryModelArrayList.add(CountryModel("797", "INDIA"))
        countryModelArrayList.add(CountryModel("798", "INDONESIA"))
        countryModelArrayList.add(CountryModel("801", "IRELAND"))
        countryModelArrayList.add(CountryModel("802", "ISRAEL"))
        countryModelArrayList.add(CountryModel("803", "ITALY"))
        countryModelArrayList.add(CountryModel("804", "JAMAICA"))
        countryModelArrayList.add(CountryModel("805", "JAPAN"))
        countryModelArrayList.add(CountryModel("806", "JORDAN"))
        countryModelArrayList.add(CountryModel("807", "KAZAKHSTAN"))
        countryModelArrayList.add(CountryModel("808", "KENYA"))
        countryModelArrayList.add(CountryModel("811", "KOREA, DEMOCRATIC  PEOPLE'S  REPUBLIC OF"))
        countryModelArrayList.add(CountryModel("810", "KOREA, REPUBLIC OF"))
        countryModelArrayList.add(CountryModel("813", "KUWAIT"))
        countryModelArrayList.add(CountryModel("816", "LATVIA"))
        countryModelArrayList.add(CountryModel("817", "LEBANON"))
        countryModelArrayList.add(CountryModel("822", "LITHUANIA"))
        countryModelArrayList.add(CountryModel("823", "LUXEMBOURG"))
        countryModelArrayList.add(CountryModel("824", "MACAU"))
        countryModelArrayList.add(CountryModel("827", "MADAGASCAR"))
        countryModelArrayList.add(CountryModel("828", "MALAWI"))
        countryModelArrayList.add(CountryModel("829", "MALAYSIA"))
        countryModelArrayList.add(CountryModel("832", "MALTA"))
        countryModelArrayList.add(CountryModel("834", "MARTINQUE"))
        countryModelArrayList.add(CountryModel("835", "MAURITIUS"))
        countryModelArrayList.add(CountryModel("837", "MEXICO"))
        countryModelArrayList.add(CountryModel("844", "MOROCCO"))
        countryModelArrayList.add(CountryModel("845", "MOZAMBIQUE"))
        countryModelArrayList.add(CountryModel("843", "MONTSERRAT"))
        countryModelArrayList.add(CountryModel("846", "MAYANMAR"))
        countryModelArrayList.add(CountryModel("847", "NAMIBIA"))
        countryModelArrayList.add(CountryModel("849", "NEPAL"))
        countryModelArrayList.add(CountryModel("850", "NETHERLANDS"))
        countryModelArrayList.add(CountryModel("853", "NEW ZEALAND"))
        countryModelArrayList.add(CountryModel("856", "NIGERIA"))
        countryModelArrayList.add(CountryModel("860", "NORWAY"))
        countryModelArrayList.add(CountryModel("861", "OMAN"))
        countryModelArrayList.add(CountryModel("862", "PAKISTAN"))
        countryModelArrayList.add(CountryModel("864", "PANAMA"))
        countryModelArrayList.add(CountryModel("865", "PAPUA NEW GUINEA"))
        countryModelArrayList.add(CountryModel("866", "PARAGUAY"))
        countryModelArrayList.add(CountryModel("867", "PERU "))
        countryModelArrayList.add(CountryModel("868", "PHILIPPINES"))
        countryModelArrayList.add(CountryModel("871", "PORTUGAL"))
        countryModelArrayList.add(CountryModel("870", "POLAND"))
        countryModelArrayList.add(CountryModel("872", "QATAR"))
        countryModelArrayList.add(CountryModel("874", "ROMANIA"))
        countryModelArrayList.add(CountryModel("876", "RWANDA"))
        countryModelArrayList.add(CountryModel("875", "RUSSIAN FEDERATION"))
        countryModelArrayList.add(CountryModel("879", "SAINT LUCIA"))
        countryModelArrayList.add(CountryModel("881", "SAINT VINCENT AND THE GRENADINES"))
        countryModelArrayList.add(CountryModel("885", "SAUDI ARABIA"))
        countryModelArrayList.add(CountryModel("887", "SERBIA, REPUBLIC OF"))
        countryModelArrayList.add(CountryModel("886", "SENEGAL"))
        countryModelArrayList.add(CountryModel("889", "SIERRA LEONE"))
        countryModelArrayList.add(CountryModel("890", "SINGAPORE"))
        countryModelArrayList.add(CountryModel("891", "SLOVAK REPUBLIC"))
        countryModelArrayList.add(CountryModel("892", "SLOVENIA"))
        countryModelArrayList.add(CountryModel("895", "SOUTH AFRICA"))
        countryModelArrayList.add(CountryModel("897", "SPAIN"))
        countryModelArrayList.add(CountryModel("898", "SRI LANKA"))
        countryModelArrayList.add(CountryModel("902", "SWAZILAND"))
        countryModelArrayList.add(CountryModel("903", "SWEDEN"))
        countryModelArrayList.add(CountryModel("904", "SWITZERLAND"))
        countryModelArrayList.add(CountryModel("899", "SUDAN"))
        countryModelArrayList.add(CountryModel("906", "TAIWAN"))
        countryModelArrayList.add(CountryModel("908", "TANZANIA"))
        countryModelArrayList.add(CountryModel("909", "THAILAND"))
        countryModelArrayList.add(CountryModel("913", "TRINIDAD AND TOBAGO"))
        countryModelArrayList.add(CountryModel("914", "TUNISIA"))
        countryModelArrayList.add(CountryModel("915", "TURKEY"))
        countryModelArrayList.add(CountryModel("917", "TURKS AND CAICOS ISLANDS"))
        countryModelArrayList.add(CountryModel("916", "TURKMENISTAN"))
        countryModelArrayList.add(CountryModel("920", "UKRAINE"))
        countryModelArrayList.add(CountryModel("921", "UNITED ARAB EMIRATES"))
        countryModelArrayList.add(CountryModel("922", "UNITED STATES"))
        countryModelArrayList.add(CountryModel("919", "UGANDA"))
        countryModelArrayList.add(CountryModel("924", "URUGUAY"))
        countryModelArrayList.add(CountryModel("938", "ZAMBIA"))
        countryModelArrayList.add(CountryModel("939", "ZIMBABWE"))


        //select country module
        binding!!.spnrCountry.adapter = CountrySpinnerAdapter(
            requireActivity(),
            countryModelArrayList
        )
        // Android reports the spinner's initial selection once it is laid out, so countryId is
        // normally filled from the default first entry, or from the matched country, without a
        // user tap.
        binding!!.spnrCountry.onItemSelectedListener = this
        // street1 goes to the house field, street2 and street3 to the two address lines, and
        // county to the field bound as edtCountry, not to the country spinner.
        if (body != null) {
            binding!!.edtHouse.setText(CommonHelper.checkString(body!!.street1))
            binding!!.edtAddress1.setText(CommonHelper.checkString(body!!.street2))
            binding!!.edtAdd2.setText(CommonHelper.checkString(body!!.street3))
            binding!!.edtTown.setText(CommonHelper.checkString(body!!.town))
            binding!!.edtCountry.setText(CommonHelper.checkString(body!!.county))
            binding!!.edtPostcode.setText(CommonHelper.checkString(body!!.postcode))

            // A blank country counts as missing, since the trim drops every character at or below
            // a space, and it ends initialize here. This early return is harmless only while the
            // country match below stays the last step.
            if (CommonHelper.checkString(body!!.country).trim { it <= ' ' }.isEmpty())return

            // Matches by display name, ignoring case: a stored "united kingdom" selects index 0.
            // With no match, body sets no country and the spinner keeps its default.
            for (i in countryModelArrayList.indices) {
                if (countryModelArrayList[i].name.equals(
                        CommonHelper.checkString(body!!.country),
                        ignoreCase = true
                    )
                ) {
                    // Sets countryId and countryName at once rather than waiting for the spinner
                    // callback, so validate passes even before layout.
                    binding?.spnrCountry?.setSelection(i)
                    countryId = countryModelArrayList[i].id
                    countryName = countryModelArrayList[i].name
                    break
                }
            }


        }
    }

    /**
     * Dispatches by view id; ids without a branch are ignored.
     */
    override fun onClick(v: View) {

        when (v.id) {

            // Pops one back stack entry of the activity and leaves the form without sending
            // anything.
            R.id.imgBack -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }
            R.id.textSubmit -> {
                submit()
            }
            R.id.textFind -> {
                search()
            }

        }

    }


    /**
     * An empty search is rejected silently: no error text or red border is shown.
     */
    private fun search() {
        if (!validateSearch()) {
            return
        }
        searchApi()

    }

    /**
     * Hides the previous results and empties addressArrayList before the request, so stale
     * addresses cannot be picked while the new lookup runs.
     */
    private fun searchApi() {
        binding?.lbSelectAddress?.visibility = View.GONE
        binding?.rlAddress?.visibility = View.GONE
        addressArrayList.clear()

        loader!!.start()
        // The request is built only inside the token callback, so it waits for getToken to answer;
        // the loader is started here and passed on to the response handler.
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(newToken: String?) {

                // All three calls in this class use the same endpoint, x_api_key and api_key
                // resources; here the trimmed search text is the lookup value.
                val apiInterface = ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
                val call: Call<SearchPostcodeModel> = apiInterface.searchPostcode(
                    getString(R.string.upload_photo_endpoint),
                    getString(R.string.x_api_key),
                    binding!!.edtSearch.text.toString().trim(),
                    "postCodeLookup",
                    getString(R.string.api_key)

                )
                // Asynchronous: the response later reaches the handler, which receives this
                // fragment and the loader.
                call.enqueue(SearchApiGetNewToken(this@AddressFormFragment, loader!!))
            }
        })
    }

    private fun validateSearch(): Boolean {


        // Any run of spaces or control characters counts as empty, so "   " fails.
        if (binding!!.edtSearch.text!!.toString().trim { it <= ' ' }
                .isEmpty()
        ) {
            return false
        }

        return true

    }

    /**
     * validate sets the textError message before returning false, and this method only toggles its
     * visibility; a passing check hides any earlier message.
     */
    private fun submit() {
        if (!validate()) {
            binding?.textError?.visibility = View.VISIBLE

            return
        }
        binding?.textError?.visibility = View.GONE


        updateApi()
    }


    /**
     * Resets all three borders first, then checks house, postcode and country in that order and
     * stops at the first failure, so only one field is marked at a time. Example: with house and
     * postcode both blank, only the house border turns red and only the house message shows.
     */
    private fun validate(): Boolean {
        binding!!.rlHouse.background = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.curve_border
        )
        binding!!.rlPostcode.background = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.curve_border
        )
        binding!!.rlCountry.background = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.curve_border
        )
        if (binding!!.edtHouse.text!!.toString().trim { it <= ' ' }
                .isEmpty()
        ) {
            binding!!.rlHouse.background = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.error_curve_border
            )
            binding?.textError?.setText(R.string.error_house_name_number)
            return false
        }
        else if (binding!!.edtPostcode.text!!.toString().trim { it <= ' ' }
                .isEmpty()
        ) {
            binding!!.rlPostcode.background = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.error_curve_border
            )
            binding?.textError?.setText(R.string.error_post_code)
            return false
        }
        else if ( countryId.isEmpty()
        ) {
            // Reached only when countryId is empty, that is, when no spinner selection or body
            // match has set an id; the spinner text is never checked.
            binding!!.rlCountry.background = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.error_curve_border
            )
            binding?.textError?.setText(R.string.select_country)
            return false
        }
        return true

    }

    /**
     * Both spinners route here, and the parent's view id picks the branch.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (parent.id) {
            R.id.spnrCountry -> {
                // The position indexes countryModelArrayList directly, which works because the
                // adapter was built from that same list.
                countryId = countryModelArrayList[position].id
                countryName = countryModelArrayList[position].name
            }


            R.id.spnrAddress -> {
                // An entry whose id is null or empty sends no request; any other choice fetches
                // that address by its id.
                if (addressArrayList[position].id==null || addressArrayList[position].id!!.isEmpty())return
                callAddressApi(addressArrayList[position].id!!)

            }
        }
    }

    /**
     * Follows the same token-then-enqueue steps as searchApi, but sends the chosen address id as
     * the lookup value and expects an AddressDataModel.
     */
    private fun callAddressApi(id:String) {
        loader!!.start()
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(newToken: String?) {
                val apiInterface =
                    ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
                val call: Call<AddressDataModel> = apiInterface.getAddress(
                    getString(R.string.upload_photo_endpoint),
                    getString(R.string.x_api_key),
                    id,
                    "postCodeLookup",
                    getString(R.string.api_key)
                )
                call.enqueue(CallAddressApiGetNewToken(this@AddressFormFragment, loader!!))
            }
        })

    }


    /**
     * Runs only after validate has passed, so house, postcode and countryId are not empty here.
     */
    private fun updateApi() {

        // The loader starts before the token request and is handed to GetNewTokenRequest along
        // with this fragment.
        loader!!.start()
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(newToken: String?) {

                val apiInterface = ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
                // Sends both the edited fields and the previous values from body; without body
                // (newInstance(null), or a screen the system rebuilt) the previous values are empty.
                // Country id and name come from the last spinner selection, not from body.
                val call: Call<UploadPhotoModel> = apiInterface.updateAddress(
                    getString(R.string.upload_photo_endpoint),
                    getString(R.string.x_api_key),
                    sessionManager!!.getString("contactid"),
                    binding!!.edtHouse.text.toString().trim(),
                    binding!!.edtAddress1.text.toString().trim(),
                    binding!!.edtAdd2.text.toString().trim(),
                    binding!!.edtTown.text.toString().trim(),
                    binding!!.edtCountry.text.toString().trim(),
                    binding!!.edtPostcode.text.toString().trim(),
                    CommonHelper.checkString(countryId),
                    CommonHelper.checkString(countryName),
                    CommonHelper.checkString(body?.street1),
                    CommonHelper.checkString(body?.street2),
                    CommonHelper.checkString(body?.street3),
                    CommonHelper.checkString(body?.town),
                    CommonHelper.checkString(body?.county),
                    CommonHelper.checkString(body?.country),
                    CommonHelper.checkString(body?.postcode),
                    "updateAddress",
                    "Android $version",
                    getString(R.string.api_key)
                )

                call.enqueue(GetNewTokenRequest(this@AddressFormFragment, loader!!))

            }
        })
    }

    /**
     * Required by the listener interface; losing the selection leaves countryId and countryName
     * unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {

    }


    /**
     * Vibrates, pops screens and shows a thank-you overlay; it is internal, so code elsewhere in
     * this module can call it.
     */
    internal fun openThankYouDialog() {

        try {

            // API 31 and up get the vibrator through VibratorManager; older levels use the direct
            // service.
            val v: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (requireActivity().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
            } else {
                requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }



            // One 500 ms pulse at default strength, with the older millisecond call as the
            // fallback below API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                v.vibrate(500)
            }

            // The two pops remove this form and the entry beneath it. popBackStack is
            // asynchronous, so the fragment is still attached and requireActivity still works for
            // the dialog below.
            requireActivity().supportFragmentManager.popBackStack()
            requireActivity().supportFragmentManager.popBackStack()
            // The dialog belongs to the activity rather than this fragment, so it outlives the
            // popped screens.
            val dialog = Dialog(requireActivity())
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.account_thankyou_fragment)
            val layoutParams = WindowManager.LayoutParams()
            // Copying the current attributes before widening keeps the dialog's other window
            // settings while making it fill the screen.
            layoutParams.copyFrom(dialog.window!!.attributes)

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window!!.attributes = layoutParams
            // Neither a touch outside nor the back key can close it; only the delayed dismiss
            // below does.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            // Posted on the main looper, so dismiss runs about 2000 ms later on the UI thread,
            // after show has already run.
            Handler(Looper.getMainLooper()).postDelayed({ dialog.dismiss() }, 2000)
            dialog.show()

        } catch (e: Exception) {
            // A failure in the vibration or dialog steps is only logged; any screens already
            // popped stay popped.
            e.printStackTrace()
        }


    }


    /**
     * Reports the screen view each time the fragment resumes, including on return from other
     * screens.
     */
    override fun onResume() {
        ShowToastMsg.sendScreenView(Constants.address_form, "AddressFormFragment")
        super.onResume()
    }
}

// Picks the package info lookup that matches the running API level.
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // API 33 and up take the flags wrapped as a long in PackageInfoFlags; the default 0 asks
        // for no extra package data.
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        // Older levels take the int flags directly. Either branch throws NameNotFoundException for
        // an unknown package, which initialize catches.
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags)
    }
