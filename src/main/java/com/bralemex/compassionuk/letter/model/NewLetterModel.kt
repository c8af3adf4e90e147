/*
 * Pairs a name with an integer selected value, both set at construction.
 */
package com.bralemex.compassionuk.letter.model

class NewLetterModel(name:String,selected:Int) {
    var name=""
    var selected=0
    init {
        this.name=name
        this.selected=selected
    }
}
