/*
 * Gson data model for one entry of a project lookup response, binding each nullable property to
 * the JSON key given in its @SerializedName. ProjectServiceResult holds a list of these; Gson
 * builds each one through the no-argument constructor and fills the matching fields, so any key
 * missing from the payload leaves its property null. Property names use Kotlin casing, while the
 * wire keys keep their own spelling, including underscores.
 */
package com.bralemex.compassionuk.mycommunity.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ICPResponseList {
    @SerializedName("AddressStreet")
    @Expose
    var addressStreet: String? = null

    /**
     * Gson's Integer adapter throws on a fractional or out-of-range number, so 12.5 fails the
     * whole parse instead of becoming 12.
     */
    @SerializedName("AirportDistance")
    @Expose
    var airportDistance: Int? = null

    /**
     * Because this is typed Any?, Gson picks the runtime type from the JSON: a number becomes
     * Double, an object a map, an array a list.
     */
    @SerializedName("AirportPreferredTransportation")
    @Expose
    var airportPreferredTransportation: Any? = null

    @SerializedName("AirportTravelTime")
    @Expose
    var airportTravelTime: Int? = null

    @SerializedName("AllocatedSurvivalSlots")
    @Expose
    var allocatedSurvivalSlots: Any? = null

    @SerializedName("AnnualPrimarySchoolCostLocalCurrency")
    @Expose
    var annualPrimarySchoolCostLocalCurrency: Int? = null

    @SerializedName("AnnualSecondarySchoolCostLocalCurrency")
    @Expose
    var annualSecondarySchoolCostLocalCurrency: Int? = null

    @SerializedName("AvailableForVisits")
    @Expose
    var availableForVisits: Boolean? = null

    /**
     * Gson's String adapter also accepts a JSON number here, turning 28 into "28".
     */
    @SerializedName("AverageCoolestTemperature")
    @Expose
    var averageCoolestTemperature: String? = null

    @SerializedName("AverageWarmestTemperature")
    @Expose
    var averageWarmestTemperature: String? = null

    @SerializedName("ChildDevelopmentCenterName")
    @Expose
    var childDevelopmentCenterName: String? = null

    @SerializedName("ChildDevelopmentCenterNameLocalLanguage")
    @Expose
    var childDevelopmentCenterNameLocalLanguage: String? = null

    @SerializedName("City")
    @Expose
    var city: String? = null

    @SerializedName("ClosestMajorCityEnglish")
    @Expose
    var closestMajorCityEnglish: String? = null

    /**
     * The quoted key must match the server's spelling exactly, underscore included, even if the
     * property is renamed.
     */
    @SerializedName("Community_Name")
    @Expose
    var communityName: String? = null

    @SerializedName("CompassionConnectEnabled")
    @Expose
    var compassionConnectEnabled: Boolean? = null

    @SerializedName("ComputersForBeneficiaryUse")
    @Expose
    var computersForBeneficiaryUse: String? = null

    @SerializedName("ComputersForStaffUse")
    @Expose
    var computersForStaffUse: String? = null

    @SerializedName("CoolestMonth")
    @Expose
    var coolestMonth: String? = null

    @SerializedName("Country")
    @Expose
    var country: String? = null

    @SerializedName("CountryDivision")
    @Expose
    var countryDivision: String? = null

    /**
     * Unlike country, this is Any?, so its value arrives as described for
     * airportPreferredTransportation.
     */
    @SerializedName("Country_Name")
    @Expose
    var countryName: Any? = null

    @SerializedName("CulturalRitualsAndCustoms")
    @Expose
    var culturalRitualsAndCustoms: String? = null

    @SerializedName("CurrentStageInQavahProcess")
    @Expose
    var currentStageInQavahProcess: Any? = null

    @SerializedName("Denomination")
    @Expose
    var denomination: String? = null

    @SerializedName("EconomicNeedDescription")
    @Expose
    var economicNeedDescription: String? = null

    @SerializedName("EducationalNeedDescription")
    @Expose
    var educationalNeedDescription: String? = null

    @SerializedName("ElectricalPowerAvailability")
    @Expose
    var electricalPowerAvailability: String? = null

    @SerializedName("ICP_ID")
    @Expose
    var iCPID: String? = null

    @SerializedName("ICP_Name")
    @Expose
    var iCPName: String? = null

    @SerializedName("ICP_NameNonLatin")
    @Expose
    var iCPNameNonLatin: String? = null

    @SerializedName("ICPStatus")
    @Expose
    var iCPStatus: String? = null

    @SerializedName("Population")
    @Expose
    var population: Int? = null

    @SerializedName("PreferredLanguage")
    @Expose
    var preferredLanguage: String? = null

    @SerializedName("PrimaryLanguage")
    @Expose
    var primaryLanguage: String? = null
}
