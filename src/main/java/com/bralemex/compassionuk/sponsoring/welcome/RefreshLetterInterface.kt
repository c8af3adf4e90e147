/*
 * Callback reporting, as a boolean, whether something should refresh.
 */
package com.bralemex.compassionuk.sponsoring.welcome

interface RefreshLetterInterface {
    fun onRefresh(isRefresh: Boolean)
}
