/*
 * Handles the reply to the draft upsert. On status 1 it copies the template id and the trimmed
 * editor text into fragment.model. For step 1 it then posts fragment.callHomeHubApi(step) to the
 * main thread. Its failure callbacks are empty, so nothing in this handler stops the loader on
 * those paths.
 */
package com.bralemex.compassionuk.letter

import android.os.Handler
import android.os.Looper
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.utils.InternetRequest
import retrofit2.Call
import retrofit2.Response

class UpdateLetterApiNewTokenRequest(private val fragment : WriteCardNextFragment,private val step: Int) :
    InternetRequest<UploadPhotoModel>() {
    override fun onSuccessfulRequest(
        call: Call<UploadPhotoModel>,
        response: Response<UploadPhotoModel>
    ) {
            try {
                if (fragment.model != null) {
                    val statusCode = response.body()!!.status
                    if (statusCode == 1) {
                        // An empty tempId becomes 16, so "" gives 16 and "5" gives 5; a
                        // non-numeric tempId throws in toInt and is caught below, which also skips
                        // the step 1 reload.
                        fragment.model!!.templateID =
                            if (fragment.tempId.isEmpty()) 16 else fragment.tempId.toInt()
                        fragment.model!!.message = fragment.binding!!.edtContent.text.toString().trim()
                    }
                }
                // Step 1 reloads even when model is null or the status isn't 1; posting to the
                // main looper runs callHomeHubApi on the UI thread, whatever thread this callback
                // runs on.
                if (step == 1){
                    val handler = Handler(Looper.getMainLooper())

                    handler.post {
                        fragment.callHomeHubApi(step)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    override fun onUnsuccessfulRequest(
        call: Call<UploadPhotoModel>,
        response: Response<UploadPhotoModel>
    ) {}
    override fun onRequestException(
        call: Call<UploadPhotoModel>,
        response: Response<UploadPhotoModel>,
        e: Exception
    ) {}

    override fun onRequestFailure(call: Call<UploadPhotoModel>, t: Throwable) {}
}
