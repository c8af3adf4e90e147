/*
 * Gson model of one gift record. Every value is kept as the raw JSON string, including the amount,
 * the dates and the delayed flag, so callers must parse numbers, dates or flags themselves. Each
 * property maps to exactly one SerializedName key.
 */
package com.bralemex.compassionuk.home.model.hometilemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Gift {
    @SerializedName("AmountInOriginatingCurrency")
    @Expose
    var amountInOriginatingCurrency: String? = null

    @SerializedName("ClearedBank")
    @Expose
    var clearedBank: String? = null

    @SerializedName("ConstituentLookupID")
    @Expose
    var constituentLookupID: String? = null

    @SerializedName("DesignationName")
    @Expose
    var designationName: String? = null

    /**
     * giftDelay and giftDelayReason are the only non-null fields. They start empty and keep that
     * value when the JSON omits them, since Gson creates the object with the no-arg constructor
     * that runs these initializers.
     */
    @SerializedName("GiftDelay")
    @Expose
    var giftDelay: String =
        ""

    @SerializedName("GiftDelayReason")
    @Expose
    var giftDelayReason: String = ""

    @SerializedName("GiftErrorMessageAttributeValue")
    @Expose
    var giftErrorMessageAttributeValue: String? = null

    @SerializedName("GiftReceivedbyChildAttributeValue")
    @Expose
    var giftReceivedbyChildAttributeValue: String? = null

    @SerializedName("GiftTransmittedtoGMCAttributeValue")
    @Expose
    var giftTransmittedtoGMCAttributeValue: String? = null

    @SerializedName("GiftType")
    @Expose
    var giftType: String? = null

    /**
     * This is a String, not a Boolean, so its spelling of true or false is whatever the JSON
     * sends.
     */
    @SerializedName("IsDelayed")
    @Expose
    var isDelayed: String? = null

    @SerializedName("PartnerGiftDate")
    @Expose
    var partnerGiftDate: String? = null

    @SerializedName("PartnerGiftID")
    @Expose
    var partnerGiftID: String? = null

    @SerializedName("ReceipentID")
    @Expose
    var receipentID: String? = null

    @SerializedName("SupporterGlobalID")
    @Expose
    var supporterGlobalID: String? = null

    @SerializedName("UndeliverableGiftReason")
    @Expose
    var undeliverableGiftReason: String? = null
}
