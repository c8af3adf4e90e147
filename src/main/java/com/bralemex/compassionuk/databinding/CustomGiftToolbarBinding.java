/*
 * Binds the custom_gift_toolbar layout, whose root is a RelativeLayout serving both as the
 * binding's root and as its rlToolbar field. inflate builds the view tree and calls bind. bind
 * looks up the five child views by id but takes rlToolbar straight from the root, because the
 * search covers only views below the root. The binding is built only when all five children are
 * found; otherwise bind throws with the missing id's name.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class CustomGiftToolbarBinding implements ViewBinding {

    /**
     * Typed RelativeLayout, unlike the LinearLayout roots of the other bindings; bind casts to
     * this type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Always the same object as rootView; the constructor assigns both from one argument.
     */
    @NonNull
    public final RelativeLayout rlToolbar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final ImageView imgNoti;

    @NonNull
    public final RelativeLayout rlCount;

    @NonNull
    public final TextView textBadgeCount;

    /**
     * Has no rlToolbar parameter because rlToolbar is filled from rootView.
     */
    private CustomGiftToolbarBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgBack,
            @NonNull TextView textTitle,
            @NonNull ImageView imgNoti,
            @NonNull RelativeLayout rlCount,
            @NonNull TextView textBadgeCount) {
        this.rootView = rootView;
        // The root is reused because findChildViewById searches only below the root and would not
        // find the root's own id.
        this.rlToolbar = rootView;
        this.imgBack = imgBack;
        this.textTitle = textTitle;
        this.imgNoti = imgNoti;
        this.rlCount = rlCount;
        this.textBadgeCount = textBadgeCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomGiftToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller adds getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomGiftToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, shapes the root's layout params, but attaching waits for the
        // addView below.
        View root = inflater.inflate(R.layout.custom_gift_toolbar, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomGiftToolbarBinding bind(@NonNull View rootView) {
        int id;
        // There is no lookup for rlToolbar here, so the search starts at imgBack. id keeps the
        // last id tried so a break reports the right view.
        missingId: {
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.imgNoti;
            ImageView imgNoti = ViewBindings.findChildViewById(rootView, id);
            if (imgNoti == null) {
                break missingId;
            }

            id = R.id.rlCount;
            // A nested RelativeLayout distinct from the root, so it needs its own lookup, unlike
            // rlToolbar.
            RelativeLayout rlCount = ViewBindings.findChildViewById(rootView, id);
            if (rlCount == null) {
                break missingId;
            }

            id = R.id.textBadgeCount;
            TextView textBadgeCount = ViewBindings.findChildViewById(rootView, id);
            if (textBadgeCount == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root. Passing a tree with some other root type
            // throws ClassCastException even if all five children exist.
            return new CustomGiftToolbarBinding((RelativeLayout) rootView, imgBack, textTitle, imgNoti, rlCount, textBadgeCount);
        }
        // Converts the leftover id into its resource name. For example, a missing textBadgeCount
        // is reported by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
