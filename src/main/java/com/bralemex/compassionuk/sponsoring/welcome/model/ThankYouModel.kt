package com.bralemex.compassionuk.sponsoring.welcome.model

/**
 * One revisit card of the welcome thank-you screen. color is a colour int for the card and flag
 * (1 to 5) picks the journey step the card opens.
 */
class ThankYouModel(var title: String, var color: Int, var flag: Int, var desc: String)
