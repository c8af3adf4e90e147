/*
 * Collects eleven child views of the meet_fragment layout into one object with a LinearLayout
 * root. Among them are two Lottie animation views, a RecyclerView and a LinearLayout. A fragment
 * obtains the object from inflate, which builds the layout and calls bind, or from bind on a root
 * it already has. bind fetches the children in field order and stops at the first one it cannot
 * find, throwing with that view's resource name; otherwise every field is set and non-null. The
 * binding keeps strong references to all these views, so whatever holds it keeps the view tree
 * reachable.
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

public final class MeetFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgBG;

    @NonNull
    public final ImageView imgPlay;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textDesc;

    /**
     * A LottieAnimationView from the Lottie library; bind finds it by id like any other view and
     * does no animation setup.
     */
    @NonNull
    public final LottieAnimationView lottieLeft;

    @NonNull
    public final LottieAnimationView lottieRight;

    @NonNull
    public final RecyclerView rvChild;

    @NonNull
    public final ImageView imgDot;

    @NonNull
    public final LinearLayout llFAQ;

    @NonNull
    public final TextView textContactUs;

    /**
     * Only bind calls this, after checking each argument, so the assignments never store null.
     */
    private MeetFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBack,
            @NonNull ImageView imgBG,
            @NonNull ImageView imgPlay,
            @NonNull TextView textTitle,
            @NonNull TextView textDesc,
            @NonNull LottieAnimationView lottieLeft,
            @NonNull LottieAnimationView lottieRight,
            @NonNull RecyclerView rvChild,
            @NonNull ImageView imgDot,
            @NonNull LinearLayout llFAQ,
            @NonNull TextView textContactUs) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgBG = imgBG;
        this.imgPlay = imgPlay;
        this.textTitle = textTitle;
        this.textDesc = textDesc;
        this.lottieLeft = lottieLeft;
        this.lottieRight = lottieRight;
        this.rvChild = rvChild;
        this.imgDot = imgDot;
        this.llFAQ = llFAQ;
        this.textContactUs = textContactUs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach; the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only provides layout params at this point; the add below happens only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.meet_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeetFragmentBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the throw after the block reports the exact view that
        // failed.
        int id;
        missingId: {
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgBG;
            ImageView imgBG = ViewBindings.findChildViewById(rootView, id);
            if (imgBG == null) {
                break missingId;
            }

            id = R.id.imgPlay;
            ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
            if (imgPlay == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            // The two Lottie views are checked one after the other; if lottieLeft exists and
            // lottieRight does not, the break leaves id at R.id.lottieRight.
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

            id = R.id.rvChild;
            RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
            if (rvChild == null) {
                break missingId;
            }

            id = R.id.imgDot;
            ImageView imgDot = ViewBindings.findChildViewById(rootView, id);
            if (imgDot == null) {
                break missingId;
            }

            id = R.id.llFAQ;
            LinearLayout llFAQ = ViewBindings.findChildViewById(rootView, id);
            if (llFAQ == null) {
                break missingId;
            }

            id = R.id.textContactUs;
            TextView textContactUs = ViewBindings.findChildViewById(rootView, id);
            if (textContactUs == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned views; a root that is not a
            // LinearLayout makes this cast throw ClassCastException.
            return new MeetFragmentBinding((LinearLayout) rootView, imgBack, imgBG, imgPlay, textTitle, textDesc, lottieLeft, lottieRight, rvChild, imgDot, llFAQ, textContactUs);
        }
        // getResourceName resolves the saved id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
