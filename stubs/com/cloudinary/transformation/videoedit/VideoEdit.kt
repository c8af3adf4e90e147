// Stand-in for Cloudinary's Kotlin URL-generation SDK (com.cloudinary), which Maven Central does
// not serve. Only the type that ITransformableVideo takes.
package com.cloudinary.transformation.videoedit

import com.cloudinary.transformation.Action

/** A video editing action (trim, concatenate, volume...). */
abstract class VideoEdit : Action
