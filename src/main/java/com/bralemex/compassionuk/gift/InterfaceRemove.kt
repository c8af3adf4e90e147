/*
 * Callback interface that passes one boolean flag to its implementer.
 */
package com.bralemex.compassionuk.gift

interface InterfaceRemove {
    fun removedata(flag: Boolean)
}
