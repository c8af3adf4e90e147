/*
 * Builds a typed holder for the row_ul_layout layout: its LinearLayout root and one HtmlTextView,
 * textUlData. Callers either inflate the layout here or hand an existing root to bind, and the
 * object is constructed only after the lookup succeeds.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowUlLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HtmlTextView textUlData;

    private RowUlLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull HtmlTextView textUlData) {
        this.rootView = rootView;
        this.textUlData = textUlData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowUlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowUlLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_ul_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowUlLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is the failure exit. A null lookup breaks out with id still set to
        // textUlData, so the exception below names that resource, while success returns from
        // inside the block.
        missingId: {
            id = R.id.textUlData;
            HtmlTextView textUlData = ViewBindings.findChildViewById(rootView, id);
            if (textUlData == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the given root is not a LinearLayout, even
            // when the child was found.
            return new RowUlLayoutBinding((LinearLayout) rootView, textUlData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
