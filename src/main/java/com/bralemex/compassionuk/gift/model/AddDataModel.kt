/*
 * Holds one process-wide list of gifts being put together: callers add, read, split into recurring
 * and one-off views, remove by position in a view, or clear. Both filtered getters build a fresh
 * list on each access, so a position passed to a remover means the entry's place in the current
 * filtered order. The split is decided only by each gift's isRecurring flag.
 */
package com.bralemex.compassionuk.gift.model

import kotlin.jvm.JvmStatic

object AddDataModel {
    var arrayList = ArrayList<AddGiftModel>()

    @JvmStatic
    fun addGiftModel(model: AddGiftModel) {
        arrayList.add(model)
    }

    /**
     * Returns the backing list itself typed as a read-only List, so later adds, removals and
     * clears show through it.
     */
    @JvmStatic
    val giftarray: List<AddGiftModel>
        get() = arrayList

    @JvmStatic
    fun clearGiftmodel() {
        arrayList.clear()
    }

    @JvmStatic
    val recurringGiftArray: ArrayList<AddGiftModel>
        get() {
            // Keeps the original order. For a list of [R1, N1, R2], where R marks recurring, this
            // gives [R1, R2] and the one-off getter gives [N1].
            val receringGiftList = ArrayList<AddGiftModel>()
            for (i in arrayList.indices) {
                if (arrayList.get(i).isRecurring) {
                    receringGiftList.add(arrayList.get(i))
                }
            }
            return receringGiftList
        }

    @JvmStatic
    val normalGiftArray: ArrayList<AddGiftModel>
        get() {
            val receringGiftList = ArrayList<AddGiftModel>()
            for (i in arrayList.indices) {
                if (!arrayList.get(i).isRecurring) {
                    receringGiftList.add(arrayList.get(i))
                }
            }
            return receringGiftList
        }

    // Removes the first recurring gift matching the one at the given position of the recurring list.
    @JvmStatic
    fun removerecurringlistdata(position: Int, giftTypeId: Int, needKey: String?) {
        for (i in arrayList.indices) {
            // The target is the recurring view's entry at position, which must be in its bounds. A
            // match needs the same giftTypeId and needKey ignoring case, so with [R1, N1, R2] and
            // position 1 this can remove R1 if it shares both values with R2.
            if (arrayList.get(i).isRecurring && (arrayList.get(i).giftTypeId == recurringGiftArray.get(
                    position
                ).giftTypeId) && arrayList.get(
                    i
                ).needKey.equals(recurringGiftArray.get(position).needKey, ignoreCase = true)
            ) {
                arrayList.removeAt(i)
                // Stopping here removes only one entry, and removeAt shifts later elements while
                // the index range was fixed when the loop began.
                break
            }
        }
    }

    // Removes the first one-off gift matching the one at the given position of the normal list.
    @JvmStatic
    fun removelistdata(position: Int) {
        for (i in arrayList.indices) {
            if (!arrayList.get(i).isRecurring && (arrayList.get(i).giftTypeId == normalGiftArray.get(
                    position
                ).giftTypeId) && arrayList.get(
                    i
                ).needKey.equals(normalGiftArray.get(position).needKey, ignoreCase = true)
            ) {
                arrayList.removeAt(i)
                break
            }
        }
    }
}
