/*
 * Passes a Message only when its child is present and its non-null id equals needId; everything
 * else returns false.
 */
package com.bralemex.compassionuk.home.model.hometilemodel

import com.bralemex.compassionuk.utils.MyPredicate

class TimePredicate(private val needId: Int) : MyPredicate<Message> {
    override fun test(t: Message): Boolean {
        if (t.child != null) {
            if (t.child!!.id != null && t.child!!.id == needId) {
                return true
            }
        }
        return false
    }
}
