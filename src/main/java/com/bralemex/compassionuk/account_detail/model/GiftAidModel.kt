package com.bralemex.compassionuk.account_detail.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of getSponsorshipPreference. giftaid and goPaperless are "Yes" when known / signed up.
 */
class GiftAidModel {
    @SerializedName("responceCode")
    @Expose
    var responceCode: String? = null

    @SerializedName("giftaid")
    @Expose
    var giftaid: String = ""

    @SerializedName("goPaperless")
    @Expose
    var goPaperless: String = ""

    @SerializedName("message")
    @Expose
    var message: String? = null
}
