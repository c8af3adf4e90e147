/*
 * Holds typed references to the views of the departure photo layout. The views are a back image, a
 * header image, a label, top and bottom images around a RecyclerView, a name and a contact text.
 * Both inflate overloads end in bind. bind resolves the eight child views in order and throws on
 * the first one it cannot find. The root is cast to LinearLayout only after every lookup succeeds.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

/**
 * Fields are final and set once, so an instance reflects the hierarchy as it was when bind ran.
 */
public final class DeparturePhotoFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgHeader;

    @NonNull
    public final TextView textLabel;

    @NonNull
    public final ImageView imgTop;

    @NonNull
    public final RecyclerView rvPhoto;

    @NonNull
    public final ImageView imgBottom;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textContactUs;

    /**
     * Private, so the only way to obtain an instance is through bind, which guarantees every
     * argument is non-null.
     */
    private DeparturePhotoFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBack,
            @NonNull ImageView imgHeader,
            @NonNull TextView textLabel,
            @NonNull ImageView imgTop,
            @NonNull RecyclerView rvPhoto,
            @NonNull ImageView imgBottom,
            @NonNull TextView textName,
            @NonNull TextView textContactUs) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgHeader = imgHeader;
        this.textLabel = textLabel;
        this.imgTop = imgTop;
        this.rvPhoto = rvPhoto;
        this.imgBottom = imgBottom;
        this.textName = textName;
        this.textContactUs = textContactUs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeparturePhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeparturePhotoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns the inflated layout root rather than the parent because attachToRoot is false.
        // The parent is used only to build layout params, and is added to by hand below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.departure_photo_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeparturePhotoFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block means a lookup failed. id then still holds that view's id for
        // the error message.
        missingId: {
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgHeader;
            ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
            if (imgHeader == null) {
                break missingId;
            }

            id = R.id.textLabel;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            id = R.id.imgTop;
            ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
            if (imgTop == null) {
                break missingId;
            }

            id = R.id.rvPhoto;
            RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rvPhoto == null) {
                break missingId;
            }

            id = R.id.imgBottom;
            ImageView imgBottom = ViewBindings.findChildViewById(rootView, id);
            if (imgBottom == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.textContactUs;
            TextView textContactUs = ViewBindings.findChildViewById(rootView, id);
            if (textContactUs == null) {
                break missingId;
            }

            // Reached only when all eight lookups are non-null. The cast assumes the layout's root
            // element is a LinearLayout.
            return new DeparturePhotoFragmentBinding((LinearLayout) rootView, imgBack, imgHeader, textLabel, imgTop, rvPhoto, imgBottom, textName, textContactUs);
        }
        // Converts the failing numeric id to its resource name so that the NullPointerException
        // identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
