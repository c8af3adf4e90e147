/*
 * Binds the popup_departure layout, a LinearLayout root with one required text view, textSponsor.
 * inflate builds the view tree and hands its root to bind; bind finds textSponsor under that root
 * and returns a binding, or throws a NullPointerException naming the id if the view is absent.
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

public final class PopupDepartureBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textSponsor;

    private PopupDepartureBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textSponsor) {
        this.rootView = rootView;
        this.textSponsor = textSponsor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupDepartureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupDepartureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached keeps root as the layout's root; attaching afterwards, only when
        // asked, lets the same bind call serve both cases.
        View root = inflater.inflate(R.layout.popup_departure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupDepartureBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.textSponsor;
            TextView textSponsor = ViewBindings.findChildViewById(rootView, id);
            if (textSponsor == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new PopupDepartureBinding((LinearLayout) rootView, textSponsor);
        }
        // getResourceName turns the saved id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
