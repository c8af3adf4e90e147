/*
 * Binds the gift_learn_more_fragment layout to typed references for imgBack and the rvGift
 * RecyclerView. inflate creates the tree, and bind looks up both ids, returning the holder or
 * throwing with the name of the first missing id.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class GiftLearnMoreFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    /**
     * Exposed without an adapter or layout manager, since this class sets neither.
     */
    @NonNull
    public final RecyclerView rvGift;

    private GiftLearnMoreFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBack,
            @NonNull RecyclerView rvGift) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.rvGift = rvGift;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftLearnMoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftLearnMoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, then added through addView only when attachToParent is true, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.gift_learn_more_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftLearnMoreFragmentBinding bind(@NonNull View rootView) {
        int id;
        // If imgBack is missing, rvGift is never looked up and the message names imgBack.
        missingId: {
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.rvGift;
            RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
            if (rvGift == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout root element.
            return new GiftLearnMoreFragmentBinding((LinearLayout) rootView, imgBack, rvGift);
        }
        // Converts the int id into its full resource name, ending for example in id/rvGift.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
