/*
 * Holds one impact statistic: its count as text, its label and a flag.
 */
package com.bralemex.compassionuk.departure_journey.model

class YourImpactModel(
    var count: String,
    var lbl: String,
    var flag: String
)
