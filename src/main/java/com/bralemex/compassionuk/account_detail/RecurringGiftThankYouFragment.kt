package com.bralemex.compassionuk.account_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.databinding.RecurringGiftThankYouFragmentBinding

/**
 * The thank-you shown once an annual gift has been set up (MyGivingConfirmationFragment adds it).
 * Back is blocked on this screen by MainActivity; its button returns to the list of annual gifts
 * by popping itself, the confirmation and the amount screens.
 */
class RecurringGiftThankYouFragment : Fragment(), View.OnClickListener {

    var binding: RecurringGiftThankYouFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecurringGiftThankYouFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.textDone.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val fragmentManager = (requireActivity() as AppCompatActivity).supportFragmentManager
        // This screen, MyGivingConfirmationFragment and RecurringGiftFragment.
        fragmentManager.popBackStack()
        fragmentManager.popBackStack()
        fragmentManager.popBackStack()
    }
}
