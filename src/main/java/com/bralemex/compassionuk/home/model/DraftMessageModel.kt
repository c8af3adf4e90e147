/*
 * Gson-mapped response that holds a numeric status and, under "data", one Message object; each
 * stays null when its key is absent.
 */
package com.bralemex.compassionuk.home.model

import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DraftMessageModel {
    @SerializedName("status")
    @Expose
    var status: Int? = null

    @SerializedName("data")
    @Expose
    var data: Message? = null
}
