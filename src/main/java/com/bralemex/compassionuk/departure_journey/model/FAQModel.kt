/*
 * Gson-mapped holder for the two FAQ lists read from the "Letter_FAQ" and "FAQ" keys; each stays
 * null when its key is absent.
 */
package com.bralemex.compassionuk.departure_journey.model

import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.List

class FAQModel {
    @SerializedName("Letter_FAQ")
    @Expose
    var letterFAQ: List<MeetMeFAQModel>? = null

    @SerializedName("FAQ")
    @Expose
    var faq: List<MeetMeFAQModel>? = null

}
