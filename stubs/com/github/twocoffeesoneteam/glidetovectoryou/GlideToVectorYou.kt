// Stand-in for the GlideToVectorYou library (com.github.twocoffeesoneteam:glidetovectoryou), which
// Maven Central does not serve. It hands the load on to Glide.
package com.github.twocoffeesoneteam.glidetovectoryou

import android.app.Activity
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads an image (in the library: an SVG) from a URI into an ImageView through Glide. */
class GlideToVectorYou private constructor() {

    private var activity: Activity? = null

    fun with(activity: Activity): GlideToVectorYou {
        this.activity = activity
        return this
    }

    fun load(uri: Uri, imageView: ImageView) {
        val activity = activity ?: throw IllegalStateException("Call with(activity) first")
        Glide.with(activity).load(uri).into(imageView)
    }

    companion object {
        @JvmStatic
        fun init(): GlideToVectorYou = GlideToVectorYou()
    }
}
