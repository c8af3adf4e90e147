/*
 * Wraps the row_community_co2 layout: a CardView plus child-prefixed and user-prefixed groups,
 * each made of an image and three text views for city, degree and value. The inflate overloads
 * build the tree from the layout and delegate to bind. bind finds the nine required children by
 * ID, in the order the fields are declared, then either returns a filled holder or throws an
 * exception naming the first ID it could not find. The fields are public and final, so callers set
 * text and images directly on the views.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowCommunityCo2Binding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvCo2;

    @NonNull
    public final ImageView imgChild;

    @NonNull
    public final TextView textChildCity;

    @NonNull
    public final TextView textChildDegree;

    @NonNull
    public final TextView textChildValue;

    @NonNull
    public final ImageView imgUser;

    @NonNull
    public final TextView textUserCity;

    @NonNull
    public final TextView textUserDegree;

    @NonNull
    public final TextView textUserValue;

    /**
     * The constructor only stores references; it is private, so every instance has passed the null
     * checks in bind.
     */
    private RowCommunityCo2Binding(@NonNull FrameLayout rootView,
            @NonNull CardView cvCo2,
            @NonNull ImageView imgChild,
            @NonNull TextView textChildCity,
            @NonNull TextView textChildDegree,
            @NonNull TextView textChildValue,
            @NonNull ImageView imgUser,
            @NonNull TextView textUserCity,
            @NonNull TextView textUserDegree,
            @NonNull TextView textUserValue) {
        this.rootView = rootView;
        this.cvCo2 = cvCo2;
        this.imgChild = imgChild;
        this.textChildCity = textChildCity;
        this.textChildDegree = textChildDegree;
        this.textChildValue = textChildValue;
        this.imgUser = imgUser;
        this.textUserCity = textUserCity;
        this.textUserDegree = textUserDegree;
        this.textUserValue = textUserValue;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCommunityCo2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCommunityCo2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params here; passing false keeps inflate returning the
        // row root, which is what bind expects.
        View root = inflater.inflate(R.layout.row_community_co2, parent, false);
        // With attachToParent true, addView appends the new row as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCommunityCo2Binding bind(@NonNull View rootView) {
        int id;
        // Breaking out of the labeled block skips the constructor call and drops to the error
        // path, so all nine checks share a single throw.
        missingId: {
            id = R.id.cvCo2;
            CardView cvCo2 = ViewBindings.findChildViewById(rootView, id);
            if (cvCo2 == null) {
                break missingId;
            }

            id = R.id.imgChild;
            ImageView imgChild = ViewBindings.findChildViewById(rootView, id);
            if (imgChild == null) {
                break missingId;
            }

            id = R.id.textChildCity;
            TextView textChildCity = ViewBindings.findChildViewById(rootView, id);
            if (textChildCity == null) {
                break missingId;
            }

            id = R.id.textChildDegree;
            TextView textChildDegree = ViewBindings.findChildViewById(rootView, id);
            if (textChildDegree == null) {
                break missingId;
            }

            id = R.id.textChildValue;
            TextView textChildValue = ViewBindings.findChildViewById(rootView, id);
            if (textChildValue == null) {
                break missingId;
            }

            // The user-prefixed views are checked from here on; a layout missing imgUser but
            // containing every child-prefixed view fails at this step.
            id = R.id.imgUser;
            ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
            if (imgUser == null) {
                break missingId;
            }

            id = R.id.textUserCity;
            TextView textUserCity = ViewBindings.findChildViewById(rootView, id);
            if (textUserCity == null) {
                break missingId;
            }

            id = R.id.textUserDegree;
            TextView textUserDegree = ViewBindings.findChildViewById(rootView, id);
            if (textUserDegree == null) {
                break missingId;
            }

            id = R.id.textUserValue;
            TextView textUserValue = ViewBindings.findChildViewById(rootView, id);
            if (textUserValue == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so the layout's top-level element must be a
            // FrameLayout.
            return new RowCommunityCo2Binding((FrameLayout) rootView, cvCo2, imgChild, textChildCity, textChildDegree, textChildValue, imgUser, textUserCity, textUserDegree, textUserValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if textUserDegree is missing, id still holds R.id.textUserDegree from the
        // assignment before its lookup, and the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
