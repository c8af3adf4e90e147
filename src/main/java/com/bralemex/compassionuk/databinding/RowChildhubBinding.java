/*
 * Holds references to the views of the row_childhub layout: a LinearLayout root, a RelativeLayout
 * container, two CircleImageView profile images and a name TextView. Callers either inflate the
 * layout through one of the inflate overloads or pass an existing view to bind. Both paths end in
 * bind, which resolves the four children by ID and throws with the missing ID's resource name if
 * any is absent.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowChildhubBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlChild;

    @NonNull
    public final CircleImageView imgProfile;

    /**
     * imgProfileSelected is a separate view from imgProfile and is bound from its own ID; both
     * must exist in the layout for bind to succeed.
     */
    @NonNull
    public final CircleImageView imgProfileSelected;

    @NonNull
    public final TextView textName;

    private RowChildhubBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlChild,
            @NonNull CircleImageView imgProfile,
            @NonNull CircleImageView imgProfileSelected,
            @NonNull TextView textName) {
        this.rootView = rootView;
        this.rlChild = rlChild;
        this.imgProfile = imgProfile;
        this.imgProfileSelected = imgProfileSelected;
        this.textName = textName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowChildhubBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root gets no layout params from a
        // container until the caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowChildhubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_childhub, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise the addView call fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowChildhubBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rlChild;
            RelativeLayout rlChild = ViewBindings.findChildViewById(rootView, id);
            if (rlChild == null) {
                break missingId;
            }

            id = R.id.imgProfile;
            CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.imgProfileSelected;
            CircleImageView imgProfileSelected = ViewBindings.findChildViewById(rootView, id);
            if (imgProfileSelected == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; binding a view of
            // any other type throws ClassCastException.
            return new RowChildhubBinding((LinearLayout) rootView, rlChild, imgProfile, imgProfileSelected, textName);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // names the view rather than showing an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
