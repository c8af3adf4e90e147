/*
 * Gson mapping of a sponsor's letter status. fileid and correspondanceid default to 0, while both
 * letter counts are nullable Int, so a missing count stays null instead of reading as zero.
 */
package com.bralemex.compassionuk.sponsoring.welcome.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CurrentLetterStatus {
    @SerializedName("fileid")
    @Expose
    var fileid: Int = 0

    @SerializedName("dateprocessed")
    @Expose
    var dateprocessed: String? = null

    @SerializedName("correspondanceid")
    @Expose
    var correspondanceid: Int = 0

    @SerializedName("correspondanceURL")
    @Expose
    var correspondanceURL: String? = null

    @SerializedName("S2B_letter_count")
    @Expose
    var s2BLetterCount: Int? = null

    @SerializedName("child_letter_count")
    @Expose
    var childLetterCount: Int? = null
}
