/*
 * Binds the row_thank_you layout, a LinearLayout root with a CardView and two text views for a
 * name and a description, and exposes all of them as final fields. Each inflate overload ends in
 * bind. bind looks the three ids up in order and throws as soon as one is missing, so a returned
 * binding never has a null field.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowThankYouBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvMain;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textDesc;

    private RowThankYouBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cvMain,
            @NonNull TextView textName,
            @NonNull TextView textDesc) {
        this.rootView = rootView;
        this.cvMain = cvMain;
        this.textName = textName;
        this.textDesc = textDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowThankYouBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the row is not attached and its root layout params are left
        // unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowThankYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false yields correct layout params while keeping attachment
        // in the addView below. That call throws NullPointerException if parent is null and
        // attachToParent is true.
        View root = inflater.inflate(R.layout.row_thank_you, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowThankYouBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup. If cvMain is found but textName is not, the block
        // is left with id equal to R.id.textName, and textDesc is not checked.
        missingId: {
            id = R.id.cvMain;
            CardView cvMain = ViewBindings.findChildViewById(rootView, id);
            if (cvMain == null) {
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

            // Every lookup succeeded; the layout root must be a LinearLayout or this cast throws
            // ClassCastException.
            return new RowThankYouBinding((LinearLayout) rootView, cvMain, textName, textDesc);
        }
        // The failing id is resolved to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
