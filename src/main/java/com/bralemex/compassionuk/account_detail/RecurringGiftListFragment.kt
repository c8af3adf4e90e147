/*
 * Shows a list of annual recurring gifts, one row per non-departed child plus a final "Christmas
 * Appeal" row. onViewCreated builds that list from the home data JSON cached in the session, picks
 * header text by child count, marks rows whose need key is in the session's pending list, binds
 * the adapter and then starts the recurring gift request. The success callback writes amounts and
 * next instalment dates into the same arrayList, re-sorts it, notifies the adapter and switches
 * between the data and no-data panels. The callback relies on binding and arrayList already being
 * filled by onViewCreated.
 */
package com.bralemex.compassionuk.account_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.adapter.RecurringGiftListAdapter
import com.bralemex.compassionuk.databinding.RecurringGiftsListFragmentBinding
import com.bralemex.compassionuk.gift.model.RecurringGiftModel
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response
import java.util.Collections
import java.util.Locale

class RecurringGiftListFragment : Fragment(), View.OnClickListener {

    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    var binding: RecurringGiftsListFragmentBinding? = null
    var loader: Loader? = null
    var sessionManager: SessionManager? = null
    var homeResponse: HomeResponse? = null
    /**
     * Passed to the adapter; it is set true for zero children as well as for two or more, because
     * any size other than exactly 1 takes the else branch.
     */
    private var moreThenOneChild: Boolean = false
    /**
     * Rows shown by the adapter; the API callback writes into this same list and re-sorts it, then
     * calls notifyDataSetChanged on the adapter.
     */
    var arrayList = ArrayList<Children>()
    /**
     * Need keys read from the session; a row whose childNeedKey matches one, ignoring case, is
     * labelled as having an annual gift set up in progress.
     */
    var tempArraylist = ArrayList<String>()

    // Sorts by recurring gift amount, highest first; the "Christmas Appeal" entry is pushed back
    var amountDescComparator =
        Comparator<Children> { s1, s2 ->
            val a1 = s1.preferredName.equals("Christmas Appeal", true)
            // Example: A with amount 30, B with 50 and the Christmas Appeal row with 100 sort as
            // B, A, Christmas Appeal, because the Christmas check runs before amounts are
            // compared.
            val a2 = s2.preferredName.equals("Christmas Appeal", true)
            if (a1 != a2) {
                if (a1) 1 else -1
            } else {
                s2.rGAmount.compareTo(s1.rGAmount)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(requireActivity())
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecurringGiftsListFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The list is rebuilt in full each time the view is created, then refreshed by the network
     * call started at the end.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        // The session value is read twice; the field keeps its previous contents when the session
        // returns null.
        if (sessionManager?.getChildren() != null) {
            tempArraylist = sessionManager!!.getChildren()
        }
        // The fragment instance outlives its view, so without clearing, a recreated view would add
        // the children and the Christmas row a second time.
        arrayList.clear()
        homeResponse =
            Gson().fromJson(sessionManager!!.getString("homedata"), HomeResponse::class.java)
        // If "homedata" is missing or has no non-departed children, the list stays empty and only
        // the Christmas row is added below.
        if (homeResponse != null && homeResponse!!.getNonDepartedChild() != null) {
            arrayList.addAll(homeResponse!!.getNonDepartedChild())
        }

        // Exactly one child gives wording that uses that child's preferred name; zero or several
        // children give the generic wording.
        if (arrayList.size == 1) {
            moreThenOneChild = false
            binding!!.textLbl1.text = getString(
                R.string.recurring_gift_list2,
                CommonHelper.checkString(arrayList[0].preferredName)
            )
            binding!!.textLbl.text = getString(
                R.string.recurring_gift_list2,
                CommonHelper.checkString(arrayList[0].preferredName)
            )
            binding!!.textDesc.text = getString(
                R.string.recurring_gift_list_desc2,
                CommonHelper.checkString(arrayList[0].preferredName)
            )
        } else {
            moreThenOneChild = true
            binding!!.textLbl1.setText(R.string.recurring_gift_list1)
            binding!!.textLbl.setText(R.string.recurring_gift_list1)
            binding!!.textDesc.setText(R.string.recurring_gift_list_desc1)
        }
        // Sorting happens before the Christmas row exists, so this pass orders only the children.
        Collections.sort(arrayList, amountDescComparator)
        // Synthetic row with only preferredName set; the API callback recognises it by that name
        // and fills its amount and date from a Christmas gift.
        val d = Children()
        d.preferredName = "Christmas Appeal"
        arrayList.add(d)

        // Compares every pending key with every row, so a key that matches several rows marks each
        // of them.
        for (k in 0 until tempArraylist.size) {
            for (j in 0 until arrayList.size) {
                if (tempArraylist[k].equals(arrayList[j].childNeedKey, true)) {
                    arrayList[j].desc = "Annual gift set up in progress"
                }
            }
        }
        binding!!.rvChild.adapter =
            RecurringGiftListAdapter(requireActivity(), arrayList, moreThenOneChild)
        // The list is already shown with cached data; this call only refines amounts and dates
        // afterwards.
        getRecurringDetailsApi()
    }

    /**
     * Hides the activity toolbar and uses the fragment's own toolbar, colours the status bar,
     * wires click handlers and locks the navigation drawer closed.
     */
    private fun initialize() {
        val window: Window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // set the status bar color
            window.statusBarColor =
                ContextCompat.getColor(requireActivity(), R.color.colorPrimary)

        toolbar = requireActivity().findViewById(R.id.toolbar)

        binding!!.customToolbar.rlToolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimary
            )
        )
        drawer = requireActivity().findViewById(R.id.drawer_layout) as DrawerLayout

