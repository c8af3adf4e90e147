package com.bralemex.compassionuk.letter

/**
 * Each piece is lowercased and then titlecased: "hELLO wORLD" becomes "Hello World".
 */
fun String.capitalizeWords(delimiter: String = " "): String =
    split(delimiter).map { it.lowercase().replaceFirstChar(Char::titlecaseChar) }.joinToString("$delimiter")
