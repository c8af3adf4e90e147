/*
 * Holds a final letter entry that Gson fills from JSON; any field whose key is missing stays null.
 */
package com.bralemex.compassionuk.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FinalLetter {
    @SerializedName("date")
    @Expose
    var date: String? = null

    @SerializedName("correspondenceID")
    @Expose
    var correspondenceID: Int? = null

    @SerializedName("fileID")
    @Expose
    var fileID: Int? = null
}
