/*
 * Holds typed references to the myphoto_fragment layout's views, which are just a toolbar and a
 * RecyclerView. inflate creates the tree and calls bind, which finds both by id. bind throws a
 * NullPointerException naming whichever is missing first, and otherwise wraps them with the root
 * LinearLayout.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class MyphotoFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final RecyclerView rvPhoto;

    private MyphotoFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull RecyclerView rvPhoto) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.rvPhoto = rvPhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyphotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is inflated with no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyphotoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only provides layout params; the manual addView below needs it
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.myphoto_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyphotoFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so if the toolbar is absent the message names
        // customToolbar, and rvPhoto is never searched.
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.rvPhoto;
            RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rvPhoto == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with ClassCastException.
            return new MyphotoFragmentBinding((LinearLayout) rootView, customToolbar, rvPhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
