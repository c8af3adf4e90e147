/*
 * Displays a ready list of first-letter FAQ entries through MeetFaqAdapter, with a back arrow and
 * a call link. The list arrives through the second constructor. Android recreates fragments with
 * the empty constructor, so the list is also stored as JSON in the saved state and read back in
 * onCreate before the view is built. While the view exists the status bar uses a see-through
 * letter colour, and onDestroyView restores letter_blue4.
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
import com.bralemex.compassionuk.databinding.LetterFaqFragmentBinding
import com.bralemex.compassionuk.sponsoring.welcome.adapter.MeetFaqAdapter
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Shows the first-letter FAQ list that LetterFragment has already fetched and filtered. Nothing is
 * requested here.
 */
class LetterFAQFragment : Fragment, View.OnClickListener {
    var binding: LetterFaqFragmentBinding? = null
    /**
     * Starts empty; the second constructor or onCreate replaces it.
     */
    var faqList: ArrayList<MeetMeFAQModel> = ArrayList()

    /**
     * Used by the framework when it recreates the fragment; faqList then comes only from the saved
     * state.
     */
    constructor() : super()

    constructor(faqList: ArrayList<MeetMeFAQModel>) : super() {
        this.faqList = faqList
    }

    // The list is kept in the saved state, so a recreated screen shows the same FAQ.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // A TypeToken keeps the generic element type, which a plain class literal would lose
            // to erasure, so the entries come back as MeetMeFAQModel.
            faqList = Gson().fromJson(it.getString("faqList"), object : TypeToken<ArrayList<MeetMeFAQModel>>() {}.type)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written every time state is saved, so the key is present whenever onCreate receives a
        // non-null bundle from this fragment.
        outState.putString("faqList", Gson().toJson(faqList))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LetterFaqFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = requireActivity().window
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // The colour only shows because the draw-backgrounds flag is added on the line before.
            statusBarColor = ContextCompat.getColor(requireActivity(), R.color.tranparent_letter)
        }
        binding?.imgBack!!.setOnClickListener(this)
        binding?.textCall!!.setOnClickListener(this)
        // 1 gives the letter colours to a FaqWebFragment opened from an answer link.
        binding?.rvChild!!.adapter = MeetFaqAdapter(requireActivity(), faqList, 1)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }

            R.id.textCall -> {
                val callIntent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed; the number is whatever text textCall shows.
                callIntent.data = Uri.parse("tel:" + binding?.textCall!!.text)
                startActivity(callIntent)
            }
        }
    }

    override fun onDestroyView() {
        // Reverts to letter_blue4, undoing the colour set in onViewCreated.
        val window = requireActivity().window
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireActivity(), R.color.letter_blue4)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        // Reports the screen view on every resume.
        ShowToastMsg.sendScreenView(Constants.letter_faq, "LetterFAQFragment")
        super.onResume()
    }
}
