/*
 * Gives typed access to the views of the custom_toolbar1 layout. Either inflate overload builds
 * the tree and passes its root to bind. bind looks up each required child by id and throws on the
 * first one absent; only when all are found does it build the object through the private
 * constructor.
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

public final class CustomToolbar1Binding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final RelativeLayout rlToolbar;

    @NonNull
    public final TextView textTitle;

    private CustomToolbar1Binding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgBack,
            @NonNull RelativeLayout rlToolbar,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.rlToolbar = rlToolbar;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomToolbar1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomToolbar1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by hand below, so bind
        // always gets the layout root itself. parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.custom_toolbar1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomToolbar1Binding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still naming the missing view, so the
        // throw below can report it.
        missingId: {
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            // rlToolbar is the root itself, so it and getRoot() return the same RelativeLayout.
            RelativeLayout rlToolbar = (RelativeLayout) rootView;

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new CustomToolbar1Binding((RelativeLayout) rootView, imgBack, rlToolbar, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
