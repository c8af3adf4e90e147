/*
 * Wraps the letter_thankyou_fragment layout: a LinearLayout root that must contain one
 * LinearLayout, llHub. Both inflate overloads pass the tree to bind, which returns an instance
 * holding the two views or throws if llHub is absent.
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

public final class LetterThankyouFragmentBinding implements ViewBinding {

    /**
     * Returned by getRoot. The cast in bind means the layout's top-level element has to be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llHub;

    private LetterThankyouFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llHub) {
        this.rootView = rootView;
        this.llHub = llHub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LetterThankyouFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LetterThankyouFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true the root is added by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.letter_thankyou_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LetterThankyouFragmentBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, id can only be R.id.llHub when the throw below runs.
        missingId: {
            id = R.id.llHub;
            LinearLayout llHub = ViewBindings.findChildViewById(rootView, id);
            if (llHub == null) {
                break missingId;
            }

            return new LetterThankyouFragmentBinding((LinearLayout) rootView, llHub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
