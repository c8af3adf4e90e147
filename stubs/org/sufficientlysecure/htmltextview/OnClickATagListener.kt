// Stand-in for the html-textview library (org.sufficientlysecure:html-textview), which Maven
// Central does not serve.
package org.sufficientlysecure.htmltextview

import android.view.View

/** Told when a link (an <a href>) in an HtmlTextView is tapped, instead of opening it. */
fun interface OnClickATagListener {
    fun onClick(widget: View, href: String?)
}
