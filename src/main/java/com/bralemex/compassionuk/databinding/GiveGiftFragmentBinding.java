/*
 * Exposes the give_gift_fragment layout through typed fields: a nested toolbar binding, three
 * RecyclerViews, learn-more and gift containers, an amount text, an add image, a seek bar and a
 * next text. inflate builds the tree and delegates to bind. bind finds each ID in turn under the
 * root, wraps the toolbar view in its own binding, and then constructs the holder. The first ID it
 * cannot find stops binding with an exception carrying that ID's resource name.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class GiveGiftFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a view but a nested binding built from the view with ID customToolbar. The toolbar's own
     * children are reached through this object rather than through fields of this class.
     */
    @NonNull
    public final CustomGiftToolbarBinding customToolbar;

    @NonNull
    public final RecyclerView rvChild;

    @NonNull
    public final RecyclerView rvEvent;

    @NonNull
    public final LinearLayout llLearnMore;

    @NonNull
    public final TextView textLearn;

    @NonNull
    public final RelativeLayout rlGift;

    @NonNull
    public final TextView textAmt;

    @NonNull
    public final ImageView imgAdd;

    @NonNull
    public final SeekBar seekBarGift;

    @NonNull
    public final LinearLayout llGift;

    @NonNull
    public final RecyclerView rvGift;

    @NonNull
    public final TextView textNext;

    /**
     * Only bind calls this, with every argument already found, so none of the twelve fields can be
     * null.
     */
    private GiveGiftFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomGiftToolbarBinding customToolbar,
            @NonNull RecyclerView rvChild,
            @NonNull RecyclerView rvEvent,
            @NonNull LinearLayout llLearnMore,
            @NonNull TextView textLearn,
            @NonNull RelativeLayout rlGift,
            @NonNull TextView textAmt,
            @NonNull ImageView imgAdd,
            @NonNull SeekBar seekBarGift,
            @NonNull LinearLayout llGift,
            @NonNull RecyclerView rvGift,
            @NonNull TextView textNext) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.rvChild = rvChild;
        this.rvEvent = rvEvent;
        this.llLearnMore = llLearnMore;
        this.textLearn = textLearn;
        this.rlGift = rlGift;
        this.textAmt = textAmt;
        this.imgAdd = imgAdd;
        this.seekBarGift = seekBarGift;
        this.llGift = llGift;
        this.rvGift = rvGift;
        this.textNext = textNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiveGiftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiveGiftFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that bind gets the layout's top view. The parent is still used to
        // create matching layout params. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.give_gift_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiveGiftFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.customToolbar;
            // The toolbar is looked up as a plain View because it is handed on to
            // CustomGiftToolbarBinding.bind rather than stored directly. A null result still
            // leaves through the shared missing-ID path.
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // Runs before the remaining lookups. Anything CustomGiftToolbarBinding.bind throws
            // leaves this method before rvChild and the others are searched.
            CustomGiftToolbarBinding customToolbar = CustomGiftToolbarBinding.bind(customToolbarView);

            id = R.id.rvChild;
            RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
            if (rvChild == null) {
                break missingId;
            }

            id = R.id.rvEvent;
            RecyclerView rvEvent = ViewBindings.findChildViewById(rootView, id);
            if (rvEvent == null) {
                break missingId;
            }

            id = R.id.llLearnMore;
            LinearLayout llLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (llLearnMore == null) {
                break missingId;
            }

            id = R.id.textLearn;
            TextView textLearn = ViewBindings.findChildViewById(rootView, id);
            if (textLearn == null) {
                break missingId;
            }

            id = R.id.rlGift;
            RelativeLayout rlGift = ViewBindings.findChildViewById(rootView, id);
            if (rlGift == null) {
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

            // The found view is assigned as SeekBar. A view of another type with this ID causes
            // ClassCastException, not the missing-ID exception.
            id = R.id.seekBarGift;
            SeekBar seekBarGift = ViewBindings.findChildViewById(rootView, id);
            if (seekBarGift == null) {
                break missingId;
            }

            id = R.id.llGift;
            LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
            if (llGift == null) {
                break missingId;
            }

            id = R.id.rvGift;
            RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
            if (rvGift == null) {
                break missingId;
            }

            id = R.id.textNext;
            TextView textNext = ViewBindings.findChildViewById(rootView, id);
            if (textNext == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed. The cast requires the layout's root
            // to be a LinearLayout.
            return new GiveGiftFragmentBinding((LinearLayout) rootView, customToolbar, rvChild, rvEvent, llLearnMore, textLearn, rlGift, textAmt, imgAdd, seekBarGift, llGift, rvGift, textNext);
        }
        // id holds whichever lookup broke out of the block. For example, if rvEvent and textNext
        // are both absent, the message names rvEvent, because it is searched first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
