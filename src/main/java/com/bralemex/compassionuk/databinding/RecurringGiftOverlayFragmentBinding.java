/*
 * Binds the views of layout R.layout.recurring_gift_overlay_fragment. Its root is a FrameLayout,
 * and its first looked-up child is a CoordinatorLayout. The inflate overloads create the tree and
 * hand it to bind. bind resolves eight IDs in order, starting with clMain, and builds the instance
 * only when every one is found. The first missing view ends the lookups and raises
 * NullPointerException with that ID's name.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RecurringGiftOverlayFragmentBinding implements ViewBinding {

    /**
     * Typed FrameLayout, so bind needs a FrameLayout root and getRoot returns that type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * First lookup in bind, so its absence is reported before any other missing view.
     */
    @NonNull
    public final CoordinatorLayout clMain;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView textLbl;

    @NonNull
    public final TextView textLabel;

    @NonNull
    public final RecyclerView rvGift;

    @NonNull
    public final TextView textContactUs;

    @NonNull
    public final LinearLayout llRemindLater;

    private RecurringGiftOverlayFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull CoordinatorLayout clMain,
            @NonNull ImageView imgBg,
            @NonNull ImageView imgBack,
            @NonNull TextView textLbl,
            @NonNull TextView textLabel,
            @NonNull RecyclerView rvGift,
            @NonNull TextView textContactUs,
            @NonNull LinearLayout llRemindLater) {
        this.rootView = rootView;
        this.clMain = clMain;
        this.imgBg = imgBg;
        this.imgBack = imgBack;
        this.textLbl = textLbl;
        this.textLabel = textLabel;
        this.rvGift = rvGift;
        this.textContactUs = textContactUs;
        this.llRemindLater = llRemindLater;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecurringGiftOverlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: null parent and no attaching, so no container layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecurringGiftOverlayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params. addView below attaches the root when asked,
        // and needs a non-null parent to do so.
        View root = inflater.inflate(R.layout.recurring_gift_overlay_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecurringGiftOverlayFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here with id still set. Example: if clMain is found but
        // textContactUs is missing, id is R.id.textContactUs, llRemindLater is never searched, and
        // the message names textContactUs.
        missingId: {
            id = R.id.clMain;
            CoordinatorLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.imgBg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.textLbl;
            TextView textLbl = ViewBindings.findChildViewById(rootView, id);
            if (textLbl == null) {
                break missingId;
            }

            id = R.id.textLabel;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            id = R.id.rvGift;
            RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
            if (rvGift == null) {
                break missingId;
            }

            id = R.id.textContactUs;
            TextView textContactUs = ViewBindings.findChildViewById(rootView, id);
            if (textContactUs == null) {
                break missingId;
            }

            id = R.id.llRemindLater;
            LinearLayout llRemindLater = ViewBindings.findChildViewById(rootView, id);
            if (llRemindLater == null) {
                break missingId;
            }

            // Cast to FrameLayout. A root of another type throws ClassCastException here, after
            // all lookups have passed.
            return new RecurringGiftOverlayFragmentBinding((FrameLayout) rootView, clMain, imgBg, imgBack, textLbl, textLabel, rvGift, textContactUs, llRemindLater);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
