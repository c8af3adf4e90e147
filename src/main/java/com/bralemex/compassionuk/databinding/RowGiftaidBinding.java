/*
 * Wraps the row_giftaid layout, a FrameLayout root holding a card and one description text, and
 * exposes both views as typed final fields. inflate creates the tree and passes its root to bind.
 * bind looks up the two children and throws, naming the first one it cannot find, rather than
 * returning a partial binding.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowGiftaidBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvGiftAid;

    @NonNull
    public final TextView textDesc;

    /**
     * Private; bind is the only path to an instance, and it calls this only once both children are
     * found.
     */
    private RowGiftaidBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cvGiftAid,
            @NonNull TextView textDesc) {
        this.rootView = rootView;
        this.cvGiftAid = cvGiftAid;
        this.textDesc = textDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowGiftaidBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowGiftaidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the row root, which bind needs, while parent still supplies
        // layout params; attaching by hand requires parent to be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.row_giftaid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowGiftaidBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set before each lookup, a break leaves the missing id in place: if
        // cvGiftAid is absent, textDesc is never searched and cvGiftAid is reported.
        missingId: {
            id = R.id.cvGiftAid;
            CardView cvGiftAid = ViewBindings.findChildViewById(rootView, id);
            if (cvGiftAid == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new RowGiftaidBinding((FrameLayout) rootView, cvGiftAid, textDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
