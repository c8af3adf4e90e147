/*
 * Handles the reply to a gift aid lookup for the tile at index: a "200" body sets the tile's data
 * and text and redraws the adapter, while other outcomes leave the tile untouched.
 */
package com.bralemex.compassionuk.home

import android.util.Log
import com.bralemex.compassionuk.account_detail.model.GiftAidModel
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.utils.InternetRequest
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

class GiftAidTokenRequest(
    private val adapter: HomeAdapter,
    private val index: Int
) : InternetRequest<GiftAidModel?>() {
    override fun onSuccessfulRequest(call: Call<GiftAidModel?>, response: Response<GiftAidModel?>) {
        try {
            Log.e(HomeAdapter.TAG, "Profile Detail: [" + response.code() + "] " + Gson().toJson(response.body()))
            // The code match ignores case; a null body or any other code skips all updates,
            // including the redraw.
            if (response.body() != null && response.body()!!.responceCode.equals("200", ignoreCase = true)) {
                adapter.messagesList!![index].data = response.body()!!.giftaid
                // Fill the gift aid status into the tile text
                if (response.body()!!.giftaid.equals("Yes", ignoreCase = true)) {
                    // Text is rebuilt from body rather than from text, so the placeholder is still
                    // there when a later reply arrives; only a case-insensitive "Yes" gives
                    // "known".
                    adapter.messagesList!![index].text = adapter.messagesList!![index].body!!.replace(
                        "<STATUS>",
                        "known"
                    )
                } else {
                    adapter.messagesList!![index].text = adapter.messagesList!![index].body!!.replace(
                        "<STATUS>",
                        "unknown"
                    )
                }

                adapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onUnsuccessfulRequest(
        call: Call<GiftAidModel?>,
        response: Response<GiftAidModel?>
    ) {
    }

    override fun onRequestFailure(call: Call<GiftAidModel?>, t: Throwable) {
    }

    override fun onRequestException(
        call: Call<GiftAidModel?>,
        response: Response<GiftAidModel?>,
        e: Exception
    ) {
    }

}
