/*
 * Gson model for one image's source_url, which stays null when the JSON lacks it.
 */
package com.bralemex.compassionuk.stories.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Full {
    @SerializedName("source_url")
    @Expose
    var source_url: String? = null
}
