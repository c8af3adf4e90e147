/*
 * Gson model that holds the object found under the "full" JSON key.
 */
package com.bralemex.compassionuk.stories.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ThumbnailImages {
    @SerializedName("full")
    @Expose
    var full: Full? = null
}
