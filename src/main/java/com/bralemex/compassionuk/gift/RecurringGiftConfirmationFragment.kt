/*
 * Confirms the most recent gift entry in AddDataModel.giftarray. It builds a headline and a
 * four-row agreement list from that entry's donationType, childname and gender. When the user
 * agrees, it stores the checkbox choice as boosterFlag on that same entry and stacks
 * YourGiftFragment on top, passing supporterId along. The back arrow pops the back stack. While
 * the view exists, the activity's own toolbar is hidden and its drawer is locked closed.
 * supporterId is written to the saved instance state so it survives recreation.
 */
package com.bralemex.compassionuk.gift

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
import com.bralemex.compassionuk.databinding.RecurringConfirmationFragmentBinding
import com.bralemex.compassionuk.gift.model.AddDataModel
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import java.util.ArrayList
import java.util.Locale

class RecurringGiftConfirmationFragment : Fragment(),
    View.OnClickListener {
    /**
     * Inflated in onCreateView and dereferenced with !! in later callbacks, so those callbacks
     * need the view to exist.
     */
    var binding: RecurringConfirmationFragmentBinding? = null
    var sessionManager: SessionManager? = null
    var drawer: DrawerLayout? = null
    var toolbar: Toolbar? = null
    var loader: Loader? = null
    var authentication = Authentication()
    /**
     * Rows for rvGift; cleared at the start of each rebuild in onViewCreated so that recreating
     * the view does not add the rows twice.
     */
    var arrayList: ArrayList<String> = ArrayList()
    var supporterId = 0

    /**
     * The pronouns stay empty unless giftarray has at least one entry when the view is built.
     */
    var subjectPronoun = ""
    var objectPronoun = ""
    private var possessivePronoun = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(requireActivity())
        loader = Loader(requireActivity())
        // The current value is used as the fallback, so a value set by newInstance is kept when
        // the bundle has no such key.
        savedInstanceState?.let { supporterId = it.getInt("supporterId", supporterId) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("supporterId", supporterId)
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
        // Runs first because it wires the custom toolbar and the click listeners on views this
        // method then fills.
        initialize()
        val giftarray = AddDataModel.giftarray
        if (giftarray != null && !AddDataModel.giftarray.isEmpty()) {
            // The last entry is the gift being confirmed; donationType "0" (any case) gives a
            // headline ending with the childname, and any other value gives the Christmas Appeal
            // headline.
            if (AddDataModel.giftarray[AddDataModel.giftarray.size - 1].donationType
                    .equals("0", ignoreCase = true)
            ) {
                binding?.textLbl!!.text =
                    resources.getString(R.string.recurring_confirmation_title1) + " to " + AddDataModel.giftarray[AddDataModel.giftarray.size - 1].childname
            } else binding?.textLbl!!.text = resources.getString(
                R.string.recurring_confirmation_title
            ) + " to the Christmas Appeal."
            // Only a case-insensitive "Female" selects feminine pronouns; any other gender value,
            // including empty, gives His/He/Him.
            if (AddDataModel.giftarray[AddDataModel.giftarray.size - 1].gender
                    .equals("Female", ignoreCase = true)
            ) {
                possessivePronoun = "Her"
                subjectPronoun = "She"
                objectPronoun = "Her"
            } else {
                possessivePronoun = "His"
                subjectPronoun = "He"
                objectPronoun = "Him"
            }
        }
        // The list always ends up with four rows: two that depend on donationType, then
        // confirmation3 and confirmation4.
        arrayList.clear()
        if (!AddDataModel.giftarray.isEmpty() && AddDataModel.giftarray[AddDataModel.giftarray.size - 1].donationType
                .equals("0", ignoreCase = true)
        ) {
            arrayList.add(
                getString(
                    R.string.confirmation1,
                    AddDataModel.giftarray[AddDataModel.giftarray.size - 1].childname,
                    possessivePronoun.lowercase(Locale.ROOT)
                )
            )
            arrayList.add(
                getString(
                    R.string.confirmation2,
                    AddDataModel.giftarray[AddDataModel.giftarray.size - 1].childname
                )
            )
        } else {
            arrayList.add(getString(R.string.confirmation5))
            arrayList.add(getString(R.string.confirmation6))
        }
        arrayList.add(getString(R.string.confirmation3))
        arrayList.add(getString(R.string.confirmation4))
        binding?.rvGift!!.adapter = RecurringAgreeAdapter(context, arrayList)
    }

    private fun initialize() {
        var window = requireActivity().window
        // setStatusBarColor only takes effect once the window draws its own system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(ContextCompat.getColor(requireActivity(), R.color.departure_gift))
        toolbar = requireActivity().findViewById<View>(R.id.toolbar) as Toolbar
        drawer = requireActivity().findViewById<View>(R.id.drawer_layout) as DrawerLayout
        binding?.customToolbar?.rlToolbar!!.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.departure_gift
            )
        )
        // The fragment shows its own customToolbar instead; nothing in this class makes the
        // activity toolbar visible again.
        toolbar!!.visibility = View.GONE
        binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding?.customToolbar?.textTitle!!.text = resources.getString(R.string.recurring_gift)
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)
        binding?.textAgree!!.setOnClickListener(this)
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    companion object {
        /**
         * supporterId is kept (also in the saved instance state) to pass on to YourGiftFragment
         * when the user agrees.
         */
        fun newInstance(supporterId: Int): RecurringGiftConfirmationFragment {
            val fragment = RecurringGiftConfirmationFragment()
            fragment.supporterId = supporterId
            return fragment
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.textAgree -> {
                // The choice is written onto the same last giftarray entry that the screen
                // displays.
                if (binding?.chkRemember!!.isChecked) {
                    AddDataModel.giftarray[AddDataModel.giftarray.size - 1].boosterFlag = "Yes"
                } else {
                    AddDataModel.giftarray[AddDataModel.giftarray.size - 1].boosterFlag = "No"
                }
                // Uses add rather than replace, so this fragment stays underneath, and the back
                // stack entry lets Back return to it.
                requireActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(R.id.content_frame, YourGiftFragment(supporterId))
                    .addToBackStack("").commit()
            }

            R.id.imgBack -> {
                val activity = requireActivity() as AppCompatActivity
                activity.supportFragmentManager.popBackStack()
            }
        }
    }
}
