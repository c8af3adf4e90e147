/*
 * Binds the greeting_card_fragment layout, whose root must be a LinearLayout holding a toolbar
 * section, a label text and a RecyclerView. inflate creates the tree and delegates to bind. bind
 * resolves each child by id in order, wraps the toolbar section in its own CustomToolbarBinding,
 * and fails with a NullPointerException naming the first id it cannot find.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class GreetingCardFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a binding object for the toolbar section rather than the view itself, created by
     * CustomToolbarBinding.bind on the view found under R.id.customToolbar.
     */
    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final TextView textChoose;

    @NonNull
    public final RecyclerView rvImage;

    private GreetingCardFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull TextView textChoose,
            @NonNull RecyclerView rvImage) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.textChoose = textChoose;
        this.rvImage = rvImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GreetingCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GreetingCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only informs layout params here; the root is attached manually when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.greeting_card_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GreetingCardFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // The toolbar binding is built as soon as its view is found, before textChoose and
            // rvImage are searched.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.textChoose;
            TextView textChoose = ViewBindings.findChildViewById(rootView, id);
            if (textChoose == null) {
                break missingId;
            }

            id = R.id.rvImage;
            RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }

            // The cast needs the root passed to bind to be a LinearLayout; another root type
            // raises ClassCastException even when every child was found.
            return new GreetingCardFragmentBinding((LinearLayout) rootView, customToolbar, textChoose, rvImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
