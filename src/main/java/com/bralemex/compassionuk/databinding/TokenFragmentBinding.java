/*
 * Gives typed access to the token_fragment layout: a LinearLayout root containing an included
 * toolbar plus the textToken and textCopy text views. inflate creates the tree and hands it to
 * bind. bind resolves the three children in order and fails on the first missing id, so a returned
 * binding always has every field set.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class TokenFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding built on the included toolbar's root view.
     */
    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final TextView textToken;

    @NonNull
    public final TextView textCopy;

    private TokenFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull TextView textToken,
            @NonNull TextView textCopy) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.textToken = textToken;
        this.textCopy = textCopy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TokenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TokenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root matching layout params. The
        // manual addView runs only when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.token_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TokenFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // set to the failing view.
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // Wrapping the included root delegates the lookup of the toolbar's children to
            // CustomToolbarBinding.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.textToken;
            TextView textToken = ViewBindings.findChildViewById(rootView, id);
            if (textToken == null) {
                break missingId;
            }

            id = R.id.textCopy;
            TextView textCopy = ViewBindings.findChildViewById(rootView, id);
            if (textCopy == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new TokenFragmentBinding((LinearLayout) rootView, customToolbar, textToken, textCopy);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
