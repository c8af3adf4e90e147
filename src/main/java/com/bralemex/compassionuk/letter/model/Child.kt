/*
 * Maps one child record from a JSON response through Gson, each field reading the key named in its
 * @SerializedName exactly as written, case included. Every field is nullable and stays null when
 * its key is missing. @Expose only matters if the Gson instance is built to skip fields without
 * it.
 */
package com.bralemex.compassionuk.letter.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Child {
    @SerializedName("BeneficiaryGlobalId")
    @Expose
    var beneficiaryGlobalId: String? = null

    @SerializedName("ChildNeedKey")
    @Expose
    var childNeedKey: String? = null

    @SerializedName("ProjectName")
    @Expose
    var projectName: String? = null

    @SerializedName("IcpId")
    @Expose
    var icpId: String? = null

    @SerializedName("PreferredName")
    @Expose
    var preferredName: String? = null

    @SerializedName("FirstName")
    @Expose
    var firstName: String? = null

    @SerializedName("ProgramDeliveryType")
    @Expose
    var programDeliveryType: String? = null

    @SerializedName("BirthDate")
    @Expose
    var birthDate: String? = null

    @SerializedName("Gender")
    @Expose
    var gender: String? = null

    @SerializedName("StartDate")
    @Expose
    var startDate: String? = null

    /**
     * Typed Any?, so Gson fills it with whatever the JSON holds: a String, a Double for numbers, a
     * Boolean, a List or a map for nested objects.
     */
    @SerializedName("MyCompassionStatus")
    @Expose
    var myCompassionStatus: Any? = null

    @SerializedName("Image")
    @Expose
    var image: Any? = null

    /**
     * The key is lowercase "photo", unlike the capitalised "Image" key above; both are read
     * separately.
     */
    @SerializedName("photo")
    @Expose
    var photo: Any? = null

    /**
     * Int? fields take whole JSON numbers; a value with a fractional part makes Gson throw instead
     * of rounding.
     */
    @SerializedName("Age")
    @Expose
    var age: Int? = null

    @SerializedName("NeedId")
    @Expose
    var needId: Int? = null

    @SerializedName("FullBodyImageURL")
    @Expose
    var fullBodyImageURL: String? = null

    @SerializedName("ImageURL")
    @Expose
    var imageURL: String? = null

    @SerializedName("City")
    @Expose
    var city: Any? = null

    @SerializedName("Country")
    @Expose
    var country: String? = null

    @SerializedName("CountryId")
    @Expose
    var countryId: Int? = null

    /**
     * Stored as String, so a numeric coordinate in the JSON is read as its text form rather than
     * parsed.
     */
    @SerializedName("Latitude")
    @Expose
    var latitude: String? = null

    @SerializedName("Longitude")
    @Expose
    var longitude: String? = null

    @SerializedName("Email")
    @Expose
    var email: Any? = null

    @SerializedName("SupporterId")
    @Expose
    var supporterId: Int? = null

    @SerializedName("SupporterName")
    @Expose
    var supporterName: Any? = null

    @SerializedName("blackbaudid")
    @Expose
    var blackbaudid: Any? = null

    @SerializedName("SupporterGroupId")
    @Expose
    var supporterGroupId: Int? = null

    @SerializedName("SupporterGroupName")
    @Expose
    var supporterGroupName: String? = null

    @SerializedName("SupporterGroupPreferredName")
    @Expose
    var supporterGroupPreferredName: String? = null

    @SerializedName("projectAttendence")
    @Expose
    var projectAttendence: Int? = null

    @SerializedName("medicalCheckups")
    @Expose
    var medicalCheckups: Int? = null

    @SerializedName("NutritionalMeal")
    @Expose
    var nutritionalMeal: Int? = null

    @SerializedName("lenghtOfSponsorship")
    @Expose
    var lenghtOfSponsorship: Int? = null

    /**
     * Only a JSON true or false fills this; null or an absent key leaves it null.
     */
    @SerializedName("ddflag")
    @Expose
    var ddflag: Boolean? = null

    @SerializedName("forceLogOff")
    @Expose
    var forceLogOff: Any? = null
}
