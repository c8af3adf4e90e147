/*
 * Binds the prayer_fragment layout, a LinearLayout root holding a toolbar, an image, two text
 * views and an llPrayed layout. The toolbar is not kept as a plain view: it is wrapped in its own
 * CustomToolbarBinding, built by that class's bind from the view found under customToolbar.
 * inflate produces the root, and bind resolves the toolbar first and then the remaining four ids
 * in order. The binding is constructed only after all five are found.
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

public final class PrayerFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a nested binding rather than a view, so the toolbar's own children are reached through
     * this field.
     */
    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final ImageView imgProfile;

    @NonNull
    public final TextView textPrayerTitle;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final LinearLayout llPrayed;

    private PrayerFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull ImageView imgProfile,
            @NonNull TextView textPrayerTitle,
            @NonNull TextView textDesc,
            @NonNull LinearLayout llPrayed) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.imgProfile = imgProfile;
        this.textPrayerTitle = textPrayerTitle;
        this.textDesc = textDesc;
        this.llPrayed = llPrayed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrayerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false, so the call returns the fragment layout's root for
        // bind.
        View root = inflater.inflate(R.layout.prayer_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrayerFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.customToolbar;
            // Looked up as a plain View, since only its id is known here; the view is then handed
            // to CustomToolbarBinding.
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so an exception from the toolbar's bind surfaces
            // ahead of a missing imgProfile or any later view.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.imgProfile;
            ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.textPrayerTitle;
            TextView textPrayerTitle = ViewBindings.findChildViewById(rootView, id);
            if (textPrayerTitle == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            id = R.id.llPrayed;
            LinearLayout llPrayed = ViewBindings.findChildViewById(rootView, id);
            if (llPrayed == null) {
                break missingId;
            }

            return new PrayerFragmentBinding((LinearLayout) rootView, customToolbar, imgProfile, textPrayerTitle, textDesc, llPrayed);
        }
        // Reports the id held when the block was left; an exception thrown inside
        // CustomToolbarBinding.bind does not pass through here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
