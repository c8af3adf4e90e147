/*
 * Shows the user's saved postal address as read-only text and opens the edit form. newInstance
 * stores the profile model on the new fragment. Then onViewCreated calls initialize, which swaps
 * the activity's toolbar for this layout's own header, locks the drawer closed and builds the
 * address text. onClick either pops back or pushes AddressFormFragment with the same model object.
 * onCreate needs the fragment to be attached, because it builds the SessionManager from the
 * activity.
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
import com.bralemex.compassionuk.account_detail.model.ProfileDetailModel
import com.bralemex.compassionuk.databinding.ChangeAddressFragmentBinding
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg

class ChangeAddressFragment : Fragment(), View.OnClickListener {
    var binding: ChangeAddressFragmentBinding? = null
    var sessionManager: SessionManager? = null
    /**
     * Set only through newInstance. When null, initialize shows an empty address. The same
     * instance is handed to AddressFormFragment, so fields written there land on this object.
     */
    var body: ProfileDetailModel? = null
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager inserts the returned view into the
        // container itself.
        binding = ChangeAddressFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    private fun initialize() {
        val window = requireActivity().window

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // finally change the color
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        // The hosting activity must contain R.id.toolbar and R.id.drawer_layout, because the !!
        // uses below throw if either lookup returns null.
        toolbar = requireActivity().findViewById(R.id.toolbar)
        binding?.customToolbar?.rlToolbar?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        toolbar!!.visibility = View.GONE

        binding!!.customToolbar.imgBack.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding!!.customToolbar.textTitle.text = resources.getString(R.string.postal_address)
        binding!!.customToolbar.imgBack.setOnClickListener(this)

        // Keeps the drawer from being swiped open while this screen is shown. Nothing in this file
        // unlocks it again.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // Lines are joined in this order: street1, street2, street3, town, postcode, country. A
        // field is kept only if its checkString value is non-blank after trimming, and the raw
        // untrimmed value is the one appended. For example, street1 "1 High St", a blank street2
        // and street3, town "Leeds", postcode "LS1" and country "UK" give "1 High
        // St\nLeeds\nLS1\nUK\n", which ends with a trailing newline.
        var address = ""
        if (body != null) {
            if (CommonHelper.checkString(body!!.street1).trim().isNotEmpty()) {
                address += body!!.street1.toString() + "\n"
            }
            if (CommonHelper.checkString(body!!.street2).trim().isNotEmpty()) {
                address += body!!.street2.toString() + "\n"
            }
            if (CommonHelper.checkString(body!!.street3).trim().isNotEmpty()) {
                address += body!!.street3.toString() + "\n"
            }
            if (CommonHelper.checkString(body!!.town).trim().isNotEmpty()) {
                address += body!!.town.toString() + "\n"
            }

            if (CommonHelper.checkString(body!!.postcode).trim().isNotEmpty()) {
                address += body!!.postcode.toString() + "\n"
            }

            if (CommonHelper.checkString(body!!.country).trim().isNotEmpty()) {
                address += body!!.country.toString() + "\n"
            }
        }
        binding!!.textAddress.text = address
        binding!!.rlEdit.setOnClickListener(this)
    }

    companion object {
        /**
         * The model is assigned directly to the new instance rather than placed in the arguments
         * Bundle, and initialize reads it when the view is created.
         */
        fun newInstance(body: ProfileDetailModel?): ChangeAddressFragment {
            val changeAddressFragment = ChangeAddressFragment()
            changeAddressFragment.body = body
            return changeAddressFragment
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            // The form is added on top rather than replacing this fragment, so this screen stays
            // underneath. The four animations cover push enter/exit and pop enter/exit, and
            // addToBackStack lets back return here.
            R.id.rlEdit -> (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
                .add(R.id.content_frame, AddressFormFragment.newInstance(body))
                .addToBackStack("").commit()
        }
    }

    override fun onResume() {
        // Reports the screen view before the superclass resume runs, on every resume, including a
        // return from the form.
        ShowToastMsg.sendScreenView(Constants.change_address, "ChangeAddressFragment")
        super.onResume()
    }
}
