/*
 * Shows a fixed table of gift types with their amounts in a RecyclerView, and the back arrow pops
 * the activity's back stack. onCreateView inflates the layout through view binding. onViewCreated
 * then wires the click listener, fills arrayList and hands it to LearnGivingGiftAdapter, so it
 * relies on binding being set first. onResume reports a screen view.
 */
package com.bralemex.compassionuk.gift_tracker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.GiftLearnMoreFragmentBinding
import com.bralemex.compassionuk.gift.LearnGivingGiftAdapter
import com.bralemex.compassionuk.gift.model.LearnGiftModel
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.ShowToastMsg

class GiftLearnMoreFragment : Fragment(), View.OnClickListener {
    var binding: GiftLearnMoreFragmentBinding? = null
    var arrayList: ArrayList<LearnGiftModel> = ArrayList()
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = GiftLearnMoreFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()

        // Clearing first means that, when the view is recreated while this fragment instance and
        // its list survive, the four rows are rebuilt rather than appended a second time.
        arrayList.clear()
        arrayList.add(LearnGiftModel("Child: Birthday or Individual*", "£8", "£80"))
        arrayList.add(LearnGiftModel("Family", "£10", "£800"))
        arrayList.add(LearnGiftModel("Project", "£35", "£3,000"))
        arrayList.add(LearnGiftModel("Graduation/Farewell (Child & Student)", "£8", "£2,250"))

        binding!!.rvGift.adapter = LearnGivingGiftAdapter(context, arrayList)

    }

    private fun initialize() {
        binding!!.imgBack.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // popBackStack reverses the most recent back-stack transaction, which leaves this
            // screen only if it was added with addToBackStack.
            R.id.imgBack -> requireActivity().supportFragmentManager.popBackStack()
        }
    }

    override fun onResume() {
        ShowToastMsg.sendScreenView(Constants.gift_learn_more, "GiftLearnMoreFragment")
        super.onResume()
    }
}
