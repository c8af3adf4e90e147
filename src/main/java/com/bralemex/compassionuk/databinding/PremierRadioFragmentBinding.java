/*
 * Binds the premier_radio_fragment layout, a LinearLayout root holding eight required views: four
 * ImageViews, the LinearLayouts llStreamPlayed and llStreamPaused, a SeekBar and a ProgressBar.
 * inflate produces the root, and bind resolves the eight ids one at a time in a fixed order. The
 * binding is constructed only after every view is found. A missing view stops the lookups and
 * raises a NullPointerException naming its id, so no partial binding is ever returned.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class PremierRadioFragmentBinding implements ViewBinding {

    /**
     * Returned by getRoot; all eight child fields refer to views found under it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgDown;

    @NonNull
    public final LinearLayout llStreamPlayed;

    @NonNull
    public final LinearLayout llStreamPaused;

    /**
     * Declared as SeekBar, so the view under this id must be a SeekBar or a subclass, or the
     * assignment in bind fails at runtime with a ClassCastException.
     */
    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ImageView imgDecrease;

    @NonNull
    public final ImageView imgPlay;

    @NonNull
    public final ImageView imgIncrease;

    /**
     * Parameter order mirrors the lookup order in bind.
     */
    private PremierRadioFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgDown,
            @NonNull LinearLayout llStreamPlayed,
            @NonNull LinearLayout llStreamPaused,
            @NonNull SeekBar seekBar,
            @NonNull ProgressBar progress,
            @NonNull ImageView imgDecrease,
            @NonNull ImageView imgPlay,
            @NonNull ImageView imgIncrease) {
        this.rootView = rootView;
        this.imgDown = imgDown;
        this.llStreamPlayed = llStreamPlayed;
        this.llStreamPaused = llStreamPaused;
        this.seekBar = seekBar;
        this.progress = progress;
        this.imgDecrease = imgDecrease;
        this.imgPlay = imgPlay;
        this.imgIncrease = imgIncrease;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and false, so the result is never attached.
     */
    @NonNull
    public static PremierRadioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PremierRadioFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so root is the fragment layout's root; the optional attach follows.
        View root = inflater.inflate(R.layout.premier_radio_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PremierRadioFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The first lookup; if imgDown is missing, nothing else is searched for and the
            // message names R.id.imgDown.
            id = R.id.imgDown;
            ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
            if (imgDown == null) {
                break missingId;
            }

            id = R.id.llStreamPlayed;
            LinearLayout llStreamPlayed = ViewBindings.findChildViewById(rootView, id);
            if (llStreamPlayed == null) {
                break missingId;
            }

            id = R.id.llStreamPaused;
            LinearLayout llStreamPaused = ViewBindings.findChildViewById(rootView, id);
            if (llStreamPaused == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            // progress is looked up separately from seekBar, so both views must exist under
            // distinct ids.
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.imgDecrease;
            ImageView imgDecrease = ViewBindings.findChildViewById(rootView, id);
            if (imgDecrease == null) {
                break missingId;
            }

            id = R.id.imgPlay;
            ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
            if (imgPlay == null) {
                break missingId;
            }

            id = R.id.imgIncrease;
            ImageView imgIncrease = ViewBindings.findChildViewById(rootView, id);
            if (imgIncrease == null) {
                break missingId;
            }

            // Reached only when all eight views were found; the cast requires a LinearLayout root.
            return new PremierRadioFragmentBinding((LinearLayout) rootView, imgDown, llStreamPlayed, llStreamPaused, seekBar, progress, imgDecrease, imgPlay, imgIncrease);
        }
        // getResourceName expands the failing id to its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
