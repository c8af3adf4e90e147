/*
 * A quote text and the name shown with it in YourWordTreasureAdapter rows.
 */
package com.bralemex.compassionuk.sponsoring.welcome.model

class YourWordTreasureModel(var quotes: String, var name: String)
