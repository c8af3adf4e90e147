/*
 * Binds row_card_filter, a LinearLayout root containing a RelativeLayout (rlBg) and a TextView
 * (textFilter). Both inflate overloads inflate the layout and defer to bind. Bind resolves the two
 * children and, if either cannot be found, throws naming the first absent id.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowCardFilterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is non-null once construction succeeds, because bind calls the constructor only
     * after every lookup returns a view.
     */
    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final TextView textFilter;

    private RowCardFilterBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlBg,
            @NonNull TextView textFilter) {
        this.rootView = rootView;
        this.rlBg = rlBg;
        this.textFilter = textFilter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCardFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCardFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent yields parent-specific layout params even when the root is not
        // attached. With a null parent, attachToParent must be false, or addView below is called
        // on null.
        View root = inflater.inflate(R.layout.row_card_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCardFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rlBg;
            RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
            if (rlBg == null) {
                break missingId;
            }

            id = R.id.textFilter;
            TextView textFilter = ViewBindings.findChildViewById(rootView, id);
            if (textFilter == null) {
                break missingId;
            }

            return new RowCardFilterBinding((LinearLayout) rootView, rlBg, textFilter);
        }
        // For example, if textFilter were missing, id equals R.id.textFilter and the message ends
        // with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
