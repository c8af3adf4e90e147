/*
 * Binds the row_amount_gift_item layout, exposing its LinearLayout root plus the nested llGift
 * container and the textAmt text view. Inflation goes through bind, which checks both children in
 * turn and builds the instance only when every lookup succeeds. Otherwise it throws, naming the
 * missing view.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowAmountGiftItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llGift;

    @NonNull
    public final TextView textAmt;

    private RowAmountGiftItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llGift,
            @NonNull TextView textAmt) {
        this.rootView = rootView;
        this.llGift = llGift;
        this.textAmt = textAmt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowAmountGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowAmountGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only to derive layout params. Attaching is left to the addView
        // call, so the root is added once, and only when asked.
        View root = inflater.inflate(R.layout.row_amount_gift_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowAmountGiftItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order llGift, then textAmt. If both are absent, the message names
        // llGift, because the first failure breaks out before textAmt is tried.
        missingId: {
            id = R.id.llGift;
            LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
            if (llGift == null) {
                break missingId;
            }

            id = R.id.textAmt;
            TextView textAmt = ViewBindings.findChildViewById(rootView, id);
            if (textAmt == null) {
                break missingId;
            }

            return new RowAmountGiftItemBinding((LinearLayout) rootView, llGift, textAmt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
