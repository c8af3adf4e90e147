/*
 * Holds a prayer point's title and body from JSON; a missing key leaves that field null.
 */
package com.bralemex.compassionuk.home.model.hometilemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PrayerPoint {
    @SerializedName("Title")
    @Expose
    var title: String? = null

    @SerializedName("Body")
    @Expose
    var body: String? = null

}
