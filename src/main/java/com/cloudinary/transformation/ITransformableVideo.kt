/*
 * Adds transcode and videoEdit actions to video transformables, each passing its action to the
 * inherited add and returning add's result.
 */
package com.cloudinary.transformation

import com.cloudinary.transformation.transcode.Transcode
import com.cloudinary.transformation.videoedit.VideoEdit

interface ITransformableVideo<T> : IBaseTransformable<T> {
    // Transformation Methods
    fun transcode(transcode: Transcode) = add(transcode)
    fun videoEdit(videoEdit: VideoEdit) = add(videoEdit)
}
