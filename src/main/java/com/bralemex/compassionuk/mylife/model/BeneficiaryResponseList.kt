/*
 * Holds one beneficiary record as Gson fills it from a JSON object: each var maps to the exact,
 * case-sensitive JSON key named in its SerializedName annotation, so a Kotlin property can be
 * renamed freely while the annotation string cannot change without losing the mapping. Every field
 * starts null and stays null when its key is missing or holds JSON null, so readers must
 * null-check each one. Fields typed Any? take whatever shape the JSON holds, since Gson maps
 * untyped values to String, Double, Boolean, list or map. Expose only has an effect if the Gson
 * instance is built to exclude fields without it.
 */
package com.bralemex.compassionuk.mylife.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BeneficiaryResponseList {
    @SerializedName("AcademicPerformance_Name")
    @Expose
    var academicPerformanceName: String? = null

    /**
     * Declared Any?, so a JSON number such as 9 arrives as the Double 9.0 and a quoted "9" arrives
     * as a String; callers must check the runtime type before casting or formatting it.
     */
    @SerializedName("Age")
    @Expose
    var age: Any? = null

    @SerializedName("AgeInYearsAndMonths")
    @Expose
    var ageInYearsAndMonths: String? = null

    @SerializedName("Beneficiary_CompassID")
    @Expose
    var beneficiaryCompassID: String? = null

    @SerializedName("Beneficiary_GlobalID")
    @Expose
    var beneficiaryGlobalID: String? = null

    /**
     * Gson builds each nested JSON object into a BeneficiaryHouseholdList element; an empty JSON
     * array gives an empty list, while a missing key leaves this null.
     */
    @SerializedName("BeneficiaryHouseholdList")
    @Expose
    var beneficiaryHouseholdList: List<BeneficiaryHouseholdList>? = null

    @SerializedName("Beneficiary_LocalID")
    @Expose
    var beneficiaryLocalID: String? = null

    @SerializedName("Beneficiary_LocalNumber")
    @Expose
    var beneficiaryLocalNumber: String? = null

    @SerializedName("BeneficiaryStatus")
    @Expose
    var beneficiaryStatus: String? = null

    /**
     * Unlike its neighbours, this key is lowercase, and the match is case-sensitive, so a payload
     * sending "Bio" would leave this field null.
     */
    @SerializedName("bio")
    @Expose
    var bio: Any? = null

    @SerializedName("ChristianActivity_Name")
    @Expose
    var christianActivityName: List<String>? = null

    /**
     * Because the element type is Any, each JSON object inside the array becomes a string-keyed
     * map rather than a typed object, and each number becomes a Double.
     */
    @SerializedName("ChronicIllness_Name")
    @Expose
    var chronicIllnessName: List<Any>? = null

    @SerializedName("Cluster_Name")
    @Expose
    var clusterName: String? = null

    @SerializedName("CognitiveAgeGroup_Name")
    @Expose
    var cognitiveAgeGroupName: String? = null

    @SerializedName("Community_Name")
    @Expose
    var communityName: String? = null

    @SerializedName("CorrespondenceLanguage")
    @Expose
    var correspondenceLanguage: String? = null

    @SerializedName("Country")
    @Expose
    var country: String? = null

    @SerializedName("FavoriteProjectActivity")
    @Expose
    var favoriteProjectActivity: List<String>? = null

    @SerializedName("FavoriteSchoolSubject")
    @Expose
    var favoriteSchoolSubject: List<String>? = null

    @SerializedName("FieldOffice_Name")
    @Expose
    var fieldOfficeName: String? = null

    @SerializedName("FirstName")
    @Expose
    var firstName: String? = null

    @SerializedName("FormalEducationLevel")
    @Expose
    var formalEducationLevel: String? = null

    @SerializedName("FullBodyImageURL")
    @Expose
    var fullBodyImageURL: String? = null

    @SerializedName("FullName")
    @Expose
    var fullName: String? = null

    @SerializedName("FundType")
    @Expose
    var fundType: String? = null

    @SerializedName("Gender")
    @Expose
    var gender: String? = null

    @SerializedName("GradeLevelLocal_Name")
    @Expose
    var gradeLevelLocalName: String? = null

    @SerializedName("GradeLevelUS_Name")
    @Expose
    var gradeLevelUSName: String? = null

    @SerializedName("HangulName")
    @Expose
    var hangulName: String? = null

    @SerializedName("HangulPreferredName")
    @Expose
    var hangulPreferredName: String? = null

    @SerializedName("HouseHoldID")
    @Expose
    var houseHoldID: Any? = null

    @SerializedName("HouseholdDuty_Name")
    @Expose
    var householdDutyName: List<String>? = null

    @SerializedName("ICP_Country")
    @Expose
    var iCPCountry: String? = null

    @SerializedName("ICP_ID")
    @Expose
    var iCPID: String? = null

    @SerializedName("ICP_Name")
    @Expose
    var iCPName: String? = null

    /**
     * Boolean? keeps three states: true, false, and null when the key is absent, so a null here is
     * not the same as false.
     */
    @SerializedName("IsBirthDateEstimated")
    @Expose
    var isBirthDateEstimated: Boolean? = null

    @SerializedName("IsInHIVAffectedArea")
    @Expose
    var isInHIVAffectedArea: Boolean? = null

    @SerializedName("IsOrphan")
    @Expose
    var isOrphan: Boolean? = null

    @SerializedName("IsSpecialNeeds")
    @Expose
    var isSpecialNeeds: Boolean? = null

    @SerializedName("LastName")
    @Expose
    var lastName: String? = null

    /**
     * Kept as the raw JSON string with no date parsing, so any comparison or formatting has to
     * parse it first.
     */
    @SerializedName("LastPhotoDate")
    @Expose
    var lastPhotoDate: String? = null

    @SerializedName("LastReviewDate")
    @Expose
    var lastReviewDate: String? = null

    @SerializedName("LocalBeneficiaryNumber")
    @Expose
    var localBeneficiaryNumber: Any? = null

    @SerializedName("MajorOrCourseOfStudy")
    @Expose
    var majorOrCourseOfStudy: Any? = null

    @SerializedName("NeedStatus")
    @Expose
    var needStatus: Any? = null

    @SerializedName("NotEnrolledInEducationReason")
    @Expose
    var notEnrolledInEducationReason: Any? = null

    @SerializedName("PhysicalDisability_Name")
    @Expose
    var physicalDisabilityName: List<Any>? = null

    @SerializedName("PlannedCompletionDate")
    @Expose
    var plannedCompletionDate: String? = null

    @SerializedName("PlannedCompletionDateChangeReason")
    @Expose
    var plannedCompletionDateChangeReason: Any? = null

    @SerializedName("PreferredName")
    @Expose
    var preferredName: String? = null

    @SerializedName("PrimaryCaregiverName")
    @Expose
    var primaryCaregiverName: String? = null

    @SerializedName("ProgramDeliveryType")
    @Expose
    var programDeliveryType: String? = null

    @SerializedName("RecordType_Name")
    @Expose
    var recordTypeName: String? = null

    @SerializedName("ReviewStatus")
    @Expose
    var reviewStatus: String? = null

    @SerializedName("SchoolPerformance")
    @Expose
    var schoolPerformance: Any? = null

    @SerializedName("SourceKitName")
    @Expose
    var sourceKitName: String? = null

    @SerializedName("SponsorshipStatus")
    @Expose
    var sponsorshipStatus: String? = null

    @SerializedName("ThingsILike")
    @Expose
    var thingsILike: List<String>? = null

    /**
     * Counts arrive untyped: a JSON 2 becomes the Double 2.0, so (value as? Number)?.toInt() gives
     * back 2, while a direct cast to Int fails.
     */
    @SerializedName("TotalFamilyFemalesLessThan18")
    @Expose
    var totalFamilyFemalesLessThan18: Any? = null

    @SerializedName("TotalFamilyMalesLessThan18")
    @Expose
    var totalFamilyMalesLessThan18: Any? = null

    @SerializedName("UniversityYearOfStudy")
    @Expose
    var universityYearOfStudy: Any? = null

    @SerializedName("VocationalTrainingType_Name")
    @Expose
    var vocationalTrainingTypeName: String? = null

    @SerializedName("WaitingSinceDate")
    @Expose
    var waitingSinceDate: Any? = null
}
