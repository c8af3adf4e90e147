/*
 * Holds one Instagram post for a home tile, filled by Gson from JSON keys mapped through each
 * @SerializedName; every field stays null when its key is absent.
 */
package com.bralemex.compassionuk.home.model.hometilemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Instagram {

    @SerializedName("user_full_name")
    @Expose
    var userFullName: String? = null


    @SerializedName("user_profile_picture")
    @Expose
    var userProfilePicture: String? = null

    @SerializedName("likes_count")
    @Expose
    var likesCount: Int? = null

    @SerializedName("caption_text")
    @Expose
    var captionText: String? = null

    @SerializedName("images_standard_resolution_url")
    @Expose
    var imagesStandardResolutionUrl: String? = null

}
