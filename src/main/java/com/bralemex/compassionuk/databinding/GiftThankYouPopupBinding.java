/*
 * Wraps the gift_thank_you_popup layout in a typed holder. Either inflate method builds the view
 * tree and passes it to bind. bind finds the cvShare card under the root, casts the root to
 * LinearLayout and returns an instance holding both; if cvShare is absent it throws, naming the
 * missing ID.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class GiftThankYouPopupBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvShare;

    private GiftThankYouPopupBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cvShare) {
        this.rootView = rootView;
        this.cvShare = cvShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftThankYouPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftThankYouPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false so that root is the layout's own top view rather than
        // parent, which bind needs. parent is still passed so root gets layout params that match
        // parent's type. When attachToParent is true, parent must be non-null, because addView is
        // called on it.
        View root = inflater.inflate(R.layout.gift_thank_you_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftThankYouPopupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cvShare;
            // findChildViewById searches rootView's children and their descendants, not rootView
            // itself, and returns the first match. A match of another type fails the CardView
            // assignment with ClassCastException instead of reaching the missing-ID path.
            CardView cvShare = ViewBindings.findChildViewById(rootView, id);
            if (cvShare == null) {
                break missingId;
            }

            return new GiftThankYouPopupBinding((LinearLayout) rootView, cvShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
