/*
 * Shows the "my giving" screen in the hosting activity's content frame, with its own toolbar in
 * place of the activity's toolbar and the navigation drawer locked shut. The view binding is
 * created in onCreateView and then set up in onViewCreated, so the setup code can rely on it being
 * present. One onClick handles all taps. The back arrow pops the back stack, while the main row
 * and the FAQ row each push a new fragment with slide animations. Each resume also reports a
 * screen view.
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
import com.bralemex.compassionuk.databinding.MyGivingFragmentBinding
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.ShowToastMsg
import java.util.ArrayList

class MyGivingFragment : Fragment(), View.OnClickListener {

    var drawer: DrawerLayout? = null
    var toolbar: Toolbar? = null
    /**
     * Set in onCreateView and dereferenced with !! afterwards, so it must not be touched before
     * the view exists.
     */
    var binding: MyGivingFragmentBinding? = null

    companion object{
        fun newInstance(): MyGivingFragment {
            return MyGivingFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MyGivingFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    /**
     * Needs an attached activity that contains views with the ids toolbar and drawer_layout,
     * because requireActivity and the !! dereferences throw otherwise.
     */
    private fun initialize() {
        val window = requireActivity().window

        window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(),R.color.colorPrimary)

        toolbar = (requireActivity().findViewById(R.id.toolbar))
        binding!!.customToolbar.rlToolbar.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.colorPrimary))

        drawer = requireActivity().findViewById<DrawerLayout>(R.id.drawer_layout)
        // Hides the activity-level toolbar so only this fragment's custom toolbar shows.
        toolbar!!.visibility = View.GONE

        binding!!.customToolbar.imgBack.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding!!.customToolbar.textTitle.setText(resources.getString(R.string.my_giving))

        binding!!.customToolbar.imgBack.setOnClickListener(this)
        binding!!.llMain.setOnClickListener(this)
        binding!!.llFaq.setOnClickListener(this)

        // Stops the drawer from opening, by swipe or otherwise, while this screen is set up.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                val fragmentManager = (requireActivity() as AppCompatActivity).supportFragmentManager
                fragmentManager.popBackStack()
            }
            R.id.llMain -> {
                val fragmentManager = (requireActivity() as AppCompatActivity).supportFragmentManager
                // Uses add rather than replace, so this fragment stays underneath, and
                // addToBackStack lets the back arrow of the new screen return here. The four
                // animations cover entering and exiting going forward, then entering and exiting
                // on pop.
                fragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                        .add(R.id.content_frame, RecurringGiftListFragment.newInstance())
                        .addToBackStack("").commit()
            }
            // Opens the FAQ screen with an empty list of FAQ models.
            R.id.llFaq -> {
                val fragmentManager = requireActivity().supportFragmentManager
                fragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                        .add(R.id.content_frame, RecurringFAQFragment(ArrayList<MeetMeFAQModel>()))
                        .addToBackStack("").commit()
            }
        }
    }

    override fun onResume() {
        ShowToastMsg.sendScreenView(Constants.recurring_gift, "MyGivingFragment")
        super.onResume()
    }
}
