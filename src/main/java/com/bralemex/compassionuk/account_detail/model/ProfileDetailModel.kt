/*
 * Gson maps each JSON key named in @SerializedName onto a nullable String, and any key absent from
 * the reply stays null. The fields are var so the account screens can overwrite the values they
 * change on the same instance they received.
 */
package com.bralemex.compassionuk.account_detail.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The supporter's account record (view "viewAccountDetails"). The account screens receive it and
 * write back the values they change. The marketing values are "1"/"3" (on) or "2" (off).
 */
class ProfileDetailModel {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("firstname")
    @Expose
    var firstname: String? = null

    @SerializedName("lastname")
    @Expose
    var lastname: String? = null

    @SerializedName("username")
    @Expose
    var username: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null

    @SerializedName("photo")
    @Expose
    var photo: String? = null

    @SerializedName("webacctoken")
    @Expose
    var webacctoken: String? = null

    @SerializedName("street1")
    @Expose
    var street1: String? = null

    @SerializedName("street2")
    @Expose
    var street2: String? = null

    @SerializedName("street3")
    @Expose
    var street3: String? = null

    @SerializedName("town")
    @Expose
    var town: String? = null

    @SerializedName("county")
    @Expose
    var county: String? = null

    @SerializedName("country")
    @Expose
    var country: String? = null

    @SerializedName("postcode")
    @Expose
    var postcode: String? = null

    /**
     * The marketing and preference values are kept as text codes, not Booleans. Since both "1" and
     * "3" count as on, a check for on has to accept either code, not compare against a single
     * value.
     */
    @SerializedName("marketingEmail")
    @Expose
    var marketingEmail: String? = null

    @SerializedName("marketingPhone")
    @Expose
    var marketingPhone: String? = null

    @SerializedName("marketingSMS")
    @Expose
    var marketingSMS: String? = null

    @SerializedName("prayerEmail")
    @Expose
    var prayerEmail: String? = null

    @SerializedName("monthlyNewsletter")
    @Expose
    var monthlyNewsletter: String? = null

    @SerializedName("volunteerCommunication")
    @Expose
    var volunteerCommunication: String? = null
}
