/*
 * Gson mapping of a fund reference: a numeric FundId and its FundType text, both nullable.
 */
package com.bralemex.compassionuk.home.model.hometilemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Appeal {

  @SerializedName("FundId")
  @Expose
  var fundId: Int? = null

  @SerializedName("FundType")
  @Expose
  var fundType: String? = null


}
