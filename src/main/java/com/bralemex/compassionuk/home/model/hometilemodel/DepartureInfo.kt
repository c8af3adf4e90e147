/*
 * Gson-mapped record of a child's departure, filled from the JSON keys named in each
 * SerializedName. Each value is kept as a raw string except the numeric id and one nested
 * FinalLetter object.
 */
package com.bralemex.compassionuk.home.model.hometilemodel

import com.bralemex.compassionuk.home.model.FinalLetter
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DepartureInfo {
    @SerializedName("Certificate")
    @Expose
    var certificate: String? = null

    @SerializedName("FinalB2SComm")
    @Expose
    var finalB2SComm: String? = null

    @SerializedName("FinalGift")
    @Expose
    var finalGift: String? = null

    @SerializedName("FinalGiftDate")
    @Expose
    var finalGiftDate: String? = null

    @SerializedName("FinalLetter")
    @Expose
    var finalLetter: String? = null

    /**
     * This is a separate key from the FinalLetter string above: Final_Letter maps to a nested
     * object.
     */
    @SerializedName("Final_Letter")
    @Expose
    var final_Letter: FinalLetter? = null

    @SerializedName("Heading")
    @Expose
    var heading: String? = null

    /**
     * The getter turns a null field into an empty string for Kotlin readers. Gson writes the field
     * directly, so the stored value can still be null.
     */
    @SerializedName("long_description")
    @Expose
    var longDescription: String? = null
        get() = if (field != null) field else ""

    @SerializedName("ReasonForRequest")
    @Expose
    var reasonForRequest: String? = null

    @SerializedName("S2BComm")
    @Expose
    var s2BComm: String? = null

    @SerializedName("S2BCommDate")
    @Expose
    var s2BCommDate: String? = null

    @SerializedName("SchedChildDeparturesID")
    @Expose
    var schedChildDeparturesID: Int? = null

    /**
     * This uses the same null-to-empty getter as longDescription.
     */
    @SerializedName("short_description")
    @Expose
    var shortDescription: String? = null
        get() = if (field != null) field else ""

    /**
     * This and the next two fields are non-null and start empty. They keep that value when the
     * JSON lacks the key, because Gson builds the object with the no-arg constructor, which runs
     * these initializers.
     */
    @SerializedName("NutritionalMeal")
    @Expose
    var nutritionalMeal: String = ""

    @SerializedName("ProjectAttendence")
    @Expose
    var projectAttendence: String = ""

    @SerializedName("MedicalCheckups")
    @Expose
    var medicalCheckups: String = ""
}
