/*
 * Shows the last step of setting up a recurring gift. The screen names either the child or the
 * Christmas Appeal, lists the terms the donor agrees to, and posts a gift batch to the server when
 * the agree button is tapped. onCreate restores children and amount, and onViewCreated builds the
 * title and term lines from them. onClick reads the booster checkbox and calls callApi, and a
 * success status leads to openThankYouDialog, which updates the stored need-key list, calls
 * onRefresh and pushes the thank-you screen. While this screen shows, it replaces the activity
 * toolbar with its own and locks the drawer.
 */
package com.bralemex.compassionuk.account_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.RecurringGiftSubmitModel
import com.bralemex.compassionuk.databinding.RecurringConfirmationFragmentBinding
import com.bralemex.compassionuk.gift.RecurringAgreeAdapter
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.util.Locale
import retrofit2.Call
import retrofit2.Response

/**
 * Confirmation step for a recurring gift. newInstance sets children, amount and onRefresh, and
 * children must be non-null before the view is created because onViewCreated dereferences it with
 * !!. children and amount are kept in the saved instance state, so a fragment the system recreates
 * gets them back; onRefresh cannot be kept and stays null.
 */
class MyGivingConfirmationFragment : Fragment(), View.OnClickListener {
    var binding: RecurringConfirmationFragmentBinding? = null
    var sessionManager: SessionManager? = null
    var homeResponse: HomeResponse? = null
    var children: Children? = null
    var authentication = Authentication()
    var arrayList = ArrayList<String>()
    var loader: Loader? = null
    var drawer: DrawerLayout? = null
    var toolbar: Toolbar? = null
    var gson: Gson? = null
    var subjectPronoun: String = ""
    var objectPronoun: String = ""
    private var possessivePronoun: String = ""
    var amount: String = ""
    /**
     * Sent as boosterFlag; onClick sets it to Yes or No from the checkbox just before each
     * request.
     */
    private var isBoosterEnabled: String = "No"

    var gsonBuilder = GsonBuilder()

    /**
     * Holds the need keys read from the session in openThankYouDialog, plus this child's key once
     * the gift succeeds.
     */
    private var tempArraylist = ArrayList<String>()
    var onRefresh: RefreshInterface? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(requireActivity())
        gson = gsonBuilder.create()
        loader = Loader(requireActivity())
        // savedInstanceState is null on first creation, so the values from newInstance stay; after
        // recreation both come from the bundle written by onSaveInstanceState.
        savedInstanceState?.let {
            children = gson!!.fromJson(it.getString("children"), Children::class.java)
            // The default keeps the current amount if the key is missing from the bundle.
            amount = it.getString("amount", amount)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Children goes through Gson as a JSON string; a null children is written as the JSON text
        // null, which reads back as null in onCreate.
        outState.putString("children", gson!!.toJson(children))
        outState.putString("amount", amount)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecurringConfirmationFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        // The match ignores case, so "christmas appeal" also picks the appeal title; any other
        // name is treated as a child. The same check is repeated in the term list and in callApi,
        // and all three must stay in step.
        if (children!!.preferredName.equals("Christmas Appeal", true)) {
            binding!!.textLbl.text =
                getString(R.string.recurring_confirmation_title) + " to the Christmas Appeal."
        } else {
            binding!!.textLbl.text =
                getString(R.string.recurring_confirmation_title1) + " to " + children!!.preferredName
        }

        // Any gender other than "Female" gives male pronouns. A null gender leaves the possessive
        // pronoun empty, so confirmation1 is formatted with an empty pronoun.
        if (children!!.gender != null) {
            if (children!!.gender.equals("Female", true)) {
                subjectPronoun = "She"
                objectPronoun = "Her"
                possessivePronoun = "Her"
            } else {
                subjectPronoun = "He"
                objectPronoun = "Him"
                possessivePronoun = "His"
            }
        }
        // arrayList is a field that outlives the view, so without clearing it, returning to this
        // screen from the back stack would append a second set of lines.
        arrayList.clear()
        if (!children!!.preferredName.equals("Christmas Appeal", true)) {
            arrayList.add(
                getString(
                    R.string.confirmation1,
                    children!!.preferredName,
                    possessivePronoun.lowercase(Locale.getDefault())
                )
            )
            arrayList.add(
                getString(
                    R.string.confirmation2,
                    children!!.preferredName
                )
            )
        } else {
            arrayList.add(getString(R.string.confirmation5))
            arrayList.add(getString(R.string.confirmation6))
        }
        // These two lines follow in both cases, so the list always has four entries.
        arrayList.add(getString(R.string.confirmation3))
        arrayList.add(getString(R.string.confirmation4))
        binding?.rvGift?.adapter = RecurringAgreeAdapter(context, arrayList)
    }

