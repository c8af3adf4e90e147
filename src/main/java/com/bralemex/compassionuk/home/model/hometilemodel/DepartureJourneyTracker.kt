/*
 * Holds the dates Gson reads for each step of a departure journey, with one nullable string per
 * JSON key. No date parsing happens here, so callers receive the raw text.
 */
package com.bralemex.compassionuk.home.model.hometilemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DepartureJourneyTracker {
    /**
     * Only this field's getter maps null to an empty string, so the other dates can still read as
     * null. Gson sets the field itself, so the getter applies only to reads from Kotlin code.
     */
    @SerializedName("DepartureGiftHubDate")
    @Expose
    var departureGiftHubDate: String? = null
        get() = if (field != null) field else ""

    @SerializedName("DepartureReasonDate")
    @Expose
    var departureReasonDate: String? = null

    @SerializedName("LandingPageDate")
    @Expose
    var landingPageDate: String? = null

    @SerializedName("ReadFarewellLetterDate")
    @Expose
    var readFarewellLetterDate: String? = null

    @SerializedName("SendFarewellGiftReminderDate")
    @Expose
    var sendFarewellGiftReminderDate: String? = null

    @SerializedName("SendInAppNotificationDate")
    @Expose
    var sendInAppNotificationDate: String? = null

    @SerializedName("ThankYouDate")
    @Expose
    var thankYouDate: String? = null

    @SerializedName("WriteFarewellLetterReminderDate")
    @Expose
    var writeFarewellLetterReminderDate: String? = null

    @SerializedName("YourGiftsDate")
    @Expose
    var yourGiftsDate: String? = null

    @SerializedName("YourImpactDate")
    @Expose
    var yourImpactDate: String? = null

    @SerializedName("YourLettersDate")
    @Expose
    var yourLettersDate: String? = null

    @SerializedName("YourPhotosDate")
    @Expose
    var yourPhotosDate: String? = null
}