        toolbar!!.visibility = View.GONE
        binding!!.customToolbar.imgBack.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding!!.customToolbar.textTitle.text = resources.getString(R.string.recurring_gift)
        binding!!.customToolbar.imgBack.setOnClickListener(this)
        binding!!.textCreate.setOnClickListener(this)

        // Locked closed so the drawer cannot be swiped open while this screen is shown.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> {
                val activity = requireActivity() as AppCompatActivity
                activity.supportFragmentManager.popBackStack()
            }
            // Forces the data panel visible whatever the last API result was.
            R.id.textCreate -> {
                binding!!.llData.visibility = View.VISIBLE
                binding!!.llNodata.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        ShowToastMsg.sendScreenView(Constants.account_annual_gifts,"RecurringGiftListFragment")
        super.onResume()
    }

    /**
     * Shows the loader until one of the four callbacks stops it; only the success path changes the
     * views or the list.
     */
    private fun getRecurringDetailsApi() {
        loader!!.start()

        // Uses client7 from ApiClient; both get() and client7 are force-unwrapped, so a null there
        // throws before the request is sent.
        val api = ApiClient.get()!!.client7!!.create(ApiInterface::class.java)

        // Identifies the supporter by the "blackbaudId" session string and asks for the
        // "GetRecurringGiftDetails" action.
        api.getRecurringGiftDetails(
            getString(R.string.upload_photo_endpoint),
            getString(R.string.x_api_key),
            "GetRecurringGiftDetails",
            sessionManager!!.getString("blackbaudId"),
            getString(R.string.api_key)
        )
            .enqueue(object : InternetRequest<RecurringGiftModel?>() {
                override fun onSuccessfulRequest(
                    call: Call<RecurringGiftModel?>,
                    response: Response<RecurringGiftModel?>
                ) {
                    try {
                        loader!!.stop()
                        // A null body leaves both panels and the list as onViewCreated set them.
                        if (response.body() != null) {
                            if (response.body()!!.recurringGift != null && response.body()!!
                                    .recurringGift!!.isNotEmpty()
                            ) {
                                binding!!.llData.visibility = View.VISIBLE
                                binding!!.llNodata.visibility = View.GONE
                                // Every row is checked against every gift; when several gifts
                                // match one row, the last matching gift in the response wins.
                                for (i in arrayList.indices) {
                                    for (j in 0 until response.body()!!
                                        .recurringGift!!.size) {
                                        // Christmas gifts match only the synthetic row, found by
                                        // its type containing "christmas" in lower case, and need
                                        // no child key.
                                        if (response.body()!!
                                                .recurringGift!![j].recurringGiftType != null && response.body()!!
                                                .recurringGift!![j].recurringGiftType
                                                .lowercase(Locale.getDefault())
                                                .contains("christmas") && arrayList[i].preferredName.equals(
                                                "Christmas Appeal",
                                                true
                                            )
                                        ) {
                                            // Null amounts or dates from the server keep the row's
                                            // current value instead of clearing it.
                                            arrayList[i].rGAmount =
                                                response.body()!!.recurringGift!![j]
                                                    .rGAmount ?: arrayList[i].rGAmount
                                            arrayList[i].nextInstallmentDate =
                                                response.body()!!.recurringGift!![j]
                                                    .nextInstallmentDate ?: arrayList[i].nextInstallmentDate
                                        } else if (response.body()!!
                                                .recurringGift!![j].recurringGiftType != null && response.body()!!
                                                .recurringGift!![j].recurringGiftType
                                                .lowercase(Locale.getDefault())
                                                .contains("birthday") && response.body()!!
                                                .recurringGift!![j].childNeedKey != null && response.body()!!
                                                .recurringGift!![j].childNeedKey
                                                .equals(arrayList[i].childNeedKey, true)
                                        ) {
                                            // Birthday gift example: type "Birthday Gift" with key
                                            // "ABC" matches a child whose childNeedKey is "abc",
                                            // since the comparison ignores case.
                                            arrayList[i].rGAmount =
                                                response.body()!!.recurringGift!![j]
                                                    .rGAmount ?: arrayList[i].rGAmount
                                            arrayList[i].nextInstallmentDate =
                                                response.body()!!.recurringGift!![j]
                                                    .nextInstallmentDate ?: arrayList[i].nextInstallmentDate
                                        }
                                    }
                                }
                                // Re-sorted because the amounts changed; the comparator keeps the
                                // Christmas row last whatever its amount.
                                Collections.sort(arrayList, amountDescComparator)
                                if (binding!!.rvChild.adapter != null) {
                                    binding!!.rvChild.adapter!!.notifyDataSetChanged()
                                }
                            } else {
                                // An empty or null gift list shows the no-data panel, unless the
                                // pending-key check below overrides it.
                                binding!!.llData.visibility = View.GONE
                                binding!!.llNodata.visibility = View.VISIBLE
                            }
                            // Pending set-ups count as data, so the data panel is shown even when
                            // the server returned no gifts.
                            if (tempArraylist.isNotEmpty()) {
                                binding!!.llData.visibility = View.VISIBLE
                                binding!!.llNodata.visibility = View.GONE
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception here leaves updates already made
                        // to arrayList without the adapter being notified.
                        e.printStackTrace()
                    }
                }

                // Failure paths only stop the loader; the rows stay as built from cached data and
                // the panels keep their layout state.
                override fun onUnsuccessfulRequest(
                    call: Call<RecurringGiftModel?>,
                    response: Response<RecurringGiftModel?>
                ) {
                    try {
                        loader!!.stop()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onRequestException(
                    call: Call<RecurringGiftModel?>,
                    response: Response<RecurringGiftModel?>,
                    e: Exception
                ) {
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

    companion object {

        /**
         * Takes no arguments; all the data comes from the session once the view is created.
         */
        fun newInstance(): RecurringGiftListFragment {
            return RecurringGiftListFragment()
        }
    }
}
