/*
 * Binds the views of layout R.layout.recurring_confirmation_fragment under a LinearLayout root:
 * the customToolbar sub-view as a CustomToolbarBinding, plus a RecyclerView, a CheckBox, a nested
 * LinearLayout and two TextViews. Both inflate overloads end in bind. bind finds each view by ID
 * among the root's descendants in a fixed order. It stops at the first one missing and throws
 * NullPointerException with that ID's name.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RecurringConfirmationFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final TextView textLbl;

    @NonNull
    public final RecyclerView rvGift;

    /**
     * Nested LinearLayout looked up by its own ID, distinct from rootView even though both share
     * the type.
     */
    @NonNull
    public final LinearLayout llBooster;

    @NonNull
    public final CheckBox chkRemember;

    @NonNull
    public final TextView textAgree;

    /**
     * Private so instances only come from bind, after every reference has been checked non-null.
     */
    private RecurringConfirmationFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull TextView textLbl,
            @NonNull RecyclerView rvGift,
            @NonNull LinearLayout llBooster,
            @NonNull CheckBox chkRemember,
            @NonNull TextView textAgree) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.textLbl = textLbl;
        this.rvGift = rvGift;
        this.llBooster = llBooster;
        this.chkRemember = chkRemember;
        this.textAgree = textAgree;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecurringConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecurringConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attaching is left to addView,
        // so the inflated root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.recurring_confirmation_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecurringConfirmationFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order and the first null ends the block. Example: if textLbl
        // and rvGift are both absent, id is R.id.textLbl at the break, so only textLbl is reported
        // and rvGift is never searched.
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.textLbl;
            TextView textLbl = ViewBindings.findChildViewById(rootView, id);
            if (textLbl == null) {
                break missingId;
            }

            id = R.id.rvGift;
            RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
            if (rvGift == null) {
                break missingId;
            }

            id = R.id.llBooster;
            LinearLayout llBooster = ViewBindings.findChildViewById(rootView, id);
            if (llBooster == null) {
                break missingId;
            }

            id = R.id.chkRemember;
            CheckBox chkRemember = ViewBindings.findChildViewById(rootView, id);
            if (chkRemember == null) {
                break missingId;
            }

            id = R.id.textAgree;
            TextView textAgree = ViewBindings.findChildViewById(rootView, id);
            if (textAgree == null) {
                break missingId;
            }

            return new RecurringConfirmationFragmentBinding((LinearLayout) rootView, customToolbar, textLbl, rvGift, llBooster, chkRemember, textAgree);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
