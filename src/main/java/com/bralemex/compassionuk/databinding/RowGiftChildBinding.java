/*
 * Inflates the gift child row and holds typed references to its LinearLayout root and five
 * descendants: the cvChild card, the rlWrote container, a circular imgProfile image from the
 * circleimageview library, and the textWrote and textName texts. Every inflate path ends in bind.
 * bind searches the five IDs in declaration order and stops at the first one missing, so a
 * returned instance has all five fields set.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowGiftChildBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvChild;

    @NonNull
    public final RelativeLayout rlWrote;

    @NonNull
    public final CircleImageView imgProfile;

    @NonNull
    public final TextView textWrote;

    @NonNull
    public final TextView textName;

    private RowGiftChildBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cvChild,
            @NonNull RelativeLayout rlWrote,
            @NonNull CircleImageView imgProfile,
            @NonNull TextView textWrote,
            @NonNull TextView textName) {
        this.rootView = rootView;
        this.cvChild = cvChild;
        this.rlWrote = rlWrote;
        this.imgProfile = imgProfile;
        this.textWrote = textWrote;
        this.textName = textName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowGiftChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller adds the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowGiftChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attach false so that the returned view is the row root
        // passed to bind. A supplied parent still gives it matching layout params.
        View root = inflater.inflate(R.layout.row_gift_child, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowGiftChildBinding bind(@NonNull View rootView) {
        // id records the current lookup among cvChild, rlWrote, imgProfile, textWrote and
        // textName, so a break reports exactly the first absent view.
        int id;
        missingId: {
            id = R.id.cvChild;
            CardView cvChild = ViewBindings.findChildViewById(rootView, id);
            if (cvChild == null) {
                break missingId;
            }

            id = R.id.rlWrote;
            RelativeLayout rlWrote = ViewBindings.findChildViewById(rootView, id);
            if (rlWrote == null) {
                break missingId;
            }

            id = R.id.imgProfile;
            CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.textWrote;
            TextView textWrote = ViewBindings.findChildViewById(rootView, id);
            if (textWrote == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new RowGiftChildBinding((LinearLayout) rootView, cvChild, rlWrote, imgProfile, textWrote, textName);
        }
        // For example, if cvChild and rlWrote resolve but imgProfile does not, the message names
        // imgProfile and the last two IDs are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
