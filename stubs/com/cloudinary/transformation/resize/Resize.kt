// Stand-in for Cloudinary's Kotlin URL-generation SDK (com.cloudinary), which Maven Central does
// not serve. Only the fill resize the app uses.
package com.cloudinary.transformation.resize

import com.cloudinary.transformation.Action

/** A resize action: crop mode plus the set dimensions, as URL parameters sorted by key. */
abstract class Resize internal constructor(
    private val cropMode: String,
    private val width: Int?,
    private val height: Int?
) : Action {

    override fun toString(): String {
        val params = ArrayList<String>()
        params.add("c_$cropMode")
        height?.let { params.add("h_$it") }
        width?.let { params.add("w_$it") }
        return params.sorted().joinToString(",")
    }

    /** Scales to fill the given size exactly, cropping what overflows. */
    class Fill internal constructor(width: Int?, height: Int?) : Resize("fill", width, height)

    class FillBuilder {
        private var width: Int? = null
        private var height: Int? = null

        fun width(width: Int): FillBuilder {
            this.width = width
            return this
        }

        fun height(height: Int): FillBuilder {
            this.height = height
            return this
        }

        fun build(): Fill = Fill(width, height)
    }

    companion object {
        fun fill(options: (FillBuilder.() -> Unit)? = null): Fill {
            val builder = FillBuilder()
            options?.let { builder.it() }
            return builder.build()
        }
    }
}
