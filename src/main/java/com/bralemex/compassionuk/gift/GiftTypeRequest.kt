/*
 * Handles the reply to the gift-type list request for GiveGiftFragment, writing results straight
 * into that fragment's fields. On success the list is stored and each entry gets a selected and an
 * unselected icon chosen by keywords in its fund name. For the donation need it then sets the
 * adapter and marks a matching entry selected, and it may open an overlay where an amount is
 * chosen. That amount flows back into the fragment through setProgressValue. Each callback wraps
 * its work in try/catch, so errors end in a printed stack trace and, where an activity is
 * available, the "went wrong" snackbar.
 */
package com.bralemex.compassionuk.gift

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.gift.model.GiftTypeResponse
import com.bralemex.compassionuk.gift.model.RecurringAmountModel
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

/**
 * Keeps a reference to the fragment whose fields every callback reads and writes.
 */
internal class GiftTypeRequest(val giftFragment: GiveGiftFragment) :
    InternetRequest<List<GiftTypeResponse>>() {
    override fun onSuccessfulRequest(call: Call<List<GiftTypeResponse>>, response: Response<List<GiftTypeResponse>>) {
        try {
            Log.i(GiveGiftFragment.Companion.TAG, "getGiftType: [" + response.code() + "] " + Gson().toJson(response.body()))
            giftFragment.giftTypeResponseList.clear()
            // The fragment's old list is emptied and then replaced. Both giftResponse and
            // giftTypeResponseList end up pointing at the same response body.
            giftFragment.giftResponse = response.body() as ArrayList<GiftTypeResponse>?
            giftFragment.giftTypeResponseList = response.body() as ArrayList<GiftTypeResponse>
            val image_type = giftFragment.getString(R.string.gift_type_images)
            // Icons are assigned only when the gift_type_images string resource is not "iconics",
            // compared case-insensitively. Otherwise the entries keep whatever image values they
            // already had.
            if (!image_type.equals("iconics", ignoreCase = true)) {
                var j = 0
                val typeCount = giftFragment.giftTypeResponseList.size
                while (j < typeCount) {
                    val res = giftFragment.giftTypeResponseList[j]
                    // Branches are checked in order and the first keyword found in fundName wins.
                    // That is why "Food Crisis Appeal" is tested before the plain "Appeal" it also
                    // contains. A name such as "Disaster Relief Fund" gets the disaster icons,
                    // because "Disaster" is checked before "Fund". Matching is case-sensitive, and
                    // names with no keyword fall to the health icons. A null fundName throws and
                    // ends in the catch block.
                    if (res!!.fundName!!.contains("Food Crisis Appeal")) {
                        res.selectedimage = R.drawable.icon_give_selector_health_white
                        res.unselectedimage = R.drawable.icon_give_selector_health_grey
                    } else if (res.fundName!!.contains("Appeal")) {
                        res.selectedimage = R.drawable.icon_give_selector_christmas_appeal_white
                        res.unselectedimage = R.drawable.icon_give_selector_christmas_appeal_grey
                    } else if (res.fundName!!.contains("Disaster")) {
                        res.selectedimage = R.drawable.icon_give_selector_disaster_white
                        res.unselectedimage = R.drawable.icon_give_selector_disaster_grey
                    } else if (res.fundName!!.contains("Fund")) {
                        res.selectedimage = R.drawable.icon_give_selector_fund_white
                        res.unselectedimage = R.drawable.icon_give_selector_fund_grey
                    } else if (res.fundName!!.contains("Health")) {
                        res.selectedimage = R.drawable.icon_give_selector_health_white
                        res.unselectedimage = R.drawable.icon_give_selector_health_grey
                    } else if (res.fundName!!.contains("Water")) {
                        res.selectedimage = R.drawable.icon_give_selector_water_white
                        res.unselectedimage = R.drawable.icon_give_selector_water_grey
                    } else if (res.fundName!!.contains("Education")) {
                        res.selectedimage = R.drawable.icon_give_selector_education_white
                        res.unselectedimage = R.drawable.icon_give_selector_education_grey
                    } else if (res.fundName!!.contains("Protection")) {
                        res.selectedimage = R.drawable.icon_give_selector_child_protection_white
                        res.unselectedimage = R.drawable.icon_give_selector_child_protection_grey
                    } else if (res.fundName!!.contains("Survival")) {
                        res.selectedimage = R.drawable.icon_give_selector_child_survival_white
                        res.unselectedimage = R.drawable.icon_give_selector_child_survival_grey
                    } else {
                        res.selectedimage = R.drawable.icon_give_selector_health_white
                        res.unselectedimage = R.drawable.icon_give_selector_health_grey
                    }
                    j++
                }
            }
            // Adapter setup, selection and the overlay run only for the donation need. Other needs
            // get the list and icons but nothing more here.
            if (giftFragment.needId == GiveGiftFragment.COMPASSION_DONATION_ID) {
                giftFragment.setGiftTypeAdapter(giftFragment.giftTypeResponseList)
                for (i in 0 until giftFragment.giftTypeResponseList.size) {
                    val response = giftFragment.giftTypeResponseList[i]
                    // This reads as (id not null and id equals fundId) or fundName equals
                    // fundType. The first entry meeting either condition is selected, and its
                    // index is stored in compassionPos.
                    if (response!!.id != null && response.id == giftFragment.fundId || response.fundName == giftFragment.fundType) {
                        giftFragment.giftTypeResponseList[i]!!.setSelected(true)
                        giftFragment.compassionPos = i
                        break
                    }
                }
                // gift_pos starts at 0, so when the adapter has no data or no selected entry, the
                // overlay opens on the first gift type.
                if (giftFragment.openOption) {
                    var gift_pos = 0
                    if (giftFragment.giftTypeAdapter != null && giftFragment.giftTypeAdapter!!.dataList != null) {
                        val giftTypes = giftFragment.giftTypeAdapter!!.dataList!!
                        for (s in giftTypes.indices) {
                            if (giftFragment.giftTypeAdapter!!.dataList!![s]!!.selected()) {
                                gift_pos = s
                                break
                            }
                        }
                    }
                    // The overlay receives the chosen entry and 1. In its callback, a true flag is
                    // copied into isGiftOverLayFlagType, while a false flag leaves the old value
                    // in place. The amount becomes progressValue before the progress display is
                    // refreshed.
                    val frag = CurrentNeedGiftOverlayFragment.newInstance(giftFragment.giftTypeResponseList[gift_pos],
                        1,
                        object : CurrentNeedsInterface {
                            override fun setCurrentNeedAmount(amountModel: RecurringAmountModel,
                                                              flag: Boolean) {
                                if (flag) {
                                    giftFragment.isGiftOverLayFlagType = flag
                                }
                                giftFragment.progressValue = amountModel.amount.toInt()
                                giftFragment.setProgressValue()
                            }
                        })
                    // This throws if the fragment's context is null or is not an
                    // AppCompatActivity, and the catch block then shows the error snackbar.
                    frag.show((giftFragment.context as AppCompatActivity?)!!.supportFragmentManager, "")
                }
            }
        } catch (e: Exception) {
            // Any failure is printed and reported to the user. The list may be left partly
            // updated, with some icons set and others not.
            e.printStackTrace()
            // The snackbar is shown only if the fragment is still attached to an activity.
            giftFragment.activity?.let { ShowToastMsg.showSnackBar(it, it.getString(R.string.went_wrong)) }
        }
    }

    override fun onUnsuccessfulRequest(call: Call<List<GiftTypeResponse>>, response: Response<List<GiftTypeResponse>>) {
        try {
            // requireActivity throws when the fragment is detached. The catch then only prints the
            // trace, so no message appears.
            val activity = giftFragment.requireActivity()
            ShowToastMsg.showSnackBar(activity, giftFragment.resources.getString(R.string.went_wrong))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestException(call: Call<List<GiftTypeResponse>>, response: Response<List<GiftTypeResponse>>, t: Exception) {
        try {
            val activity = giftFragment.requireActivity()
            ShowToastMsg.showSnackBar(activity, giftFragment.resources.getString(R.string.went_wrong))
            // Logged after the snackbar, so when requireActivity throws, this log is skipped as
            // well.
            Log.e(GiveGiftFragment.Companion.TAG, "getGiftType: failure", t)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestFailure(call: Call<List<GiftTypeResponse>>, t: Throwable) {
        try {
            val activity = giftFragment.requireActivity()
            ShowToastMsg.showSnackBar(activity, giftFragment.resources.getString(R.string.went_wrong))
            // Same order as above: a detached fragment skips both the snackbar and this log.
            Log.e(GiveGiftFragment.Companion.TAG, "getGiftType: failure", t)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
