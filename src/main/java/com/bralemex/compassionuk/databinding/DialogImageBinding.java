/*
 * Holds the root RelativeLayout and the profile image of the image dialog layout, found by id
 * once. Both inflate overloads load R.layout.dialog_image and pass the tree to bind, which
 * requires imgProfile below the root and a RelativeLayout root.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class DialogImageBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgProfile;

    private DialogImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgProfile) {
        this.rootView = rootView;
        this.imgProfile = imgProfile;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // Passing parent with false lets parent shape the layout parameters without attaching; the
        // later addView does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgProfile;
            ImageView imgProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view handed to bind is not a
            // RelativeLayout.
            return new DialogImageBinding((RelativeLayout) rootView, imgProfile);
        }
        // Only reached when imgProfile is absent; id names it in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
