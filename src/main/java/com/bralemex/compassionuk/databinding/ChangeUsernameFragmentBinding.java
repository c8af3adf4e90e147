/*
 * Binds the change_username_fragment layout to typed fields, holding a nested toolbar binding plus
 * five child views. inflate creates the view tree, optionally attaches it to a parent, and passes
 * it to bind. bind resolves each id in declaration order and returns an instance only if none is
 * missing. If one is missing, it throws with that id's resource name, so callers never see a
 * half-filled binding.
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

public final class ChangeUsernameFragmentBinding implements ViewBinding {

    /**
     * Returned by getRoot as a LinearLayout; bind casts the view it receives to this type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A binding for the toolbar subtree, created from the toolbar view by
     * CustomToolbarBinding.bind during bind.
     */
    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final TextView textUserName;

    @NonNull
    public final RelativeLayout rlUsername;

    /**
     * Looked up by the id edtEmail; bind fails if the layout's view with that id is not an
     * EditText, because the generic lookup's result is cast at this assignment.
     */
    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final TextView textError;

    @NonNull
    public final TextView textSubmit;

    /**
     * Reached only from bind once all lookups have succeeded.
     */
    private ChangeUsernameFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull TextView textUserName,
            @NonNull RelativeLayout rlUsername,
            @NonNull EditText edtEmail,
            @NonNull TextView textError,
            @NonNull TextView textSubmit) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.textUserName = textUserName;
        this.rlUsername = rlUsername;
        this.edtEmail = edtEmail;
        this.textError = textError;
        this.textSubmit = textSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeUsernameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form for building a detached tree; the caller attaches getRoot wherever it needs
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeUsernameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching gives the parent's layout params to the new root, while the
        // addView call controls whether it is actually added.
        View root = inflater.inflate(R.layout.change_username_fragment, parent, false);
        // Requires a non-null parent; null here with true fails with NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeUsernameFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the end of this block, and each success falls through to
        // the next id. The first absent view therefore stops the search.
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // The nested binding is built before the remaining lookups, so any exception it throws
            // surfaces before the later ids are checked.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.textUserName;
            TextView textUserName = ViewBindings.findChildViewById(rootView, id);
            if (textUserName == null) {
                break missingId;
            }

            id = R.id.rlUsername;
            RelativeLayout rlUsername = ViewBindings.findChildViewById(rootView, id);
            if (rlUsername == null) {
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

            // Reached only when all six lookups found a view; the root must be a LinearLayout or
            // the cast throws ClassCastException.
            return new ChangeUsernameFragmentBinding((LinearLayout) rootView, customToolbar, textUserName, rlUsername, edtEmail, textError, textSubmit);
        }
        // Uses the id left over from the failed lookup. For example, a layout without textError
        // breaks at that step, and the message names textError rather than a later id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
