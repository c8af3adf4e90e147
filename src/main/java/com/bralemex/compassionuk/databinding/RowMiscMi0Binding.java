/*
 * Gives typed access to the card and the two text views of the row_misc_mi0 layout. Both inflate
 * overloads build the view tree and pass its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind finds each child by id and throws if one is absent, so all three public
 * fields are set once an instance exists.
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

public final class RowMiscMi0Binding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvMi0;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textLabel;

    private RowMiscMi0Binding(@NonNull FrameLayout rootView,
            @NonNull CardView cvMi0,
            @NonNull TextView textDesc,
            @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.cvMi0 = cvMi0;
        this.textDesc = textDesc;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowMiscMi0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach off so the call returns the layout's own root, while parent still
     * supplies layout parameters. The root is added afterwards when attachToParent is true, and
     * that needs a non-null parent.
     */
    @NonNull
    public static RowMiscMi0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_misc_mi0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMiscMi0Binding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still holding that view's id, so the message names
        // the first missing view in the order cvMi0, textDesc, textLabel.
        missingId: {
            id = R.id.cvMi0;
            CardView cvMi0 = ViewBindings.findChildViewById(rootView, id);
            if (cvMi0 == null) {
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

            return new RowMiscMi0Binding((FrameLayout) rootView, cvMi0, textDesc, textLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
