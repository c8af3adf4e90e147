/*
 * Gson mapping of one country image entry, read from key country_images; it is null when absent.
 */
package com.bralemex.compassionuk.sponsoring.welcome.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HomeImage {
        @SerializedName("country_images")
        @Expose
        var countryImages: String? = null
    }
