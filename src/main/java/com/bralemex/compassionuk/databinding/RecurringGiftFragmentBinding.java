/*
 * Binds the views of layout R.layout.recurring_gift_fragment under a LinearLayout root: two
 * ImageViews, three TextViews, a RecyclerView and two nested LinearLayouts, with no nested toolbar
 * binding. The inflate overloads build the tree and pass it to bind. bind resolves the eight IDs
 * in a fixed order and calls the private constructor only when all were found. A missing view
 * stops the lookups at once and raises NullPointerException naming that ID.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RecurringGiftFragmentBinding implements ViewBinding {

    /**
     * Root passed to bind. Each public field below is a descendant of it, found by ID.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView textChild;

    @NonNull
    public final TextView textLabel;

    @NonNull
    public final RecyclerView rvGift;

    @NonNull
    public final LinearLayout llLearnMore;

    @NonNull
    public final LinearLayout llFaq;

    @NonNull
    public final TextView textContactUs;

    private RecurringGiftFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBg,
            @NonNull ImageView imgBack,
            @NonNull TextView textChild,
            @NonNull TextView textLabel,
            @NonNull RecyclerView rvGift,
            @NonNull LinearLayout llLearnMore,
            @NonNull LinearLayout llFaq,
            @NonNull TextView textContactUs) {
        this.rootView = rootView;
        this.imgBg = imgBg;
        this.imgBack = imgBack;
        this.textChild = textChild;
        this.textLabel = textLabel;
        this.rvGift = rvGift;
        this.llLearnMore = llLearnMore;
        this.llFaq = llFaq;
        this.textContactUs = textContactUs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecurringGiftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: same as calling the three-argument form with a null parent and no
        // attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecurringGiftFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never forwarded to the inflater, so the returned view is always the
        // inflated root. The flag is honoured by the addView call instead, which requires parent
        // to be non-null.
        View root = inflater.inflate(R.layout.recurring_gift_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecurringGiftFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any lookup jump to the error path with break. Example: with imgBg
        // and imgBack present but textChild absent, id is R.id.textChild at the break, and the
        // five later IDs are never looked up.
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

            id = R.id.textChild;
            TextView textChild = ViewBindings.findChildViewById(rootView, id);
            if (textChild == null) {
                break missingId;
            }

            id = R.id.textLabel;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            id = R.id.rvGift;
            RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
            if (rvGift == null) {
                break missingId;
            }

            id = R.id.llLearnMore;
            LinearLayout llLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (llLearnMore == null) {
                break missingId;
            }

            id = R.id.llFaq;
            LinearLayout llFaq = ViewBindings.findChildViewById(rootView, id);
            if (llFaq == null) {
                break missingId;
            }

            id = R.id.textContactUs;
            TextView textContactUs = ViewBindings.findChildViewById(rootView, id);
            if (textContactUs == null) {
                break missingId;
            }

            return new RecurringGiftFragmentBinding((LinearLayout) rootView, imgBg, imgBack, textChild, textLabel, rvGift, llLearnMore, llFaq, textContactUs);
        }
        // Builds the message from the resource name of the last ID tried, which is the one that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
