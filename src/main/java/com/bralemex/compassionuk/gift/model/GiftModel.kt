/*
 * Gson model for integer lists under the Gift and Donation keys, null when absent.
 */
package com.bralemex.compassionuk.gift.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GiftModel {
    @SerializedName("Gift")
    @Expose
    var gift: List<Int>? = null

    @SerializedName("Donation")
    @Expose
    var donation: List<Int>? = null
}
