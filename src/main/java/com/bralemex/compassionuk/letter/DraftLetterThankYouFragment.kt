/*
 * Shows a thank-you screen for two seconds, then clears the whole back stack and puts
 * MyLetterFragment in content_frame. The delayed task runs on a main-thread Handler that
 * onDestroyView empties, so it cannot fire once the view is gone.
 */
package com.bralemex.compassionuk.letter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.DraftThankYouFragmentBinding

class DraftLetterThankYouFragment : Fragment() {
    var binding: DraftThankYouFragmentBinding? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DraftThankYouFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handler.postDelayed(Runnable {
            try {
                // Popping with a null name and INCLUSIVE removes every back stack entry, and the
                // replace below is committed without addToBackStack, so back cannot return here.
                requireActivity().supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.content_frame, MyLetterFragment()).commit()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 2000) // delay in milliseconds
    }

}
