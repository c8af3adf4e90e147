/*
 * Holds one podcast entry filled by Gson; missing keys leave fields null.
 */
package com.bralemex.compassionuk.home.model.hometilemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Podcast {
    /**
     * Typed as String, so Gson also reads a numeric JSON id here as text.
     */
    @SerializedName("Id")
    @Expose
    var id: String? = null

    @SerializedName("Title")
    @Expose
    var title: String? = null

    @SerializedName("Url")
    @Expose
    var url: String? = null

    @SerializedName("Description")
    @Expose
    var description: String? = null

    @SerializedName("ThumbnailUrl")
    @Expose
    var thumbnailUrl: String? = null

}
