/*
 * Rejects only messages whose subType is ST1 in any letter case; all others pass.
 */
package com.bralemex.compassionuk.home.model.hometilemodel

import com.bralemex.compassionuk.utils.MyPredicate

class PrayerPointPredicate : MyPredicate<Message> {
    override fun test(t: Message): Boolean {
        return !t.subType.equals("ST1", ignoreCase = true)
    }
}
