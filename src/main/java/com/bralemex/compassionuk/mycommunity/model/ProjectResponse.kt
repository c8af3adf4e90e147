/*
 * Top-level Gson model whose property receives the JSON ProjectServiceResult object, staying null
 * when that key is missing.
 */
package com.bralemex.compassionuk.mycommunity.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProjectResponse {
    @SerializedName("ProjectServiceResult")
    @Expose
    var projectServiceResult: ProjectServiceResult? = null
}
