/*
 * Holds one item parsed from JSON by Gson, with the same keys as FaqResponse except that SLUG
 * replaces selected. Each property is a nullable String that defaults to null, so any key absent
 * from the JSON reads as null afterwards.
 */
package com.bralemex.compassionuk.faq.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PrivacyResponse {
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
     * Numeric-looking keys such as DISPLAY_ORDER and ID are held as strings, so any numeric use
     * needs an explicit conversion.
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
     * SLUG is the only key in this class that FaqResponse lacks.
     */
    @SerializedName("SLUG")
    @Expose
    var sLUG: String? = null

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
