/*
 * Gives access to the views of instagram_fragment under a LinearLayout root: a toolbar section
 * bound through CustomToolbarBinding, two images and four texts. inflate builds the hierarchy and
 * passes its root to bind. bind resolves the seven ids one after another, wrapping the toolbar
 * section as soon as it is found. It throws a NullPointerException with the resource name of the
 * first id that is absent.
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

public final class InstagramFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Binding object for the toolbar section, not the view itself; it is created from the view
     * found under R.id.customToolbar.
     */
    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final ImageView instaLogo;

    @NonNull
    public final TextView textInstaName;

    @NonNull
    public final TextView textFollow;

    @NonNull
    public final ImageView imgInsta;

    @NonNull
    public final TextView textLikes;

    @NonNull
    public final TextView textDesc;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is null once
     * constructed.
     */
    private InstagramFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull ImageView instaLogo,
            @NonNull TextView textInstaName,
            @NonNull TextView textFollow,
            @NonNull ImageView imgInsta,
            @NonNull TextView textLikes,
            @NonNull TextView textDesc) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.instaLogo = instaLogo;
        this.textInstaName = textInstaName;
        this.textFollow = textFollow;
        this.imgInsta = imgInsta;
        this.textLikes = textLikes;
        this.textDesc = textDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InstagramFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InstagramFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching; parent still supplies layout params, and the explicit
        // addView below needs it non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.instagram_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InstagramFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order here decides which id an error names: with both imgInsta and textLikes
        // missing, the break happens at imgInsta.
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // Called before the remaining six lookups, so the toolbar binding is built even when a
            // later view is missing and the method then throws.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.instaLogo;
            ImageView instaLogo = ViewBindings.findChildViewById(rootView, id);
            if (instaLogo == null) {
                break missingId;
            }

            id = R.id.textInstaName;
            TextView textInstaName = ViewBindings.findChildViewById(rootView, id);
            if (textInstaName == null) {
                break missingId;
            }

            id = R.id.textFollow;
            TextView textFollow = ViewBindings.findChildViewById(rootView, id);
            if (textFollow == null) {
                break missingId;
            }

            id = R.id.imgInsta;
            ImageView imgInsta = ViewBindings.findChildViewById(rootView, id);
            if (imgInsta == null) {
                break missingId;
            }

            id = R.id.textLikes;
            TextView textLikes = ViewBindings.findChildViewById(rootView, id);
            if (textLikes == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            // Passes the seven views in constructor order, behind the LinearLayout cast of the
            // root.
            return new InstagramFragmentBinding((LinearLayout) rootView, customToolbar, instaLogo, textInstaName, textFollow, imgInsta, textLikes, textDesc);
        }
        // Converts the numeric id left by the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
