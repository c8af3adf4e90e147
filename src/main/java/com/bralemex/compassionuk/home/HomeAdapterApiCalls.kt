/*
 * Thin helpers around platform calls: attaching a scroll listener to a NestedScrollView, an empty
 * function, and building a NotificationChannel.
 */
package com.bralemex.compassionuk.home

import android.app.NotificationChannel
import android.view.View
import androidx.core.widget.NestedScrollView

object HomeAdapterApiCalls {
  inline fun setScrollChangeListener(
    nestedScrollView: NestedScrollView,
    onScrollChangeListener: View.OnScrollChangeListener) {
    nestedScrollView.setOnScrollChangeListener(onScrollChangeListener)
  }

  fun noOp() {}

  fun createChannel(
    id: String?,
    name: CharSequence?,
    importance: Int
  ): NotificationChannel {
    // This constructor exists only from API level 26, so callers on older devices must guard the
    // call.
    return NotificationChannel(id, name, importance)
  }
}
