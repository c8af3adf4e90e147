/*
 * Callback contract for passing on a chosen recurring amount and an overlay flag.
 */
package com.bralemex.compassionuk.gift

import com.bralemex.compassionuk.gift.model.RecurringAmountModel

interface CurrentNeedsInterface {
    fun setCurrentNeedAmount(selectedAmount: RecurringAmountModel, overlay: Boolean)
}
