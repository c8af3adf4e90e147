/*
 * Holds typed references to the views of the departure letter layout, so each view is looked up
 * once instead of on every use. Both inflate overloads end in bind. bind looks up fifteen child
 * views by id in a fixed order. The first view it cannot find stops the process with an exception
 * that names that id. The layout root is kept apart from the child views, is returned by getRoot,
 * and must be a LinearLayout.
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
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

/**
 * Every field is final and set once by the private constructor, so later changes to the view
 * hierarchy are not seen here; a caller needing a fresh view must bind again.
 */
public final class DepartureLetterFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView textLbl;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final CardView cvRead;

    @NonNull
    public final TextView textRead;

    @NonNull
    public final CardView cvWrite;

    @NonNull
    public final TextView textWrite;

    @NonNull
    public final ImageView imgSendStatus;

    @NonNull
    public final CardView cvPray;

    @NonNull
    public final TextView textPray;

    @NonNull
    public final RecyclerView rvChild;

    @NonNull
    public final LottieAnimationView lottieLeft;

    @NonNull
    public final LottieAnimationView lottieRight;

    @NonNull
    public final LinearLayout llFaq;

    @NonNull
    public final TextView textContactUs;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no field of a
     * constructed instance is null.
     */
    private DepartureLetterFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBack,
            @NonNull TextView textLbl,
            @NonNull TextView textDesc,
            @NonNull CardView cvRead,
            @NonNull TextView textRead,
            @NonNull CardView cvWrite,
            @NonNull TextView textWrite,
            @NonNull ImageView imgSendStatus,
            @NonNull CardView cvPray,
            @NonNull TextView textPray,
            @NonNull RecyclerView rvChild,
            @NonNull LottieAnimationView lottieLeft,
            @NonNull LottieAnimationView lottieRight,
            @NonNull LinearLayout llFaq,
            @NonNull TextView textContactUs) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.textLbl = textLbl;
        this.textDesc = textDesc;
        this.cvRead = cvRead;
        this.textRead = textRead;
        this.cvWrite = cvWrite;
        this.textWrite = textWrite;
        this.imgSendStatus = imgSendStatus;
        this.cvPray = cvPray;
        this.textPray = textPray;
        this.rvChild = rvChild;
        this.lottieLeft = lottieLeft;
        this.lottieRight = lottieRight;
        this.llFaq = llFaq;
        this.textContactUs = textContactUs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepartureLetterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepartureLetterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout root itself
        // rather than the parent. Passing the parent still lets the root's layout params be built
        // for that parent's type.
        View root = inflater.inflate(R.layout.departure_letter_fragment, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepartureLetterFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was missing.
        int id;
        // Any break skips the return and falls through to the throw below, so reaching the return
        // means all fifteen lookups succeeded.
        missingId: {
            id = R.id.imgBack;
            // findChildViewById searches the descendants of the root and returns null when no view
            // carries this id.
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.textLbl;
            TextView textLbl = ViewBindings.findChildViewById(rootView, id);
            if (textLbl == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            id = R.id.cvRead;
            CardView cvRead = ViewBindings.findChildViewById(rootView, id);
            if (cvRead == null) {
                break missingId;
            }

            id = R.id.textRead;
            TextView textRead = ViewBindings.findChildViewById(rootView, id);
            if (textRead == null) {
                break missingId;
            }

            id = R.id.cvWrite;
            CardView cvWrite = ViewBindings.findChildViewById(rootView, id);
            if (cvWrite == null) {
                break missingId;
            }

            id = R.id.textWrite;
            TextView textWrite = ViewBindings.findChildViewById(rootView, id);
            if (textWrite == null) {
                break missingId;
            }

            id = R.id.imgSendStatus;
            ImageView imgSendStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgSendStatus == null) {
                break missingId;
            }

            id = R.id.cvPray;
            CardView cvPray = ViewBindings.findChildViewById(rootView, id);
            if (cvPray == null) {
                break missingId;
            }

            id = R.id.textPray;
            TextView textPray = ViewBindings.findChildViewById(rootView, id);
            if (textPray == null) {
                break missingId;
            }

            id = R.id.rvChild;
            RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
            if (rvChild == null) {
                break missingId;
            }

            id = R.id.lottieLeft;
            LottieAnimationView lottieLeft = ViewBindings.findChildViewById(rootView, id);
            if (lottieLeft == null) {
                break missingId;
            }

            id = R.id.lottieRight;
            LottieAnimationView lottieRight = ViewBindings.findChildViewById(rootView, id);
            if (lottieRight == null) {
                break missingId;
            }

            id = R.id.llFaq;
            LinearLayout llFaq = ViewBindings.findChildViewById(rootView, id);
            if (llFaq == null) {
                break missingId;
            }

            id = R.id.textContactUs;
            TextView textContactUs = ViewBindings.findChildViewById(rootView, id);
            if (textContactUs == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups. A root that is not a LinearLayout
            // throws ClassCastException even though every child was found.
            return new DepartureLetterFragmentBinding((LinearLayout) rootView, imgBack, textLbl, textDesc, cvRead, textRead, cvWrite, textWrite, imgSendStatus, cvPray, textPray, rvChild, lottieLeft, lottieRight, llFaq, textContactUs);
        }
        // getResourceName turns the int id into its full resource name, ending for example in
        // id/llFaq, so the message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
