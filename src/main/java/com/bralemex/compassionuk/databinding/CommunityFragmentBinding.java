/*
 * Binds the community_fragment layout, whose fourteen child views are held in final typed fields.
 * These include two Lottie animation views, a RecyclerView and a nested LinearLayout. Unlike the
 * toolbar-based bindings, it has no nested binding; every field is a plain view found directly
 * under the root. inflate produces the tree and passes it to bind. bind checks the ids one after
 * another and stops at the first missing one, throwing with its name. Only a fully resolved tree
 * yields an instance, so every field is non-null for the instance's life.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class CommunityFragmentBinding implements ViewBinding {

    /**
     * The tree's root, typed as LinearLayout because bind casts to it; getRoot hands it out.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgChild;

    @NonNull
    public final TextView textLbl;

    @NonNull
    public final TextView textCity;

    @NonNull
    public final TextView textChildTime;

    @NonNull
    public final TextView textChildPeriod;

    @NonNull
    public final TextView textChildValue;

    @NonNull
    public final TextView textChildDegree;

    /**
     * A LottieAnimationView from the Lottie library; the typed field lets callers use its
     * animation methods without a cast.
     */
    @NonNull
    public final LottieAnimationView lottieLeft;

    @NonNull
    public final LottieAnimationView lottieRight;

    /**
     * Typed as RecyclerView so a caller can set its adapter and layout manager directly.
     */
    @NonNull
    public final RecyclerView rvChild;

    @NonNull
    public final ImageView imgDot;

    /**
     * A nested LinearLayout inside the root, separate from rootView even though both share a type.
     */
    @NonNull
    public final LinearLayout llFaq;

    @NonNull
    public final TextView textContactUs;

    /**
     * Takes all fourteen views in field order. Private, so the only caller is bind, after every
     * lookup has passed.
     */
    private CommunityFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBack,
            @NonNull ImageView imgChild,
            @NonNull TextView textLbl,
            @NonNull TextView textCity,
            @NonNull TextView textChildTime,
            @NonNull TextView textChildPeriod,
            @NonNull TextView textChildValue,
            @NonNull TextView textChildDegree,
            @NonNull LottieAnimationView lottieLeft,
            @NonNull LottieAnimationView lottieRight,
            @NonNull RecyclerView rvChild,
            @NonNull ImageView imgDot,
            @NonNull LinearLayout llFaq,
            @NonNull TextView textContactUs) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgChild = imgChild;
        this.textLbl = textLbl;
        this.textCity = textCity;
        this.textChildTime = textChildTime;
        this.textChildPeriod = textChildPeriod;
        this.textChildValue = textChildValue;
        this.textChildDegree = textChildDegree;
        this.lottieLeft = lottieLeft;
        this.lottieRight = lottieRight;
        this.rvChild = rvChild;
        this.imgDot = imgDot;
        this.llFaq = llFaq;
        this.textContactUs = textContactUs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a tree with no parent and no attaching, so the caller decides where the root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if present, guides layout params only; the attach flag is acted on by the
        // addView below.
        View root = inflater.inflate(R.layout.community_fragment, parent, false);
        // A true flag needs a parent, because a null parent makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup. After any break it therefore names the first absent
        // view among the fourteen, and later ids are not checked.
        missingId: {
            id = R.id.imgBack;
            // findChildViewById searches below rootView, and its generic result is cast at the
            // assignment. A view with this id that is not an ImageView throws ClassCastException
            // here, not the missing-view exception.
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgChild;
            ImageView imgChild = ViewBindings.findChildViewById(rootView, id);
            if (imgChild == null) {
                break missingId;
            }

            id = R.id.textLbl;
            TextView textLbl = ViewBindings.findChildViewById(rootView, id);
            if (textLbl == null) {
                break missingId;
            }

            id = R.id.textCity;
            TextView textCity = ViewBindings.findChildViewById(rootView, id);
            if (textCity == null) {
                break missingId;
            }

            id = R.id.textChildTime;
            TextView textChildTime = ViewBindings.findChildViewById(rootView, id);
            if (textChildTime == null) {
                break missingId;
            }

            id = R.id.textChildPeriod;
            TextView textChildPeriod = ViewBindings.findChildViewById(rootView, id);
            if (textChildPeriod == null) {
                break missingId;
            }

            id = R.id.textChildValue;
            TextView textChildValue = ViewBindings.findChildViewById(rootView, id);
            if (textChildValue == null) {
                break missingId;
            }

            id = R.id.textChildDegree;
            TextView textChildDegree = ViewBindings.findChildViewById(rootView, id);
            if (textChildDegree == null) {
                break missingId;
            }

            id = R.id.lottieLeft;
            // This lookup is typed LottieAnimationView, so the layout must declare that class or a
            // subclass for this id.
            LottieAnimationView lottieLeft = ViewBindings.findChildViewById(rootView, id);
            if (lottieLeft == null) {
                break missingId;
            }

            id = R.id.lottieRight;
            LottieAnimationView lottieRight = ViewBindings.findChildViewById(rootView, id);
            if (lottieRight == null) {
                break missingId;
            }

            id = R.id.rvChild;
            // A missing or wrongly typed rvChild stops the binding here, before imgDot, llFaq and
            // textContactUs are checked.
            RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
            if (rvChild == null) {
                break missingId;
            }

            id = R.id.imgDot;
            ImageView imgDot = ViewBindings.findChildViewById(rootView, id);
            if (imgDot == null) {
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

            // Reached only with all fourteen views non-null; the root cast to LinearLayout can
            // still fail if the layout's root changed type.
            return new CommunityFragmentBinding((LinearLayout) rootView, imgBack, imgChild, textLbl, textCity, textChildTime, textChildPeriod, textChildValue, textChildDegree, lottieLeft, lottieRight, rvChild, imgDot, llFaq, textContactUs);
        }
        // Turns the leftover int id into its resource name. For example, a layout lacking llFaq
        // yields a message ending in id/llFaq.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
