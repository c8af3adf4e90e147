/*
 * Wraps the row_your_gift_limit layout: a LinearLayout root whose children textName, textMin and
 * textMax are TextViews, while view1 is typed only as View. bind is the single construction path.
 * It requires all four children and reports the first missing one by name, so neither inflate
 * overload can yield a partly bound row.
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

public final class RowYourGiftLimitBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textMin;

    @NonNull
    public final TextView textMax;

    /**
     * Because no narrower type than View is asked for, any widget carrying the view1 id satisfies
     * this field.
     */
    @NonNull
    public final View view1;

    private RowYourGiftLimitBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textName,
            @NonNull TextView textMin,
            @NonNull TextView textMax,
            @NonNull View view1) {
        this.rootView = rootView;
        this.textName = textName;
        this.textMin = textMin;
        this.textMax = textMax;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowYourGiftLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowYourGiftLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_your_gift_limit, parent, false);
        // addView appends the root as the parent's last child, using the layout params the
        // inflater derived from parent during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowYourGiftLimitBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            // A view found under a TextView id that is not a TextView fails at this assignment
            // with ClassCastException, not through the missing-id path.
            id = R.id.textMin;
            TextView textMin = ViewBindings.findChildViewById(rootView, id);
            if (textMin == null) {
                break missingId;
            }

            id = R.id.textMax;
            TextView textMax = ViewBindings.findChildViewById(rootView, id);
            if (textMax == null) {
                break missingId;
            }

            // As a plain View, view1 cannot fail on type. It fails only when no descendant carries
            // that id.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            return new RowYourGiftLimitBinding((LinearLayout) rootView, textName, textMin, textMax, view1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
