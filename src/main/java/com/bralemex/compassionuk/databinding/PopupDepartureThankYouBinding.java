/*
 * Binds the popup_departure_thank_you layout, whose LinearLayout root holds textDesc and
 * textSponsor. Callers inflate it, optionally into a parent, or bind an existing view. In both
 * paths bind resolves the two views in order and either returns a complete binding or throws.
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

public final class PopupDepartureThankYouBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textSponsor;

    /**
     * Only reached from bind, after every lookup has succeeded.
     */
    private PopupDepartureThankYouBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textDesc,
            @NonNull TextView textSponsor) {
        this.rootView = rootView;
        this.textDesc = textDesc;
        this.textSponsor = textSponsor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupDepartureThankYouBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupDepartureThankYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With a non-null parent the inflater can use it to build the root's layout params, even
        // though the root is not attached at this point.
        View root = inflater.inflate(R.layout.popup_departure_thank_you, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupDepartureThankYouBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            // Reached only when textDesc was found; a missing textSponsor reports
            // R.id.textSponsor.
            id = R.id.textSponsor;
            TextView textSponsor = ViewBindings.findChildViewById(rootView, id);
            if (textSponsor == null) {
                break missingId;
            }

            return new PopupDepartureThankYouBinding((LinearLayout) rootView, textDesc, textSponsor);
        }
        // Throwing instead of returning null means callers get either a full binding or an
        // exception, never a partly filled one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
