/*
 * Gson model for one blog post in a REST response. Date and status stay raw strings, title,
 * content and excerpt each sit inside a Content wrapper, and the embedded media come from
 * "_embedded".
 */
package com.bralemex.compassionuk.stories.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BlogResponseV2 {
    @SerializedName("date")
    @Expose
    var date: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("title")
    @Expose
    var title: Content? = null

    @SerializedName("content")
    @Expose
    var content: Content? = null

    @SerializedName("excerpt")
    @Expose
    var excerpt: Content? = null

    @SerializedName("_embedded")
    @Expose
    var embedded: Embedded? = null


}
