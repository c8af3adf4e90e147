/*
 * Holds one blog entry read from JSON by Gson, whose keys are capitalised and must match exactly.
 */
package com.bralemex.compassionuk.home.model.hometilemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Blog {
    @SerializedName("Title")
    @Expose
    var title: String? = null

    @SerializedName("Url")
    @Expose
    var url: String? = null

    @SerializedName("ImageUrl")
    @Expose
    var imageUrl: String? = null

}
