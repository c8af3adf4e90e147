/*
 * Shows a title and two labels built from string resources with name formatted in, and starts a
 * journey video in VideoPlayerActivity on tap. On recreation the system uses the no-argument
 * constructor. The name passed to the other constructor is saved under "name" and read back in
 * onCreate, so it is set again before onViewCreated formats the labels. While shown, the status
 * bar takes a transparent letter colour, and onDestroyView sets it to letter blue.
 */
package com.bralemex.compassionuk.sponsoring.welcome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.YourLetterJourneyFragmentBinding
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.bralemex.compassionuk.utils.VideoPlayerActivity

/**
 * Tells how a letter travels to the child named name, with a video of the journey.
 */
class YourLetterJourneyFragment : Fragment, View.OnClickListener {
    var binding: YourLetterJourneyFragmentBinding? = null
    var sessionManager: SessionManager? = null
    /**
     * Empty by default, and the labels then format an empty name.
     */
    var name: String = ""

    constructor() : super()

    constructor(name: String) : super() {
        this.name = name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(requireActivity())
        // The name is kept in the saved state, so a recreated screen still names the child.
        savedInstanceState?.let { name = it.getString("name", name) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("name", name)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = YourLetterJourneyFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window: Window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.tranparent_letter)

        binding!!.textTitle.text = getString(R.string.your_letter_journey)
        // Each label resource takes name as its format argument, so both sentences name the same
        // child.
        binding!!.textLbl1.text = getString(R.string.your_letter_journey_lbl1, name)
        binding!!.textLbl2.text = getString(R.string.your_letter_journey_lbl2, name)
        binding!!.imgBack.setOnClickListener(this)
        binding!!.imgPlay.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }

            R.id.imgPlay -> {
                Intent(context, VideoPlayerActivity::class.java).apply {
                    // The video id comes from a string resource, and "letter_type" is sent as a
                    // fixed "type" extra for VideoPlayerActivity.
                    putExtra("vimeo_id", getString(R.string.your_letter_journey_vimeo_id))
                    putExtra("type", "letter_type")
                    startActivity(this)
                }
            }
        }
    }

    override fun onDestroyView() {
        val window: Window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Restores the solid letter blue before teardown, so the previous screen does not keep the
        // transparent colour.
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.letter_blue4)
        super.onDestroyView()
    }

    override fun onResume() {
        // Sends a screen view on every resume, including on return from the video player.
        ShowToastMsg.sendScreenView(Constants.your_letter_journey, "YourLetterJourneyFragment")
        super.onResume()
    }
}
