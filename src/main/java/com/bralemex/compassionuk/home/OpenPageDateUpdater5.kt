package com.bralemex.compassionuk.home

import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.home.model.hometilemodel.WelcomeJourneyTracker
import com.bralemex.compassionuk.sponsoring.welcome.UpdateDateInteface

class OpenPageDateUpdater5(val message: Message) : UpdateDateInteface {

    /**
     * A null date throws here rather than clearing the welcome tracker.
     */
    override fun updateDate(date: WelcomeJourneyTracker?) {
        message.welcomeJourneyTracker = date!!
    }
}
