/*
 * Binds the views of layout R.layout.row_accordion under a LinearLayout root: a RelativeLayout, a
 * TextView, an ImageView, an HtmlTextView from the htmltextview library and a plain View. The
 * inflate overloads create the tree and pass it to bind. bind resolves the five IDs in order and
 * throws NullPointerException naming the first absent one.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowAccordionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final ImageView imgExpand;

    /**
     * Typed HtmlTextView, so the view with ID textAns must be of that class or a subclass.
     */
    @NonNull
    public final HtmlTextView textAns;

    /**
     * Typed only as View, so any view class with ID view1 satisfies the lookup.
     */
    @NonNull
    public final View view1;

    private RowAccordionBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlTitle,
            @NonNull TextView textTitle,
            @NonNull ImageView imgExpand,
            @NonNull HtmlTextView textAns,
            @NonNull View view1) {
        this.rootView = rootView;
        this.rlTitle = rlTitle;
        this.textTitle = textTitle;
        this.imgExpand = imgExpand;
        this.textAns = textAns;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowAccordionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowAccordionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with the parent's layout params but without attaching. When attachToParent is
        // true, the addView below attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.row_accordion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowAccordionBinding bind(@NonNull View rootView) {
        int id;
        // Example: if rlTitle is found but textTitle is missing, the block breaks with id set to
        // R.id.textTitle, and imgExpand, textAns and view1 are not searched.
        missingId: {
            id = R.id.rlTitle;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.imgExpand;
            ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
            if (imgExpand == null) {
                break missingId;
            }

            id = R.id.textAns;
            HtmlTextView textAns = ViewBindings.findChildViewById(rootView, id);
            if (textAns == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            return new RowAccordionBinding((LinearLayout) rootView, rlTitle, textTitle, imgExpand, textAns, view1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown with the resource name of the missing ID, so no partly filled binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
