/*
 * Binds the row_ale_button layout: a LinearLayout root holding one TextView, textButton. The
 * one-argument inflate delegates to the three-argument form with no parent, which inflates the
 * layout and hands the result to bind for the lookup.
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

public final class RowAleButtonBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textButton;

    private RowAleButtonBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textButton) {
        this.rootView = rootView;
        this.textButton = textButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root keeps default layout params and is left detached.
     */
    @NonNull
    public static RowAleButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowAleButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_ale_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowAleButtonBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so breaking out of this block leaves id naming the
        // absent view for the message below.
        missingId: {
            id = R.id.textButton;
            TextView textButton = ViewBindings.findChildViewById(rootView, id);
            if (textButton == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type makes it
            // throw ClassCastException.
            return new RowAleButtonBinding((LinearLayout) rootView, textButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
