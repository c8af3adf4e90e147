// Stand-in for the html-textview library (org.sufficientlysecure:html-textview), which Maven
// Central does not serve. Only the members the app calls.
package org.sufficientlysecure.htmltextview

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.widget.TextView
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Fetches the images of an HTML text over http(s) in the background. The drawable it returns
 * is empty until its image has arrived; then it is sized (at most the text view's width) and the
 * text view is laid out again.
 */
class HtmlHttpImageGetter(private val container: TextView) : Html.ImageGetter {

    override fun getDrawable(source: String): Drawable {
        val urlDrawable = UrlDrawable()
        executor.execute {
            val bitmap = try {
                val connection = URL(source).openConnection() as HttpURLConnection
                try {
                    connection.inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                Log.w(TAG, "Could not load image $source", e)
                null
            } ?: return@execute
            mainHandler.post {
                val drawable = BitmapDrawable(container.resources, bitmap)
                val density = container.resources.displayMetrics.density
                var width = (bitmap.width * density).toInt()
                var height = (bitmap.height * density).toInt()
                val maxWidth = container.width - container.paddingLeft - container.paddingRight
                if (maxWidth in 1 until width) {
                    height = height * maxWidth / width
                    width = maxWidth
                }
                drawable.setBounds(0, 0, width, height)
                urlDrawable.setBounds(0, 0, width, height)
                urlDrawable.drawable = drawable
                // Setting the text again makes the view measure the now sized image.
                container.text = container.text
                container.invalidate()
            }
        }
        return urlDrawable
    }

    /** Draws the fetched image once it has arrived, nothing before. */
    class UrlDrawable : Drawable() {
        var drawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {
            drawable?.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            drawable?.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    private companion object {
        const val TAG = "HtmlHttpImageGetter"
        val executor = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, TAG).apply { isDaemon = true }
        }
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
