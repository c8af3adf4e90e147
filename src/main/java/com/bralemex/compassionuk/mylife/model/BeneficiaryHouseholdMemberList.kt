/*
 * Holds one household member entry, which Gson parses as an element of BeneficiaryHouseholdList's
 * member list. Each nullable property takes the JSON key in its @SerializedName and stays null
 * when that key is missing.
 */
package com.bralemex.compassionuk.mylife.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 class BeneficiaryHouseholdMemberList {
    /**
     * Typed Any?, so Gson's default mapping yields a String, Double, map or list to match the
     * JSON, and callers must check the type first.
     */
    @SerializedName("Beneficiary_FullName")
    @Expose
     var beneficiaryFullName: Any? = null

    @SerializedName("Beneficiary_GlobalID")
    @Expose
     var beneficiaryGlobalID: Any? = null

    @SerializedName("Beneficiary_LocalID")
    @Expose
     var beneficiaryLocalID: Any? = null

    @SerializedName("FullName")
    @Expose
     var fullName: String? = null

    @SerializedName("GlobalID")
    @Expose
     var globalID: String? = null

    @SerializedName("HouseholdMember_Name")
    @Expose
     var householdMemberName: String? = null

    @SerializedName("HouseholdMemberRole")
    @Expose
     var householdMemberRole: String? = null

    @SerializedName("IsCaregiver")
    @Expose
     var isCaregiver: Boolean? = null

    @SerializedName("IsPrimaryCaregiver")
    @Expose
     var isPrimaryCaregiver: Boolean? = null

    @SerializedName("LocalID")
    @Expose
     var localID: String? = null

    @SerializedName("Name")
    @Expose
     var name: Any? = null

}
