/*
 * Gives typed access to a RelativeLayout, an ImageView and a TextView inside the
 * row_letter_journey layout, whose root is a LinearLayout. Inflating and binding an existing view
 * both go through bind, which resolves the three children in order and hands them to the private
 * constructor only when all were found.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowLetterJourneyBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final ImageView imgBanner;

    @NonNull
    public final TextView textName;

    private RowLetterJourneyBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlMain,
            @NonNull ImageView imgBanner,
            @NonNull TextView textName) {
        this.rootView = rootView;
        this.rlMain = rlMain;
        this.imgBanner = imgBanner;
        this.textName = textName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowLetterJourneyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving the caller to add the root to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowLetterJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so adding happens once, below, and only when asked; a null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.row_letter_journey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowLetterJourneyBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup jumps straight to the error path; id is set before each lookup, so it
        // names the first missing child, e.g. rlMain if the RelativeLayout is absent.
        missingId: {
            id = R.id.rlMain;
            RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.imgBanner;
            ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
            if (imgBanner == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new RowLetterJourneyBinding((LinearLayout) rootView, rlMain, imgBanner, textName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
