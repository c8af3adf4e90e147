/*
 * Wraps the root of the generic_view layout without any child lookups, so the root may be any View
 * type and bind never searches for ids.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class GenericViewBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private GenericViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GenericViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenericViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and then calls addView when requested, so a true flag needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.generic_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenericViewBinding bind(@NonNull View rootView) {
        // This is the only check bind makes. Any non-null view is accepted, and a null one throws
        // a NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new GenericViewBinding((View) rootView);
    }
}
