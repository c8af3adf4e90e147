/*
 * Gson model for one app-info entry; each property maps to an upper-case JSON key and stays null
 * when that key is absent.
 */
package com.bralemex.compassionuk.appinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppInfoResponse {
    @SerializedName("APP_FEATURES")
    @Expose
    var appFeatures: List<AppFeature>? = null

    @SerializedName("VERSION")
    @Expose
    var version: String? = null

    @SerializedName("DEVICE")
    @Expose
    var device: String? = null

    @SerializedName("URL")
    @Expose
    var uRL: String? = null
}
