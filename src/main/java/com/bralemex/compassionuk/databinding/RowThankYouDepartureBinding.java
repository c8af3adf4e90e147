/*
 * Binds the row_thank_you_departure layout, a LinearLayout root holding one text view with id
 * textContactUs, and exposes that view as a final field. Both inflate overloads hand the new tree
 * to bind. bind throws with the id's resource name if the text view cannot be found.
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

public final class RowThankYouDepartureBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textContactUs;

    private RowThankYouDepartureBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textContactUs) {
        this.rootView = rootView;
        this.textContactUs = textContactUs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowThankYouDepartureBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowThankYouDepartureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params; attaching is left to addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.row_thank_you_departure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowThankYouDepartureBinding bind(@NonNull View rootView) {
        int id;
        // There is a single lookup, so reaching the throw always means textContactUs is absent
        // from the layout.
        missingId: {
            id = R.id.textContactUs;
            TextView textContactUs = ViewBindings.findChildViewById(rootView, id);
            if (textContactUs == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; any other root type throws
            // ClassCastException.
            return new RowThankYouDepartureBinding((LinearLayout) rootView, textContactUs);
        }
        // getResourceName turns the int id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
