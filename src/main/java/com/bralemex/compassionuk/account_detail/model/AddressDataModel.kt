package com.bralemex.compassionuk.account_detail.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of getAddress: the full address chosen from a postcode search, in items[0].
 */
class AddressDataModel {
    @SerializedName("items")
    @Expose
    var items: List<AddressItem>? = null
}
