/*
 * Binds the change_email_fragment layout. Its LinearLayout root holds an included toolbar, the
 * EditTexts edtEmail and edtConfirmEmail inside the RelativeLayouts rlEmail and rlConfirm, and the
 * TextViews textEmail, textError and textSubmit. inflate loads the layout and calls bind, which
 * finds the views in declaration order, wraps the toolbar view in a CustomToolbarBinding and hands
 * everything to the private constructor. An absent view stops the lookup and raises a
 * NullPointerException naming it, so a returned binding never has a null field.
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

public final class ChangeEmailFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the included toolbar, built by CustomToolbarBinding.bind during bind.
     */
    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final TextView textEmail;

    @NonNull
    public final RelativeLayout rlEmail;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final RelativeLayout rlConfirm;

    @NonNull
    public final EditText edtConfirmEmail;

    @NonNull
    public final TextView textError;

    @NonNull
    public final TextView textSubmit;

    private ChangeEmailFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull TextView textEmail,
            @NonNull RelativeLayout rlEmail,
            @NonNull EditText edtEmail,
            @NonNull RelativeLayout rlConfirm,
            @NonNull EditText edtConfirmEmail,
            @NonNull TextView textError,
            @NonNull TextView textSubmit) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.textEmail = textEmail;
        this.rlEmail = rlEmail;
        this.edtEmail = edtEmail;
        this.rlConfirm = rlConfirm;
        this.edtConfirmEmail = edtConfirmEmail;
        this.textError = textError;
        this.textSubmit = textSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach. The caller must add getRoot to a container, and the
        // root's layout_ attributes get no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeEmailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false at inflation, so root is the layout's root view. Attachment, when asked
        // for, is done next by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.change_email_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeEmailFragmentBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so breaking out of the labelled block leaves the
        // failed id for the error message.
        int id;
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // customToolbar is bound before the remaining lookups, so it is built even when a
            // later view turns out to be missing.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.textEmail;
            TextView textEmail = ViewBindings.findChildViewById(rootView, id);
            if (textEmail == null) {
                break missingId;
            }

            id = R.id.rlEmail;
            RelativeLayout rlEmail = ViewBindings.findChildViewById(rootView, id);
            if (rlEmail == null) {
                break missingId;
            }

            id = R.id.edtEmail;
            EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.rlConfirm;
            RelativeLayout rlConfirm = ViewBindings.findChildViewById(rootView, id);
            if (rlConfirm == null) {
                break missingId;
            }

            id = R.id.edtConfirmEmail;
            EditText edtConfirmEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtConfirmEmail == null) {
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

            return new ChangeEmailFragmentBinding((LinearLayout) rootView, customToolbar, textEmail, rlEmail, edtEmail, rlConfirm, edtConfirmEmail, textError, textSubmit);
        }
        // Example: with edtConfirmEmail absent, the five earlier lookups succeed, id equals
        // R.id.edtConfirmEmail, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
