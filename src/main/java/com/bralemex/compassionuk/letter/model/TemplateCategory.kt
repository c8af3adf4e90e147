/*
 * Groups letter templates under a label and position, read from JSON through the annotated
 * constructor fields. categoryIconString is private, and nothing here converts it into
 * categoryIcon.
 */
package com.bralemex.compassionuk.letter.model

import android.graphics.drawable.Drawable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TemplateCategory(
        @field:Expose
        @field:SerializedName("label") var label: String?, @field:Expose
        @field:SerializedName("position") var position: Int, @field:Expose
        @field:SerializedName("categoryIconString") private var categoryIconString: String?, @field:Expose
        @field:SerializedName("templates") var templates: List<LetterTemplate>?
) {
    /**
     * Its setter is private and this class never assigns it, so it stays null.
     */
    var categoryIcon: Drawable? = null
        private set

}
