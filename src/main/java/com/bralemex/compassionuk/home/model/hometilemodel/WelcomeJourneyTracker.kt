/*
 * Holds seven nullable date strings that Gson fills from the JSON keys named in each
 * @SerializedName; a key missing from the JSON leaves its field null, and no value is parsed as a
 * date here.
 */
package com.bralemex.compassionuk.home.model.hometilemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WelcomeJourneyTracker{
    @SerializedName("ThankYouDate")
    @Expose
    var thankYouDate: String? = null

    @SerializedName("SayHelloDate")
    @Expose
    var sayHelloDate: String? = null

    @SerializedName("MeetMeDate")
    @Expose
    var meetMeDate: String? = null

    @SerializedName("WhereILiveDate")
    @Expose
    var whereILiveDate: String? = null

    @SerializedName("ConnectDeeperDate")
    @Expose
    var connectDeeperDate: String? = null

    @SerializedName("PrayerDate")
    @Expose
    var prayerDate: String? = null

    @SerializedName("LandingPageDate")
    @Expose
    var landingPageDate: String? = null

}
