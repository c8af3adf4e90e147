/*
 * Handles the server's reply after the newsletter preference is sent, working on the loader,
 * binding and body of the MarketingPreferencesFragment passed in. Each callback stops
 * fragment.loader first. A non-null body with success "true" opens the thank-you dialog and stores
 * the switch's state in body.monthlyNewsletter. Any other outcome inverts swtNewsletter. The try
 * blocks swallow exceptions, so a null loader, binding or body at a !! ends that callback early
 * without changing anything further.
 */
package com.bralemex.compassionuk.marketing

import android.util.Log
import com.bralemex.compassionuk.account_detail.model.UpdateMarketingModel
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

class NewsTokenRequest(private val fragment: MarketingPreferencesFragment, loader: Loader?) :
    InternetRequest<UpdateMarketingModel>(loader) {

    override fun onSuccessfulRequest(call: Call<UpdateMarketingModel>, response: Response<UpdateMarketingModel>) {
        try {
            fragment.loader!!.stop()
            Log.e(
                MarketingPreferencesFragment.TAG,
                "Email Details: [" + response.code() + "] " + Gson().toJson(response.body())
            )
            // If the body is null, the reply is logged and ignored: the switch is not inverted and
            // monthlyNewsletter keeps its value.
            if (response.body() != null) {
                response.body()!!.apply {
                    // "true" in any case counts as saved; otherwise body keeps its old value, no
                    // dialog opens and the switch returns to its stored state.
                    if (success.equals("true", true)) {
                        fragment.openThankYouDialog()
                        // Maps checked to "1" and unchecked to "2"; for example, a checked switch
                        // after a successful reply stores monthlyNewsletter = "1". This runs after
                        // the dialog opens, so a failure here still leaves the dialog shown.
                        if (fragment.binding?.swtNewsletter!!.isChecked)
                            fragment.body!!.monthlyNewsletter = "1"
                        else fragment.body!!.monthlyNewsletter = "2"
                    } else {
                        fragment.binding?.swtNewsletter!!.isChecked = !fragment.binding?.swtNewsletter!!.isChecked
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
            fragment.binding?.swtNewsletter!!.isChecked = !fragment.binding?.swtNewsletter!!.isChecked    //It's unchanged

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The response passed here is not read; only the exception is logged before the switch is
     * inverted.
     */
    override fun onRequestException(
        call: Call<UpdateMarketingModel>, response: Response<UpdateMarketingModel>,
        e: Exception
    ) {
        try {
            fragment.loader!!.stop()
            Log.e(MarketingPreferencesFragment.TAG, "homeMainApi: failure", e)
            fragment.binding?.swtNewsletter!!.isChecked = !fragment.binding?.swtNewsletter!!.isChecked    //It's unchanged

        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    override fun onRequestFailure(call: Call<UpdateMarketingModel>, t: Throwable) {
        try {
            fragment.loader!!.stop()
            Log.e(MarketingPreferencesFragment.TAG, "homeMainApi: failure", t)
            fragment.binding?.swtNewsletter!!.isChecked = !fragment.binding?.swtNewsletter!!.isChecked    //It's unchanged

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
