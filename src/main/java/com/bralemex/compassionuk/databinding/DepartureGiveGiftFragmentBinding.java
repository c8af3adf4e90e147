/*
 * Wraps the departure_give_gift_fragment layout: a LinearLayout root with background, back and add
 * images, a label, an amount text, a SeekBar, a contact label and a LinearLayout named
 * llRemindLater. inflate builds the tree, and bind resolves the eight children by id in field
 * order. The binding is built only when all are found; a missing one throws a NullPointerException
 * naming it.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class DepartureGiveGiftFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView textLabel;

    @NonNull
    public final TextView textAmt;

    @NonNull
    public final ImageView imgAdd;

    @NonNull
    public final SeekBar seekBarGift;

    @NonNull
    public final TextView textContactUs;

    @NonNull
    public final LinearLayout llRemindLater;

    private DepartureGiveGiftFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBg,
            @NonNull ImageView imgBack,
            @NonNull TextView textLabel,
            @NonNull TextView textAmt,
            @NonNull ImageView imgAdd,
            @NonNull SeekBar seekBarGift,
            @NonNull TextView textContactUs,
            @NonNull LinearLayout llRemindLater) {
        this.rootView = rootView;
        this.imgBg = imgBg;
        this.imgBack = imgBack;
        this.textLabel = textLabel;
        this.textAmt = textAmt;
        this.imgAdd = imgAdd;
        this.seekBarGift = seekBarGift;
        this.textContactUs = textContactUs;
        this.llRemindLater = llRemindLater;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepartureGiveGiftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepartureGiveGiftFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation passes parent only for layout params and never attaches; the root is added to
        // parent afterwards when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.departure_give_gift_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepartureGiveGiftFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so after any break it holds the id of the view
        // that was missing and none of the later lookups run.
        missingId: {
            id = R.id.imgBg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.textLabel;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            id = R.id.textAmt;
            TextView textAmt = ViewBindings.findChildViewById(rootView, id);
            if (textAmt == null) {
                break missingId;
            }

            id = R.id.imgAdd;
            ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgAdd == null) {
                break missingId;
            }

            // The SeekBar is only found here; its range and listeners are not set by this class.
            id = R.id.seekBarGift;
            SeekBar seekBarGift = ViewBindings.findChildViewById(rootView, id);
            if (seekBarGift == null) {
                break missingId;
            }

            id = R.id.textContactUs;
            TextView textContactUs = ViewBindings.findChildViewById(rootView, id);
            if (textContactUs == null) {
                break missingId;
            }

            // The last lookup; if it succeeds, all eight children exist and the return below runs.
            id = R.id.llRemindLater;
            LinearLayout llRemindLater = ViewBindings.findChildViewById(rootView, id);
            if (llRemindLater == null) {
                break missingId;
            }

            // Every argument is non-null at this point, matching the @NonNull fields; the root
            // cast throws ClassCastException if the root is not a LinearLayout.
            return new DepartureGiveGiftFragmentBinding((LinearLayout) rootView, imgBg, imgBack, textLabel, textAmt, imgAdd, seekBarGift, textContactUs, llRemindLater);
        }
        // Converts the failing id to its resource name, e.g. package:id/seekBarGift, for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
