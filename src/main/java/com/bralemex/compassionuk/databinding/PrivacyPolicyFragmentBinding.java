/*
 * Binds the views of layout R.layout.privacy_policy_fragment under a LinearLayout root: a
 * customToolbar sub-view, wrapped in its own CustomToolbarBinding, and the WebView wvPrivacy. The
 * inflate overloads build the tree and delegate to bind. bind checks both IDs in order and throws
 * NullPointerException naming the first one that is missing.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class PrivacyPolicyFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final WebView wvPrivacy;

    private PrivacyPolicyFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull WebView wvPrivacy) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.wvPrivacy = wvPrivacy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacyPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with false, so the root is created detached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.privacy_policy_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacyPolicyFragmentBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it still holds the ID that was not
        // found.
        int id;
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.wvPrivacy;
            WebView wvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (wvPrivacy == null) {
                break missingId;
            }

            return new PrivacyPolicyFragmentBinding((LinearLayout) rootView, customToolbar, wvPrivacy);
        }
        // Only reached through a break. getResourceName turns the numeric ID into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
