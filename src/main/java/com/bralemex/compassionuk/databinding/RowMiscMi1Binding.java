/*
 * Binds the row_misc_mi1 layout: a FrameLayout root holding a CardView and two TextViews, exposed
 * as final fields. Either inflate overload creates the tree and delegates to bind, and bind may
 * also wrap a tree inflated elsewhere. bind looks each child up by id and throws before
 * construction if any lookup fails.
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

public final class RowMiscMi1Binding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvMi1;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textLabel;

    private RowMiscMi1Binding(@NonNull FrameLayout rootView,
            @NonNull CardView cvMi1,
            @NonNull TextView textDesc,
            @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.cvMi1 = cvMi1;
        this.textDesc = textDesc;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowMiscMi1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowMiscMi1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is never attached during inflation, so the returned view is the row itself
        // rather than parent. parent only shapes its layout parameters, and it must be non-null
        // when attachToParent asks for the later addView.
        View root = inflater.inflate(R.layout.row_misc_mi1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMiscMi1Binding bind(@NonNull View rootView) {
        int id;
        // If cvMi1 and textDesc are found but textLabel is not, the break leaves id at
        // R.id.textLabel and the NullPointerException message carries that resource name.
        missingId: {
            id = R.id.cvMi1;
            CardView cvMi1 = ViewBindings.findChildViewById(rootView, id);
            if (cvMi1 == null) {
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

            return new RowMiscMi1Binding((FrameLayout) rootView, cvMi1, textDesc, textLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
