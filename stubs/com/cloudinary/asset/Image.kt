// Stand-in for Cloudinary's Kotlin URL-generation SDK (com.cloudinary), which Maven Central does
// not serve. Only what the app calls.
package com.cloudinary.asset

import com.cloudinary.transformation.Action
import com.cloudinary.transformation.IBaseTransformable
import com.cloudinary.transformation.resize.Resize

/** An image asset on the delivery server: its public id and the transformations to apply. */
class Image internal constructor(
    private val baseUrl: String,
    val publicId: String?,
    val actions: List<Action>
) {

    /**
     * The delivery URL, `<base>/image/upload/<action>/.../<publicId>`; the actions are left out
     * when there are none. Null when no public id was set.
     */
    fun generate(): String? {
        val id = publicId?.trim()?.trimStart('/')
        if (id.isNullOrEmpty()) return null
        val parts = ArrayList<String>()
        parts.add(baseUrl)
        parts.add("image")
        parts.add("upload")
        for (action in actions) {
            val component = action.toString()
            if (component.isNotEmpty()) parts.add(component)
        }
        parts.add(id)
        return parts.joinToString("/")
    }

    class Builder internal constructor(private val baseUrl: String) : IBaseTransformable<Builder> {
        private var publicId: String? = null
        private val actions = ArrayList<Action>()

        fun publicId(publicId: String): Builder {
            this.publicId = publicId
            return this
        }

        override fun add(action: Action): Builder {
            actions.add(action)
            return this
        }

        fun resize(resize: Resize): Builder = add(resize)

        fun build(): Image = Image(baseUrl, publicId, ArrayList(actions))
    }
}
