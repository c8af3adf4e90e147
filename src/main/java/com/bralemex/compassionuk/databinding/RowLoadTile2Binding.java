/*
 * Gives typed access to the one TextView of the row_load_tile2 layout, whose root is a
 * LinearLayout. Inflating or binding both end in bind, which looks up textName and either wraps it
 * with the root or throws a NullPointerException naming the missing id.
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

public final class RowLoadTile2Binding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textName;

    private RowLoadTile2Binding(@NonNull LinearLayout rootView,
            @NonNull TextView textName) {
        this.rootView = rootView;
        this.textName = textName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowLoadTile2Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowLoadTile2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater only borrows parent for layout params here; addView below attaches it when
        // requested, and fails if parent is null.
        View root = inflater.inflate(R.layout.row_load_tile2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowLoadTile2Binding bind(@NonNull View rootView) {
        int id;
        // textName is the only required child, so it is the only id the error message can name.
        missingId: {
            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout makes this cast throw ClassCastException.
            return new RowLoadTile2Binding((LinearLayout) rootView, textName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
