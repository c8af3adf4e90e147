/*
 * Binds the row_community_co4 layout, whose FrameLayout root holds a CardView, a child image, name
 * and label texts, city, value and degree texts, and two TextClock views for time and date. Unlike
 * the co3 row, the time and date fields here are TextClock views, so they show the current time by
 * themselves. The inflate overloads and bind share one path. inflate builds the tree, and bind
 * checks nine IDs in order, then either constructs the holder or throws an exception with the
 * first missing resource name.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowCommunityCo4Binding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvCo4;

    @NonNull
    public final ImageView imgChild;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textLabel;

    @NonNull
    public final TextView textChildCity;

    @NonNull
    public final TextView textChildValue;

    @NonNull
    public final TextView textChildDegree;

    @NonNull
    public final TextClock textChildTime;

    @NonNull
    public final TextClock textChildDate;

    private RowCommunityCo4Binding(@NonNull FrameLayout rootView,
            @NonNull CardView cvCo4,
            @NonNull ImageView imgChild,
            @NonNull TextView textName,
            @NonNull TextView textLabel,
            @NonNull TextView textChildCity,
            @NonNull TextView textChildValue,
            @NonNull TextView textChildDegree,
            @NonNull TextClock textChildTime,
            @NonNull TextClock textChildDate) {
        this.rootView = rootView;
        this.cvCo4 = cvCo4;
        this.imgChild = imgChild;
        this.textName = textName;
        this.textLabel = textLabel;
        this.textChildCity = textChildCity;
        this.textChildValue = textChildValue;
        this.textChildDegree = textChildDegree;
        this.textChildTime = textChildTime;
        this.textChildDate = textChildDate;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCommunityCo4Binding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, and the row is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCommunityCo4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed regardless of attachToParent, so the inflater returns the row root;
        // attaching happens next through addView.
        View root = inflater.inflate(R.layout.row_community_co4, parent, false);
        // attachToParent true with a null parent throws at addView, so callers who ask for
        // attaching must supply the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCommunityCo4Binding bind(@NonNull View rootView) {
        int id;
        // Lookups proceed cvCo4, imgChild, textName, textLabel, then the child-prefixed fields;
        // the first null ends the block with id pointing at that view.
        missingId: {
            id = R.id.cvCo4;
            CardView cvCo4 = ViewBindings.findChildViewById(rootView, id);
            if (cvCo4 == null) {
                break missingId;
            }

            id = R.id.imgChild;
            ImageView imgChild = ViewBindings.findChildViewById(rootView, id);
            if (imgChild == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.textLabel;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            id = R.id.textChildCity;
            TextView textChildCity = ViewBindings.findChildViewById(rootView, id);
            if (textChildCity == null) {
                break missingId;
            }

            id = R.id.textChildValue;
            TextView textChildValue = ViewBindings.findChildViewById(rootView, id);
            if (textChildValue == null) {
                break missingId;
            }

            id = R.id.textChildDegree;
            TextView textChildDegree = ViewBindings.findChildViewById(rootView, id);
            if (textChildDegree == null) {
                break missingId;
            }

            id = R.id.textChildTime;
            // The generic lookup is cast to TextClock on assignment, so a view of another class
            // under this ID throws ClassCastException instead of reaching the null check.
            TextClock textChildTime = ViewBindings.findChildViewById(rootView, id);
            if (textChildTime == null) {
                break missingId;
            }

            id = R.id.textChildDate;
            TextClock textChildDate = ViewBindings.findChildViewById(rootView, id);
            if (textChildDate == null) {
                break missingId;
            }

            // All nine children are non-null at this point, and the root must be a FrameLayout for
            // the cast to succeed.
            return new RowCommunityCo4Binding((FrameLayout) rootView, cvCo4, imgChild, textName, textLabel, textChildCity, textChildValue, textChildDegree, textChildTime, textChildDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
