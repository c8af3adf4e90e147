/*
 * Opens imageFile for writing and truncates any existing contents; the caller owns the returned
 * stream and must close it.
 */
package com.bralemex.compassionuk.departure_journey

import java.io.File
import java.io.FileOutputStream

fun DepartureGraduateFragment.openImageStream(imageFile: File): FileOutputStream {
    return FileOutputStream(imageFile)
}
