/*
 * Holds one item parsed from JSON by Gson, with each upper-case JSON key mapped to a property
 * through @SerializedName. Every property is a mutable var with a default, so a key missing from
 * the JSON leaves null, or 0 for selected.
 */
package com.bralemex.compassionuk.faq.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FaqResponse {
    @SerializedName("CREATED_BY")
    @Expose
    var cREATEDBY: String? = null

    @SerializedName("CREATED_ON")
    @Expose
    var cREATEDON: String? = null

    @SerializedName("DESCRIPTION")
    @Expose
    var dESCRIPTION: String? = null

    /**
     * DISPLAY_ORDER is kept as text, so sorting on it compares strings, where "10" comes before
     * "9".
     */
    @SerializedName("DISPLAY_ORDER")
    @Expose
    var dISPLAYORDER: String? = null

    @SerializedName("ID")
    @Expose
    var iD: String? = null

    @SerializedName("IS_DELETED")
    @Expose
    var iSDELETED: String? = null

    @SerializedName("OA_BRAND_ID")
    @Expose
    var oABRANDID: String? = null

    @SerializedName("OA_ID")
    @Expose
    var oAID: String? = null

    /**
     * This is the only non-nullable property and the only lower-case key; it stays 0 unless the
     * JSON supplies an integer for "selected".
     */
    @SerializedName("selected")
    @Expose
    var selected: Int = 0

    @SerializedName("TITLE")
    @Expose
    var tITLE: String? = null

    @SerializedName("UPDATED_BY")
    @Expose
    var uPDATEDBY: String? = null

    @SerializedName("UPDATED_ON")
    @Expose
    var uPDATEDON: String? = null

    @SerializedName("USER_ID")
    @Expose
    var uSERID: String? = null
}
