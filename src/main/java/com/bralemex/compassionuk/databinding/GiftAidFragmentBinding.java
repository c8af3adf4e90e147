/*
 * Binds the gift_aid_fragment layout to typed references for a nested custom toolbar, a
 * ScrollView, imgStatus and two text views. inflate builds the tree, and bind resolves the five
 * ids in declaration order, wrapping the toolbar in a CustomToolbarBinding. bind then either
 * constructs the holder or throws, naming the first missing id.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class GiftAidFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomToolbarBinding customToolbar;

    /**
     * Only the ScrollView itself is held. imgStatus, textStatus and textDeclare are looked up from
     * the root as well, not from scrollView.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageView imgStatus;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final TextView textDeclare;

    /**
     * Reached only through bind, so every field is non-null after construction.
     */
    private GiftAidFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull ScrollView scrollView,
            @NonNull ImageView imgStatus,
            @NonNull TextView textStatus,
            @NonNull TextView textDeclare) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.scrollView = scrollView;
        this.imgStatus = imgStatus;
        this.textStatus = textStatus;
        this.textDeclare = textDeclare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftAidFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached binding. Use the other overload with a parent to get that parent's
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftAidFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False here keeps inflation from attaching. Attachment is done by addView below, which
        // throws if parent is null.
        View root = inflater.inflate(R.layout.gift_aid_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftAidFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup skip the return with a single break, while id keeps the
        // failing value.
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // The toolbar is bound via CustomToolbarBinding.bind before scrollView is looked up.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.imgStatus;
            ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgStatus == null) {
                break missingId;
            }

            id = R.id.textStatus;
            TextView textStatus = ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) {
                break missingId;
            }

            id = R.id.textDeclare;
            TextView textDeclare = ViewBindings.findChildViewById(rootView, id);
            if (textDeclare == null) {
                break missingId;
            }

            return new GiftAidFragmentBinding((LinearLayout) rootView, customToolbar, scrollView, imgStatus, textStatus, textDeclare);
        }
        // For example, if textStatus is absent, the break after its lookup leaves id at
        // R.id.textStatus, and the message ends in id/textStatus.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
