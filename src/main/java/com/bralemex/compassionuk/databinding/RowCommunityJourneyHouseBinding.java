/*
 * Binds the row_community_journey_house layout: a LinearLayout root holding an image and two text
 * views for a name and a description. Both inflate overloads delegate to bind. bind resolves
 * imgSrc, textName and textDesc in that order and constructs the holder only when all three are
 * present.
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

public final class RowCommunityJourneyHouseBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Public and final, so callers set content on this view directly; the reference never changes
     * after construction.
     */
    @NonNull
    public final ImageView imgSrc;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textDesc;

    private RowCommunityJourneyHouseBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgSrc,
            @NonNull TextView textName,
            @NonNull TextView textDesc) {
        this.rootView = rootView;
        this.imgSrc = imgSrc;
        this.textName = textName;
        this.textDesc = textDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCommunityJourneyHouseBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root has no layout params from a container until it is
        // added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCommunityJourneyHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_community_journey_house, parent, false);
        // Attaching by hand after an unattached inflate keeps root pointing at the row, not at
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCommunityJourneyHouseBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten just before each lookup, so after a break it names the missing view.
        // For example, it holds R.id.textName when only the image exists.
        missingId: {
            id = R.id.imgSrc;
            ImageView imgSrc = ViewBindings.findChildViewById(rootView, id);
            if (imgSrc == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            return new RowCommunityJourneyHouseBinding((LinearLayout) rootView, imgSrc, textName, textDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
