// Stand-in for the html-textview library (org.sufficientlysecure:html-textview), which Maven
// Central does not serve. Only the members the app calls.
package org.sufficientlysecure.htmltextview

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

/**
 * A TextView that shows HTML (Html.fromHtml): links are clickable and go to the
 * [OnClickATagListener] when one is set (else they open as usual); images come from the
 * ImageGetter given to [setHtml].
 */
open class HtmlTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr) {

    private var onClickATagListener: OnClickATagListener? = null

    fun setHtml(html: String) {
        setHtml(html, null)
    }

    fun setHtml(html: String, imageGetter: Html.ImageGetter?) {
        val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html, imageGetter, null)
        }
        val text = SpannableStringBuilder(spanned)
        // Html.fromHtml ends paragraphs with blank lines; the last ones would only add padding.
        var end = text.length
        while (end > 0 && Character.isWhitespace(text[end - 1])) end--
        text.delete(end, text.length)
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val spanEnd = text.getSpanEnd(span)
            val flags = text.getSpanFlags(span)
            text.removeSpan(span)
            text.setSpan(ATagSpan(span.url), start, spanEnd, flags)
        }
        setText(text)
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun setOnClickATagListener(listener: OnClickATagListener?) {
        onClickATagListener = listener
    }

    private inner class ATagSpan(url: String?) : URLSpan(url) {
        override fun onClick(widget: View) {
            val listener = onClickATagListener
            if (listener != null) listener.onClick(widget, url) else super.onClick(widget)
        }
    }
}
