/*
 * Stores a received departure tracker on one home Message and, when the adapter's flag is 1, also
 * drops that tile from the adapter's list.
 */
package com.bralemex.compassionuk.home

import com.bralemex.compassionuk.departure_journey.UpdateDepartureDate
import com.bralemex.compassionuk.home.model.hometilemodel.DepartureJourneyTracker
import com.bralemex.compassionuk.home.model.hometilemodel.Message

class ChildCh03DateUpdater(
    private val message: Message,
    private val adapter: HomeAdapter,
    private val position: Int
) : UpdateDepartureDate {
    override fun updateDate(date: DepartureJourneyTracker?) {
        message.departureJourneyTracker = date

        if (adapter.flag == 1) {

            // Throws if messagesList is null; position is fixed at construction, so it must still
            // index this tile's entry when the callback fires.
            adapter.messagesList!!.removeAt(position)

            adapter.notifyDataSetChanged()
        }
    }

}
