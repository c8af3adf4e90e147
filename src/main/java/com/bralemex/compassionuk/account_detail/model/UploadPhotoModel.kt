package com.bralemex.compassionuk.account_detail.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The shared "status" reply of the account, draft, tracker and prayer card calls. status is 1 on
 * success (200 for the prayer card), responceCode (sic) is "200" on success.
 */
class UploadPhotoModel {
    @SerializedName("status")
    @Expose
    var status: Int? = null

    @SerializedName("responceCode")
    @Expose
    var responceCode: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("url")
    @Expose
    var url: String? = null
}
