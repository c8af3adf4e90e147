/*
 * Binds image_layout, a LinearLayout with one image and one text. inflate builds the views and
 * calls bind, which requires both ids to be found below the root and otherwise throws, naming the
 * first missing one.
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

public final class ImageLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Image view under R.id.imgBlogData; located before textName, so it is the one reported when
     * both are absent.
     */
    @NonNull
    public final ImageView imgBlogData;

    @NonNull
    public final TextView textName;

    private ImageLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBlogData,
            @NonNull TextView textName) {
        this.rootView = rootView;
        this.imgBlogData = imgBlogData;
        this.textName = textName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // No attachment during inflation; the root is added to parent only when attachToParent is
        // true, which makes a null parent fail at addView.
        View root = inflater.inflate(R.layout.image_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first stores its id, so a break out of this block carries the id of the
        // view that was not found.
        missingId: {
            id = R.id.imgBlogData;
            ImageView imgBlogData = ViewBindings.findChildViewById(rootView, id);
            if (imgBlogData == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            // Requires the root handed to bind to be a LinearLayout; otherwise the cast throws
            // ClassCastException.
            return new ImageLayoutBinding((LinearLayout) rootView, imgBlogData, textName);
        }
        // id still holds the lookup that failed, and getResourceName turns it into text for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
