/*
 * Wraps the draft thank-you layout and exposes only its root LinearLayout, so bind does no child
 * lookups and only checks the root for null and casts it.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class DraftThankYouFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private DraftThankYouFragmentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DraftThankYouFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DraftThankYouFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.draft_thank_you_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DraftThankYouFragmentBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime. Without this check a null root would
        // be stored and would fail only later, where getRoot's result is used.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the given view is not a LinearLayout.
        return new DraftThankYouFragmentBinding((LinearLayout) rootView);
    }
}
