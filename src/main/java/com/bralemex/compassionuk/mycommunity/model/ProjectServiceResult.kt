/*
 * Gson model pairing an untyped Error value with the list of ICPResponseList entries, and either
 * one stays null when its key is absent.
 */
package com.bralemex.compassionuk.mycommunity.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProjectServiceResult {
    @SerializedName("Error")
    @Expose
    var error: Any? = null

    @SerializedName("ICPResponseList")
    @Expose
    var iCPResponseList: List<ICPResponseList>? = null
}
