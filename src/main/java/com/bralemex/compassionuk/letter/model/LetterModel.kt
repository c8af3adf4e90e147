/*
 * Parses the "DbId" JSON array of integer ids; null when absent.
 */
package com.bralemex.compassionuk.letter.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LetterModel {
    @SerializedName("DbId")
    @Expose
    var dbId: List<Int>? = null
}
