/*
 * Handles the reply to the card lookup that PreviewFragment.getCard sends. A successful reply
 * writes the returned id into the fragment's shared jsonObject and passes control to submitCard.
 * Every failure callback shows the went_wrong snackbar.
 */
package com.bralemex.compassionuk.letter

import android.util.Log
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.letter.model.LetterModel
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.JsonArray
import retrofit2.Call
import retrofit2.Response

/**
 * Handles the card DbId response. Only the first dbId is kept, wrapped in a one-element JSON array
 * as DbId, and then submitCard sends the card. A null body or empty dbId list stops the loader and
 * shows an error message, and nothing is submitted.
 */
class GetCardRequest(private val fragment: PreviewFragment) : InternetRequest<LetterModel>() {
    override fun onSuccessfulRequest(
        call: Call<LetterModel>,
        response: Response<LetterModel>
    ) {
        try {
            // Gson serialises the body only for this log line; a null body is logged as the text
            // null.
            Log.i("TAG", "getCard: [${response.code()}] ${Gson().toJson(response.body())}")
            val ids = response.body()?.dbId
            // Returning here leaves jsonObject without a DbId member, so submitCard is never
            // reached on this path.
            if (ids.isNullOrEmpty()) {
                fragment.loader?.stop()
                ShowToastMsg.showSnackBar(fragment.requireActivity(), fragment.getString(R.string.went_wrong))
                return
            }
            val dbId = JsonArray()
            // Example: a dbId list of two entries gives a DbId array with only the first entry;
            // the other ids are dropped.
            dbId.add(ids[0])
            // JsonObject.add replaces an existing DbId key, so a repeated send overwrites the
            // earlier id instead of adding a second one.
            fragment.jsonObject.add("DbId", dbId)
            fragment.jsonObject.addProperty("source", "android")
            // submitCard rewrites the other card fields on jsonObject, but it never sets DbId, so
            // the value written above is the one that gets sent.
            fragment.submitCard()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onUnsuccessfulRequest(
        call: Call<LetterModel>,
        response: Response<LetterModel>
    ) {
        try {
            // Each failure handler wraps its UI calls in try, because requireActivity throws
            // IllegalStateException once the fragment is detached.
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
            Log.e("TAG", "getCard: failure", e)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * No Response exists here, only the Throwable, so the log gets the throwable alone.
     */
    override fun onRequestFailure(call: Call<LetterModel>, t: Throwable) {
        try {
            ShowToastMsg.showSnackBar(fragment.requireActivity(), fragment.getString(R.string.went_wrong))
            Log.e("TAG", "getCard: failure", t)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
