/*
 * Holds a title, description and int flag for one community entry, plus image and country-stat
 * lists that start empty and are not set by either constructor.
 */
package com.bralemex.compassionuk.sponsoring.welcome.model

import java.util.ArrayList

class CommunityModel() {
    constructor(title: String, desc: String, flag: Int) : this() {
        this.title = title
        this.desc = desc
        this.flag = flag
    }

    var title: String = ""
    var desc: String = ""
    var homeImageArrayList: ArrayList<HomeImage> = ArrayList()
    var countryStatArrayList: ArrayList<CountryStat> = ArrayList()

    var flag: Int = 0
}
