/*
 * Holds one household record that Gson parses from JSON. Each property is filled from the key
 * named in its @SerializedName, and @Expose keeps it when Gson is set to skip unannotated fields.
 * Every property is nullable and starts as null, so a key missing from the payload stays null
 * rather than taking a default. The member list nests BeneficiaryHouseholdMemberList entries.
 */
package com.bralemex.compassionuk.mylife.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 class BeneficiaryHouseholdList {
    /**
     * Null when the key is absent, which callers must tell apart from an empty list for a
     * household with no members.
     */
    @SerializedName("BeneficiaryHouseholdMemberList")
    @Expose
     var beneficiaryHouseholdMemberList: List<BeneficiaryHouseholdMemberList>? = null

    @SerializedName("FemaleGuardianEmploymentStatus")
    @Expose
     var femaleGuardianEmploymentStatus: String? = null

    @SerializedName("FemaleGuardianOccupation")
    @Expose
     var femaleGuardianOccupation: String? = null

    @SerializedName("Household_ID")
    @Expose
     var householdID: String? = null

    @SerializedName("Household_Name")
    @Expose
     var householdName: String? = null

    @SerializedName("IsNaturalFatherLivingWithChild")
    @Expose
     var isNaturalFatherLivingWithChild: Boolean? = null

    @SerializedName("IsNaturalMotherLivingWithChild")
    @Expose
     var isNaturalMotherLivingWithChild: Boolean? = null

    @SerializedName("MaleGuardianEmploymentStatus")
    @Expose
     var maleGuardianEmploymentStatus: String? = null

    @SerializedName("MaleGuardianOccupation")
    @Expose
     var maleGuardianOccupation: String? = null

    /**
     * The parent-alive fields are held as text rather than Boolean, unlike the IsNatural… flags,
     * so checks on them compare strings.
     */
    @SerializedName("NaturalFatherAlive")
    @Expose
     var naturalFatherAlive: String? = null

    @SerializedName("NaturalMotherAlive")
    @Expose
     var naturalMotherAlive: String? = null

    /**
     * Null means no count was sent, so handle it apart from zero.
     */
    @SerializedName("NumberOfBrothers")
    @Expose
     var numberOfBrothers: Int? = null

    @SerializedName("NumberOfSiblingBeneficiaries")
    @Expose
     var numberOfSiblingBeneficiaries: Int? = null

    @SerializedName("NumberOfSisters")
    @Expose
     var numberOfSisters: Int? = null

    @SerializedName("ParentsMaritalStatus")
    @Expose
     var parentsMaritalStatus: String? = null

    @SerializedName("ParentsTogether")
    @Expose
     var parentsTogether: String? = null

    @SerializedName("RevisedValues")
    @Expose
     var revisedValues: String? = null

    @SerializedName("SourceKitName")
    @Expose
     var sourceKitName: String? = null

    @SerializedName("YouthHeadedHousehold")
    @Expose
     var youthHeadedHousehold: Boolean? = null

}
