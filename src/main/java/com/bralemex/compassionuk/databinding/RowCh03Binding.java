/*
 * Binds row_ch_03, a FrameLayout root with a CardView (cvCh1), an ImageView (profileImage) and two
 * TextViews (textName, textDesc). The one-argument inflate delegates to the three-argument one,
 * which inflates, optionally attaches and calls bind. Bind resolves the four children and passes
 * them with the root to the private constructor. The fields are final, so a binding always refers
 * to the views found at bind time.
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

public final class RowCh03Binding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvCh1;

    /**
     * RowChild2Binding uses the same id name, but each class looks it up only within its own root.
     */
    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textDesc;

    private RowCh03Binding(@NonNull FrameLayout rootView,
            @NonNull CardView cvCh1,
            @NonNull ImageView profileImage,
            @NonNull TextView textName,
            @NonNull TextView textDesc) {
        this.rootView = rootView;
        this.cvCh1 = cvCh1;
        this.profileImage = profileImage;
        this.textName = textName;
        this.textDesc = textDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCh03Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCh03Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_ch_03, parent, false);
        // Attachment is done by hand so that inflate returns the new root rather than the parent,
        // which LayoutInflater returns when it attaches itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCh03Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cvCh1;
            CardView cvCh1 = ViewBindings.findChildViewById(rootView, id);
            if (cvCh1 == null) {
                break missingId;
            }

            id = R.id.profileImage;
            ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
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

            return new RowCh03Binding((FrameLayout) rootView, cvCh1, profileImage, textName, textDesc);
        }
        // Reached only through a break: id holds whichever of cvCh1, profileImage, textName or
        // textDesc failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
