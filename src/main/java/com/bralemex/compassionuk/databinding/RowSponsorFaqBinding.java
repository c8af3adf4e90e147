/*
 * Binds the row_sponsor_faq layout: a LinearLayout root containing two RelativeLayouts, an expand
 * image, a title text view and an HtmlTextView for the answer, each exposed as a final field.
 * inflate creates the tree, attaches it to a parent only on request, and passes it to bind. bind
 * requires all five ids to resolve and throws at the first one that does not. A returned binding
 * therefore never holds a null view.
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

public final class RowSponsorFaqBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final ImageView imgExpand;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final RelativeLayout rlMain;

    /**
     * Typed as the HtmlTextView subclass, so callers can use its HTML-aware methods without
     * casting.
     */
    @NonNull
    public final HtmlTextView textAns;

    private RowSponsorFaqBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlTitle,
            @NonNull ImageView imgExpand,
            @NonNull TextView textTitle,
            @NonNull RelativeLayout rlMain,
            @NonNull HtmlTextView textAns) {
        this.rootView = rootView;
        this.rlTitle = rlTitle;
        this.imgExpand = imgExpand;
        this.textTitle = textTitle;
        this.rlMain = rlMain;
        this.textAns = textAns;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowSponsorFaqBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attachment; the row's XML layout params are not resolved
        // until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowSponsorFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attach false gives correct layout params while leaving
        // attachment to the addView below. That call throws NullPointerException if parent is null
        // and attachToParent is true.
        View root = inflater.inflate(R.layout.row_sponsor_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowSponsorFaqBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves id naming the view that was
        // missing. With five lookups in the order rlTitle, imgExpand, textTitle, rlMain, textAns,
        // the first absent one is reported; if only rlMain is absent, the message names rlMain.
        missingId: {
            id = R.id.rlTitle;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.imgExpand;
            ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
            if (imgExpand == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.rlMain;
            RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.textAns;
            // findChildViewById is generic, so the result is cast to HtmlTextView at this
            // assignment. A view of another type under textAns throws ClassCastException here
            // instead of breaking to the missing-id path.
            HtmlTextView textAns = ViewBindings.findChildViewById(rootView, id);
            if (textAns == null) {
                break missingId;
            }

            // The root view itself must be a LinearLayout for this cast to succeed.
            return new RowSponsorFaqBinding((LinearLayout) rootView, rlTitle, imgExpand, textTitle, rlMain, textAns);
        }
        // The int id is turned into its resource name so the message says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
