/*
 * Gson mapping of one country fact: its text, a percentage kept as a String and a background
 * image. Each field stays null when its JSON key is absent.
 */
package com.bralemex.compassionuk.sponsoring.welcome.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CountryStat {
        @SerializedName("country_fact_text")
        @Expose
        var countryFactText: String? = null

        @SerializedName("country_fact_percentage")
        @Expose
        var countryFactPercentage: String? = null

        @SerializedName("background_image")
        @Expose
        var backgroundImage: String? = null
}