    private fun initialize() {
        requireActivity().window.run {
            // This flag lets the statusBarColor set on the next line take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireActivity(), R.color.departure_gift)
        }
        toolbar = requireActivity().findViewById(R.id.toolbar)
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        binding?.customToolbar?.rlToolbar?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.departure_gift
            )
        )
        // The activity toolbar is hidden while this screen shows its own
        toolbar!!.visibility = View.GONE
        binding?.customToolbar?.imgBack?.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding?.customToolbar?.textTitle?.text = resources.getString(R.string.recurring_gift)
        binding?.customToolbar?.imgBack?.setOnClickListener(this)
        binding?.textAgree?.setOnClickListener(this)
        // The drawer is locked closed so it cannot be swiped open over this screen; nothing in
        // this fragment unlocks it.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding?.llBooster?.visibility = View.VISIBLE
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Popping the back stack returns to the previous screen without sending anything.
            R.id.imgBack -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }
            R.id.textAgree -> {
                // The checkbox is read at tap time, so the last state before the tap is what gets
                // sent.
                isBoosterEnabled = if (binding?.chkRemember!!.isChecked) "Yes" else "No"
                callApi()
            }
        }
    }

    private fun callApi() {
        // The loader is stopped in each of the four callbacks below, so every outcome ends the
        // spinner.
        loader!!.start()
        // The designation and the analytics event come from the same case-insensitive name check
        // as the title; any gift that is not for the appeal is sent as Birthday.
        val designation = if (children!!.preferredName.equals("Christmas Appeal", true)) {
            ShowToastMsg.sendEvent(Constants.recurring_gifts_set_up_christmas, "RecurringGiftFragment")
            "Christmas"
        } else {
            ShowToastMsg.sendEvent(Constants.recurring_gifts_set_up_birthday, "RecurringGiftFragment")
            "Birthday"
        }
        val jsonObject = JsonObject()
        // The donor's lookup id is read from the session under the key blackbaudId.
        jsonObject.addProperty("Lookupid", sessionManager!!.getString("blackbaudId"))
        jsonObject.addProperty("Amount", amount)
        // The need key passes through CommonHelper.checkString, as it does again when it is stored
        // in openThankYouDialog.
        jsonObject.addProperty("Needkey", CommonHelper.checkString(children!!.childNeedKey))
        jsonObject.addProperty("Designation", designation)
        jsonObject.addProperty("Source", "Android")
        jsonObject.addProperty("boosterFlag", isBoosterEnabled)
        val apiInterface = ApiClient.get()!!.client1!!.create(ApiInterface::class.java)
        // The endpoint path comes from the create_rg_batch string resource.
        val apiCall = apiInterface.createRecurringGiftBatch(
            getString(R.string.create_rg_batch),
            jsonObject
        )
        apiCall.enqueue(object : InternetRequest<RecurringGiftSubmitModel>() {
            override fun onSuccessfulRequest(
                call: Call<RecurringGiftSubmitModel>,
                response: Response<RecurringGiftSubmitModel>
            ) {
                try {
                    loader!!.stop()
                    if (response.body() != null) {
                        if (response.body()!!.createRGBatchResult != null) {
                            // Only status 1 counts as success. Any other value, or a null status,
                            // shows the server's message in a snackbar. A null body or a null
                            // createRGBatchResult shows nothing and leaves the user on this
                            // screen.
                            if (response.body()!!.createRGBatchResult!!.status != null && response.body()!!.createRGBatchResult!!.status == 1) {
                                openThankYouDialog()
                            } else {
                                ShowToastMsg.showSnackBar(
                                    requireActivity(),
                                    response.body()!!.createRGBatchResult!!.message
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Non-success responses, request exceptions and failures only stop the loader. No
            // message is shown, and the user can tap agree again to resend.
            override fun onUnsuccessfulRequest(
                call: Call<RecurringGiftSubmitModel>,
                response: Response<RecurringGiftSubmitModel>
            ) {
                try {
                    loader!!.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestException(
                call: Call<RecurringGiftSubmitModel>,
                response: Response<RecurringGiftSubmitModel>,
                e: Exception
            ) {
                try {
                    loader!!.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestFailure(call: Call<RecurringGiftSubmitModel>, t: Throwable) {
                try {
                    loader!!.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Runs only after a success status. It saves the need key list, calls onRefresh, and then adds
     * RecurringGiftThankYouFragment to content_frame. It uses add rather than replace, so this
     * screen stays beneath it on the back stack. The transaction sits outside the try, so the
     * thank-you screen opens even if the bookkeeping throws.
     */
    private fun openThankYouDialog() {
        try {
            homeResponse = gson!!.fromJson(sessionManager!!.getString("homedata"), HomeResponse::class.java)
            // If the session returns no list, a new empty one is started.
            tempArraylist = sessionManager?.getChildren() ?: ArrayList()
            // Remember this child's need key so the stored list has no duplicates
            var isSame = false
            // The comparison ignores case, so "ABC" and "abc" count as the same key; a match
            // anywhere in the list sets isSame.
            for (i in 0..tempArraylist.size - 1) {
                if (children!!.childNeedKey.equals(tempArraylist[i], true))
                    isSame = true
            }
            if (!isSame)
                tempArraylist.add(CommonHelper.checkString(children!!.childNeedKey))
            sessionManager!!.setChildren(tempArraylist)
            // This is called only after setChildren has stored the list. If it throws, the catch
            // logs the error and the thank-you screen still opens.
            onRefresh!!.refresh(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
            .add(R.id.content_frame, RecurringGiftThankYouFragment()).addToBackStack("").commit()
    }

    companion object {
        /**
         * The values are set straight on the fields rather than in an arguments bundle, which is
         * why onSaveInstanceState writes them out itself.
         */
        fun newInstance(
            children: Children?,
            amount: String,
            onRefresh: RefreshInterface?
        ): MyGivingConfirmationFragment {
            val fragment = MyGivingConfirmationFragment()
            fragment.children = children
            fragment.amount = amount
            fragment.onRefresh = onRefresh
            return fragment
        }
    }
}
