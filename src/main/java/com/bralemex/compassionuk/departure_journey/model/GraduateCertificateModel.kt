/*
 * Gson-mapped response with header and description messages, a status code, a URL and an untyped
 * "size-img" value.
 */
package com.bralemex.compassionuk.departure_journey.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GraduateCertificateModel {
    @SerializedName("Header_msg")
    @Expose
    var headerMsg: String? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null

    @SerializedName("URL")
    @Expose
    var URL: String? = null

    /**
     * Because the type is Any, Gson fills this with a String, number, Boolean, list or map,
     * depending on the JSON.
     */
    @SerializedName("size-img")
    @Expose
    var sizeImg: Any? = null

    @SerializedName("Description_msg")
    @Expose
    var descriptionMsg: String? = null
}
