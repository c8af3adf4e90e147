/*
 * One schedule entry from a learning response, holding its description, time and title as raw
 * strings, each null when its key is missing.
 */
package com.bralemex.compassionuk.mylife.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SCHEDULE {
    @SerializedName("DESCRIPTION")
    @Expose
    var dESCRIPTION: String? = null

    @SerializedName("TIME")
    @Expose
    var tIME: String? = null

    @SerializedName("TITLE")
    @Expose
    var tITLE: String? = null
}
