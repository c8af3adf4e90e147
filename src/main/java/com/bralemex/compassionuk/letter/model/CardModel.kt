/*
 * Holds one card choice: image URL, id, image count, label, card name, and a selection flag read
 * with selected() and changed with setSelected().
 */
package com.bralemex.compassionuk.letter.model

class CardModel( url: String,    var id: String, selected: Boolean, var  no_of_images: String?, var label: String?, var cardName: String) {

    /**
     * Kept private, so callers go through the two methods below rather than a property.
     */
    private var selected = false
    var imgUrl = url

    init {
        this.id = id;
        this.selected = selected
        this.no_of_images = no_of_images
        this.label = label
        this.cardName = cardName
    }

    fun selected(): Boolean {
        return selected
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

}
