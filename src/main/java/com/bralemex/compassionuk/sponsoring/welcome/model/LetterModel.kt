/*
 * Holds a title, an int flag and an int drawable for one letter item.
 */
package com.bralemex.compassionuk.sponsoring.welcome.model

class LetterModel (var title: String, var flag: Int, var drawable: Int)
