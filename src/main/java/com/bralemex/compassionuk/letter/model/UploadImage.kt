/*
 * Holds one image as a content Uri and a File, either of which may be null. The imageUri() and
 * imageFile() methods replace them after construction.
 */
package com.bralemex.compassionuk.letter.model

import android.net.Uri

import java.io.File

class UploadImage(uri: Uri?, file: File?) {
    var imageFile: File? = null
    var imageUri: Uri? = null

    init {
        imageUri = uri
        imageFile = file
    }

    fun imageUri(imageUri: Uri?) {
        this.imageUri = imageUri
    }

    fun imageFile(imageFile: File?) {
        this.imageFile = imageFile
    }
}
