/*
 * Holds one gift entry's title, date and status as strings. The title is fixed at construction,
 * while the date and status can be replaced through the setters or the public properties.
 */
package com.bralemex.compassionuk.gift_tracker

class GiftTrackerModel(title: String, date: String, status: String) {
    val aTitle: String = title
    var aDate: String = date
    var aStatus: String = status

    fun getaTitle(): String {
        return aTitle
    }

    fun getaDate(): String {
        return aDate
    }

    fun setDate(aDate: String) {
        this.aDate = aDate
    }

    fun getaStatus(): String {
        return aStatus
    }

    fun setStatus(aStatus: String) {
        this.aStatus = aStatus
    }
}
