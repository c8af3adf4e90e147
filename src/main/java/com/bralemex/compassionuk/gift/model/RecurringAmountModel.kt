/*
 * One amount option with selected and editable flags and optional text.
 */
package com.bralemex.compassionuk.gift.model

class RecurringAmountModel(amount: String, var isSelected: Boolean, var isEditable: Boolean, var desc: String?) {
    var amount: String = amount
}
