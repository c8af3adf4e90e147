/*
 * Gives typed handles to the card, cancel icon, cancel view and three text views of the
 * row_prayer_pr1 layout, rooted in a FrameLayout. Both inflate overloads create the tree and call
 * bind, which may also wrap an existing tree. bind finds each child by id in field order and
 * builds the binding only when all six exist. Otherwise it throws a NullPointerException carrying
 * the resource name of the first absent one.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowPrayerPr1Binding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvPr1;

    @NonNull
    public final ImageView imgCancel;

    /**
     * Typed only as View, so a view of any class with this id satisfies the lookup.
     */
    @NonNull
    public final View viewCancel;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textLabel;

    private RowPrayerPr1Binding(@NonNull FrameLayout rootView,
            @NonNull CardView cvPr1,
            @NonNull ImageView imgCancel,
            @NonNull View viewCancel,
            @NonNull TextView textName,
            @NonNull TextView textDesc,
            @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.cvPr1 = cvPr1;
        this.imgCancel = imgCancel;
        this.viewCancel = viewCancel;
        this.textName = textName;
        this.textDesc = textDesc;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowPrayerPr1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowPrayerPr1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach off returns the row's own root for bind, and parent only supplies
        // layout parameters until addView runs. That call requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.row_prayer_pr1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowPrayerPr1Binding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the missing child's id. With
        // cvPr1 and imgCancel present but viewCancel and textName absent, the message names
        // viewCancel.
        missingId: {
            id = R.id.cvPr1;
            CardView cvPr1 = ViewBindings.findChildViewById(rootView, id);
            if (cvPr1 == null) {
                break missingId;
            }

            id = R.id.imgCancel;
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.viewCancel;
            View viewCancel = ViewBindings.findChildViewById(rootView, id);
            if (viewCancel == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            id = R.id.textLabel;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            // Succeeds only when the root is a FrameLayout; any other root type throws
            // ClassCastException.
            return new RowPrayerPr1Binding((FrameLayout) rootView, cvPr1, imgCancel, viewCancel, textName, textDesc, textLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
