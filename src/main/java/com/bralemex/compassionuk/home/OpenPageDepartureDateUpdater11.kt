package com.bralemex.compassionuk.home

import com.bralemex.compassionuk.departure_journey.UpdateDepartureDate
import com.bralemex.compassionuk.home.model.hometilemodel.DepartureJourneyTracker
import com.bralemex.compassionuk.home.model.hometilemodel.Message

class OpenPageDepartureDateUpdater11(val message: Message) :
    UpdateDepartureDate {

    /**
     * A null date is stored as given, clearing the message's departure tracker.
     */
    override fun updateDate(date: DepartureJourneyTracker?) {
        message.departureJourneyTracker = date
    }
}
