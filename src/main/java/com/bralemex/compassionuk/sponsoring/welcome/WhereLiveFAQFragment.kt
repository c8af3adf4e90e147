/*
 * Lists FAQ entries passed in through the constructor in a RecyclerView, and keeps the window in
 * community colours while its view exists. On recreation the system uses the no-argument
 * constructor. The list then survives a Gson round trip through the saved-state bundle:
 * onSaveInstanceState writes it as JSON under "faqList", and onCreate reads it back before
 * onViewCreated hands it to MeetFaqAdapter. The back control pops the activity's fragment back
 * stack, and the phone label opens the dialler.
 */
package com.bralemex.compassionuk.sponsoring.welcome

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.MeetFaqFragmentBinding
import com.bralemex.compassionuk.sponsoring.welcome.adapter.MeetFaqAdapter
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Shows the "where I live" FAQ list that CommunityFragment has already fetched and filtered.
 * Nothing is requested here.
 */
class WhereLiveFAQFragment : Fragment, View.OnClickListener {
    var binding: MeetFaqFragmentBinding? = null
    /**
     * Empty by default, so a screen built with the no-argument constructor shows no rows until
     * onCreate restores a saved list.
     */
    var faqList: ArrayList<MeetMeFAQModel> = ArrayList()

    constructor() : super()

    constructor(faqList: ArrayList<MeetMeFAQModel>) : super() {
        this.faqList = faqList
    }

    // The list is kept in the saved state, so a recreated screen shows the same FAQ.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // Runs only when there is saved state. The anonymous TypeToken keeps the generic
            // element type, so Gson builds MeetMeFAQModel items rather than plain maps.
            faqList = Gson().fromJson(it.getString("faqList"), object : TypeToken<ArrayList<MeetMeFAQModel>>() {}.type)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("faqList", Gson().toJson(faqList))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MeetFaqFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The flag on the line above is needed for the window to paint the status bar colour set
        // here.
        window.statusBarColor =
            ContextCompat.getColor(requireActivity(), R.color.transparent_community)
        binding!!.root.setBackgroundColor(
            ContextCompat.getColor(requireActivity(), R.color.community)
        )
        binding!!.rlBack.setOnClickListener(this)
        binding!!.textCall.setOnClickListener(this)
        // 2 gives the community colours to a FaqWebFragment opened from an answer link.
        binding!!.rvChild.adapter = MeetFaqAdapter(requireActivity(), faqList, 2)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.rlBack -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }

            R.id.textCall -> {
                val intent = Intent(Intent.ACTION_DIAL)
                // The number dialled is whatever text the label currently shows, prefixed with
                // "tel:". ACTION_DIAL only opens the dialler with it filled in and places no call.
                intent.data = Uri.parse("tel:" + binding!!.textCall.text)
                startActivity(intent)
            }
        }
    }

    override fun onDestroyView() {
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Switches the status bar back to the solid community colour before the view is torn down,
        // so the screen underneath does not keep the transparent tint.
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.community)
        super.onDestroyView()
    }

    override fun onResume() {
        // Sends a screen view on every resume, including on return from the dialler.
        ShowToastMsg.sendScreenView(Constants.where_live_faq, "WhereLiveFAQFragment")
        super.onResume()
    }
}
