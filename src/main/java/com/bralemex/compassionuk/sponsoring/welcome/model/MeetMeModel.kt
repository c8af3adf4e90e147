/*
 * Holds a title, description and url. The two-argument constructor sets url to an empty string, so
 * url is never null.
 */
package com.bralemex.compassionuk.sponsoring.welcome.model

class MeetMeModel {
    var title: String
    var desc: String
    var url: String

    constructor(title: String, desc: String) {
        this.title = title
        this.desc = desc
        url = ""
    }

    constructor(title: String, desc: String, url: String) {
        this.title = title
        this.desc = desc
        this.url = url
    }
}
