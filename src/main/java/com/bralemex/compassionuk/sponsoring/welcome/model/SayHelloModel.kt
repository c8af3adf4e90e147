/*
 * Gson response wrapper pairing the current letter status with an FAQ list; either is null when
 * its JSON key is missing.
 */
package com.bralemex.compassionuk.sponsoring.welcome.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SayHelloModel {

    @SerializedName("CurrentLetterStatus")
    @Expose
    var currentLetterStatus: CurrentLetterStatus? = null

    @SerializedName("faq")
    @Expose
    var faq: List<MeetMeFAQModel>? = null

}
