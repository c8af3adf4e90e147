/*
 * FAQ entry that Gson can fill, or that code can build from a title and content. Tag_Name and ID
 * stay null unless the JSON supplies them.
 */
package com.bralemex.compassionuk.sponsoring.welcome.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MeetMeFAQModel(title: String, content: String) {

    @SerializedName("Tag_Name")
    @Expose
    var tag_Name: String? = null

    @SerializedName("Title")
    @Expose
    var title: String = title

    @SerializedName("Content")
    @Expose
    var content: String = content

    @SerializedName("ID")
    @Expose
    var iD: Int? = null

    var selected = 0
}
