/*
 * Maps a JSON object with upper-case keys such as ID and SUMMARY into strings, and its SCHEDULE
 * array into a list of SCHEDULE entries; any missing key leaves its field null.
 */
package com.bralemex.compassionuk.mylife.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LearningResponse {
    @SerializedName("ID")
    @Expose
    var iD: String? = null

    @SerializedName("IMAGE")
    @Expose
    var iMAGE: String? = null

    @SerializedName("PROJECT_ID")
    @Expose
    var pROJECTID: String? = null

    @SerializedName("SCHEDULE")
    @Expose
    var sCHEDULE: List<SCHEDULE>? = null

    @SerializedName("SUMMARY")
    @Expose
    var sUMMARY: String? = null
}
