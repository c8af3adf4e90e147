package com.bralemex.compassionuk.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of the forgot-username and forgot-password calls: status 0 is success, and message is
 * the text shown either way.
 */
class ForgotUsernameResponse {
    @SerializedName("status")
    @Expose
    var status: Int? = null

    @SerializedName("message")
    @Expose
    var message: String? = null
}
