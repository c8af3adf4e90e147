/*
 * Handles the home hub reply after a draft change: on success it stops the loader, stores the
 * reply's data as JSON under the session key "draftData" and then navigates by from, while every
 * failure path only stops the loader.
 */
package com.bralemex.compassionuk.letter

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.home.model.DraftMessageModel
import com.bralemex.compassionuk.utils.InternetRequest
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

class WriteNoteHomeHubRequest(
    private val fragment: WriteNoteFragment,
    private val from: Int,
) :
    InternetRequest<DraftMessageModel>() {
    override fun onSuccessfulRequest(
        call: Call<DraftMessageModel>,
        response: Response<DraftMessageModel>,
    ) {
        try {
            fragment.loader!!.stop()
            val gson = Gson()
            // A null body throws here after the loader has already stopped, so nothing is stored
            // and no screen changes.
            val data = gson.toJson(response.body()!!.data)
            fragment.sessionManager!!.setKey("draftData", data)
            // A from of 1 stacks a thank-you screen over the current one; values other than 1 and
            // 2 only store the data.
            if (from == 1) {
                (fragment.requireActivity() as AppCompatActivity).supportFragmentManager
                    .beginTransaction()
                    .add(R.id.content_frame, DraftLetterThankYouFragment())
                    .addToBackStack("").commit()
            }
            if (from == 2) {
                // Popping with a null name and POP_BACK_STACK_INCLUSIVE clears every back stack
                // entry, so MyLetterFragment replaces the content with no screen to go back to.
                fragment.requireActivity().supportFragmentManager.popBackStack(null, POP_BACK_STACK_INCLUSIVE)
                fragment.requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.content_frame, MyLetterFragment()).commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onUnsuccessfulRequest(
        call: Call<DraftMessageModel>,
        response: Response<DraftMessageModel>,
    ) {
        fragment.loader!!.stop()
    }

    override fun onRequestException(
        call: Call<DraftMessageModel>,
        response: Response<DraftMessageModel>,
        e: Exception,
    ) {
        fragment.loader!!.stop()
    }

    override fun onRequestFailure(call: Call<DraftMessageModel>, t: Throwable) {
        fragment.loader!!.stop()
        Log.e("data", "" + t.stackTraceToString())
    }
}
