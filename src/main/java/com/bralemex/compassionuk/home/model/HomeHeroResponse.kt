/*
 * Gson maps one hero record onto these fields by their upper-case JSON keys, and every field is a
 * nullable string, including ids, timestamps and the deleted flag. The hero type and description
 * have private setters, so Kotlin code outside the class changes them only through setHeroType and
 * setHeroDescription.
 */
package com.bralemex.compassionuk.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HomeHeroResponse {
    @SerializedName("ID")
    @Expose
    var id: String? = null

    @SerializedName("OA_BRAND_ID")
    @Expose
    var oaBrandId: String? = null

    @SerializedName("OA_ID")
    @Expose
    var oaId: String? = null

    @SerializedName("HERO_TYPE")
    @Expose
    var herotype: String? = null
        /**
         * Gson writes this field by reflection, so the private setter limits only Kotlin callers,
         * and setHeroType is their public way in.
         */
        private set

    @SerializedName("HERO_TITLE")
    @Expose
    var heroTitle: String? = null

    @SerializedName("HERO_DESCRIPTION")
    @Expose
    var heroDescritpion: String? = null
        private set

    @SerializedName("POST_ID")
    @Expose
    var postId: String? = null

    @SerializedName("POST_TITLE")
    @Expose
    var postTitle: String? = null

    @SerializedName("POST_URL")
    @Expose
    var postUrl: String? = null

    @SerializedName("HERO_CTA_TEXT")
    @Expose
    var heroCtaText: String? = null

    @SerializedName("HERO_CTA_DESTINATION_TYPE")
    @Expose
    var heroCtaDestinationType: String? = null

    @SerializedName("HERO_CTA_DESTINATION")
    @Expose
    var heroCtaDestination: String? = null

    @SerializedName("HERO_IMAGE")
    @Expose
    var heroImage: String? = null

    @SerializedName("USER_ID")
    @Expose
    var userId: String? = null

    @SerializedName("BLOG_DISPLAY_TYPE")
    @Expose
    var blog_display_type: String? = null

    @SerializedName("CREATED_ON")
    @Expose
    var createdOn: String? = null

    @SerializedName("CREATED_BY")
    @Expose
    var createdBy: String? = null

    @SerializedName("UPDATED_ON")
    @Expose
    var updatedOn: String? = null

    @SerializedName("UPDATED_BY")
    @Expose
    var updatedBy: String? = null

    /**
     * This flag is kept as text, so callers must compare strings rather than test a boolean.
     */
    @SerializedName("IS_DELETED")
    @Expose
    var isDeleted: String? = null

    fun setHeroDescription(heroDescription: String?) {
        this.heroDescritpion = heroDescription
    }

    fun setHeroType(heroType: String?) {
        this.herotype = heroType
    }
}
