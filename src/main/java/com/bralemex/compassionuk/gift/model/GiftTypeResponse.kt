/*
 * Gson model for one gift type from the server, holding a fund name, description, up to four guide
 * amounts with their texts, display order and image fields. It also carries selection and image
 * state.
 */
package com.bralemex.compassionuk.gift.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GiftTypeResponse {
    @SerializedName("Id")
    @Expose
    var id: Int? = null

    @SerializedName("FundName")
    @Expose
    var fundName: String? = null

    @SerializedName("FundDescription")
    @Expose
    var fundDescription: String? = null

    /**
     * Without the key, each guide amount keeps 0 and each text keeps an empty string, because
     * these fields start with those values.
     */
    @SerializedName("GuideAmount1")
    @Expose
    var guideAmount1: Int? = 0

    @SerializedName("GuideAmount1Desc")
    @Expose
    var guideAmount1Desc: String? = ""

    @SerializedName("GuideAmount2")
    @Expose
    var guideAmount2: Int? = 0

    @SerializedName("GuideAmount2Desc")
    @Expose
    var guideAmount2Desc: String? = ""

    @SerializedName("GuideAmount3")
    @Expose
    var guideAmount3: Int? = 0

    @SerializedName("GuideAmount3Desc")
    @Expose
    var guideAmount3Desc: String? = ""

    @SerializedName("GuideAmount4")
    @Expose
    var guideAmount4: Int? = 0

    @SerializedName("GuideAmount4Desc")
    @Expose
    var guideAmount4Desc: String? = ""

    /**
     * Display order arrives as a string, not a number.
     */
    @SerializedName("DisplayOrder")
    @Expose
    var displayOrder: String? = null

    /**
     * The ImageIcon key fills selectedimageIcon.
     */
    @SerializedName("ImageIcon")
    @Expose
    var selectedimageIcon: String? = null

    /**
     * These lack SerializedName and Expose, unlike the fields above.
     */
    var selectedimage = 0
    var unselectedimage = 0

    @SerializedName("ImageURL")
    @Expose
    var imageURL: String? = ""

    private var selected = false

    fun selected(): Boolean {
        return selected
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
