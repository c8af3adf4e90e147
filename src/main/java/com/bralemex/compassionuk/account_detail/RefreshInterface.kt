/*
 * Callback that lets a child screen ask its caller to refresh.
 */
package com.bralemex.compassionuk.account_detail

interface RefreshInterface {
    fun refresh(b: Boolean?);
}
