package com.bralemex.compassionuk.utils

/**
 * A test on one item; HomeResponse.filter keeps the items for which it returns true.
 */
interface MyPredicate<T> {
    fun test(t: T): Boolean
}
