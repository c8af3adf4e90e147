/*
 * Wraps the row_gift_tracker layout, whose root is a FrameLayout holding a card and three text
 * views, and exposes them as typed final fields. inflate builds the tree and hands its root to
 * bind. bind finds the four children in order and builds the binding only when all of them are
 * present. If any child is missing, bind throws an exception that names it.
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

public final class RowGiftTrackerBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvTracker;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textLabel;

    /**
     * Private, so a binding exists only after bind has found every child.
     */
    private RowGiftTrackerBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cvTracker,
            @NonNull TextView textName,
            @NonNull TextView textDesc,
            @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.cvTracker = cvTracker;
        this.textName = textName;
        this.textDesc = textDesc;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowGiftTrackerBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and nothing is attached, so the root has no layout params from a
        // container until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowGiftTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but false returns the row's own root to pass to bind, rather than
        // parent; if attachToParent is true, the root is then added by hand, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.row_gift_tracker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowGiftTrackerBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a break happens it holds the child that failed: if
        // cvTracker and textName are found but textDesc is not, the exception names textDesc.
        missingId: {
            id = R.id.cvTracker;
            CardView cvTracker = ViewBindings.findChildViewById(rootView, id);
            if (cvTracker == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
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

            // The cast holds only if the layout's root is a FrameLayout; otherwise a
            // ClassCastException is thrown.
            return new RowGiftTrackerBinding((FrameLayout) rootView, cvTracker, textName, textDesc, textLabel);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
