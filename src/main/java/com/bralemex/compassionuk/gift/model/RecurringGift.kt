/*
 * Gson model for one recurring gift: frequency, next instalment date, amount, type, need key and
 * the child's preferred name. Each field is a string, and each but the type may be null.
 */
package com.bralemex.compassionuk.gift.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RecurringGift {
    @SerializedName("Frequency")
    @Expose
    var frequency: String? = null

    @SerializedName("NextInstallmentDate")
    @Expose
    var nextInstallmentDate: String? = null

    @SerializedName("RGAmount")
    @Expose
    var rGAmount: String? = null

    /**
     * Starts as an empty string, not null, when the key is absent.
     */
    @SerializedName("RecurringGiftType")
    @Expose
    var recurringGiftType: String = ""

    @SerializedName("ChildNeedKey")
    @Expose
    var childNeedKey: String? = null

    @SerializedName("ChildPreferredName")
    @Expose
    var childPreferredName: String? = null
}
