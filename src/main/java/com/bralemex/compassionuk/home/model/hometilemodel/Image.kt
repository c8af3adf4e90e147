package com.bralemex.compassionuk.home.model.hometilemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Image {
    @SerializedName("Url")
    @Expose
    var url: String? = null

    @SerializedName("Date")
    @Expose
    var date: String? = null

    /**
     * The row picked in the photo list. It is not part of the JSON.
     */
    var selected: Boolean = false

    fun selected(): Boolean {
        return selected
    }
}
