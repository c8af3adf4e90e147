/*
 * Binds the gift_aid_web_fragment layout to typed references for imgBack, textTitle, a ProgressBar
 * and the wvPrivacy WebView, with no nested bindings. Either inflate overload inflates the layout
 * and calls bind. bind checks the four ids in order and throws on the first one it cannot find.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class GiftAidWebFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * This class only holds the WebView. Settings, clients and loading are left to the caller.
     */
    @NonNull
    public final WebView wvPrivacy;

    /**
     * Private, because bind supplies all four views after confirming that each exists.
     */
    private GiftAidWebFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBack,
            @NonNull TextView textTitle,
            @NonNull ProgressBar progressBar,
            @NonNull WebView wvPrivacy) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.textTitle = textTitle;
        this.progressBar = progressBar;
        this.wvPrivacy = wvPrivacy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftAidWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftAidWebFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here. The explicit addView does so when asked, which requires a
        // non-null parent in that case.
        View root = inflater.inflate(R.layout.gift_aid_web_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftAidWebFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order imgBack, textTitle, progressBar, wvPrivacy decides which id is named
        // when more than one is missing.
        missingId: {
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.wvPrivacy;
            WebView wvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (wvPrivacy == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root element is not a LinearLayout.
            return new GiftAidWebFragmentBinding((LinearLayout) rootView, imgBack, textTitle, progressBar, wvPrivacy);
        }
        // id still holds the failed lookup's value, for example R.id.progressBar, which is turned
        // into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
