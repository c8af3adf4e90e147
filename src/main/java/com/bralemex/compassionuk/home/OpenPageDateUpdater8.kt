package com.bralemex.compassionuk.home

import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.home.model.hometilemodel.WelcomeJourneyTracker
import com.bralemex.compassionuk.sponsoring.welcome.UpdateDateInteface

class OpenPageDateUpdater8(val message: Message) : UpdateDateInteface {

    /**
     * Stores the tracker the journey step hands back.
     */
    override fun updateDate(date: WelcomeJourneyTracker) {
        message.welcomeJourneyTracker = date
    }
}
