/*
 * Binds row_child_ch2, a FrameLayout root with a CardView (cvCh2), an ImageView (imgPhoto) and two
 * TextViews (textName, textLabel). Inflation funnels into bind, which resolves the four children
 * in that order. The first child not found ends the lookups and is named in a
 * NullPointerException; otherwise all four are stored with the root in final fields.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowChildCh2Binding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvCh2;

    /**
     * The image is looked up by imgPhoto, not the profileImage id that the neighbouring row
     * bindings use.
     */
    @NonNull
    public final ImageView imgPhoto;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textLabel;

    private RowChildCh2Binding(@NonNull FrameLayout rootView,
            @NonNull CardView cvCh2,
            @NonNull ImageView imgPhoto,
            @NonNull TextView textName,
            @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.cvCh2 = cvCh2;
        this.imgPhoto = imgPhoto;
        this.textName = textName;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowChildCh2Binding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is neither attached nor given parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowChildCh2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_child_ch2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowChildCh2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cvCh2;
            CardView cvCh2 = ViewBindings.findChildViewById(rootView, id);
            if (cvCh2 == null) {
                break missingId;
            }

            id = R.id.imgPhoto;
            // findChildViewById returns null rather than throwing when nothing matches, and that
            // null drives the break below.
            ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.textLabel;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout; the lookups above search beneath it, and this
            // cast fails for any other root type.
            return new RowChildCh2Binding((FrameLayout) rootView, cvCh2, imgPhoto, textName, textLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
