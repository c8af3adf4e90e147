/*
 * Gives typed access to the four child views of the camera_photo_item layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind, which finds each child by id in order and
 * builds the binding only if all four exist. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class CameraPhotoItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout llImage;

    @NonNull
    public final ImageView imgPic;

    @NonNull
    public final ImageView imgCancel;

    @NonNull
    public final ImageView imgEdit;

    private CameraPhotoItemBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout llImage,
            @NonNull ImageView imgPic,
            @NonNull ImageView imgCancel,
            @NonNull ImageView imgEdit) {
        this.rootView = rootView;
        this.llImage = llImage;
        this.imgPic = imgPic;
        this.imgCancel = imgCancel;
        this.imgEdit = imgEdit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used here only for layout params, and adding the view by addView afterwards
        // means root stays the layout's own root. attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.camera_photo_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraPhotoItemBinding bind(@NonNull View rootView) {
        // Breaking out of the labelled block leaves id at the failed lookup. For example, a
        // missing imgCancel makes the message name R.id.imgCancel, even though llImage and imgPic
        // were found.
        int id;
        missingId: {
            id = R.id.llImage;
            LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
            if (llImage == null) {
                break missingId;
            }

            id = R.id.imgPic;
            ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
            if (imgPic == null) {
                break missingId;
            }

            id = R.id.imgCancel;
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.imgEdit;
            ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
            if (imgEdit == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout, matching getRoot's return type.
            return new CameraPhotoItemBinding((FrameLayout) rootView, llImage, imgPic, imgCancel, imgEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
