package com.bralemex.compassionuk.account_detail.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One address of a postcode search. id is passed on to getAddress for the full address.
 */
class Address {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null
}
