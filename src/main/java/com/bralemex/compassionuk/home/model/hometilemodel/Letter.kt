/*
 * Holds one letter entry parsed by Gson, mapping each JSON key onto a property through
 * @SerializedName. Numeric and identifying fields stay null when absent, while the status fields
 * below default to empty strings.
 */
package com.bralemex.compassionuk.home.model.hometilemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Letter {
    @SerializedName("FileID")
    @Expose
    var fileId: Int? = null

    @SerializedName("FileName")
    @Expose
    var fileName: String? = null

    @SerializedName("Date")
    @Expose
    var date: String? = null

    @SerializedName("CorrespondenceID")
    @Expose
    var correspondenceId: Int? = null

    @SerializedName("Type")
    @Expose
    var type: Int? = null

    @SerializedName("Message")
    @Expose
    var message: String? = null


    /**
     * From here down every field starts as an empty string, so a key missing from the JSON leaves
     * "" rather than null and reading it needs no null check.
     */
    @SerializedName("newFileName")
    @Expose
    var newFileName: String = ""

    @SerializedName("letterType")
    @Expose
    var letterType: String = ""

    @SerializedName("ConnectCompositionProcess")
    @Expose
    var connectCompositionProcess: String = ""

    @SerializedName("ConnectFOTranslationQueue")
    @Expose
    var connectFOTranslationQueue: String = ""

    @SerializedName("ConnectPrintedAndSentToICP")
    @Expose
    var connectPrintedAndSentToICP: String = ""

    @SerializedName("ConnectQCUnsuccessful")
    @Expose
    var connectQCUnsuccessful: String = ""

    @SerializedName("ConnectReceived")
    @Expose
    var connectReceived: String = ""

    @SerializedName("ConnectTCUnsuccessful")
    @Expose
    var connectTCUnsuccessful: String = ""

    @SerializedName("SBCDelay")
    @Expose
    var sbcDelay: String = ""

    @SerializedName("SBCDelayReason")
    @Expose
    var sbcDelayReason: String = ""

    /**
     * Kept as a string rather than a Boolean, so any test of it must compare text.
     */
    @SerializedName("IsDelayed")
    @Expose
    var isDelayed: String = ""

}
