/*
 * Handles the server's reply after the phone preference is sent, changing the loader, binding and
 * body of the MarketingPreferencesFragment it receives. Each callback stops fragment.loader first.
 * A non-null body with success "true" opens the thank-you dialog and writes the switch's state
 * into body.marketingPhone. A false success and the three failure callbacks invert swtPhone.
 * Exceptions inside each callback, including those from a null loader, binding or body at a !!,
 * are printed and end the callback.
 */
package com.bralemex.compassionuk.marketing

import android.util.Log
import com.bralemex.compassionuk.account_detail.model.UpdateMarketingModel
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

class PhoneTokenRequest(private val fragment: MarketingPreferencesFragment, loader: Loader?) :
    InternetRequest<UpdateMarketingModel>(loader) {

    override fun onSuccessfulRequest(call: Call<UpdateMarketingModel>, response: Response<UpdateMarketingModel>) {
        try {
            fragment.loader!!.stop()
            Log.e(
                MarketingPreferencesFragment.TAG,
                "Email Details: [" + response.code() + "] " + Gson().toJson(response.body())
            )
            // A null body leaves both the switch and marketingPhone as they are, and no dialog is
            // opened.
            if (response.body() != null) {
                response.body()!!.apply {
                    // Any case of "true" is accepted; any other value leaves body as it is and
                    // returns the switch to its stored state.
                    if (success.equals("true", true)) {
                        fragment.openThankYouDialog()
                        // Checked stores "1" and unchecked stores "2", so a successful reply with
                        // the switch off sets marketingPhone = "2".
                        if (fragment.binding?.swtPhone!!.isChecked)
                            fragment.body!!.marketingPhone = "1"
                        else fragment.body!!.marketingPhone = "2"
                    } else {
                        fragment.binding?.swtPhone!!.isChecked = !fragment.binding?.swtPhone!!.isChecked
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onUnsuccessfulRequest(call: Call<UpdateMarketingModel>, response: Response<UpdateMarketingModel>) {
        try {
            fragment.loader!!.stop()
            fragment.binding?.swtPhone!!.isChecked = !fragment.binding?.swtPhone!!.isChecked    //It's unchanged

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestException(
        call: Call<UpdateMarketingModel>, response: Response<UpdateMarketingModel>,
        e: Exception
    ) {
        try {
            fragment.loader!!.stop()
            Log.e(MarketingPreferencesFragment.TAG, "homeMainApi: failure", e)
            fragment.binding?.swtPhone!!.isChecked = !fragment.binding?.swtPhone!!.isChecked    //It's unchanged

        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * Inverts the switch's current state rather than restoring it from body, so the result depends
     * on what the switch shows when the failure arrives.
     */
    override fun onRequestFailure(call: Call<UpdateMarketingModel>, t: Throwable) {
        try {
            fragment.loader!!.stop()
            Log.e(MarketingPreferencesFragment.TAG, "homeMainApi: failure", t)
            fragment.binding?.swtPhone!!.isChecked = !fragment.binding?.swtPhone!!.isChecked    //It's unchanged

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
