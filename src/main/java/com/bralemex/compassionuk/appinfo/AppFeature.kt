package com.bralemex.compassionuk.appinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One slide of the "what's new" carousel (APP_FEATURES of the version and app info replies).
 */
class AppFeature {
    @SerializedName("image")
    @Expose
    var image: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("body")
    @Expose
    var body: String? = null
}
