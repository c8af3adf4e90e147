/*
 * Handles the server's reply after the communication preference is sent, acting directly on the
 * loader, binding and body of the MarketingPreferencesFragment it holds. Each callback stops
 * fragment.loader first. Only a non-null body whose success is "true" opens the thank-you dialog
 * and records the switch's state in body.volunteerCommunication. A false success and each failure
 * callback invert swtCommunication instead. Each callback runs inside a try block, so if loader,
 * binding or body is null, its !! throws and the rest of that callback is skipped.
 */
package com.bralemex.compassionuk.marketing

import android.util.Log
import com.bralemex.compassionuk.account_detail.model.UpdateMarketingModel
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

class CommunicationTokenRequest(private val fragment: MarketingPreferencesFragment, loader: Loader?) :
    InternetRequest<UpdateMarketingModel>(loader) {

    override fun onSuccessfulRequest(call: Call<UpdateMarketingModel>, response: Response<UpdateMarketingModel>) {
        try {
            fragment.loader!!.stop()
            Log.e(
                MarketingPreferencesFragment.TAG,
                "Email Details: [" + response.code() + "] " + Gson().toJson(response.body())
            )
            // A null body only stops the loader and logs (Gson prints it as "null"), so no dialog
            // opens and the switch keeps its current state.
            if (response.body() != null) {
                response.body()!!.apply {
                    // Case is ignored, so "TRUE" also counts; any other value shows no dialog,
                    // leaves body untouched and returns the switch to its stored state.
                    if (success.equals("true", true)) {
                        fragment.openThankYouDialog()
                        // Checked maps to "1" and unchecked to "2"; for example, an unchecked
                        // switch after a successful reply stores volunteerCommunication = "2". The
                        // dialog is already open by this point, so a null binding or body here
                        // leaves the dialog showing but body unchanged.
                        if (fragment.binding?.swtCommunication!!.isChecked)
                            fragment.body!!.volunteerCommunication = "1"
                        else
                            fragment.body!!.volunteerCommunication = "2"
                    } else {
                        fragment.binding?.swtCommunication!!.isChecked = !fragment.binding?.swtCommunication!!.isChecked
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
            // The inversion reads the switch's current state, not body, so each failure callback
            // undoes exactly one toggle of whatever the switch shows now.
            fragment.binding?.swtCommunication!!.isChecked = !fragment.binding?.swtCommunication!!.isChecked    //It's unchanged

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
            fragment.binding?.swtCommunication!!.isChecked = !fragment.binding?.swtCommunication!!.isChecked    //It's unchanged

        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    override fun onRequestFailure(call: Call<UpdateMarketingModel>, t: Throwable) {
        try {
            fragment.loader!!.stop()
            Log.e(MarketingPreferencesFragment.TAG, "homeMainApi: failure", t)
            fragment.binding?.swtCommunication!!.isChecked = !fragment.binding?.swtCommunication!!.isChecked    //It's unchanged

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
