/*
 * Gives typed access to the row_your_words layout, a LinearLayout root with two TextViews,
 * textTitle and textAns. Inflation and binding are split so that a holder can come from a fresh
 * inflation or from an existing root, with bind enforcing that both children are present.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowYourWordsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textAns;

    private RowYourWordsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textTitle,
            @NonNull TextView textAns) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.textAns = textAns;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowYourWordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowYourWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always uses attach false. When attachToParent is true, the root is added
        // afterwards, so the holder's root is the row, not the parent.
        View root = inflater.inflate(R.layout.row_your_words, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowYourWordsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // textTitle is checked first, so if both views are absent the message names textTitle
            // only.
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

            // The root must be a LinearLayout for this cast to pass.
            return new RowYourWordsBinding((LinearLayout) rootView, textTitle, textAns);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
