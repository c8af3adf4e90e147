package com.bralemex.compassionuk.account_detail.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of the postcode search: the addresses found for a postcode. A non-empty message on the
 * first entry means the postcode is invalid.
 */
class SearchPostcodeModel {
    @SerializedName("addresses")
    @Expose
    var addresses: ArrayList<Address>? = null
}
