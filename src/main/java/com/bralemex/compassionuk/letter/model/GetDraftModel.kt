/*
 * Wraps a draft response from JSON: an error code, a status, and the payload parsed as a Message.
 */
package com.bralemex.compassionuk.letter.model

import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetDraftModel {

    @SerializedName("error_code")
    @Expose
    var errorCode: Int? = null
    @SerializedName("status")
    @Expose
    var status: Int? = null
    @SerializedName("data")
    @Expose
    var data: Message? = null

}
