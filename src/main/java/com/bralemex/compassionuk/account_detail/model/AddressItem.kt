/*
 * Gson fills these nullable String fields from one item of the getAddress reply. A key missing
 * from the JSON leaves its field null. @Expose includes each field when Gson is set to skip
 * unannotated fields.
 */
package com.bralemex.compassionuk.account_detail.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One full address of getAddress. countryName is matched against the app's country list.
 */
class AddressItem {
    @SerializedName("udprn")
    @Expose
    var udprn: String? = null

    @SerializedName("company")
    @Expose
    var company: String? = null

    @SerializedName("line1")
    @Expose
    var line1: String? = null

    @SerializedName("line2")
    @Expose
    var line2: String? = null

    @SerializedName("line3")
    @Expose
    var line3: String? = null

    @SerializedName("postTown")
    @Expose
    var postTown: String? = null

    @SerializedName("postcode")
    @Expose
    var postcode: String? = null

    @SerializedName("county")
    @Expose
    var county: String? = null

    @SerializedName("countryName")
    @Expose
    var countryName: String? = null
}
