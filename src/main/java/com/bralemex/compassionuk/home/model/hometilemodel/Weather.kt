/*
 * Holds user and child temperatures and weather text parsed by Gson; each stays null when its key
 * is missing, so readers must null-check.
 */
package com.bralemex.compassionuk.home.model.hometilemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Weather {
    @SerializedName("UserTemperature")
    @Expose
    var userTemperature: Double? = null

    @SerializedName("UserWeather")
    @Expose
    var userWeather: String? = null

    @SerializedName("ChildTemperature")
    @Expose
    var childTemperature: Double? = null

    @SerializedName("ChildWeather")
    @Expose
    var childWeather: String? = null

}
