/*
 * Binds the popup_letter_filter layout, whose LinearLayout root must contain eight views with
 * fixed ids: popupElement, textDone, and a LinearLayout, an ImageView and a count TextView each
 * for the received and the sent side. Both inflate overloads inflate the layout and hand its root
 * to bind. bind resolves all eight ids in order and builds the binding only when every one is
 * found. The public final fields give holders direct access to these views and cannot be
 * reassigned after construction.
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

public final class PopupLetterFilterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout popupElement;

    @NonNull
    public final LinearLayout llLetterReceived;

    @NonNull
    public final ImageView imgReceived;

    @NonNull
    public final TextView textReceivedCount;

    @NonNull
    public final LinearLayout llLetterSent;

    @NonNull
    public final ImageView imgSent;

    @NonNull
    public final TextView textSentCount;

    @NonNull
    public final TextView textDone;

    /**
     * Takes the eight views in the same order that bind finds them; reachable only from bind.
     */
    private PopupLetterFilterBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout popupElement,
            @NonNull LinearLayout llLetterReceived,
            @NonNull ImageView imgReceived,
            @NonNull TextView textReceivedCount,
            @NonNull LinearLayout llLetterSent,
            @NonNull ImageView imgSent,
            @NonNull TextView textSentCount,
            @NonNull TextView textDone) {
        this.rootView = rootView;
        this.popupElement = popupElement;
        this.llLetterReceived = llLetterReceived;
        this.imgReceived = imgReceived;
        this.textReceivedCount = textReceivedCount;
        this.llLetterSent = llLetterSent;
        this.imgSent = imgSent;
        this.textSentCount = textSentCount;
        this.textDone = textDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the returned root is unattached.
     */
    @NonNull
    public static PopupLetterFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupLetterFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false so the call returns the layout root for bind; attaching,
        // if wanted, follows as a separate step.
        View root = inflater.inflate(R.layout.popup_letter_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupLetterFilterBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on a break it still holds the id just searched.
        // With eight lookups, a missing imgSent means the first five were found and textSentCount
        // and textDone are not searched for.
        missingId: {
            id = R.id.popupElement;
            LinearLayout popupElement = ViewBindings.findChildViewById(rootView, id);
            if (popupElement == null) {
                break missingId;
            }

            id = R.id.llLetterReceived;
            LinearLayout llLetterReceived = ViewBindings.findChildViewById(rootView, id);
            if (llLetterReceived == null) {
                break missingId;
            }

            id = R.id.imgReceived;
            ImageView imgReceived = ViewBindings.findChildViewById(rootView, id);
            if (imgReceived == null) {
                break missingId;
            }

            id = R.id.textReceivedCount;
            TextView textReceivedCount = ViewBindings.findChildViewById(rootView, id);
            if (textReceivedCount == null) {
                break missingId;
            }

            id = R.id.llLetterSent;
            LinearLayout llLetterSent = ViewBindings.findChildViewById(rootView, id);
            if (llLetterSent == null) {
                break missingId;
            }

            id = R.id.imgSent;
            ImageView imgSent = ViewBindings.findChildViewById(rootView, id);
            if (imgSent == null) {
                break missingId;
            }

            id = R.id.textSentCount;
            TextView textSentCount = ViewBindings.findChildViewById(rootView, id);
            if (textSentCount == null) {
                break missingId;
            }

            id = R.id.textDone;
            TextView textDone = ViewBindings.findChildViewById(rootView, id);
            if (textDone == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned non-null views; the cast requires a
            // LinearLayout root.
            return new PopupLetterFilterBinding((LinearLayout) rootView, popupElement, llLetterReceived, imgReceived, textReceivedCount, llLetterSent, imgSent, textSentCount, textDone);
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
