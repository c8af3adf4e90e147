/*
 * Handles the reply to the letter lookup that PreviewFragment.getLetter sends. A successful reply
 * copies the first id into the fragment's shared jsonObject and calls submitApi. The other
 * callbacks only report went_wrong.
 */
package com.bralemex.compassionuk.letter

import android.util.Log
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.letter.model.LetterModel
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

/**
 * Letter counterpart of GetCardRequest. Here the first dbId is stored as a plain property, not an
 * array, before submitApi runs. A null body or empty list throws inside the try; the catch stops
 * the loader and shows went_wrong, and nothing is submitted.
 */
class GetLetterRequest(private val fragment: PreviewFragment) : InternetRequest<LetterModel>() {
    override fun onSuccessfulRequest(
        call: Call<LetterModel>,
        response: Response<LetterModel>
    ) {
        try {
            Log.i(PreviewFragment.TAG, "getLetter: [${response.code()}] ${Gson().toJson(response.body())}")
            // addProperty stores a single value, so DbId is a scalar here, while GetCardRequest
            // stores a one-element array. Example: a list of three ids sends only the first.
            fragment.jsonObject.addProperty("DbId", response.body()!!.dbId!![0])
            fragment.jsonObject.addProperty("source", "android")
            // submitApi posts jsonObject as onViewCreated built it, plus these two fields. That
            // includes base64string, because onClick joined compressJob before getLetter ran.
            fragment.submitApi()
        } catch (e: Exception) {
            e.printStackTrace()
            fragment.loader?.stop()
            // The inner try is needed because requireActivity can throw when the fragment is no
            // longer attached, and that exception must not escape the catch block.
            try {
                ShowToastMsg.showSnackBar(fragment.requireActivity(), fragment.getString(R.string.went_wrong))
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    override fun onUnsuccessfulRequest(
        call: Call<LetterModel>,
        response: Response<LetterModel>
    ) {
        try {
            // A non-2xx reply ends here without touching jsonObject, so nothing is submitted.
            ShowToastMsg.showSnackBar(fragment.requireActivity(), fragment.getString(R.string.went_wrong))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestException(
        call: Call<LetterModel>,
        response: Response<LetterModel>,
        e: Exception
    ) {
        try {
            ShowToastMsg.showSnackBar(fragment.requireActivity(), fragment.getString(R.string.went_wrong))
            Log.e(PreviewFragment.TAG, "getLetter: failure", e)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The Throwable means no HTTP response arrived; it is logged under PreviewFragment's tag.
     */
    override fun onRequestFailure(call: Call<LetterModel>, t: Throwable) {
        try {
            ShowToastMsg.showSnackBar(fragment.requireActivity(), fragment.getString(R.string.went_wrong))
            Log.e(PreviewFragment.TAG, "getLetter: failure", t)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
