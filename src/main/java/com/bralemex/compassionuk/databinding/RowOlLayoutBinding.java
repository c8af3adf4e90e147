/*
 * Provides the number TextView and the HtmlTextView of the row_ol_layout layout under a
 * LinearLayout root. Inflation goes through bind, which finds textNumber and then textUlData by
 * id. It throws a NullPointerException naming the first one not found; on success both fields are
 * non-null.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowOlLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textNumber;

    @NonNull
    public final HtmlTextView textUlData;

    private RowOlLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textNumber,
            @NonNull HtmlTextView textUlData) {
        this.rootView = rootView;
        this.textNumber = textNumber;
        this.textUlData = textUlData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowOlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowOlLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the row itself, while parent still sets layout
        // parameters. The row is added by hand when attachToParent is true, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.row_ol_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowOlLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.textNumber;
            TextView textNumber = ViewBindings.findChildViewById(rootView, id);
            if (textNumber == null) {
                break missingId;
            }

            id = R.id.textUlData;
            // findChildViewById is generic, so the result is typed HtmlTextView by the assignment.
            // A view with this id that is not one would fail with a ClassCastException.
            HtmlTextView textUlData = ViewBindings.findChildViewById(rootView, id);
            if (textUlData == null) {
                break missingId;
            }

            return new RowOlLayoutBinding((LinearLayout) rootView, textNumber, textUlData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
