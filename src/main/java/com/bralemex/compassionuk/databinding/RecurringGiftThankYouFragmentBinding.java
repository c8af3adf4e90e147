/*
 * Binds the two TextViews textDesc and textDone of layout
 * R.layout.recurring_gift_thank_you_fragment under a LinearLayout root. inflate builds the tree
 * and bind looks both up by ID, throwing NullPointerException that names the first absent one.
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

public final class RecurringGiftThankYouFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textDone;

    private RecurringGiftThankYouFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textDesc,
            @NonNull TextView textDone) {
        this.rootView = rootView;
        this.textDesc = textDesc;
        this.textDone = textDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecurringGiftThankYouFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecurringGiftThankYouFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.recurring_gift_thank_you_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecurringGiftThankYouFragmentBinding bind(@NonNull View rootView) {
        // Set before each lookup. If textDesc is missing, the block breaks with id equal to
        // R.id.textDesc and textDone is not searched.
        int id;
        missingId: {
            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            id = R.id.textDone;
            TextView textDone = ViewBindings.findChildViewById(rootView, id);
            if (textDone == null) {
                break missingId;
            }

            return new RecurringGiftThankYouFragmentBinding((LinearLayout) rootView, textDesc, textDone);
        }
        // Only reached by a break. The numeric ID is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
