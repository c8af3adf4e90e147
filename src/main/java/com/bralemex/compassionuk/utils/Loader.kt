/*
 * Shows a blocking spinner in a dialog that has no title and a transparent background, and also
 * manages a separate PreLoader. start and stop check isShowing and only print exceptions, so
 * repeated or late calls do not throw. showPreLoader builds a new PreLoader each time, and
 * hidePreLoader stops only the latest one, either per instance or through the companion.
 */
package com.bralemex.compassionuk.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.bralemex.compassionuk.R
import com.wang.avi.AVLoadingIndicatorView

class Loader (var context: Context){
    var dialog: Dialog? = Dialog(context)
    var avi: AVLoadingIndicatorView
    private var preloader: PreLoader? = PreLoader(context)
    init {
        // The user cannot cancel the dialog, so only stop() closes it.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
        // Android requires requestFeature before setContentView, so this order must stay.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setContentView(R.layout.loader)
        // The indicator view is public so callers can change its look.
        avi = dialog!!.findViewById(R.id.avi) as AVLoadingIndicatorView
    }
    companion object{
        var preloader: PreLoader? = null
        /**
         * The companion keeps a single shared PreLoader, so hidePreLoader from any caller stops
         * the one shown last.
         */
        fun showPreLoader(context: Context){
            preloader = PreLoader(context)
            preloader?.start()
        }
        fun hidePreLoader(){
            preloader?.stop()
        }
    }
    fun start() {
        try {
            if (!dialog!!.isShowing) {
                dialog!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun stop() {
        try {
            if (dialog != null && dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    /**
     * This instance method sets the instance's private preloader, not the companion's, so it pairs
     * only with this instance's hidePreLoader.
     */
    fun showPreLoader(){
        preloader = PreLoader(context)
        preloader?.start()
    }
    fun hidePreLoader(){
        preloader?.stop()
    }
}
