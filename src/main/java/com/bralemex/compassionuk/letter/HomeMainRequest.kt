/*
 * Handles the home-data refresh started by the thank-you dialog's hub link. On success it caches
 * the serialised response and a fetch timestamp in the session, replaces the content frame with
 * HomeFragment, and then dismisses the dialog. Every failure callback only stops the loader.
 */
package com.bralemex.compassionuk.letter

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.home.HomeFragment
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Response

class HomeMainRequest(private val fragment: PreviewFragment, loader: Loader?) :
    InternetRequest<HomeResponse>(loader) {
    override fun onSuccessfulRequest(call: Call<HomeResponse>, response: Response<HomeResponse>) {
        try {
            // The loader is stopped first, so it does not stay on screen if a later step throws
            // into the catch.
            fragment.loader!!.stop()
            Log.i(PreviewFragment.TAG, "homeMainApi: [${response.code()}] ${response.body()}")
            // The whole body is cached as one JSON string under homedata; a null body is stored as
            // the text null.
            val responseStr = Gson().toJson(response.body())
            fragment.sessionManager!!.setKey("homedata", responseStr)
            // The timestamp uses day/month/year and a 24-hour clock, taken from the device's
            // current time and default locale.
            val dateTime = SimpleDateFormat(
                "dd/MM/yyyy HH:mm:ss", Locale.getDefault()
            ).format(Calendar.getInstance().time)
            // Once refreshtime is stored, the content frame is swapped to HomeFragment with
            // commitAllowingStateLoss, which lets the swap run even after the activity has saved
            // its state.
            fragment.sessionManager!!.setKey("refreshtime", dateTime)
            (fragment.hostActivity as AppCompatActivity).supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, HomeFragment()).commitAllowingStateLoss()
            // dialog is the thank-you dialog that submitApi or SubmitCardRequest created; it
            // closes only after the fragment swap is committed.
            fragment.dialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onUnsuccessfulRequest(
        call: Call<HomeResponse>,
        response: Response<HomeResponse>
    ) {
        try {
            // Only the loader is stopped; the dialog stays open, so the hub link can be tapped
            // again.
            fragment.loader!!.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestException(
        call: Call<HomeResponse>,
        response: Response<HomeResponse>,
        e: Exception
    ) {
        try {
            Log.e(PreviewFragment.TAG, "homeMainApi: failure", e)
            fragment.loader!!.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestFailure(call: Call<HomeResponse>, t: Throwable) {
        try {
            Log.e(PreviewFragment.TAG, "homeMainApi: failure", t)
            fragment.loader!!.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
