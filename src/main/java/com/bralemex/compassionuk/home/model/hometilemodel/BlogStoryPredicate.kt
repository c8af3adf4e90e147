/*
 * Matches a Message whose blog title equals the given title, ignoring case; a message without a
 * blog never matches.
 */
package com.bralemex.compassionuk.home.model.hometilemodel

import com.bralemex.compassionuk.utils.MyPredicate

class BlogStoryPredicate(private val title: String?) : MyPredicate<Message> {
    override fun test(t: Message): Boolean {
        if (t.blog != null) {
            // A null title never equals a non-null blog title, so it can never match one.
            if (t.blog!!.title.equals(title, ignoreCase = true)) {
                return true
            }
        }
        return false
    }
}
