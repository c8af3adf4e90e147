/*
 * Receives departure journey tracker updates and stores each one on the Message given at
 * construction.
 */
package com.bralemex.compassionuk.home

import com.bralemex.compassionuk.departure_journey.UpdateDepartureDate
import com.bralemex.compassionuk.home.model.hometilemodel.DepartureJourneyTracker
import com.bralemex.compassionuk.home.model.hometilemodel.Message

class DepartureGiftWindowDateUpdater(private val message: Message) :
    UpdateDepartureDate {

    override fun updateDate(date: DepartureJourneyTracker?) {
        // A null tracker is stored as is, clearing the previous one.
        message.departureJourneyTracker = date
    }
}
