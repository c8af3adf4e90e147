/*
 * Holds the views of the row_community_journey_number layout: a LinearLayout root with name,
 * description, percent and content TextViews and one ImageView. inflate turns the layout into
 * views and passes the root to bind. bind resolves the five children in the order textName,
 * textDesc, imgSrc, textPercent, textContent, then either creates the holder or throws an
 * exception naming the first missing ID.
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

public final class RowCommunityJourneyNumberBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final ImageView imgSrc;

    /**
     * textPercent is an ordinary TextView, so any percent formatting is done by whoever sets its
     * text.
     */
    @NonNull
    public final TextView textPercent;

    @NonNull
    public final TextView textContent;

    /**
     * Private, so the only instances come from bind, after each argument has been checked against
     * null.
     */
    private RowCommunityJourneyNumberBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textName,
            @NonNull TextView textDesc,
            @NonNull ImageView imgSrc,
            @NonNull TextView textPercent,
            @NonNull TextView textContent) {
        this.rootView = rootView;
        this.textName = textName;
        this.textDesc = textDesc;
        this.imgSrc = imgSrc;
        this.textPercent = textPercent;
        this.textContent = textContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCommunityJourneyNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCommunityJourneyNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not passed to the inflater; the explicit addView below handles
        // attaching, which keeps root equal to the row.
        View root = inflater.inflate(R.layout.row_community_journey_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCommunityJourneyNumberBinding bind(@NonNull View rootView) {
        int id;
        // In a layout with every view except textPercent, the first three lookups succeed and the
        // fourth breaks with id set to R.id.textPercent.
        missingId: {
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

            id = R.id.imgSrc;
            ImageView imgSrc = ViewBindings.findChildViewById(rootView, id);
            if (imgSrc == null) {
                break missingId;
            }

            id = R.id.textPercent;
            TextView textPercent = ViewBindings.findChildViewById(rootView, id);
            if (textPercent == null) {
                break missingId;
            }

            id = R.id.textContent;
            TextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            return new RowCommunityJourneyNumberBinding((LinearLayout) rootView, textName, textDesc, imgSrc, textPercent, textContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name, so the failure names the
        // view that is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
