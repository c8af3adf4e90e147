/*
 * Handles the reply to a delete call whose body carries a status code. A status of 1 passes step
 * on to fragment.callHomeHubApi, and the loader is left running on that path. Every other outcome,
 * including a missing body or a network failure, only stops the fragment's loader.
 */
package com.bralemex.compassionuk.letter

import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.utils.InternetRequest
import retrofit2.Call
import retrofit2.Response

class DeleteApiNewTokenRequest(val fragment : WriteCardNextFragment,val step : Int) : InternetRequest<UploadPhotoModel>() {
    override fun onSuccessfulRequest(
        call: Call<UploadPhotoModel>,
        response: Response<UploadPhotoModel>
    ) {
            // A missing body throws at the !! and is caught here, so the reload is skipped and the
            // loader stopped.
            try {
                val statusCode = response.body()!!.status
                // Only status 1 counts as success, and this branch does not stop the loader.
                if (statusCode == 1){
                    fragment.callHomeHubApi(step)
                } else {
                    fragment.loader!!.stop()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                fragment.loader!!.stop()
            }
    }

    /**
     * All three failure callbacks only stop the loader and show the user nothing.
     */
    override fun onUnsuccessfulRequest(
        call: Call<UploadPhotoModel>,
        response: Response<UploadPhotoModel>
    ) {
        fragment.loader!!.stop()
    }

    override fun onRequestException(
        call: Call<UploadPhotoModel>,
        response: Response<UploadPhotoModel>,
        e: Exception
    ) {
        fragment.loader!!.stop()
    }

    override fun onRequestFailure(call: Call<UploadPhotoModel>, t: Throwable) {
        fragment.loader!!.stop()

    }
}
