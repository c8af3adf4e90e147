/*
 * Each run sets the label and reposts itself on the handler, so one post keeps it animating; the
 * holder must be a LoadTile2Holder or the cast fails.
 */
package com.bralemex.compassionuk.home

import android.os.Handler
import androidx.recyclerview.widget.RecyclerView

// Cycles the loading dots once a second
class LoadTile2Runnable(private val holder: RecyclerView.ViewHolder,
                        private val handler: Handler) : Runnable {
     var count = 0
    override fun run() {
        count++
        when (count) {
            1 -> (holder as HomeAdapter.LoadTile2Holder).binding.textName.text = "Loading."
            2 -> (holder as HomeAdapter.LoadTile2Holder).binding.textName.text = "Loading.."
            3 -> (holder as HomeAdapter.LoadTile2Holder).binding.textName.text = "Loading..."
        }
        // Resetting after three makes the next run show one dot again.
        if (count == 3) {
            count = 0
        }
        handler.postDelayed(this, 1000)
    }
}
