/*
 * Holds typed, final references to the views of the change_phone_fragment layout so a caller can
 * reach them without repeated lookups. There are two ways to get an instance. A caller can call
 * inflate, which builds the tree and hands it to bind, or can pass an already inflated tree
 * straight to bind. bind looks up each required child by id in a fixed order and wraps the toolbar
 * view in its own binding. It builds the instance only when every lookup succeeds; otherwise it
 * throws an exception that names the first id it could not find.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class ChangePhoneFragmentBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View
     * to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a nested binding object rather than a plain view, so the toolbar's inner views are
     * reached through this field.
     */
    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final TextView textNumber;

    @NonNull
    public final RelativeLayout rlPhone;

    @NonNull
    public final EditText edtPhone;

    @NonNull
    public final TextView textError;

    @NonNull
    public final TextView textSubmit;

    private ChangePhoneFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull TextView textNumber,
            @NonNull RelativeLayout rlPhone,
            @NonNull EditText edtPhone,
            @NonNull TextView textError,
            @NonNull TextView textSubmit) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.textNumber = textNumber;
        this.rlPhone = rlPhone;
        this.edtPhone = edtPhone;
        this.textError = textError;
        this.textSubmit = textSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangePhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, which is the one combination of the three-argument overload
        // that never touches a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangePhoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given so the inflater can build layout params suited to it, but attaching
        // is left false here and done by addView below.
        View root = inflater.inflate(R.layout.change_phone_fragment, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException, so
        // callers that have no parent must pass false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangePhoneFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up. When a lookup breaks out of this block, the lines
        // after it therefore report the exact view that was absent.
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // Runs only after the toolbar view itself was found; the view is handed on, and the
            // returned binding becomes the customToolbar field.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.textNumber;
            TextView textNumber = ViewBindings.findChildViewById(rootView, id);
            if (textNumber == null) {
                break missingId;
            }

            id = R.id.rlPhone;
            RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
            if (rlPhone == null) {
                break missingId;
            }

            id = R.id.edtPhone;
            EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtPhone == null) {
                break missingId;
            }

            id = R.id.textError;
            TextView textError = ViewBindings.findChildViewById(rootView, id);
            if (textError == null) {
                break missingId;
            }

            id = R.id.textSubmit;
            TextView textSubmit = ViewBindings.findChildViewById(rootView, id);
            if (textSubmit == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException if the tree's root is some other
            // type, even when every child was found.
            return new ChangePhoneFragmentBinding((LinearLayout) rootView, customToolbar, textNumber, rlPhone, edtPhone, textError, textSubmit);
        }
        // getResourceName turns the int id back into its qualified name of the form
        // package:id/edtPhone, so the message can be read without decoding the number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
