/*
 * Handles the reply to a draft delete request: a status of 1 moves on to the fragment's home hub
 * call with the same from value, and any other outcome stops the fragment's loader.
 */
package com.bralemex.compassionuk.letter

import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.utils.InternetRequest
import retrofit2.Call
import retrofit2.Response

class WriteNoteDeleteRequest(private val fragment: WriteNoteFragment, private val from: Int) :
    InternetRequest<UploadPhotoModel>() {
    override fun onSuccessfulRequest(call: Call<UploadPhotoModel>, response: Response<UploadPhotoModel>) {
        try {
            if (response.body()!!.status != null &&
                response.body()!!.status == 1
            ) {
                // The loader is not stopped on this branch.
                fragment.callHomeHubApi(from)
            } else {
                fragment.loader!!.stop()
            }
        } catch (e: Exception) {
            // A null body throws on the !! above and ends here, so the loader is still stopped.
            e.printStackTrace()
            fragment.loader!!.stop()
        }
    }

    override fun onRequestFailure(call: Call<UploadPhotoModel>, t: Throwable) {
        fragment.loader!!.stop()
    }

    override fun onUnsuccessfulRequest(call: Call<UploadPhotoModel>, response: Response<UploadPhotoModel>) {
        fragment.loader!!.stop()
    }

    override fun onRequestException(call: Call<UploadPhotoModel>, response: Response<UploadPhotoModel>, e: Exception) {
        fragment.loader!!.stop()
    }
}
