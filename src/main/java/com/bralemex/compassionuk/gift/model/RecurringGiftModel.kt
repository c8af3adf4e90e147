/*
 * Gson wrapper for the RecurringGift list; null when that key is absent.
 */
package com.bralemex.compassionuk.gift.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RecurringGiftModel {
    @SerializedName("RecurringGift")
    @Expose
    var recurringGift: List<RecurringGift>? = null
}
