/*
 * Holds direct references to the crop screen's views: a LinearLayout root, a CropImageView and a
 * submit TextView. Callers get an instance from inflate, which inflates the layout and hands the
 * root to bind, or from bind on a root that is already inflated. bind resolves both child ids and
 * throws if either is absent, so the public fields are non-null on any instance it returns.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.canhub.cropper.CropImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class ActivityImageCropBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CropImageView cropImageView;

    @NonNull
    public final TextView textSubmit;

    private ActivityImageCropBinding(@NonNull LinearLayout rootView,
            @NonNull CropImageView cropImageView,
            @NonNull TextView textSubmit) {
        this.rootView = rootView;
        this.cropImageView = cropImageView;
        this.textSubmit = textSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
        // Inflation always passes false, so attaching happens here. With attachToParent true, a
        // null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageCropBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id before searching, so a break leaves id naming the first view
        // not found. cropImageView is checked before textSubmit.
        missingId: {
            id = R.id.cropImageView;
            CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
            if (cropImageView == null) {
                break missingId;
            }

            id = R.id.textSubmit;
            TextView textSubmit = ViewBindings.findChildViewById(rootView, id);
            if (textSubmit == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a LinearLayout.
            return new ActivityImageCropBinding((LinearLayout) rootView, cropImageView, textSubmit);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
