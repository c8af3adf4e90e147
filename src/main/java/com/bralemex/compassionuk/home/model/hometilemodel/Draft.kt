/*
 * Gson model for one draft record, holding its creation time, message text, several numeric ids, a
 * status with its lookup name, and a template reference.
 */
package com.bralemex.compassionuk.home.model.hometilemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Draft {
    @SerializedName("CreatedTime")
    @Expose
    var createdTime: String? = null

    @SerializedName("ID")
    @Expose
    var id: Int? = null

    @SerializedName("Message")
    @Expose
    var message: String? = null

    @SerializedName("NeedID")
    @Expose
    var needID: Int? = null

    @SerializedName("SBCStatus")
    @Expose
    var sBCStatus: Int? = null

    @SerializedName("SBCStatusLookupName")
    @Expose
    var sBCStatusLookupName: String? = null

    @SerializedName("SupporterGroupID")
    @Expose
    var supporterGroupID: Int? = null

    @SerializedName("SupporterID")
    @Expose
    var supporterID: Int? = null

    @SerializedName("TemplateID")
    @Expose
    var templateID: Int? = null

    /**
     * This is the only non-null field. Its empty default stays in place when the JSON omits the
     * key, because Gson builds the object with the no-arg constructor.
     */
    @SerializedName("TemplateUrl")
    @Expose
    var templateUrl: String = ""
}
