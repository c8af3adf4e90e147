/*
 * Data-binding adapters that let layouts set margins, visibility by login state, Glide images and
 * HTML text through XML attributes. Each is a static method that the generated binding code calls
 * whenever the bound value changes.
 */
package com.bralemex.compassionuk.utils

import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.activity.model.NavigationModel

object BindingAdapterUtils {
    @JvmStatic
    @BindingAdapter("layoutParam")
    fun setLayoutParam(view: TextView, data: NavigationModel) {
        // Only the "app-faq" menu entry gets wrap-content params with an 8-pixel bottom margin.
        // The params are LinearLayout ones, which suit a LinearLayout parent.
        if (CommonHelper.checkString(data.mENUKEY).equals("app-faq", ignoreCase = true)) {
            val layoutParam = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParam.setMargins(0, 0, 0, 8)
            view.layoutParams = layoutParam
        }
    }

    @JvmStatic
    @BindingAdapter("viewVisible")
    fun setView(view: RelativeLayout, data: String?) {
        // Null leaves visibility as it was. Otherwise login state decides the first result, then
        // ENABLE or DISABLE override it: "enable" for a logged-out user is first set GONE, then
        // VISIBLE.
        if (data != null) {
            if (SessionManager(view.context).isUserLoggedIn()) {
                if (CommonHelper.checkString(data).equals("LOGIN", ignoreCase = true)) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
            } else {
                if (CommonHelper.checkString(data).equals("WITHOUT LOGIN", ignoreCase = true)) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
            }
            if (CommonHelper.checkString(data).equals("DISABLE", ignoreCase = true)) {
                view.visibility = View.GONE
            }
            if (CommonHelper.checkString(data).equals("ENABLE", ignoreCase = true)) {
                view.visibility = View.VISIBLE
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["imageUrl"], requireAll = false)
    fun setImageUrl(view: ImageView, url: String?) {
        Glide.with(view.context)
            .load(CommonHelper.checkString(url))
            .into(view)
    }

    /**
     * Either attribute alone triggers this adapter. DiskCacheStrategy.DATA caches the downloaded
     * source data rather than resized results.
     */
    @JvmStatic
    @BindingAdapter(value = ["loadImageUrl", "placeholder"], requireAll = false)
    fun setImageUrl(view: ImageView, url: String?, placeholder: Drawable?) {
        Glide.with(view.context).load(url).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(placeholder)
            .into(view)
    }

    @JvmStatic
    @BindingAdapter(value = ["htmlTextView"])
    fun setHtmlTextView(textView: TextView, html: String) {
        // An empty string keeps the previous text. API 24 and later use the flag-taking fromHtml;
        // older devices use the one-argument form.
        if (!html.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
            } else {
                textView.text = Html.fromHtml(html)

            }

        }

    }


}
