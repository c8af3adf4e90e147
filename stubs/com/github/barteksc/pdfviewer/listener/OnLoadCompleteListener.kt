// Stand-in for the android-pdf-viewer library (com.github.barteksc.pdfviewer), whose served fork
// needs native pdfium.
package com.github.barteksc.pdfviewer.listener

/** Told, on the main thread, that a document has been read, with its number of pages. */
fun interface OnLoadCompleteListener {
    fun loadComplete(nbPages: Int)
}
