/*
 * Shows the Christmas appeal screen inside MainActivity, with a header image loaded by Glide, its
 * own toolbar with a back arrow, and two actions. The view binding comes from onCreateView.
 * onViewCreated then sets up the screen: initialize hides the activity's toolbar, locks the
 * activity's drawer, and routes clicks to onClick. onClick goes back, or puts the gift or greeting
 * screen into content_frame on the back stack, so pressing back returns here.
 */
package com.bralemex.compassionuk.christmas_greeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.activity.MainActivity
import com.bralemex.compassionuk.databinding.ChristmasAppealFragmentBinding
import com.bralemex.compassionuk.gift.GiveGiftFragment
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.ShowToastMsg

/**
 * A single onClick serves the back arrow and both action texts, told apart by view id.
 */
class ChristmasAppealFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView, which runs before every method that reads it, so the !! uses there find
     * it filled.
     */
    var binding: ChristmasAppealFragmentBinding? = null
    private var instanceActivity: MainActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChristmasAppealFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be MainActivity, or this cast throws. It has to run before initialize,
        // which uses the activity's binding.
        instanceActivity = activity as MainActivity
        initialize()
        Glide.with(requireActivity())
            .load(R.drawable.christmass_2023_home_hub_hero)
            .into(binding?.imgHeader!!)
    }

    private fun initialize() {
        // This flag lets statusBarColor take effect. Both the status bar and the custom toolbar
        // use colorPrimary, so they match.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        binding?.customToolbar?.rlToolbar?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))

        // This layout brings its own toolbar, so the activity's toolbar is hidden.
        instanceActivity!!.binding?.toolbar!!.visibility = View.GONE

        binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding?.customToolbar?.textTitle!!.setText(R.string.christmas_appeal)
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)
        instanceActivity!!.binding?.drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        binding?.textGift!!.setOnClickListener(this)
        binding?.textWrite!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack ->
                requireActivity().supportFragmentManager.popBackStack()
            // Replace takes this fragment out of content_frame. The back stack entry brings it
            // back on back.
            R.id.textGift ->
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_right
                    )
                    .replace(R.id.content_frame, GiveGiftFragment(1, "Christmas Appeal", true))
                    .addToBackStack("")
                    .commit()
            // Add leaves this fragment in place beneath the greeting fragment. Back removes only
            // the greeting fragment.
            R.id.textWrite ->
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_right
                    )
                    .add(R.id.content_frame, GreetingChildFragment())
                    .addToBackStack("")
                    .commit()
        }
    }

    override fun onResume() {
        // This runs on every resume, including a return from the back stack, so each visit logs a
        // screen view.
        ShowToastMsg.sendScreenView(Constants.christmas_landing, "ChristmasAppealFragment")
        super.onResume()
    }
}
