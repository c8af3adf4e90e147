/*
 * Holds typed references to the my_letter_fragment layout's views. These are a toolbar, two
 * RecyclerViews, a draft card with its text, two RelativeLayouts, an add image with a compose
 * label, and an empty-state LinearLayout. inflate creates the tree and defers to bind, which finds
 * each view by id in a fixed order. bind stops at the first one absent with a NullPointerException
 * naming it. Only a complete set produces an instance, so every public field is non-null once
 * construction succeeds.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class MyLetterFragmentBinding implements ViewBinding {

    /**
     * bind casts the received view to RelativeLayout, so the layout's root must be that type or
     * binding fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final ImageView imgMainBack;

    @NonNull
    public final RecyclerView rvChild;

    @NonNull
    public final CardView cvDraft;

    @NonNull
    public final TextView textDraftBody;

    @NonNull
    public final RelativeLayout rlNote;

    @NonNull
    public final RelativeLayout rlCard;

    @NonNull
    public final ImageView imgPlus;

    @NonNull
    public final TextView textCompose;

    @NonNull
    public final LinearLayout llNoData;

    @NonNull
    public final RecyclerView rvMain;

    /**
     * Private, so instances come only from bind, after all eleven lookups have returned a view.
     */
    private MyLetterFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull ImageView imgMainBack,
            @NonNull RecyclerView rvChild,
            @NonNull CardView cvDraft,
            @NonNull TextView textDraftBody,
            @NonNull RelativeLayout rlNote,
            @NonNull RelativeLayout rlCard,
            @NonNull ImageView imgPlus,
            @NonNull TextView textCompose,
            @NonNull LinearLayout llNoData,
            @NonNull RecyclerView rvMain) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.imgMainBack = imgMainBack;
        this.rvChild = rvChild;
        this.cvDraft = cvDraft;
        this.textDraftBody = textDraftBody;
        this.rlNote = rlNote;
        this.rlCard = rlCard;
        this.imgPlus = imgPlus;
        this.textCompose = textCompose;
        this.llNoData = llNoData;
        this.rvMain = rvMain;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyLetterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyLetterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets it supply layout params; the manual
        // addView below then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.my_letter_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyLetterFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before looking it up, so breaking out leaves id on the first
        // missing view. If cvDraft is absent, the lookups for rvChild and earlier have already
        // succeeded and the message names cvDraft's resource.
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // The toolbar is looked up as a plain View and passed on to CustomToolbarBinding.bind,
            // whose result is what this binding exposes.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.imgMainBack;
            ImageView imgMainBack = ViewBindings.findChildViewById(rootView, id);
            if (imgMainBack == null) {
                break missingId;
            }

            id = R.id.rvChild;
            RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
            if (rvChild == null) {
                break missingId;
            }

            id = R.id.cvDraft;
            CardView cvDraft = ViewBindings.findChildViewById(rootView, id);
            if (cvDraft == null) {
                break missingId;
            }

            id = R.id.textDraftBody;
            TextView textDraftBody = ViewBindings.findChildViewById(rootView, id);
            if (textDraftBody == null) {
                break missingId;
            }

            id = R.id.rlNote;
            RelativeLayout rlNote = ViewBindings.findChildViewById(rootView, id);
            if (rlNote == null) {
                break missingId;
            }

            id = R.id.rlCard;
            RelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
            if (rlCard == null) {
                break missingId;
            }

            id = R.id.imgPlus;
            ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
            if (imgPlus == null) {
                break missingId;
            }

            id = R.id.textCompose;
            TextView textCompose = ViewBindings.findChildViewById(rootView, id);
            if (textCompose == null) {
                break missingId;
            }

            id = R.id.llNoData;
            LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
            if (llNoData == null) {
                break missingId;
            }

            id = R.id.rvMain;
            RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
            if (rvMain == null) {
                break missingId;
            }

            // Argument order must match the constructor exactly. imgMainBack and imgPlus, rvChild
            // and rvMain, textDraftBody and textCompose, and rlNote and rlCard share types, so
            // swapping a pair would still compile but wire the wrong views.
            return new MyLetterFragmentBinding((RelativeLayout) rootView, customToolbar, imgMainBack, rvChild, cvDraft, textDraftBody, rlNote, rlCard, imgPlus, textCompose, llNoData, rvMain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
