/*
 * Holds the user's and child's local times and offsets from Gson, and resolves a time zone ID for
 * the child.
 */
package com.bralemex.compassionuk.home.model.hometilemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.TimeZone

class Time {

    @SerializedName("UserTime")
    @Expose
    var userTime: String? = null

    @SerializedName("UserTimeOffset")
    @Expose
    private var userTimeOffset: String? = null

    @SerializedName("ChildTime")
    @Expose
    var childTime: String? = null

    // Falls back to a zone matching the offset (in seconds) when no zone name is sent
    @SerializedName("ChildTimezone")
    @Expose
    var childTimezone: String? = null
        get() {
            // The offset string is read as seconds and scaled to milliseconds for
            // TimeZone.getAvailableIDs, taking the first match: "3600" becomes 3600000, a +01:00
            // zone. A null offset or no matching zone throws.
            return if (field != null)
                field
            else
                TimeZone.getAvailableIDs(childTimeOffset!!.toInt() * 1000)[0]
        }
        private set

    @SerializedName("ChildTimeOffset")
    @Expose
    private var childTimeOffset: String? = null

}
