/*
 * Lets the user pick a monthly gift amount for the given Children record, or for the "Christmas
 * Appeal" entry, and then hands the choice to a confirmation screen. newInstance sets the record,
 * the plural flag and the refresh callback before the fragment is added. onCreate builds the
 * helpers, and onViewCreated fills the six preset options, sets the labels and preselects the
 * record's current amount. onClick routes taps: back pops the stack, FAQ and learn-more open
 * overlays, and the proceed button checks for a selection before opening
 * MyGivingConfirmationFragment.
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
import com.bumptech.glide.Glide
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.adapter.RecurringGiftListAdapter
import com.bralemex.compassionuk.databinding.RecurringGiftFragmentBinding
import com.bralemex.compassionuk.gift.RecurringAmountAdapter
import com.bralemex.compassionuk.gift.model.RecurringAmountModel
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.ArrayList

class RecurringGiftFragment : Fragment(), View.OnClickListener {
    var binding: RecurringGiftFragmentBinding? = null
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    var sessionManager: SessionManager? = null
    var loader: Loader? = null
    var gsonBuilder = GsonBuilder()
    var gson: Gson? = null

    /**
     * Option list shared by the adapter, validate and callApi; selection lives in each item's
     * isSelected flag.
     */
    var arrayList = ArrayList<RecurringAmountModel>()
    var children: Children? = null
    var homeResponse: HomeResponse? = null
    /**
     * Only read in the Christmas Appeal branch, where it switches the label to the plural wording.
     */
    var moreThenOneChild: Boolean = false
    /**
     * Invoked from the confirmation screen's refresh callback; the call there uses !!, so it must
     * be non-null by then.
     */
    var onRefresh: RecurringGiftListAdapter.onRefresh? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecurringGiftFragmentBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()

        // The fragment instance outlives its view, so onViewCreated can run again on the same
        // list; clearing stops the presets being added twice.
        arrayList.clear()
        arrayList.add(RecurringAmountModel("10", false, false, ""))
        arrayList.add(RecurringAmountModel("20", false, false, ""))
        arrayList.add(RecurringAmountModel("35", false, false, ""))
        arrayList.add(RecurringAmountModel("50", false, false, ""))
        arrayList.add(RecurringAmountModel("75", false, false, ""))
        // "Other" has to stay at index 5, because the preselection below writes unmatched amounts
        // into arrayList[5].
        arrayList.add(RecurringAmountModel("Other", false, true, ""))

        // The adapter is given this same list, and the selection flags are set on it further down.
        binding?.rvGift!!.adapter = RecurringAmountAdapter(context, arrayList)

        if (children != null) {
            // The check ignores case, so "christmas appeal" takes this branch too.
            if (children!!.preferredName.equals("Christmas Appeal", true)) {
                if (moreThenOneChild) {
                    binding?.textLabel!!.text =
                        resources.getString(R.string.recurring_lbl2, "your sponsored children")
                } else {
                    binding?.textLabel!!.text = resources.getString(
                        R.string.recurring_lbl2,
                        CommonHelper.checkString(children!!.preferredName)
                    )
                }
                binding?.textChild!!.text = resources.getString(R.string.christmas_appeal)
            } else {
                // Stays empty when gender is null; any value other than "Female" (case ignored)
                // gives "his".
                var possessivePronoun = ""
                if (children!!.gender != null) {
                    if (children!!.gender.equals("Female", true)) {
                        possessivePronoun = "her"
                    } else {
                        possessivePronoun = "his"
                    }
                }
                binding?.textLabel!!.text = resources.getString(
                    R.string.recurring_lbl1,
                    CommonHelper.checkString(children!!.preferredName),
                    CommonHelper.checkString(possessivePronoun)
                )
                binding?.textChild!!.text =
                    resources.getString(R.string.child_s_birthday, CommonHelper.checkString(children!!.preferredName))
            }


            // Preselect the child's current amount; an unlisted amount goes into "Other"
            var selected = false
            // There is no break, and amounts are compared as text ignoring case: a stored "20"
            // marks index 1, while "20.00" matches nothing.
            for (i in 0 until arrayList.size) {
                if (children!!.getrGAmount().equals(arrayList[i].amount, true)) {
                    arrayList[i].isSelected = true
                    selected = true
                }
            }

            // For example, a stored "25" selects "Other" and replaces its amount with "25"; an
            // empty stored amount leaves nothing selected, so validate blocks until the user picks
            // one.
            if (selected.not()) {
                val isEmpty = children!!.getrGAmount().isEmpty()
                if (isEmpty.not()) {
                    arrayList[5].isSelected = true
                    arrayList[5].amount = children!!.getrGAmount()
                }
            }
        }

    }

    /**
     * Hides the activity toolbar, locks the drawer closed and tints the status bar; onDestroyView
     * puts back only the status bar colour.
     */
    private fun initialize() {
        with(requireActivity().window) {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireActivity(), R.color.departure_gift)
        }
        toolbar = requireActivity().findViewById(R.id.toolbar)
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        toolbar!!.visibility = View.GONE
        binding?.imgBack!!.setOnClickListener(this)
        binding?.textContactUs!!.setOnClickListener(this)
        binding?.llLearnMore!!.setOnClickListener(this)
        binding?.llFaq!!.setOnClickListener(this)
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        Glide.with(requireActivity())
            .load(R.drawable.common_background_overlapping_gift)
            .into(binding?.imgBg!!)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }

            // Uses add, not replace, so this screen and its selection stay underneath the FAQ and
            // come back on back press.
            R.id.llFaq -> {
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_bottom,
                        R.anim.exit_to_top,
                        R.anim.enter_from_top,
                        R.anim.exit_to_bottom
                    )
                    .add(R.id.content_frame, RecurringFAQFragment(ArrayList()))
                    .addToBackStack("")
                    .commit()
            }

            R.id.llLearnMore -> {
                val fragment =
                    com.bralemex.compassionuk.gift.LearnGivingLimitFragment()
                fragment.show(
                    (requireActivity() as AppCompatActivity).supportFragmentManager,
                    ""
                )
            }

            // Acts as the proceed button: it needs a selected amount and then opens the
            // confirmation screen.
            R.id.textContactUs -> {
                val isValidate = validate()
                if (isValidate) {
                    callApi()
                }

            }
        }
    }

    /**
     * Makes no network call here; it only opens MyGivingConfirmationFragment with the Children
     * record and the chosen amount.
     */
    private fun callApi() {

        var amount = "";
        // Takes the last selected item's amount, which may be a custom "Other" value; validate has
        // already made sure one exists.
        for (i in 0 until arrayList.size) {
            if (arrayList[i].isSelected) {
                amount = arrayList[i].amount
            }
        }

        requireActivity().supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
            .add(
                R.id.content_frame,
                MyGivingConfirmationFragment.newInstance(children, amount, object :
                    RefreshInterface{
                    // Ignores the incoming flag and always forwards true to the caller's
                    // onRefresh.
                    override fun refresh(b: Boolean?) {
                        onRefresh!!.refresh(true)
                    }

                })
            )
            .addToBackStack("")
            .commit()
    }

    /**
     * Returns true if any option is selected; otherwise it shows a snackbar and returns false.
     */
    private fun validate(): Boolean {
        var isSelect = false
        for (i in 0 until arrayList.size) {
            if (arrayList[i].isSelected) {
                isSelect = true
            }

        }
        if (isSelect.not()) {
            ShowToastMsg.showSnackBar(requireActivity(), "Please select a giving amount")
        }
        return isSelect
    }

    /**
     * Runs before onViewCreated, so gson, sessionManager and loader already exist when the view is
     * set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = gsonBuilder.create()
        sessionManager = SessionManager(requireActivity())
        loader = Loader(requireActivity())
    }

    companion object {
        /**
         * Assigns the fields straight onto the new instance, with no arguments Bundle, before the
         * caller adds it.
         */
        fun newInstance(
            children: Children?,
            moreThenOneChild: Boolean,
            refresh: RecurringGiftListAdapter.onRefresh?
        ): RecurringGiftFragment {
            val fragment = RecurringGiftFragment()
            fragment.children = children
            fragment.moreThenOneChild = moreThenOneChild
            fragment.onRefresh = refresh
            return fragment
        }


    }

    /**
     * Resets the status bar to colorPrimary while the activity is still reachable, before the
     * superclass tears the view down.
     */
    override fun onDestroyView() {
        with(requireActivity().window) {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        }
        super.onDestroyView()
    }

}
