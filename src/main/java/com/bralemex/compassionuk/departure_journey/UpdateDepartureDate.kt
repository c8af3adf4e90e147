/*
 * Callback contract for passing back a departure journey tracker, which may be null.
 */
package com.bralemex.compassionuk.departure_journey

import com.bralemex.compassionuk.home.model.hometilemodel.DepartureJourneyTracker

interface UpdateDepartureDate {
    fun updateDate(dptJourneyTracker: DepartureJourneyTracker?)
}
