/*
 * Shows the closing screen of the Christmas greeting flow and offers either to write another
 * greeting or to give a gift. The close button and the write option both clear the whole back
 * stack, and the write option then adds a fresh GreetingChildFragment. The gift option pops three
 * entries and replaces the content frame with GiveGiftFragment. The pops are queued and carried
 * out before the transaction committed after them.
 */
package com.bralemex.compassionuk.christmas_greeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.ThankYouGreetingBinding
import com.bralemex.compassionuk.gift.GiveGiftFragment
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.ShowToastMsg
import java.util.Objects

class ThankYouGreetingFragment : Fragment(), View.OnClickListener {

    var binding: ThankYouGreetingBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ThankYouGreetingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A close icon is used instead of a back arrow because this button leaves the whole flow
        // rather than going back one step.
        binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.button_close_white)
        binding?.customToolbar?.textTitle!!.text = this.resources.getString(R.string.christmas_appeal)

        binding?.textGift!!.setOnClickListener(this)
        binding?.textWrite!!.setOnClickListener(this)
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, returning to the
                // screen beneath the first fragment that was added.
                requireActivity().supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }

            R.id.textWrite -> {

                // Clears the finished flow first, so that Back from the new child picker leaves
                // the greeting screens entirely instead of returning here.
                requireActivity().supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )

                Objects.requireNonNull(
                    requireActivity()).supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(R.id.content_frame, GreetingChildFragment())
                    .addToBackStack("")
                    .commit()
            }
            R.id.textGift -> {
                // Each call removes one entry, so the three most recent back-stack entries are
                // gone before the gift screen is shown.
                requireActivity().supportFragmentManager.popBackStack()
                requireActivity().supportFragmentManager.popBackStack()
                requireActivity().supportFragmentManager.popBackStack()

                Objects.requireNonNull(requireActivity()).supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .replace(R.id.content_frame, GiveGiftFragment(1, "Christmas Appeal"))
                    .addToBackStack("")
                    .commit()
            }
        }
    }

    override fun onResume() {
        // Reports a screen view on every resume, under this screen's own constant.
        ShowToastMsg.sendScreenView(Constants.christmas_thankyou_greeting, "ThankYouGreetingFragment")
        super.onResume()
    }


}
