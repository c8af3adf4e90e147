/*
 * Holds two office-timing texts that Gson fills from the matching JSON keys, each starting as an
 * empty string.
 */
package com.bralemex.compassionuk.contactus

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OfficeTimingModel {
    @SerializedName("CUK_Office_Timming_Text1")
    @Expose
    var CUK_Office_Timming_Text1:String = ""

    @SerializedName("CUK_Office_Timming_Text2")
    @Expose
    var CUK_Office_Timming_Text2:String = ""

}
