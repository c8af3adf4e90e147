/*
 * Binds the change_address_fragment layout: a LinearLayout root holding an included toolbar, the
 * TextView textAddress and the RelativeLayout rlEdit. bind looks these up in order, wraps the
 * toolbar view in its own CustomToolbarBinding, and throws an exception naming the first missing
 * id.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class ChangeAddressFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the included toolbar; the toolbar's views are reached through this object
     * rather than as fields here.
     */
    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final TextView textAddress;

    @NonNull
    public final RelativeLayout rlEdit;

    private ChangeAddressFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull TextView textAddress,
            @NonNull RelativeLayout rlEdit) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.textAddress = textAddress;
        this.rlEdit = rlEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so the returned view is the layout's root, not parent. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.change_address_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeAddressFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // The found view is the include's root, so it is handed to CustomToolbarBinding.bind.
            // Anything thrown by that call surfaces before textAddress is looked up.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.textAddress;
            TextView textAddress = ViewBindings.findChildViewById(rootView, id);
            if (textAddress == null) {
                break missingId;
            }

            id = R.id.rlEdit;
            RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
            if (rlEdit == null) {
                break missingId;
            }

            return new ChangeAddressFragmentBinding((LinearLayout) rootView, customToolbar, textAddress, rlEdit);
        }
        // id still holds the lookup that failed, for example R.id.rlEdit when only rlEdit is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
