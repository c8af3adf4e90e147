/*
 * Gson model whose progressive list is read from the JSON files array.
 */
package com.bralemex.compassionuk.utils

import com.google.gson.annotations.SerializedName

data class VimeoResponse(
    @SerializedName("files")
    val progressive: List<ProgressiveItem>? = null
)
