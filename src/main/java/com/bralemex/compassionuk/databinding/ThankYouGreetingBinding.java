/*
 * Gives typed access to the thank_you_greeting layout, whose LinearLayout root holds an included
 * toolbar and the textWrite and textGift text views. inflate builds the tree and passes it to
 * bind. bind looks up the three children in order and throws a NullPointerException naming the
 * first id it cannot find.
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

public final class ThankYouGreetingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding over the included toolbar layout, not a plain view.
     */
    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final TextView textWrite;

    @NonNull
    public final TextView textGift;

    private ThankYouGreetingBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull TextView textWrite,
            @NonNull TextView textGift) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.textWrite = textWrite;
        this.textGift = textGift;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThankYouGreetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThankYouGreetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attaching is done manually, and
        // it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.thank_you_greeting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThankYouGreetingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the view that was not
        // found.
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // The toolbar's own children are resolved by CustomToolbarBinding.bind, not by this
            // method.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.textWrite;
            TextView textWrite = ViewBindings.findChildViewById(rootView, id);
            if (textWrite == null) {
                break missingId;
            }

            id = R.id.textGift;
            TextView textGift = ViewBindings.findChildViewById(rootView, id);
            if (textGift == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new ThankYouGreetingBinding((LinearLayout) rootView, customToolbar, textWrite, textGift);
        }
        // For example, if textGift is absent, id equals R.id.textGift here, and the message ends
        // with a name of the form package:id/textGift.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
