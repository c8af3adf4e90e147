/*
 * Wraps an inflated row_misc_mi2 layout so callers reach its cvMi2 card, textDesc and textLabel
 * without their own id lookups. Inflation always funnels into bind, which checks for each child in
 * turn. bind builds the object only when all three exist, and otherwise throws with the name of
 * the missing id.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowMiscMi2Binding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvMi2;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textLabel;

    private RowMiscMi2Binding(@NonNull FrameLayout rootView,
            @NonNull CardView cvMi2,
            @NonNull TextView textDesc,
            @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.cvMi2 = cvMi2;
        this.textDesc = textDesc;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowMiscMi2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowMiscMi2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and calling addView separately keeps the return value pointed at the
        // inflated row. With attachToParent set, a null parent would throw at parent.addView.
        View root = inflater.inflate(R.layout.row_misc_mi2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMiscMi2Binding bind(@NonNull View rootView) {
        // id is updated before every lookup, so after a break it identifies exactly the child that
        // was not found; lookups stop at the first miss.
        int id;
        missingId: {
            id = R.id.cvMi2;
            CardView cvMi2 = ViewBindings.findChildViewById(rootView, id);
            if (cvMi2 == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            id = R.id.textLabel;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            // Casting requires the root passed to bind to be a FrameLayout, not just any View.
            return new RowMiscMi2Binding((FrameLayout) rootView, cvMi2, textDesc, textLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
