// Stand-in for Cloudinary's Kotlin URL-generation SDK (com.cloudinary), which Maven Central does
// not serve.
package com.cloudinary.transformation

/** Something that collects transformation actions; add returns the receiver for chaining. */
interface IBaseTransformable<T> {
    fun add(action: Action): T
}
