package com.bralemex.compassionuk.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of the login call. error is "0" on success and otherwise the message to show; the other
 * fields are the supporter record copied into the session under the same names.
 */
class LoginResponse {
    @SerializedName("error")
    @Expose
    var error: String? = null

    @SerializedName("contactid")
    @Expose
    var contactid: String? = null

    @SerializedName("userid")
    @Expose
    var userid: String? = null

    @SerializedName("titleid")
    @Expose
    var titleid: String? = null

    @SerializedName("firstname")
    @Expose
    var firstname: String? = null

    @SerializedName("lastname")
    @Expose
    var lastname: String? = null

    @SerializedName("yearofbirth")
    @Expose
    var yearofbirth: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("activation")
    @Expose
    var activation: String? = null

    @SerializedName("mobilephone")
    @Expose
    var mobilephone: String? = null

    @SerializedName("country")
    @Expose
    var country: String? = null

    @SerializedName("town")
    @Expose
    var town: String? = null

    @SerializedName("photo")
    @Expose
    var photo: String? = null

    @SerializedName("webacctoken")
    @Expose
    var webacctoken: String? = null

    @SerializedName("lastLogOffTime")
    @Expose
    var lastLogOffTime: String? = null
}
