/*
 * Wraps one service reply: a numeric actionid, a list of beneficiary records, and untyped error
 * and id fields. Gson fills each of them by its exact key name and leaves it null when the key is
 * absent.
 */
package com.bralemex.compassionuk.mylife.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChildbioServiceResult {

    @SerializedName("actionid")
    @Expose
    var actionid: Int? = null

    @SerializedName("BeneficiaryResponseList")
    @Expose
    var beneficiaryResponseList: List<BeneficiaryResponseList>? = null

    @SerializedName("Error")
    @Expose
    var error: Any? = null

    @SerializedName("globalid")
    @Expose
    var globalid: Any? = null

    @SerializedName("icpid")
    @Expose
    var icpid: Any? = null
}
