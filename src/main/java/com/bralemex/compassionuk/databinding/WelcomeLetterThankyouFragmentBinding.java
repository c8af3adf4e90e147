/*
 * Holds typed references to the LinearLayout root and the two required LinearLayouts of
 * welcome_letter_thankyou_fragment. Both inflate overloads end in bind, which looks up each id
 * under the root and builds the holder only when both views exist; getRoot returns that same root
 * for a fragment to show.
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

public final class WelcomeLetterThankyouFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llHub;

    @NonNull
    public final LinearLayout llHub2;

    private WelcomeLetterThankyouFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llHub,
            @NonNull LinearLayout llHub2) {
        this.rootView = rootView;
        this.llHub = llHub;
        this.llHub2 = llHub2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelcomeLetterThankyouFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelcomeLetterThankyouFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it; attaching
        // happens separately below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.welcome_letter_thankyou_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelcomeLetterThankyouFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still holding the view it was looking for, so the
        // exception names the first missing view, llHub before llHub2.
        missingId: {
            id = R.id.llHub;
            LinearLayout llHub = ViewBindings.findChildViewById(rootView, id);
            if (llHub == null) {
                break missingId;
            }

            id = R.id.llHub2;
            LinearLayout llHub2 = ViewBindings.findChildViewById(rootView, id);
            if (llHub2 == null) {
                break missingId;
            }

            return new WelcomeLetterThankyouFragmentBinding((LinearLayout) rootView, llHub, llHub2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
