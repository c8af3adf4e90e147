/*
 * Describes one letter template read from JSON, with name, type, sub-type, image count, label, id
 * and URL. The constructor seeds id and url, which JSON values under "template_id" and
 * "template_url" replace. isselected is observable so bound views refresh when it changes.
 */
package com.bralemex.compassionuk.letter.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LetterTemplate(id: String, url: String) : BaseObservable() {
    @SerializedName("template_name")
    @Expose
    var template_name: String = ""

    @SerializedName("template_type")
    @Expose
    var template_type: String = ""

    @SerializedName("template_sub_type")
    @Expose
    var template_sub_type: String = ""

    @SerializedName("no_of_images")
    @Expose
    var no_of_images: String = ""

    @SerializedName("label")
    @Expose
    var label: String = ""

    @SerializedName("template_id")
    @Expose
    var id: String = id

    @SerializedName("template_url")
    @Expose
    var url: String = url

    @get:Bindable
    var isselected = false
        set(selected) {
            field = selected
            // data-binding id of the "isselected" property
            notifyPropertyChanged(2)
        }
}
