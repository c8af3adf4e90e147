/*
 * Wraps the row_accordion_layout layout, giving callers its LinearLayout root and the RecyclerView
 * inside it. Both inflate overloads build the view tree and pass it to bind, which looks up the
 * child and builds the instance. Bind can also wrap a tree that was inflated elsewhere.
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

public final class RowAccordionLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvAccordion;

    private RowAccordionLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvAccordion) {
        this.rootView = rootView;
        this.rvAccordion = rvAccordion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowAccordionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowAccordionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving the inflater the parent without attaching lets it size the root with the parent's
        // layout params. Attaching happens by hand below, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.row_accordion_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowAccordionLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rvAccordion;
            RecyclerView rvAccordion = ViewBindings.findChildViewById(rootView, id);
            if (rvAccordion == null) {
                break missingId;
            }

            return new RowAccordionLayoutBinding((LinearLayout) rootView, rvAccordion);
        }
        // After a failed lookup, id still holds the id that was not found, and its resource name
        // goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
