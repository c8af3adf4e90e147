/*
 * Callback that receives a `WelcomeJourneyTracker` through `updateDate`.
 */
package com.bralemex.compassionuk.sponsoring.welcome

import com.bralemex.compassionuk.home.model.hometilemodel.WelcomeJourneyTracker

interface UpdateDateInteface {
    fun updateDate(model: WelcomeJourneyTracker)
}
