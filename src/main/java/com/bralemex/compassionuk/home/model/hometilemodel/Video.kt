/*
 * Holds one video entry filled by Gson from JSON; every field is a nullable string, left null when
 * its key is missing.
 */
package com.bralemex.compassionuk.home.model.hometilemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Video {
    @SerializedName("Id")
    @Expose
    var id: String? = null

    @SerializedName("Url")
    @Expose
    var url: String? = null

    @SerializedName("Title")
    @Expose
    var title: String? = null

    @SerializedName("Description")
    @Expose
    var description: String? = null

    /**
     * Kept as raw text; nothing here parses it into a date or time.
     */
    @SerializedName("CreatedTime")
    @Expose
    var createdTime: String? = null

    @SerializedName("CTA_Type")
    @Expose
    var cta_Type: String? = null

    @SerializedName("Select_Gift_Designation")
    @Expose
    var select_Gift_Designation: String? = null

}
