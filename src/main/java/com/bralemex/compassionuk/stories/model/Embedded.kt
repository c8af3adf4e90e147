/*
 * Gson model for the "_embedded" object, reading its "wp:featuredmedia" array as Media items.
 */
package com.bralemex.compassionuk.stories.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Embedded {
    @SerializedName("wp:featuredmedia")
    @Expose
    var featuredmedias: List<Media>? = null

}
