/*
 * Receives a welcome journey tracker through UpdateDateInteface and writes it onto the fragment's
 * current tempHomeMessage, so the fragment must set that message before the callback fires.
 */
package com.bralemex.compassionuk.home

import com.bralemex.compassionuk.home.model.hometilemodel.WelcomeJourneyTracker
import com.bralemex.compassionuk.sponsoring.welcome.UpdateDateInteface

class WelcomeDateUpdater(
    private val fragment: HomeFragment
) : UpdateDateInteface {
    override fun updateDate(date: WelcomeJourneyTracker) {
        // Requires tempHomeMessage to be set, else this throws.
        fragment.tempHomeMessage!!.welcomeJourneyTracker = date
    }
}
