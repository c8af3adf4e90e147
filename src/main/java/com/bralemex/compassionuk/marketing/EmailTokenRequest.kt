/*
 * Handles the server's reply after the email preference is sent, using the loader, binding and
 * body of the MarketingPreferencesFragment it holds. Each callback stops fragment.loader first. On
 * a non-null body with a "true" success, it opens the thank-you dialog, writes the switch's state
 * into body.marketingEmail, and shows or hides the llEmail section to match. A false success and
 * the three failure callbacks invert swtEmail instead and leave llEmail alone. A null loader,
 * binding or body throws at its !! inside the try block, so the remaining steps of that callback
 * are skipped.
 */
package com.bralemex.compassionuk.marketing

import android.util.Log
import android.view.View
import com.bralemex.compassionuk.account_detail.model.UpdateMarketingModel
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

class EmailTokenRequest(private val fragment: MarketingPreferencesFragment, loader: Loader?) :
    InternetRequest<UpdateMarketingModel>(loader) {

    override fun onSuccessfulRequest(call: Call<UpdateMarketingModel>, response: Response<UpdateMarketingModel>) {
        try {
            fragment.loader!!.stop()
            Log.e(
                MarketingPreferencesFragment.TAG,
                "Email Details: [" + response.code() + "] " + Gson().toJson(response.body())
            )
            // With a null body, nothing after the log runs: no dialog opens, body is unchanged and
            // the switch is not inverted.
            if (response.body() != null) {
                response.body()!!.apply {
                    // Compared ignoring case; any other value opens no dialog and returns the
                    // switch to its stored state.
                    if (success.equals("true", true)) {
                        fragment.openThankYouDialog()
                        // The field and the section's visibility change together. Checked gives
                        // "1" with llEmail VISIBLE; unchecked gives "2" with llEmail GONE. If the
                        // switch is checked when the reply arrives, marketingEmail becomes "1" and
                        // the section appears.
                        if (fragment.binding?.swtEmail!!.isChecked) {
                            fragment.body!!.marketingEmail = "1"
                            fragment.binding?.llEmail!!.visibility = View.VISIBLE
                        } else {
                            fragment.body!!.marketingEmail = "2"
                            fragment.binding?.llEmail!!.visibility = View.GONE
                        }
                    } else {
                        fragment.binding?.swtEmail!!.isChecked = !fragment.binding?.swtEmail!!.isChecked
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the other two failure callbacks, this one logs nothing; it only stops the loader and
     * inverts the switch's current state.
     */
    override fun onUnsuccessfulRequest(call: Call<UpdateMarketingModel>, response: Response<UpdateMarketingModel>) {
        try {
            fragment.loader!!.stop()
            fragment.binding?.swtEmail!!.isChecked = !fragment.binding?.swtEmail!!.isChecked    //It's unchanged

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
            fragment.binding?.swtEmail!!.isChecked = !fragment.binding?.swtEmail!!.isChecked    //It's unchanged

        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    override fun onRequestFailure(call: Call<UpdateMarketingModel>, t: Throwable) {
        try {
            fragment.loader!!.stop()
            Log.e(MarketingPreferencesFragment.TAG, "homeMainApi: failure", t)
            fragment.binding?.swtEmail!!.isChecked = !fragment.binding?.swtEmail!!.isChecked    //It's unchanged

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
