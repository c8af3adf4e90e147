/*
 * Saves the note as a draft once authentication hands back a token. getNewToken reads the trimmed
 * text, child ids, contact id and template from the fragment and session, and sends them through
 * the client7 upsertMessage call. On a status of 1 it copies the template and text into the
 * fragment's model. With a from of 1 it then queues the fragment's home hub call on the main
 * thread, and the failure callbacks take no action.
 */
package com.bralemex.compassionuk.letter

import android.os.Handler
import android.os.Looper
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.InternetRequest
import retrofit2.Call
import retrofit2.Response

class WriteNoteUpdateLetterAuth(private val fragment: WriteNoteFragment, private val from: Int) :
    Authentication.response {
    override fun getNewToken(token: String?) {
        // client7 and the fragment's binding, children and sessionManager are all dereferenced
        // with !!, so any null throws here before a request is sent.
        val intenetService = ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
        val upsertMessageEndPoint = fragment.getString(R.string.upload_photo_endpoint)
        val apiKey = fragment.getString(R.string.x_api_key)
        // The text is trimmed here and again on success, so the sent message and the model's
        // message match.
        val message = fragment.binding!!.edtContent.getText().toString().trim()
        val needId = CommonHelper.checkString(fragment.children!!.needId.toString())
        val supporterGroupId = CommonHelper.checkString(fragment.children!!.supporterGroupId.toString())
        val contactId = fragment.sessionManager!!.getString("contactid")
        // An empty or "0" template id falls back to the default template 16
        val templateId = if (fragment.tempId.isNullOrEmpty() || fragment.tempId == "0") "16" else fragment.tempId
        val auth = fragment.getString(R.string.api_key)
        val callBack = intenetService.upsertMessage(upsertMessageEndPoint, apiKey, message, needId, supporterGroupId, contactId, templateId, "2", "UpsertS2BCommDraft", auth)
        callBack.enqueue(object : InternetRequest<UploadPhotoModel>() {
            override fun onSuccessfulRequest(call: Call<UploadPhotoModel>, response: Response<UploadPhotoModel>) {
                try {
                    // With a null model the body is not read, and the from check below still runs.
                    if (fragment.model != null) {
                        if (response.body()!!.status != null &&
                            response.body()!!.status == 1
                        ) {
                            // An empty or "0" tempId is stored as template 16. Any other value is parsed
                            // as an integer; a non-number throws, which skips the message update
                            // and the home hub call.
                            fragment.model!!.templateID = if (fragment.tempId.length == 0 || fragment.tempId == "0") 16 else fragment.tempId.toInt()
                            fragment.model!!.message = fragment.binding!!.edtContent.getText().toString().trim()
                        }
                    }
                    // This check is outside the status test, so a reply with a status other than 1
                    // still leads to the home hub call.
                    if (from == 1) {
                        // Posting defers the call to the main looper, after this callback returns.
                        Handler(Looper.getMainLooper()).post {
                            fragment.callHomeHubApi(from)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestFailure(
                call: Call<UploadPhotoModel>,
                t: Throwable,
            ) {
            }

            override fun onUnsuccessfulRequest(
                call: Call<UploadPhotoModel>,
                response: Response<UploadPhotoModel>,
            ) {
            }

            override fun onRequestException(
                call: Call<UploadPhotoModel>,
                response: Response<UploadPhotoModel>,
                e: Exception,
            ) {
            }
        })
    }
}
