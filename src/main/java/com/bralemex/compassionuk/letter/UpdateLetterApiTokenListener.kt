/*
 * Runs when Authentication delivers a new token. It builds the draft upsert call from the
 * fragment's current state and enqueues it with UpdateLetterApiNewTokenRequest, which carries step
 * on to the reply. The token argument itself is not placed in the request. The call sends the
 * trimmed message, the child's need and supporter group ids, the stored contactid, a template id,
 * and fixed status and action values.
 */
package com.bralemex.compassionuk.letter

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.CommonHelper

class UpdateLetterApiTokenListener(
    private val fragment: WriteCardNextFragment,
    private val step: Int

) : Authentication.response {

    override fun getNewToken(token: String?) {
        val apiService: ApiInterface =
            ApiClient.get()!!.client7!!.create(ApiInterface::class.java)


        val url = fragment.getString(R.string.upload_photo_endpoint)
        val key = fragment.getString(R.string.x_api_key)
        val message = fragment.binding!!.edtContent.text.toString().trim()
        // toString() turns a null id into the text "null" before checkString sees it.
        val needId: String = CommonHelper.checkString(fragment.children!!.needId.toString())

        val supporterGroupId: String =
            CommonHelper.checkString(fragment.children!!.supporterGroupId.toString())
        val contactId = fragment.sessionManager!!.getString("contactid")
        // Both an empty tempId and "0" fall back to "16", so "0" sends "16" while "7" sends "7";
        // the reply handler keeps "0" as 0 when it updates the model.
        val templateId: String = when {
            fragment.tempId.isNotEmpty() && fragment.tempId != "0" -> {
                fragment.tempId
            }
            else -> {
                "16"
            }
        }
        // A fixed SBC status and action name are sent with every upsert.
        val sbcStatus: String = "2"
        val action: String = "UpsertS2BCommDraft"
        val apiKey = fragment.getString(R.string.api_key)


        val uploadAPIs = apiService.upsertMessage(
            url,
            key,
            message,
            needId,
            supporterGroupId,
            contactId,
            templateId,
            sbcStatus,
            action,
            apiKey
        )

        uploadAPIs.enqueue(UpdateLetterApiNewTokenRequest(fragment, step))
    }
}
