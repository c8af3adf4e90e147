/*
 * Binds the graduate_certificate_fragment layout, whose root is a FrameLayout, to seventeen typed
 * child references: a CoordinatorLayout, a back image, description and contact texts, a loader
 * container, three plain views and three groups of a RelativeLayout, an image and a year text.
 * inflate creates the tree and hands it to bind. bind finds the views in a fixed order and
 * constructs the holder only when every lookup succeeds. Otherwise it throws with the resource
 * name of the first missing ID.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class GraduateCertificateFragmentBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * A child of the root, not the root itself. getRoot returns the FrameLayout, while this field
     * holds the CoordinatorLayout found under the ID rlMain.
     */
    @NonNull
    public final CoordinatorLayout rlMain;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final LinearLayout llLoader;

    /**
     * Typed as plain View, so any view class with ID view1 binds here. The same holds for view2
     * and view3.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView textYear;

    @NonNull
    public final RelativeLayout rl1;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final TextView textYear1;

    @NonNull
    public final RelativeLayout rl2;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final TextView textYear2;

    @NonNull
    public final TextView textContactUs;

    /**
     * Private, and called only after bind has found all seventeen views. Because of this, every
     * field is non-null.
     */
    private GraduateCertificateFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull CoordinatorLayout rlMain,
            @NonNull ImageView imgBack,
            @NonNull TextView textDesc,
            @NonNull LinearLayout llLoader,
            @NonNull View view1,
            @NonNull View view2,
            @NonNull View view3,
            @NonNull RelativeLayout rl,
            @NonNull ImageView img,
            @NonNull TextView textYear,
            @NonNull RelativeLayout rl1,
            @NonNull ImageView img1,
            @NonNull TextView textYear1,
            @NonNull RelativeLayout rl2,
            @NonNull ImageView img2,
            @NonNull TextView textYear2,
            @NonNull TextView textContactUs) {
        this.rootView = rootView;
        this.rlMain = rlMain;
        this.imgBack = imgBack;
        this.textDesc = textDesc;
        this.llLoader = llLoader;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.rl = rl;
        this.img = img;
        this.textYear = textYear;
        this.rl1 = rl1;
        this.img1 = img1;
        this.textYear1 = textYear1;
        this.rl2 = rl2;
        this.img2 = img2;
        this.textYear2 = textYear2;
        this.textContactUs = textContactUs;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GraduateCertificateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GraduateCertificateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that root is the layout's own top view, which bind casts to
        // FrameLayout. When attachToParent is true, parent must be non-null, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.graduate_certificate_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GraduateCertificateFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before every search and left unchanged on break, so the error path
            // always reports the ID of the failing step. Searches run in the order written. For
            // example, if img1 and textContactUs are both absent, img1 is reported.
            id = R.id.rlMain;
            // Searches rootView's descendants only. A view with this ID that is not a
            // CoordinatorLayout fails here with ClassCastException, not with the missing-ID
            // message.
            CoordinatorLayout rlMain = ViewBindings.findChildViewById(rootView, id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            id = R.id.llLoader;
            LinearLayout llLoader = ViewBindings.findChildViewById(rootView, id);
            if (llLoader == null) {
                break missingId;
            }

            // Being typed as View, these three lookups can fail only when the ID is absent, never
            // on type.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // rl, rl1 and rl2 are each looked up by their own ID, with the matching img and
            // textYear fields after each one. None of them is read through another.
            id = R.id.rl;
            RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.textYear;
            TextView textYear = ViewBindings.findChildViewById(rootView, id);
            if (textYear == null) {
                break missingId;
            }

            id = R.id.rl1;
            RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
            if (rl1 == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.textYear1;
            TextView textYear1 = ViewBindings.findChildViewById(rootView, id);
            if (textYear1 == null) {
                break missingId;
            }

            id = R.id.rl2;
            RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
            if (rl2 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.textYear2;
            TextView textYear2 = ViewBindings.findChildViewById(rootView, id);
            if (textYear2 == null) {
                break missingId;
            }

            id = R.id.textContactUs;
            TextView textContactUs = ViewBindings.findChildViewById(rootView, id);
            if (textContactUs == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups return non-null. The cast requires the
            // layout's root to be a FrameLayout.
            return new GraduateCertificateFragmentBinding((FrameLayout) rootView, rlMain, imgBack, textDesc, llLoader, view1, view2, view3, rl, img, textYear, rl1, img1, textYear1, rl2, img2, textYear2, textContactUs);
        }
        // Converts the numeric id left by the failed step into its full resource name, so the
        // exception identifies the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
