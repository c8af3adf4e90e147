/*
 * Inflates the departure photos row and wraps its LinearLayout root plus the single imgProfile
 * image. The inflate overloads delegate to bind, which returns an instance only when imgProfile is
 * present and otherwise throws with that ID's resource name.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowDeparturePhotosBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgProfile;

    private RowDeparturePhotosBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgProfile) {
        this.rootView = rootView;
        this.imgProfile = imgProfile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowDeparturePhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowDeparturePhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached so the returned view is the row itself. It is added to
        // parent afterwards only when asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.row_departure_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowDeparturePhotosBinding bind(@NonNull View rootView) {
        // Only one lookup happens here, so any failure message always names imgProfile.
        int id;
        missingId: {
            id = R.id.imgProfile;
            ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new RowDeparturePhotosBinding((LinearLayout) rootView, imgProfile);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
