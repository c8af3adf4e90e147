/*
 * Holds typed references to the views of the gift_tracker_fragment layout: two images, a name
 * text, a delay card with two texts, and a status RecyclerView. Callers get an instance from
 * inflate, which inflates the layout and delegates to bind, or from bind on an existing tree. bind
 * looks up the seven IDs in declaration order and stops at the first one missing. The root must be
 * a LinearLayout or binding fails on the cast.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class GiftTrackerFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgFaq;

    @NonNull
    public final TextView textName;

    @NonNull
    public final CardView cvDelay;

    @NonNull
    public final TextView textDelay;

    @NonNull
    public final TextView textDelayDesc;

    @NonNull
    public final RecyclerView rvStatus;

    /**
     * Takes views that bind has already checked for null, so the NonNull fields hold for the life
     * of the instance.
     */
    private GiftTrackerFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBack,
            @NonNull ImageView imgFaq,
            @NonNull TextView textName,
            @NonNull CardView cvDelay,
            @NonNull TextView textDelay,
            @NonNull TextView textDelayDesc,
            @NonNull RecyclerView rvStatus) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgFaq = imgFaq;
        this.textName = textName;
        this.cvDelay = cvDelay;
        this.textDelay = textDelay;
        this.textDelayDesc = textDelayDesc;
        this.rvStatus = rvStatus;
    }

    /**
     * Returns the same view passed to bind, narrowed to LinearLayout. This is the view to place in
     * a window or parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftTrackerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftTrackerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent argument only supplies layout params here. Attachment is done explicitly
        // below, so that root is the inflated layout and not parent.
        View root = inflater.inflate(R.layout.gift_tracker_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftTrackerFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, so when a search returns null, the break leaves
        // id holding that step's ID for the message below. For example, if only textDelay is
        // absent, the first four lookups succeed and the exception names textDelay.
        missingId: {
            id = R.id.imgBack;
            // Finds the first view with this ID among rootView's descendants, skipping rootView
            // itself. A view of the wrong type fails the assignment with ClassCastException rather
            // than the missing-ID message.
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgFaq;
            ImageView imgFaq = ViewBindings.findChildViewById(rootView, id);
            if (imgFaq == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.cvDelay;
            CardView cvDelay = ViewBindings.findChildViewById(rootView, id);
            if (cvDelay == null) {
                break missingId;
            }

            id = R.id.textDelay;
            TextView textDelay = ViewBindings.findChildViewById(rootView, id);
            if (textDelay == null) {
                break missingId;
            }

            id = R.id.textDelayDesc;
            TextView textDelayDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDelayDesc == null) {
                break missingId;
            }

            id = R.id.rvStatus;
            RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
            if (rvStatus == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The cast assumes the layout's root is a
            // LinearLayout.
            return new GiftTrackerFragmentBinding((LinearLayout) rootView, imgBack, imgFaq, textName, cvDelay, textDelay, textDelayDesc, rvStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
