/*
 * Wraps the row_gift_journey_house layout so callers reach its card and image views through typed
 * final fields. The static inflate methods build the view tree and pass its root to bind. bind
 * looks up each child by id and only builds the binding when every child is found. If a child is
 * missing, bind throws and no half-filled binding is returned.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowGiftJourneyHouseBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvMain;

    @NonNull
    public final ImageView imgSrc;

    /**
     * Private, so the only way to get an instance is through bind, after every child lookup has
     * succeeded.
     */
    private RowGiftJourneyHouseBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cvMain,
            @NonNull ImageView imgSrc) {
        this.rootView = rootView;
        this.cvMain = cvMain;
        this.imgSrc = imgSrc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowGiftJourneyHouseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowGiftJourneyHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params that suit it, while passing false
        // makes inflate return the row itself rather than the parent; attaching is then done by
        // hand. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.row_gift_journey_house, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowGiftJourneyHouseBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id holding the first
        // missing child: if cvMain is found and imgSrc is absent, the message names imgSrc.
        missingId: {
            id = R.id.cvMain;
            CardView cvMain = ViewBindings.findChildViewById(rootView, id);
            if (cvMain == null) {
                break missingId;
            }

            id = R.id.imgSrc;
            ImageView imgSrc = ViewBindings.findChildViewById(rootView, id);
            if (imgSrc == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new RowGiftJourneyHouseBinding((LinearLayout) rootView, cvMain, imgSrc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
