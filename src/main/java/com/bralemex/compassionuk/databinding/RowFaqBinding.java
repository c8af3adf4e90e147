/*
 * Inflates the FAQ row, binds its title bar, expand icon, title text and answer text, and can fill
 * the two texts from a FaqResponse. A caller gets an instance from inflate or bind, and then calls
 * setData with an entry. setData stores the entry for getData and writes its title and description
 * through BindingAdapterUtils.setHtmlTextView. bind throws on the first missing view ID, so
 * setData can rely on textTitle and textAns being non-null.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;
import com.bralemex.compassionuk.faq.model.FaqResponse;

public final class RowFaqBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final ImageView imgExpand;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textAns;

    @Nullable
    private FaqResponse mData;

    private RowFaqBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlTitle,
            @NonNull ImageView imgExpand,
            @NonNull TextView textTitle,
            @NonNull TextView textAns) {
        this.rootView = rootView;
        this.rlTitle = rlTitle;
        this.imgExpand = imgExpand;
        this.textTitle = textTitle;
        this.textAns = textAns;
    }

    /**
     * Shows the entry's title and answer (both HTML) in textTitle and textAns.
     */
    public void setData(@Nullable FaqResponse data) {
        // The entry is stored before the texts are set, including when it is null, so getData
        // reflects the latest call.
        this.mData = data;
        // Both a null entry and a null field fall back to an empty string, so the helper never
        // receives null. For example, an entry with title "Q" and a null description shows "Q" and
        // an empty answer.
        String title = data != null && data.getTITLE() != null ? data.getTITLE() : "";
        String answer = data != null && data.getDESCRIPTION() != null ? data.getDESCRIPTION() : "";
        com.bralemex.compassionuk.utils.BindingAdapterUtils.setHtmlTextView(this.textTitle, title);
        com.bralemex.compassionuk.utils.BindingAdapterUtils.setHtmlTextView(this.textAns, answer);
    }

    @Nullable
    public FaqResponse getData() {
        return mData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the result is the row root. parent only lends layout params here,
        // and addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.row_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowFaqBinding bind(@NonNull View rootView) {
        // id follows the lookup order rlTitle, imgExpand, textTitle, textAns, so after a break it
        // holds the first missing ID.
        int id;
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

            id = R.id.textAns;
            TextView textAns = ViewBindings.findChildViewById(rootView, id);
            if (textAns == null) {
                break missingId;
            }

            return new RowFaqBinding((LinearLayout) rootView, rlTitle, imgExpand, textTitle, textAns);
        }
        // The resource name turns the numeric ID into its package:id/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
