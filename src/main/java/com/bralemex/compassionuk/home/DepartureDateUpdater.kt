/*
 * Receives departure journey tracker updates and stores each one on the Message passed in at
 * construction.
 */
package com.bralemex.compassionuk.home

import com.bralemex.compassionuk.departure_journey.UpdateDepartureDate
import com.bralemex.compassionuk.home.model.hometilemodel.DepartureJourneyTracker
import com.bralemex.compassionuk.home.model.hometilemodel.Message

class DepartureDateUpdater(
    private val message: Message
) : UpdateDepartureDate {

    override fun updateDate(date: DepartureJourneyTracker?) {
        // Null is stored as is, clearing any earlier tracker.
        message.departureJourneyTracker = date
    }
}
