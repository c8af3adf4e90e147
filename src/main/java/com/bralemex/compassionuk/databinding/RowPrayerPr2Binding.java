/*
 * Exposes the row_prayer_pr2 layout's card, cancel icon, cancel view, prayer image and label text
 * as non-null fields on a FrameLayout root. Inflation in either overload ends in bind, which
 * checks the five children one by one. It stops at the first missing one and throws with its
 * resource name, so the constructor runs only after all five are found.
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

public final class RowPrayerPr2Binding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvPr2;

    @NonNull
    public final ImageView imgCancel;

    /**
     * Declared as a plain View, so the lookup accepts whatever widget carries viewCancel.
     */
    @NonNull
    public final View viewCancel;

    @NonNull
    public final ImageView imgPrayer;

    @NonNull
    public final TextView textLabel;

    /**
     * Private, so bind is the only way to obtain an instance.
     */
    private RowPrayerPr2Binding(@NonNull FrameLayout rootView,
            @NonNull CardView cvPr2,
            @NonNull ImageView imgCancel,
            @NonNull View viewCancel,
            @NonNull ImageView imgPrayer,
            @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.cvPr2 = cvPr2;
        this.imgCancel = imgCancel;
        this.viewCancel = viewCancel;
        this.imgPrayer = imgPrayer;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowPrayerPr2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowPrayerPr2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached so the returned view is the row rather than parent. With
        // attachToParent set, the row is added to parent afterwards, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.row_prayer_pr2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowPrayerPr2Binding bind(@NonNull View rootView) {
        int id;
        // Checks run cvPr2, imgCancel, viewCancel, imgPrayer, textLabel. If only textLabel is
        // missing, four lookups succeed and the exception names textLabel.
        missingId: {
            id = R.id.cvPr2;
            CardView cvPr2 = ViewBindings.findChildViewById(rootView, id);
            if (cvPr2 == null) {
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

            id = R.id.imgPrayer;
            ImageView imgPrayer = ViewBindings.findChildViewById(rootView, id);
            if (imgPrayer == null) {
                break missingId;
            }

            id = R.id.textLabel;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            // The root has to be a FrameLayout for this cast.
            return new RowPrayerPr2Binding((FrameLayout) rootView, cvPr2, imgCancel, viewCancel, imgPrayer, textLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
