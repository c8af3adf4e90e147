/*
 * Binds row_audio_title, whose root is a FrameLayout holding a CardView (cvRadio) and a TextView
 * (textLabel). Callers either inflate it, which runs bind on the new tree, or call bind on a view
 * they already have. Either way, both children are found once and kept in final fields.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowAudioTitleBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvRadio;

    @NonNull
    public final TextView textLabel;

    private RowAudioTitleBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cvRadio,
            @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.cvRadio = cvRadio;
        this.textLabel = textLabel;
    }

    /**
     * Returns the FrameLayout passed to the constructor, typed more narrowly than the ViewBinding
     * interface requires.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowAudioTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowAudioTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here keeps the inflater from attaching; the next lines attach only on
        // request, so a null parent works only when attachToParent is false.
        View root = inflater.inflate(R.layout.row_audio_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowAudioTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cvRadio;
            CardView cvRadio = ViewBindings.findChildViewById(rootView, id);
            if (cvRadio == null) {
                break missingId;
            }

            id = R.id.textLabel;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            return new RowAudioTitleBinding((FrameLayout) rootView, cvRadio, textLabel);
        }
        // Reached only via a break, with id set to cvRadio or textLabel, whichever lookup failed
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
