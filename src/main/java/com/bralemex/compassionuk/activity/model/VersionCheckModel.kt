/*
 * Holds a version check result read by Gson: device, minimum version, version, URL and a list of
 * AppFeature items, each null when its key is absent.
 */
package com.bralemex.compassionuk.activity.model

import com.bralemex.compassionuk.appinfo.AppFeature
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VersionCheckModel {
    @Expose
    @SerializedName("APP_FEATURES")
    var appFeatures: List<AppFeature>? = null

    @Expose
    @SerializedName("DEVICE")
    var dEVICE: String? = null

    @Expose
    @SerializedName("MINIMUM_VERSION")
    var mINIMUMVERSION: String? = null

    @Expose
    @SerializedName("URL")
    var uRL: String? = null

    @Expose
    @SerializedName("VERSION")
    var vERSION: String? = null
}
