/*
 * Gift-type choice pairing a title with two Int image values and a selection flag.
 */
package com.bralemex.compassionuk.gift.model

class GiftTypeModel(
    var title: String,
    var imageSelect: Int,
    var imgUnselect: Int,
    private var selected: Boolean
) {

    fun selected(): Boolean {
        return selected
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
