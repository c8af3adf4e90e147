/*
 * Holds a title with minimum and maximum values as strings.
 */
package com.bralemex.compassionuk.gift.model

class LearnGiftModel(aTitle: String, aMin: String, aMax: String) {
    var title: String = aTitle
    var min: String = aMin
    var max: String = aMax

}
