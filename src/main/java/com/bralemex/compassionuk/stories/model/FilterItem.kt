/*
 * Plain holder for one filter option: an id, a title and two icon values, one of them for the
 * selected state. The no-argument constructor leaves every field null.
 */
package com.bralemex.compassionuk.stories.model

class FilterItem {
    var filterId: Int? = null
    var filterSelectedIcon: Int? = null
    var filterIcon: Int? = null
    var filterTitle: String? = null

    constructor()

    constructor(filterId: Int?, filterSelectedIcon: Int?, filterIcon: Int?, filterTitle: String?) : this() {
        this.filterId = filterId
        this.filterIcon = filterIcon
        this.filterSelectedIcon = filterSelectedIcon
        this.filterTitle = filterTitle
    }
}
