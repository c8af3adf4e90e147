/*
 * Binds the popup_home_plus layout, which has a FrameLayout root and five required children: the
 * popupElement and imgClose views and the three LinearLayouts llLetter, llPrayer and llGiveGift.
 * inflate produces the root and passes it to bind. bind checks the five ids in that order and
 * constructs the binding only when all are present. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class PopupHomePlusBinding implements ViewBinding {

    /**
     * Typed as FrameLayout, unlike the LinearLayout roots of the other popup bindings here, so
     * getRoot returns a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout popupElement;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final LinearLayout llLetter;

    @NonNull
    public final LinearLayout llPrayer;

    @NonNull
    public final LinearLayout llGiveGift;

    private PopupHomePlusBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout popupElement,
            @NonNull ImageView imgClose,
            @NonNull LinearLayout llLetter,
            @NonNull LinearLayout llPrayer,
            @NonNull LinearLayout llGiveGift) {
        this.rootView = rootView;
        this.popupElement = popupElement;
        this.imgClose = imgClose;
        this.llLetter = llLetter;
        this.llPrayer = llPrayer;
        this.llGiveGift = llGiveGift;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupHomePlusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupHomePlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so root is the layout's own root and not parent.
        View root = inflater.inflate(R.layout.popup_home_plus, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupHomePlusBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first miss. If llPrayer is absent,
        // popupElement, imgClose and llLetter were found, llGiveGift is never searched for, and
        // the message names R.id.llPrayer.
        missingId: {
            id = R.id.popupElement;
            LinearLayout popupElement = ViewBindings.findChildViewById(rootView, id);
            if (popupElement == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.llLetter;
            LinearLayout llLetter = ViewBindings.findChildViewById(rootView, id);
            if (llLetter == null) {
                break missingId;
            }

            id = R.id.llPrayer;
            LinearLayout llPrayer = ViewBindings.findChildViewById(rootView, id);
            if (llPrayer == null) {
                break missingId;
            }

            id = R.id.llGiveGift;
            LinearLayout llGiveGift = ViewBindings.findChildViewById(rootView, id);
            if (llGiveGift == null) {
                break missingId;
            }

            // The cast succeeds only if the layout root is a FrameLayout.
            return new PopupHomePlusBinding((FrameLayout) rootView, popupElement, imgClose, llLetter, llPrayer, llGiveGift);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
