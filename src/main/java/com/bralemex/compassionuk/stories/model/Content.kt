/*
 * Gson model for a wrapper object whose only field is the "rendered" string.
 */
package com.bralemex.compassionuk.stories.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Content {
    @SerializedName("rendered")
    @Expose
    var rendered: String? = null
}
