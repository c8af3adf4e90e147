/*
 * Binds the prayer_point_fragment layout, a LinearLayout root with a toolbar, two images and the
 * rvMain RecyclerView. bind first finds the toolbar view and wraps it in a CustomToolbarBinding,
 * then looks up imgMainBack, imgPlus and rvMain in that order. inflate only produces the root and
 * delegates to bind.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class PrayerPointFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final ImageView imgMainBack;

    @NonNull
    public final ImageView imgPlus;

    /**
     * Only the RecyclerView reference is held; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvMain;

    private PrayerPointFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull ImageView imgMainBack,
            @NonNull ImageView imgPlus,
            @NonNull RecyclerView rvMain) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.imgMainBack = imgMainBack;
        this.imgPlus = imgPlus;
        this.rvMain = rvMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrayerPointFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrayerPointFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns the layout's own root because attachToRoot is false; parent, if given, can still
        // shape the root's layout params.
        View root = inflater.inflate(R.layout.prayer_point_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrayerPointFragmentBinding bind(@NonNull View rootView) {
        int id;
        // On any miss, control leaves the block with id still set to the id that failed, for
        // example R.id.imgPlus if that image is absent after the toolbar and imgMainBack were
        // found.
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // The nested binding is created from the found toolbar view before the later ids are
            // checked.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.imgMainBack;
            ImageView imgMainBack = ViewBindings.findChildViewById(rootView, id);
            if (imgMainBack == null) {
                break missingId;
            }

            id = R.id.imgPlus;
            ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
            if (imgPlus == null) {
                break missingId;
            }

            id = R.id.rvMain;
            RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
            if (rvMain == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; the toolbar goes in as its binding, not as a
            // view.
            return new PrayerPointFragmentBinding((LinearLayout) rootView, customToolbar, imgMainBack, imgPlus, rvMain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
