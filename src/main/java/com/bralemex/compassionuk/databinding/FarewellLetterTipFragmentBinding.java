/*
 * Binds the farewell_letter_tip_fragment layout, whose root must be a LinearLayout, to typed
 * references for its imgBack and textDesc views. Both inflate overloads lead into bind. bind looks
 * up each required id in turn, then either builds the holder or throws, naming the first id it
 * could not find.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class FarewellLetterTipFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView textDesc;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private FarewellLetterTipFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBack,
            @NonNull TextView textDesc) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.textDesc = textDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FarewellLetterTipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FarewellLetterTipFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout params. The view is
        // then added by hand, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.farewell_letter_tip_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FarewellLetterTipFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried, so breaking out of this block leaves the missing id
        // for the message below.
        missingId: {
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            return new FarewellLetterTipFragmentBinding((LinearLayout) rootView, imgBack, textDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
