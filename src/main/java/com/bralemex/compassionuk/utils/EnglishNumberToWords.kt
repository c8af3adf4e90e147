/*
 * convert splits off the largest band (million, thousand, hundred or tens) and recurses on the
 * quotient and the remainder. The remainder is appended only when it is non-zero, e.g. 1005 ->
 * "one thousand five".
 */
package com.bralemex.compassionuk.utils

/**
 * Spells a whole number in English words, e.g. 3 -> "three", 21 -> "twenty-one",
 * 105 -> "one hundred five".
 */
object EnglishNumberToWords {
    private val units = arrayOf(
        "zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten",
        "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen",
        "eighteen", "nineteen"
    )
    /**
     * The first two slots are never read, because numbers below 20 return from units first.
     */
    private val tens = arrayOf(
        "", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety"
    )

    fun convert(number: Int): String {
        if (number < 0) return "minus " + convert(-number)
        if (number < 20) return units[number]
        if (number < 100) {
            return tens[number / 10] + if (number % 10 != 0) "-" + units[number % 10] else ""
        }
        if (number < 1000) {
            return units[number / 100] + " hundred" + if (number % 100 != 0) " " + convert(number % 100) else ""
        }
        if (number < 1000000) {
            return convert(number / 1000) + " thousand" + if (number % 1000 != 0) " " + convert(number % 1000) else ""
        }
        // Handles every number from a million up, e.g. 2500000 -> "two million" + " " +
        // convert(500000) = "two million five hundred thousand".
        return convert(number / 1000000) + " million" + if (number % 1000000 != 0) " " + convert(number % 1000000) else ""
    }
}
