/*
 * Wraps the departure_faq_fragment layout, exposing the back image, a loader container, three
 * plain views, a RecyclerView and a call label on a LinearLayout root. inflate creates the tree
 * and hands it to bind, which checks the seven children in declaration order and builds the
 * binding only when all are present. The first one missing stops the search and is named in the
 * thrown exception.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class DepartureFaqFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout llLoader;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final RecyclerView rvChild;

    @NonNull
    public final TextView textCall;

    private DepartureFaqFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBack,
            @NonNull LinearLayout llLoader,
            @NonNull View view1,
            @NonNull View view2,
            @NonNull View view3,
            @NonNull RecyclerView rvChild,
            @NonNull TextView textCall) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.llLoader = llLoader;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.rvChild = rvChild;
        this.textCall = textCall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepartureFaqFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepartureFaqFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated against parent for layout params but not attached by the
        // inflater, so bind always receives the layout root. addView is called only if
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.departure_faq_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepartureFaqFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup so that, after a break, it still names the view
        // that was not found.
        missingId: {
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.llLoader;
            LinearLayout llLoader = ViewBindings.findChildViewById(rootView, id);
            if (llLoader == null) {
                break missingId;
            }

            // view1 to view3 are typed only as View, so a view of any class with these ids is
            // accepted.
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

            id = R.id.rvChild;
            // The generic lookup casts the found view to RecyclerView, so a view with this id of
            // another class throws ClassCastException here instead of breaking.
            RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
            if (rvChild == null) {
                break missingId;
            }

            id = R.id.textCall;
            TextView textCall = ViewBindings.findChildViewById(rootView, id);
            if (textCall == null) {
                break missingId;
            }

            // Only reached once all seven lookups succeed, so no field of the new binding is null.
            return new DepartureFaqFragmentBinding((LinearLayout) rootView, imgBack, llLoader, view1, view2, view3, rvChild, textCall);
        }
        // getResourceName turns the failing id into a name such as package:id/rvChild for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
