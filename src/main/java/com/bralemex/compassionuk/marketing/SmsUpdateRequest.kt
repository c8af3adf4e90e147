/*
 * Handles the outcome of a request that changes the SMS marketing preference, and mirrors
 * PrayerUpdateRequest but acts on swtSms and body.marketingSMS. When the response has a body whose
 * success text is "true" in any case, the fragment opens its thank-you dialog. It then records the
 * switch state as "1" for on and "2" for off. A refusal, an unsuccessful response, an exception or
 * a transport failure each invert swtSms. Every callback stops the fragment's loader before
 * anything else. Any exception thrown inside a callback, including a null-assertion failure, is
 * caught and printed.
 */
package com.bralemex.compassionuk.marketing

import android.util.Log
import com.bralemex.compassionuk.account_detail.model.UpdateMarketingModel
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

class SmsUpdateRequest(private val fragment: MarketingPreferencesFragment, loader: Loader?) :
    InternetRequest<UpdateMarketingModel>(loader) {

    override fun onSuccessfulRequest(
        call: Call<UpdateMarketingModel>,
        response: Response<UpdateMarketingModel>
    ) {
        try {
            // Stopping the loader first means it ends even if a later null assertion throws.
            fragment.loader!!.stop()
            Log.e(
                MarketingPreferencesFragment.TAG, "Email Details: [" + response.code()
                        + "] " + Gson().toJson(response.body())
            )
            // With no body, only the loader stop and the log line take effect; the switch keeps
            // whatever state it has.
            response.body()?.let { body ->
                if (body.success.equals(true.toString(), ignoreCase = true)) {
                    fragment.openThankYouDialog()
                    // The switch is read after the dialog is opened, and its current state decides
                    // the stored value.
                    if (fragment.binding?.swtSms!!.isChecked) {
                        fragment.body!!.marketingSMS = "1"
                    } else {
                        fragment.body!!.marketingSMS = "2"
                    }
                } else {
                    // The update was refused, so flip the switch back
                    fragment.binding?.swtSms!!.isChecked = !fragment.binding?.swtSms!!.isChecked
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onUnsuccessfulRequest(
        call: Call<UpdateMarketingModel>,
        response: Response<UpdateMarketingModel>
    ) {
        try {
            fragment.loader!!.stop()
            // The update did not go through, so flip the switch back
            fragment.binding?.swtSms!!.isChecked = !fragment.binding?.swtSms!!.isChecked
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestException(
        call: Call<UpdateMarketingModel>,
        response: Response<UpdateMarketingModel>,
        e: java.lang.Exception
    ) {
        try {
            fragment.loader!!.stop()
            Log.e(MarketingPreferencesFragment.TAG, "homeMainApi: failure", e)
            // The exception is logged before the switch is inverted, so the stack trace is
            // recorded even if the binding is null and the inversion throws.
            fragment.binding?.swtSms!!.isChecked = !fragment.binding?.swtSms!!.isChecked
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestFailure(call: Call<UpdateMarketingModel>, t: Throwable) {
        try {
            fragment.loader!!.stop()
            Log.e(MarketingPreferencesFragment.TAG, "homeMainApi: failure", t)
            // This is the same rollback as the other failure paths, applied when no response
            // arrived at all.
            fragment.binding?.swtSms!!.isChecked = !fragment.binding?.swtSms!!.isChecked
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
