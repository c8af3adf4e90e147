/*
 * Holds the root LinearLayout of the payment timing dialog and two text views, edtAnswer and
 * textClose. The inflate overloads load R.layout.dialog_payment_timing and pass the tree to bind.
 * bind finds edtAnswer and then textClose under the root, and fails on the first one missing.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class DialogPaymentTimingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared and looked up as a TextView, so it exposes only TextView behaviour.
     */
    @NonNull
    public final TextView edtAnswer;

    @NonNull
    public final TextView textClose;

    private DialogPaymentTimingBinding(@NonNull LinearLayout rootView, @NonNull TextView edtAnswer,
                                       @NonNull TextView textClose) {
        this.rootView = rootView;
        this.edtAnswer = edtAnswer;
        this.textClose = textClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPaymentTimingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaymentTimingBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent only informs layout parameters here; attaching happens through addView, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_payment_timing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaymentTimingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If edtAnswer is missing, textClose is never searched and the message names
            // edtAnswer.
            id = R.id.edtAnswer;
            TextView edtAnswer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (edtAnswer == null) {
                break missingId;
            }

            id = R.id.textClose;
            TextView textClose = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textClose == null) {
                break missingId;
            }

            return new DialogPaymentTimingBinding((LinearLayout) rootView, edtAnswer, textClose);
        }
        // Builds a message such as "Missing required view with ID:
        // com.bralemex.compassionuk:id/textClose" and throws it as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
