/*
 * Gives typed handles to the six views of the row_myphoto layout: two RelativeLayouts, three
 * ImageViews and a date TextView under a FrameLayout root. Both inflate overloads create the tree
 * and call bind, which can also wrap a tree inflated elsewhere. bind checks the children one at a
 * time and builds the binding only after all six are found. The first absent one ends the search,
 * and its resource name goes into a NullPointerException.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowMyphotoBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout rlImage;

    @NonNull
    public final ImageView imgProfile;

    @NonNull
    public final ImageView imgFullView;

    @NonNull
    public final RelativeLayout rlDownload;

    @NonNull
    public final ImageView imgDownload;

    @NonNull
    public final TextView textDate;

    /**
     * Only bind calls this constructor, and only after confirming that every view is non-null.
     */
    private RowMyphotoBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout rlImage,
            @NonNull ImageView imgProfile,
            @NonNull ImageView imgFullView,
            @NonNull RelativeLayout rlDownload,
            @NonNull ImageView imgDownload,
            @NonNull TextView textDate) {
        this.rootView = rootView;
        this.rlImage = rlImage;
        this.imgProfile = imgProfile;
        this.imgFullView = imgFullView;
        this.rlDownload = rlDownload;
        this.imgDownload = imgDownload;
        this.textDate = textDate;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowMyphotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowMyphotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached makes the call return the row's root rather than parent, while
        // parent still informs layout parameters. When attachToParent is true the row is added
        // afterwards, so parent must be non-null then.
        View root = inflater.inflate(R.layout.row_myphoto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMyphotoBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is rlImage, imgProfile, imgFullView, rlDownload, imgDownload, textDate. id
        // always holds the one being searched, so after a break it names the first absent view.
        // For example, if only imgDownload and textDate are missing, the exception reports
        // imgDownload.
        missingId: {
            id = R.id.rlImage;
            RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
            if (rlImage == null) {
                break missingId;
            }

            id = R.id.imgProfile;
            ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.imgFullView;
            ImageView imgFullView = ViewBindings.findChildViewById(rootView, id);
            if (imgFullView == null) {
                break missingId;
            }

            id = R.id.rlDownload;
            RelativeLayout rlDownload = ViewBindings.findChildViewById(rootView, id);
            if (rlDownload == null) {
                break missingId;
            }

            id = R.id.imgDownload;
            ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
            if (imgDownload == null) {
                break missingId;
            }

            id = R.id.textDate;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            // The cast requires the root passed in to be a FrameLayout.
            return new RowMyphotoBinding((FrameLayout) rootView, rlImage, imgProfile, imgFullView, rlDownload, imgDownload, textDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
