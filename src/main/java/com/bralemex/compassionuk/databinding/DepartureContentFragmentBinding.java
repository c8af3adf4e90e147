/*
 * Wraps the departure_content_fragment layout, a LinearLayout root holding two images and three
 * text views. inflate builds the tree, and bind resolves all five children by id in the order
 * imgBg, imgBack, textLbl, textDesc, textContactUs. A binding is returned only if every one is
 * found; otherwise the first missing id is reported in a NullPointerException.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class DepartureContentFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView textLbl;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textContactUs;

    private DepartureContentFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBg,
            @NonNull ImageView imgBack,
            @NonNull TextView textLbl,
            @NonNull TextView textDesc,
            @NonNull TextView textContactUs) {
        this.rootView = rootView;
        this.imgBg = imgBg;
        this.imgBack = imgBack;
        this.textLbl = textLbl;
        this.textDesc = textDesc;
        this.textContactUs = textContactUs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepartureContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepartureContentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params from the parent
        // without being added to it; attachment happens on request below and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.departure_content_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepartureContentFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block acts as an early exit: each null lookup breaks out, and id is left
        // holding the id that failed. For example, a missing textDesc skips the last lookup and
        // reports R.id.textDesc.
        missingId: {
            id = R.id.imgBg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.textLbl;
            TextView textLbl = ViewBindings.findChildViewById(rootView, id);
            if (textLbl == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            id = R.id.textContactUs;
            TextView textContactUs = ViewBindings.findChildViewById(rootView, id);
            if (textContactUs == null) {
                break missingId;
            }

            // The root is not looked up but cast, so a root that is not a LinearLayout throws
            // ClassCastException here.
            return new DepartureContentFragmentBinding((LinearLayout) rootView, imgBg, imgBack, textLbl, textDesc, textContactUs);
        }
        // Reached only through a break; the id becomes its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
