/*
 * Holds one selectable filter entry: a display name, a card name and a list of CardModel items.
 * Its selected flag is observable, so bound views refresh whenever it is set, and addData builds a
 * filled-in entry in one call.
 */
package com.bralemex.compassionuk.letter.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class CardFilterModel : BaseObservable() {
    var name = ""
    var cardName = ""
    var arrayList: ArrayList<CardModel> = ArrayList()

    @get:Bindable
    var selected = false
        set(selected) {
            field = selected
            // data-binding id of the "selected" property
            notifyPropertyChanged(3)
        }

    companion object {
        /**
         * Sets selected through its setter, so a notification fires even though no view can be
         * observing the new object yet.
         */
        fun addData(
            name: String,
            cardNm: String,
            selected: Boolean
        ): CardFilterModel {
            val model = CardFilterModel()
            model.name = name
            model.cardName = cardNm
            model.selected = selected
            return model
        }
    }

}
