/*
 * Binds the change_password_fragment layout. The fields are an included toolbar, the EditTexts
 * edtPassword, edtNewPwd and edtConfirmPwd inside the RelativeLayouts rlPwd, rlNewPwd and
 * rlConfirm, the LinearLayout llError, and the TextViews textError and textSubmit. Both inflate
 * overloads hand the inflated root to bind, which finds the ten children in field order and passes
 * them to the private constructor. A missing child stops the search and throws a
 * NullPointerException naming that child's id, so no partly filled binding is returned.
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

/**
 * Fields are final and set once, so a binding holds the views of exactly one inflated layout
 * instance.
 */
public final class ChangePasswordFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding object for the included toolbar rather than a View.
     */
    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final RelativeLayout rlPwd;

    @NonNull
    public final EditText edtPassword;

    @NonNull
    public final RelativeLayout rlNewPwd;

    @NonNull
    public final EditText edtNewPwd;

    @NonNull
    public final RelativeLayout rlConfirm;

    @NonNull
    public final EditText edtConfirmPwd;

    @NonNull
    public final LinearLayout llError;

    @NonNull
    public final TextView textError;

    @NonNull
    public final TextView textSubmit;

    /**
     * Arguments are passed by position and several share a type (three EditTexts, three
     * RelativeLayouts), so this order must stay in step with the constructor call in bind.
     */
    private ChangePasswordFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull RelativeLayout rlPwd,
            @NonNull EditText edtPassword,
            @NonNull RelativeLayout rlNewPwd,
            @NonNull EditText edtNewPwd,
            @NonNull RelativeLayout rlConfirm,
            @NonNull EditText edtConfirmPwd,
            @NonNull LinearLayout llError,
            @NonNull TextView textError,
            @NonNull TextView textSubmit) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.rlPwd = rlPwd;
        this.edtPassword = edtPassword;
        this.rlNewPwd = rlNewPwd;
        this.edtNewPwd = edtNewPwd;
        this.rlConfirm = rlConfirm;
        this.edtConfirmPwd = edtConfirmPwd;
        this.llError = llError;
        this.textError = textError;
        this.textSubmit = textSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag is false so the returned view is the layout root that bind needs. When
        // attachToParent is true, the view is added by addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.change_password_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangePasswordFragmentBinding bind(@NonNull View rootView) {
        // The labelled block acts as an early exit: each failed lookup breaks out with id still
        // set to that lookup's id.
        int id;
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // The toolbar view is bound into its own binding before the remaining nine lookups.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.rlPwd;
            RelativeLayout rlPwd = ViewBindings.findChildViewById(rootView, id);
            if (rlPwd == null) {
                break missingId;
            }

            id = R.id.edtPassword;
            EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtPassword == null) {
                break missingId;
            }

            id = R.id.rlNewPwd;
            RelativeLayout rlNewPwd = ViewBindings.findChildViewById(rootView, id);
            if (rlNewPwd == null) {
                break missingId;
            }

            id = R.id.edtNewPwd;
            EditText edtNewPwd = ViewBindings.findChildViewById(rootView, id);
            if (edtNewPwd == null) {
                break missingId;
            }

            id = R.id.rlConfirm;
            RelativeLayout rlConfirm = ViewBindings.findChildViewById(rootView, id);
            if (rlConfirm == null) {
                break missingId;
            }

            id = R.id.edtConfirmPwd;
            EditText edtConfirmPwd = ViewBindings.findChildViewById(rootView, id);
            if (edtConfirmPwd == null) {
                break missingId;
            }

            id = R.id.llError;
            LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
            if (llError == null) {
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

            // The cast succeeds only when the layout root is a LinearLayout, matching getRoot.
            return new ChangePasswordFragmentBinding((LinearLayout) rootView, customToolbar, rlPwd, edtPassword, rlNewPwd, edtNewPwd, rlConfirm, edtConfirmPwd, llError, textError, textSubmit);
        }
        // Example: if llError is absent, seven lookups succeed first, id is R.id.llError, and the
        // message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
