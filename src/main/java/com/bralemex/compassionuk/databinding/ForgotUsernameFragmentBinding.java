/*
 * Binds the forgot_username_fragment layout to typed references for a nested custom toolbar, the
 * clEmail container, imgEmail, the edtEmail field and three text views. inflate builds the tree
 * from that layout and passes it to bind. bind checks the ids one by one from customToolbar down
 * to textFaq and throws on the first gap, so every instance holds all eight references.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class ForgotUsernameFragmentBinding implements ViewBinding {

    /**
     * Returned by getRoot as a LinearLayout, so callers can use LinearLayout methods without a
     * cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final ConstraintLayout clEmail;

    @NonNull
    public final ImageView imgEmail;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final TextView textError;

    @NonNull
    public final TextView textSubmit;

    @NonNull
    public final TextView textFaq;

    /**
     * Private, because bind is the only way in, and it calls this only once every view has been
     * found.
     */
    private ForgotUsernameFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull ConstraintLayout clEmail,
            @NonNull ImageView imgEmail,
            @NonNull EditText edtEmail,
            @NonNull TextView textError,
            @NonNull TextView textSubmit,
            @NonNull TextView textFaq) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.clEmail = clEmail;
        this.imgEmail = imgEmail;
        this.edtEmail = edtEmail;
        this.textError = textError;
        this.textSubmit = textSubmit;
        this.textFaq = textFaq;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForgotUsernameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A shortcut that leaves the new root detached, so the caller must add it to a container
        // later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgotUsernameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used here only for layout params, never for attaching. Attaching happens in
        // the explicit addView step, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.forgot_username_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForgotUsernameFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value survives a break and can be turned
        // into a resource name.
        int id;
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // The toolbar is bound through CustomToolbarBinding.bind immediately, before clEmail
            // and later ids are checked, so anything that call raises comes first.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.clEmail;
            ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
            if (clEmail == null) {
                break missingId;
            }

            id = R.id.imgEmail;
            ImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
            if (imgEmail == null) {
                break missingId;
            }

            id = R.id.edtEmail;
            EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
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

            id = R.id.textFaq;
            TextView textFaq = ViewBindings.findChildViewById(rootView, id);
            if (textFaq == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException unless the layout's root element is a
            // LinearLayout.
            return new ForgotUsernameFragmentBinding((LinearLayout) rootView, customToolbar, clEmail, imgEmail, edtEmail, textError, textSubmit, textFaq);
        }
        // If several ids are missing, only the first in lookup order is named. For example, with
        // imgEmail and textFaq both absent, the message names imgEmail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
