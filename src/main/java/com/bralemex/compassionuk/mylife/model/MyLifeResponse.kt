/*
 * Top-level wrapper: Gson reads the ChildbioServiceResult key into the nested result, which stays
 * null if that key is absent.
 */
package com.bralemex.compassionuk.mylife.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MyLifeResponse {
    @SerializedName("ChildbioServiceResult")
    @Expose
    var childbioServiceResult: ChildbioServiceResult? = null
}
