/*
 * Gives typed access to the christmas_appeal_fragment layout: a nested toolbar binding, a header
 * image and two text views. inflate builds the tree and defers to bind. bind finds each view by id
 * and builds the binding only when all four are present. Otherwise it throws, naming the missing
 * id.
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

public final class ChristmasAppealFragmentBinding implements ViewBinding {

    /**
     * Root of the bound tree, returned by getRoot typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested toolbar binding, created from the toolbar view during bind.
     */
    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final ImageView imgHeader;

    @NonNull
    public final TextView textGift;

    @NonNull
    public final TextView textWrite;

    /**
     * Only bind calls this, and only after every lookup returned a view.
     */
    private ChristmasAppealFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull ImageView imgHeader,
            @NonNull TextView textGift,
            @NonNull TextView textWrite) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.imgHeader = imgHeader;
        this.textGift = textGift;
        this.textWrite = textWrite;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChristmasAppealFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, the path that cannot hit addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChristmasAppealFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, supplies layout params, but attachment happens only through the
        // explicit addView below.
        View root = inflater.inflate(R.layout.christmas_appeal_fragment, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null, so true is valid only with a real
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChristmasAppealFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves id set to the view that was not found. The lines after the block depend
        // on that to build the message.
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // Converts the found toolbar view into its own binding before moving on to imgHeader.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.imgHeader;
            ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
            if (imgHeader == null) {
                break missingId;
            }

            id = R.id.textGift;
            TextView textGift = ViewBindings.findChildViewById(rootView, id);
            if (textGift == null) {
                break missingId;
            }

            id = R.id.textWrite;
            TextView textWrite = ViewBindings.findChildViewById(rootView, id);
            if (textWrite == null) {
                break missingId;
            }

            // All four lookups succeeded here; the cast requires the root to be a LinearLayout.
            return new ChristmasAppealFragmentBinding((LinearLayout) rootView, customToolbar, imgHeader, textGift, textWrite);
        }
        // Looks up the readable name of the failing id so the thrown message shows a name instead
        // of an int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
