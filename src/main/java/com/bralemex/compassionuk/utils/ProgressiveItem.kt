package com.bralemex.compassionuk.utils

import com.google.gson.annotations.SerializedName

/***
 * progressive image setting.
 */
data class ProgressiveItem(
    @SerializedName("link")
    val url: String? = null,
    @SerializedName("rendition")
    val quality: String? = null,
    @SerializedName("height")
    val height: Int? = null
)
