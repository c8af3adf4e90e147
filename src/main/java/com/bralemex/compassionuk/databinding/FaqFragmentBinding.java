/*
 * Binds the FAQ layout, which has a LinearLayout root, an included toolbar and a RecyclerView.
 * bind finds the include's root view by its id and wraps it in a CustomToolbarBinding, so views
 * inside the toolbar are reached through that nested binding rather than looked up here. It then
 * finds the RecyclerView, and throws a NullPointerException naming the id if either lookup returns
 * null.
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

public final class FaqFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding, not a View. Reach the toolbar's views through its fields, and its root
     * through its getRoot.
     */
    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final RecyclerView rvFaq;

    private FaqFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull RecyclerView rvFaq) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.rvFaq = rvFaq;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FaqFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FaqFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the layout root is returned. When attachToParent is true it is
        // added to the parent, which must then be non-null.
        View root = inflater.inflate(R.layout.faq_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaqFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.customToolbar;
            // The id given to the include becomes the id of the included layout's root view, so
            // this lookup returns that root.
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // The toolbar's inner views are resolved by CustomToolbarBinding.bind rather than by
            // this class.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.rvFaq;
            RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
            if (rvFaq == null) {
                break missingId;
            }

            // Reached only when both the toolbar root and rvFaq were found. The root is cast to
            // LinearLayout.
            return new FaqFragmentBinding((LinearLayout) rootView, customToolbar, rvFaq);
        }
        // Names the missing id, either customToolbar or rvFaq, in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
