/*
 * Wraps the go_paperless_fragment layout: a LinearLayout root holding an included toolbar, a label
 * text and a paperless switch. inflate produces the view tree and passes it to bind. bind finds
 * the toolbar view and binds it through CustomToolbarBinding, then finds the other two views in
 * order. The first ID it cannot find ends binding with an exception naming it.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class GoPaperlessFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a view. Its own child views are reached through it, and its
     * root is the view found under the ID customToolbar.
     */
    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final TextView textLabel;

    @NonNull
    public final SwitchCompat swtPaperless;

    private GoPaperlessFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull TextView textLabel,
            @NonNull SwitchCompat swtPaperless) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.textLabel = textLabel;
        this.swtPaperless = swtPaperless;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoPaperlessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoPaperlessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only for layout params, and attachment is done below. This keeps root
        // equal to the inflated layout, which bind casts.
        View root = inflater.inflate(R.layout.go_paperless_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoPaperlessFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.customToolbar;
            // Fetched as a plain View because it is passed to CustomToolbarBinding.bind. A null
            // result is reported like any other missing ID.
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // Runs before textLabel and swtPaperless are searched. A failure inside
            // CustomToolbarBinding.bind therefore ends binding early, with that call's own
            // exception.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.textLabel;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            id = R.id.swtPaperless;
            // A view with this ID that is not a SwitchCompat fails the assignment with
            // ClassCastException.
            SwitchCompat swtPaperless = ViewBindings.findChildViewById(rootView, id);
            if (swtPaperless == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast. With swtPaperless missing but
            // everything else present, execution never reaches here and the message names
            // swtPaperless.
            return new GoPaperlessFragmentBinding((LinearLayout) rootView, customToolbar, textLabel, swtPaperless);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
