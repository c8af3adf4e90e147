/*
 * Binds the splash layout: a RelativeLayout root and two ImageViews. inflate inflates the layout
 * without attaching and passes the root to bind. bind finds imgSrc1, then imgSrc2, and throws
 * NullPointerException naming the first one missing, so a returned instance holds both images.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgSrc1;

    @NonNull
    public final ImageView imgSrc2;

    private ActivitySplashBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgSrc1,
            @NonNull ImageView imgSrc2) {
        this.rootView = rootView;
        this.imgSrc1 = imgSrc1;
        this.imgSrc2 = imgSrc2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left unattached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id set to the view that failed. If both are missing, only imgSrc1 is
        // reported, because it is searched first.
        missingId: {
            id = R.id.imgSrc1;
            ImageView imgSrc1 = ViewBindings.findChildViewById(rootView, id);
            if (imgSrc1 == null) {
                break missingId;
            }

            id = R.id.imgSrc2;
            ImageView imgSrc2 = ViewBindings.findChildViewById(rootView, id);
            if (imgSrc2 == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout.
            return new ActivitySplashBinding((RelativeLayout) rootView, imgSrc1, imgSrc2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
