/*
 * Inflates the row_twitter layout, or wraps a root that already exists, and keeps typed references
 * to its LinearLayout root and its single TextView, textTwit. Both inflate overloads end in bind,
 * which is the only path to the private constructor, so every instance holds non-null views.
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

public final class RowTwitterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textTwit;

    private RowTwitterBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textTwit) {
        this.rootView = rootView;
        this.textTwit = textTwit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowTwitterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to resolve the root's XML layout attributes
        // against, so the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowTwitterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false keeps the returned view equal to the new row rather than the
        // parent. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.row_twitter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowTwitterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.textTwit;
            TextView textTwit = ViewBindings.findChildViewById(rootView, id);
            if (textTwit == null) {
                break missingId;
            }

            return new RowTwitterBinding((LinearLayout) rootView, textTwit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
