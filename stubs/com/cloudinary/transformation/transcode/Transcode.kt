// Stand-in for Cloudinary's Kotlin URL-generation SDK (com.cloudinary), which Maven Central does
// not serve. Only the type that ITransformableVideo takes.
package com.cloudinary.transformation.transcode

import com.cloudinary.transformation.Action

/** A video transcoding action (codec, bit rate, fps...). */
abstract class Transcode : Action
