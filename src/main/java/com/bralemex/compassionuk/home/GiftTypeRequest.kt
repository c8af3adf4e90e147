/*
 * Handles the gift type list fetched for the home screen. On success it hides the compassion
 * appeals section when the list is empty, shows it otherwise, and binds the list to a new
 * CompassionAppealAdapter together with the fragment's home response; the other callbacks do
 * nothing.
 */
package com.bralemex.compassionuk.home

import android.view.View
import com.bralemex.compassionuk.gift.model.GiftTypeResponse
import com.bralemex.compassionuk.home.adapter.CompassionAppealAdapter
import com.bralemex.compassionuk.utils.InternetRequest
import retrofit2.Call
import retrofit2.Response

class GiftTypeRequest(private val homeFragment: HomeFragment) : InternetRequest<List<GiftTypeResponse>>() {

    override fun onSuccessfulRequest(call: Call<List<GiftTypeResponse>>, response: Response<List<GiftTypeResponse>>) {
        try {
            // A null body or a list that is not an ArrayList makes this cast throw, which the
            // catch below logs.
            val giftTypeResponses: ArrayList<GiftTypeResponse> =
                response.body() as ArrayList<GiftTypeResponse>
            if (giftTypeResponses.isEmpty()) {
                homeFragment.binding?.llCompassionAppeals!!.visibility = View.GONE
            } else {
                homeFragment.binding?.llCompassionAppeals!!.visibility = View.VISIBLE
            }
            // The adapter is set even when the list is empty.
            homeFragment.binding?.rvCompassionAppeal!!.adapter =
                CompassionAppealAdapter(
                    homeFragment.requireContext(),
                    giftTypeResponses, homeFragment.homeResponse
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onUnsuccessfulRequest(call: Call<List<GiftTypeResponse>>, response: Response<List<GiftTypeResponse>>) {
    }

    override fun onRequestFailure(call: Call<List<GiftTypeResponse>>, t: Throwable) {
    }

    override fun onRequestException(call: Call<List<GiftTypeResponse>>, response: Response<List<GiftTypeResponse>>, e: Exception) {
    }
}
