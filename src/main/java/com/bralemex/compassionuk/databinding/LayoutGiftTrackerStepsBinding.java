/*
 * Binds layout_gift_tracker_steps, a LinearLayout holding four step images and four plain views.
 * inflate builds the tree and calls bind, which fetches them in the alternating order imgStep1,
 * view1, imgStep2, view2 and so on. bind returns a binding only if all eight ids exist; the first
 * missing id becomes the message of a NullPointerException.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class LayoutGiftTrackerStepsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgStep1;

    /**
     * Typed only as View, so any widget class may sit under R.id.view1; the same holds for view2
     * to view4.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final ImageView imgStep2;

    @NonNull
    public final View view2;

    @NonNull
    public final ImageView imgStep3;

    @NonNull
    public final View view3;

    @NonNull
    public final ImageView imgStep4;

    @NonNull
    public final View view4;

    /**
     * bind must pass the eight views in this alternating order; exchanging two ImageViews, or two
     * Views, would still compile but attach the wrong widget to a field, and an ImageView is also
     * accepted where View is expected.
     */
    private LayoutGiftTrackerStepsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgStep1,
            @NonNull View view1,
            @NonNull ImageView imgStep2,
            @NonNull View view2,
            @NonNull ImageView imgStep3,
            @NonNull View view3,
            @NonNull ImageView imgStep4,
            @NonNull View view4) {
        this.rootView = rootView;
        this.imgStep1 = imgStep1;
        this.view1 = view1;
        this.imgStep2 = imgStep2;
        this.view2 = view2;
        this.imgStep3 = imgStep3;
        this.view3 = view3;
        this.imgStep4 = imgStep4;
        this.view4 = view4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGiftTrackerStepsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGiftTrackerStepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, with parent supplying layout params; addView runs only when
        // attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_gift_tracker_steps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGiftTrackerStepsBinding bind(@NonNull View rootView) {
        int id;
        // A break from any of the eight checks lands after this block with id set to the failing
        // lookup; for a layout missing view3 and imgStep4, view3 is reported because it is checked
        // first.
        missingId: {
            id = R.id.imgStep1;
            ImageView imgStep1 = ViewBindings.findChildViewById(rootView, id);
            if (imgStep1 == null) {
                break missingId;
            }

            id = R.id.view1;
            // findChildViewById returns null when no descendant of the root carries this id, which
            // is what triggers the break.
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.imgStep2;
            ImageView imgStep2 = ViewBindings.findChildViewById(rootView, id);
            if (imgStep2 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.imgStep3;
            ImageView imgStep3 = ViewBindings.findChildViewById(rootView, id);
            if (imgStep3 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.imgStep4;
            ImageView imgStep4 = ViewBindings.findChildViewById(rootView, id);
            if (imgStep4 == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            // The root must be a LinearLayout here; a different root class throws
            // ClassCastException after all eight lookups pass.
            return new LayoutGiftTrackerStepsBinding((LinearLayout) rootView, imgStep1, view1, imgStep2, view2, imgStep3, view3, imgStep4, view4);
        }
        // Resolves the failing id to its resource name so the exception text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
