package com.bralemex.compassionuk.account_detail.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of createRecurringGiftBatch. The result's status is 1 when the annual gift was set up.
 */
class RecurringGiftSubmitModel {
    @SerializedName("CreateRGBatchResult")
    @Expose
    var createRGBatchResult: CreateRGBatchResult? = null

    class CreateRGBatchResult {
        @SerializedName("status")
        @Expose
        var status: Int? = null

        @SerializedName("message")
        @Expose
        var message: String? = null
    }
}
