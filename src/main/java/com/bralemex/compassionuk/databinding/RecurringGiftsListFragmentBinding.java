/*
 * Binds the views of layout R.layout.recurring_gifts_list_fragment under a LinearLayout root: a
 * customToolbar sub-view wrapped as CustomToolbarBinding, two nested LinearLayouts llData and
 * llNodata with their TextViews, and a RecyclerView. Both llData and llNodata are required, so
 * bind fails unless the layout contains both. Either inflate overload creates the tree and passes
 * it to bind. bind resolves the eight IDs in order and throws NullPointerException naming the
 * first one absent.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RecurringGiftsListFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final TextView textLbl;

    @NonNull
    public final RecyclerView rvChild;

    @NonNull
    public final LinearLayout llNodata;

    /**
     * Separate TextView from textLbl with its own ID; both are looked up and must be present.
     */
    @NonNull
    public final TextView textLbl1;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textCreate;

    /**
     * Private, so an instance only exists after bind has found all eight references non-null.
     */
    private RecurringGiftsListFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull LinearLayout llData,
            @NonNull TextView textLbl,
            @NonNull RecyclerView rvChild,
            @NonNull LinearLayout llNodata,
            @NonNull TextView textLbl1,
            @NonNull TextView textDesc,
            @NonNull TextView textCreate) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.llData = llData;
        this.textLbl = textLbl;
        this.rvChild = rvChild;
        this.llNodata = llNodata;
        this.textLbl1 = textLbl1;
        this.textDesc = textDesc;
        this.textCreate = textCreate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecurringGiftsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecurringGiftsListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against the parent without attaching, so bind receives the layout root. The
        // addView below attaches it when attachToParent is true and needs parent non-null.
        View root = inflater.inflate(R.layout.recurring_gifts_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecurringGiftsListFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null. Example: if llData is found but llNodata is absent, id
        // is R.id.llNodata at the break, textLbl1, textDesc and textCreate are skipped, and the
        // message names llNodata.
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.llData;
            LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
            if (llData == null) {
                break missingId;
            }

            id = R.id.textLbl;
            TextView textLbl = ViewBindings.findChildViewById(rootView, id);
            if (textLbl == null) {
                break missingId;
            }

            id = R.id.rvChild;
            RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
            if (rvChild == null) {
                break missingId;
            }

            id = R.id.llNodata;
            LinearLayout llNodata = ViewBindings.findChildViewById(rootView, id);
            if (llNodata == null) {
                break missingId;
            }

            id = R.id.textLbl1;
            TextView textLbl1 = ViewBindings.findChildViewById(rootView, id);
            if (textLbl1 == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            id = R.id.textCreate;
            TextView textCreate = ViewBindings.findChildViewById(rootView, id);
            if (textCreate == null) {
                break missingId;
            }

            return new RecurringGiftsListFragmentBinding((LinearLayout) rootView, customToolbar, llData, textLbl, rvChild, llNodata, textLbl1, textDesc, textCreate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
