/*
 * Reuses GiveGiftFragment's screen to pay an outstanding sponsorship for one of
 * homeResponse.unpaidChildren. On creation it selects the child whose needId equals childId. After
 * a short delay it scrolls to that child and sets the seek bar to its amount. Tapping a row moves
 * the single selection there. The Next action adds a sponsorship entry for the selected child to
 * the shared AddDataModel basket, capped at 10 entries, and opens YourGiftFragment. The selected
 * flags on unpaidChildren are the state shared with AwaitingPaymentAdapter, and unpaidAmounts is
 * read by the same index as unpaidChildren.
 */
package com.bralemex.compassionuk.awaitingpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.gift.GiveGiftFragment
import com.bralemex.compassionuk.gift.YourGiftFragment
import com.bralemex.compassionuk.gift.model.AddDataModel
import com.bralemex.compassionuk.gift.model.AddGiftModel
import com.bralemex.compassionuk.utils.RecyclerItemClickListener
import com.bralemex.compassionuk.utils.ShowToastMsg

class AwaitingPaymentFragment(var childId: Int = 0) : GiveGiftFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Everything below reads binding and homeResponse, so it depends on this base call having
        // run first.
        val root = super.onCreateView(inflater, container, savedInstanceState)

        forCompassion = false
        donationPos = 4
        setProgressValue()

        needId = childId

        binding!!.rvChild.adapter =
            AwaitingPaymentAdapter(context, homeResponse!!.unpaidChildren!!, homeResponse)

        // With needIds [11, 22] and childId 22, index 0 is deselected and index 1 is selected.
        // After 200 ms the list scrolls to 1 and the seek bar takes unpaidAmounts[1]. If no needId
        // matches, nothing is selected.
        for (i in homeResponse!!.unpaidChildren!!.indices) {
            if (homeResponse!!.unpaidChildren!![i].needId == needId) {
                homeResponse!!.unpaidChildren!![i].setSelected(true)
                // The post runs on rvEvent's handler after this method has returned, so the views
                // are attached before scrolling.
                binding!!.rvEvent.postDelayed({
                    binding!!.rvChild.smoothScrollToPosition(i)
                    binding!!.seekBarGift.setProgress(homeResponse!!.unpaidAmounts!![i])
                }, 200)
            } else {
                homeResponse!!.unpaidChildren!![i].setSelected(false)
            }
        }

        binding!!.rvChild.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireActivity(), object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {

                        // Keeps exactly one child selected: the tapped position becomes true and
                        // every other entry becomes false.
                        for (i in homeResponse!!.unpaidChildren!!.indices) {
                            homeResponse!!.unpaidChildren!![i].setSelected(i == position)
                        }

                        binding!!.seekBarGift.setProgress(homeResponse!!.unpaidAmounts!![position])


                        // localGiftTypes is emptied before setProgressValue is called again for
                        // the newly chosen child.
                        localGiftTypes.clear()
                        setProgressValue()

                        binding!!.rvChild.smoothScrollToPosition(position)

                    }
                })
        )

        // rvEvent stays in the layout but shows no items; it is still used above to post the
        // delayed scroll.
        binding!!.rvEvent.adapter = null

        binding!!.customToolbar.textTitle.text = resources.getString(R.string.paySponsorship)

        return root
    }

    override fun onClick(view: View) {
        when (view.id) {

            R.id.imgNoti -> {
                // The supporter group comes from the first unpaid child, so this needs a non-empty
                // list.
                val fragment =
                    YourGiftFragment(homeResponse!!.unpaidChildren!![0].supporterGroupId)
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .replace(R.id.content_frame, fragment).addToBackStack("")
                    .commit()
            }

            R.id.textNext -> {
                // If no child is selected, these empty defaults and giftId 0 still go into the
                // added entry.
                var childName = ""
                var childId = ""
                var giftId = 0
                var isChild = ""
                var giftName = ""
                var needKey = ""
                var gender = ""

                if (homeResponse != null) {
                    for (i in homeResponse!!.unpaidChildren!!.indices) {

                        val child = homeResponse!!.unpaidChildren!![i]
                        if (child.selected()) {
                            childName = child.preferredName!!
                            childId = child.needId.toString()
                            needKey = child.childNeedKey
                            gender = child.gender.toString()
                            giftId = requireActivity().resources.getInteger(R.integer.sponsorship_gift_id)
                            giftName = getString(R.string.sponsorship)
                            isChild = "0"
                            // Stops at the first selected child; the tap handler keeps at most one
                            // selected anyway.
                            break
                        }
                    }
                }

                // The check is equality, so the cap holds only while entries are added through
                // this path one at a time.
                if (AddDataModel.giftarray.size == 10) {
                    ShowToastMsg.showSnackBar(
                        requireActivity(), getString(R.string.max_gift)
                    )
                } else {
                    // The amount is the displayed text of textAmt, as set through the seek bar,
                    // not read from unpaidAmounts.
                    val giftAmt = binding!!.textAmt.text.toString()

                    AddDataModel.addGiftModel(
                        AddGiftModel(
                            childName, giftAmt, isChild, giftName, giftId, childId, needKey, gender
                        )
                    )

                    // addToBackStack lets Back return to this screen after the basket opens.
                    val fragment = YourGiftFragment(homeResponse!!.unpaidChildren!![0].supporterGroupId)
                    requireActivity().supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.enter_from_right,
                            R.anim.exit_to_left,
                            R.anim.enter_from_left,
                            R.anim.exit_to_right
                        )
                        .replace(R.id.content_frame, fragment).addToBackStack("")
                        .commit()
                }
            }

            else -> {
                // Every other view id keeps GiveGiftFragment's handling.
                super.onClick(view)
            }

        }
    }

}
