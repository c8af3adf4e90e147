/*
 * Gson model for one blog entry whose JSON keys mix styles ("Id", snake_case, "customField"), so
 * each field names its key explicitly. Every value, the date included, stays a nullable string.
 * @Expose only has an effect when Gson is built with excludeFieldsWithoutExposeAnnotation.
 */
package com.bralemex.compassionuk.stories.sample_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BlogDataModel {
    @SerializedName("Id")
    @Expose
    var id: String? = null

    @SerializedName("blog_title")
    @Expose
    var blogTitle: String? = null

    @SerializedName("blog_subtitle")
    @Expose
    var blogSubtitle: String? = null

    @SerializedName("blog_image")
    @Expose
    var blogImage: String? = null

    @SerializedName("secondary_img_url")
    @Expose
    var secondaryImgUrl: String? = null

    @SerializedName("tertiary_img_url")
    @Expose
    var tertiaryImgUrl: String? = null

    @SerializedName("data")
    @Expose
    var data: String? = null

    @SerializedName("customField")
    @Expose
    var customField: String? = null

    @SerializedName("posted_by")
    @Expose
    var postedBy: String? = null

    @SerializedName("blog_date")
    @Expose
    var blogDate: String? = null
}
