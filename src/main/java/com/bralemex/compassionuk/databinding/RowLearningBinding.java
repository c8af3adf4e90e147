/*
 * Gives typed access to the three TextViews of the row_learning layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which finds each child by id before the
 * private constructor stores them, so an instance is never built with a missing view.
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

public final class RowLearningBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textDesc;

    private RowLearningBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textTime,
            @NonNull TextView textTitle,
            @NonNull TextView textDesc) {
        this.rootView = rootView;
        this.textTime = textTime;
        this.textTitle = textTitle;
        this.textDesc = textDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowLearningBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so no layout params from a container are applied to the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowLearningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes parent serve only for layout params; the root is added below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.row_learning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowLearningBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still holding that id, so if textTitle is absent the
        // message names textTitle and textDesc is never searched.
        missingId: {
            id = R.id.textTime;
            TextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            return new RowLearningBinding((LinearLayout) rootView, textTime, textTitle, textDesc);
        }
        // getResourceName yields the package:type/entry form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
