/*
 * Binds the row_your_gift layout, a RelativeLayout root carrying an ImageView imgRemove and two
 * TextViews, textAmt and textName. Either inflate overload inflates the layout and hands the new
 * root to bind. bind finds each child by id and fails fast with a NullPointerException naming the
 * first absent one. The fields are final and set only in the private constructor, so a holder
 * never changes which views it points at.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowYourGiftBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgRemove;

    @NonNull
    public final TextView textAmt;

    @NonNull
    public final TextView textName;

    private RowYourGiftBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgRemove,
            @NonNull TextView textAmt,
            @NonNull TextView textName) {
        this.rootView = rootView;
        this.imgRemove = imgRemove;
        this.textAmt = textAmt;
        this.textName = textName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowYourGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // This is shorthand for inflating without a parent and without attaching, so the caller
        // decides where getRoot() goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowYourGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_your_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowYourGiftBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookups run in the order imgRemove, textAmt, textName, and a missing imgRemove
            // stops the search before either TextView is checked.
            id = R.id.imgRemove;
            ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
            if (imgRemove == null) {
                break missingId;
            }

            id = R.id.textAmt;
            TextView textAmt = ViewBindings.findChildViewById(rootView, id);
            if (textAmt == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            return new RowYourGiftBinding((RelativeLayout) rootView, imgRemove, textAmt, textName);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
