/*
 * A prompt with a title, a line limit, a hint and a tooltip; answer starts empty.
 */
package com.bralemex.compassionuk.sponsoring.welcome.model

class SendFirstLetterModel (var title: String, var maxline: Int, var hint: String, var tooltip: String) {
    var answer: String = ""
}
