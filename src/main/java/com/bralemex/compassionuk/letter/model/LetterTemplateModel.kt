/*
 * Parses the "Letter_Template" JSON array into LetterTemplate objects; null when the key is
 * absent.
 */
package com.bralemex.compassionuk.letter.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LetterTemplateModel {
    @SerializedName("Letter_Template")
    @Expose
    var letterTemplate: List<LetterTemplate>? = null

}
