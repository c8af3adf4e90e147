/*
 * Handles the draft-list reply. It stops the fragment's loader, saves the reply's data as JSON
 * under the session key "draftData", and then moves on according to step. Step 1 puts a thank-you
 * screen on top of content_frame. Step 2 clears the back stack and shows the letter list. Any
 * other step only saves the data. Failure callbacks only stop the loader, and onRequestFailure
 * also logs the stack trace.
 */
package com.bralemex.compassionuk.letter

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.home.model.DraftMessageModel
import com.bralemex.compassionuk.utils.InternetRequest
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

class HomeHubApiNewTokenRequest(val fragment : WriteCardNextFragment,val step : Int) : InternetRequest<DraftMessageModel>() {
    override fun onSuccessfulRequest(
        call: Call<DraftMessageModel>,
        response: Response<DraftMessageModel>
    ) {
        try {

            // The loader is stopped before the body is read, so it still ends when a missing body
            // makes the !! below throw into the catch.
            fragment.loader!!.stop()

            // Success
            val gson = Gson()

            val draftData = response.body()!!.data
            // Convert the draft data to a JSON string
            val dataJson = gson.toJson(draftData)

            // This overwrites any earlier draftData value; a null data field is saved as the text
            // null, because that is what Gson.toJson returns for null.
            fragment.sessionManager!!.setKey("draftData",dataJson)

            // Step 1 uses add rather than replace, so the current content_frame fragment stays
            // underneath and pressing back removes only the thank-you screen.
            if (step == 1) {
                val main = (fragment.requireActivity() as AppCompatActivity)
                main.supportFragmentManager.beginTransaction()
                    .add(
                        R.id.content_frame,
                        DraftLetterThankYouFragment()
                    ).addToBackStack("")
                    .commit()
            }
            if (step == 2){
                // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry before the
                // replace, so back does not return to earlier screens.
                fragment.requireActivity().supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                fragment.requireActivity().supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.content_frame,
                        MyLetterFragment()
                    ).commit()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onUnsuccessfulRequest(
        call: Call<DraftMessageModel>,
        response: Response<DraftMessageModel>
    ) {
        fragment.loader!!.stop()
    }

    override fun onRequestException(
        call: Call<DraftMessageModel>,
        response: Response<DraftMessageModel>,
        e: Exception
    ) {
        fragment.loader!!.stop()
    }

    override fun onRequestFailure(call: Call<DraftMessageModel>, t: Throwable) {
        fragment.loader!!.stop()
        Log.e("data", t.stackTraceToString())
    }
}
