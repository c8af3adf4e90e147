/*
 * Handles the outcome of a request that changes the prayer email preference, and reports back
 * through MarketingPreferencesFragment. A confirmed success opens the thank-you dialog and stores
 * the state of swtPrayer in the fragment's body. Any other outcome inverts swtPrayer. Each
 * callback first stops the fragment's loader. It does its work inside a try/catch, so a null
 * loader, binding or body prints a stack trace rather than crashing.
 */
package com.bralemex.compassionuk.marketing

import android.util.Log
import com.bralemex.compassionuk.account_detail.model.UpdateMarketingModel
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

class PrayerUpdateRequest(private val fragment: MarketingPreferencesFragment, loader: Loader?) : InternetRequest<UpdateMarketingModel>(loader) {

    override fun onSuccessfulRequest(call: Call<UpdateMarketingModel>, response: Response<UpdateMarketingModel>) {
        try {
            // This stops the fragment's own loader, not the one passed to the constructor. It runs
            // first, so the loader ends even when the rest of the callback fails.
            fragment.loader!!.stop()
            Log.e(MarketingPreferencesFragment.TAG, "Email Details: [" + response.code()
                    + "] " + Gson().toJson(response.body()))
            // A null body skips the whole block: no dialog opens, body is not updated and the
            // switch is not inverted.
            response.body()?.let { body ->
                if (body.success.equals(true.toString(), ignoreCase = true)) {
                    fragment.openThankYouDialog()
                    if(fragment.binding?.swtPrayer!!.isChecked){
                        // The prayer preference is stored as "1" when the switch is on and "2"
                        // when it is off.
                        fragment.body!!.prayerEmail = "1"
                    }else{
                        fragment.body!!.prayerEmail = "2"
                    }
                } else {
                    // A refused update is handled the same way as a failed request: the switch is
                    // flipped.
                    fragment.binding?.swtPrayer!!.isChecked = !fragment.binding?.swtPrayer!!.isChecked
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onUnsuccessfulRequest(call: Call<UpdateMarketingModel>, response: Response<UpdateMarketingModel>) {
        try {
            fragment.loader!!.stop()
            // The update did not go through, so flip the switch back
            fragment.binding?.swtPrayer!!.isChecked = !fragment.binding?.swtPrayer!!.isChecked
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestException(call: Call<UpdateMarketingModel>, response: Response<UpdateMarketingModel>, e: Exception) {
        try {
            fragment.loader!!.stop()
            // The exception is logged with the same message as onRequestFailure, so these two
            // paths look alike in the log.
            Log.e(MarketingPreferencesFragment.TAG, "homeMainApi: failure", e)
            fragment.binding?.swtPrayer!!.isChecked = !fragment.binding?.swtPrayer!!.isChecked
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestFailure(call: Call<UpdateMarketingModel>, t: Throwable) {
        try {
            fragment.loader!!.stop()
            Log.e(MarketingPreferencesFragment.TAG, "homeMainApi: failure", t)
            fragment.binding?.swtPrayer!!.isChecked = !fragment.binding?.swtPrayer!!.isChecked
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
