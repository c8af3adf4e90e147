/*
 * Binds the row_community_co1 layout, keeping its FrameLayout root, a CardView and a distance
 * TextView. inflate creates the view tree and hands it to bind, and bind can also wrap a view that
 * was inflated elsewhere.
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

public final class RowCommunityCo1Binding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvCo1;

    @NonNull
    public final TextView textDistance;

    private RowCommunityCo1Binding(@NonNull FrameLayout rootView,
            @NonNull CardView cvCo1,
            @NonNull TextView textDistance) {
        this.rootView = rootView;
        this.cvCo1 = cvCo1;
        this.textDistance = textDistance;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout passed to the constructor, typed more narrowly than the View
        // that ViewBinding requires.
        return rootView;
    }

    @NonNull
    public static RowCommunityCo1Binding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller adds getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCommunityCo1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_community_co1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCommunityCo1Binding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order cvCo1, then textDistance; if both are absent, only cvCo1 is
        // reported.
        missingId: {
            id = R.id.cvCo1;
            CardView cvCo1 = ViewBindings.findChildViewById(rootView, id);
            if (cvCo1 == null) {
                break missingId;
            }

            id = R.id.textDistance;
            TextView textDistance = ViewBindings.findChildViewById(rootView, id);
            if (textDistance == null) {
                break missingId;
            }

            return new RowCommunityCo1Binding((FrameLayout) rootView, cvCo1, textDistance);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying its resource name. For
        // example, a layout lacking textDistance yields a message ending in id/textDistance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
