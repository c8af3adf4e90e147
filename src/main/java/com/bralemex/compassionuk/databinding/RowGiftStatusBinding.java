/*
 * Wraps the row_gift_status layout, which has a bullet, an arrow, a title, a date and three plain
 * views, and exposes each as a typed final field. inflate creates the tree and passes its root to
 * bind. bind resolves the seven children in a fixed order and either returns a complete binding or
 * throws, naming the first child it could not find.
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

public final class RowGiftStatusBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * viewTop, viewBottom and view1 are typed as plain View, so callers can use only View methods
     * on them unless they cast.
     */
    @NonNull
    public final View viewTop;

    @NonNull
    public final ImageView imgBullet;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final View view1;

    /**
     * Private; instances come only from bind, after all seven children have been found.
     */
    private RowGiftStatusBinding(@NonNull LinearLayout rootView,
            @NonNull View viewTop,
            @NonNull ImageView imgBullet,
            @NonNull View viewBottom,
            @NonNull ImageView imgArrow,
            @NonNull TextView textTitle,
            @NonNull TextView textDate,
            @NonNull View view1) {
        this.rootView = rootView;
        this.viewTop = viewTop;
        this.imgBullet = imgBullet;
        this.viewBottom = viewBottom;
        this.imgArrow = imgArrow;
        this.textTitle = textTitle;
        this.textDate = textDate;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowGiftStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowGiftStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view the row root rather than parent, while parent still
        // supplies layout params; attaching is done by hand afterwards. attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.row_gift_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowGiftStatusBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order and stop at the first miss, so only one id is ever
        // reported: if both textTitle and view1 are missing, the exception names textTitle,
        // because view1 is never searched.
        missingId: {
            id = R.id.viewTop;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            id = R.id.imgBullet;
            ImageView imgBullet = ViewBindings.findChildViewById(rootView, id);
            if (imgBullet == null) {
                break missingId;
            }

            id = R.id.viewBottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.imgArrow;
            ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.textDate;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout, or a ClassCastException is
            // thrown.
            return new RowGiftStatusBinding((LinearLayout) rootView, viewTop, imgBullet, viewBottom, imgArrow, textTitle, textDate, view1);
        }
        // Turns the int id held at the break into its resource name, so the message says which
        // child was missing rather than giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
