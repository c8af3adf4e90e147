/*
 * Gson response holding the country stats, home images and FAQ entries, each as a list that stays
 * null when its JSON key is absent.
 */
package com.bralemex.compassionuk.sponsoring.welcome.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WhereLiveModel {
    @SerializedName("country_stats")
    @Expose
    var countryStats: List<CountryStat>? = null

    @SerializedName("home_images")
    @Expose
    var homeImages: List<HomeImage>? = null

    @SerializedName("faq")
    @Expose
    var faq: List<MeetMeFAQModel>? = null
}
