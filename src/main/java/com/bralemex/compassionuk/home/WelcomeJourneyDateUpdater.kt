package com.bralemex.compassionuk.home

import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.home.model.hometilemodel.WelcomeJourneyTracker
import com.bralemex.compassionuk.sponsoring.welcome.UpdateDateInteface

/**
 * Stores an updated welcome journey tracker on the message.
 */
class WelcomeJourneyDateUpdater(private val message: Message) : UpdateDateInteface {

    /*
    Once date update then ==>
     */
    override fun updateDate(date: WelcomeJourneyTracker) {
        message.welcomeJourneyTracker = date

    }
}
