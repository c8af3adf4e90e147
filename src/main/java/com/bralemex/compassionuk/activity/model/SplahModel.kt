/*
 * Holds an ID and an image value that Gson reads from the "ID" and "IMAGE" keys; each stays null
 * when its key is absent.
 */
package com.bralemex.compassionuk.activity.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SplahModel {

    @Expose
    @SerializedName("ID")
    var iD: String? = null
        get() = field
        set(value) {
            field = value
        }

    @Expose
    @SerializedName("IMAGE")
    var iMAGE: String? = null
        get() = field
        set(value) {
            field = value
        }

}
