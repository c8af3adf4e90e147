/*
 * Gson model that reads one media item's "source_url" into a nullable string.
 */
package com.bralemex.compassionuk.stories.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Media {
    @SerializedName("source_url")
    @Expose
    var source_url: String? = null
}
