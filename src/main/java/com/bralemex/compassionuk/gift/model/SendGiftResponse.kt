/*
 * Gson model holding the SendAGiftPublishResult string, or null when absent.
 */
package com.bralemex.compassionuk.gift.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SendGiftResponse {
    @SerializedName("SendAGiftPublishResult")
    @Expose
    var sendAGiftPublishResult: String? = null
}
