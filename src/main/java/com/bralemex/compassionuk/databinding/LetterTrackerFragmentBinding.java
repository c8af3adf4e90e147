/*
 * Wraps the views of the letter_tracker_fragment layout in one object, so a fragment can reach
 * them through typed final fields instead of repeated id lookups. Callers either use an inflate
 * overload, and both of them end in bind, or pass an already inflated root to bind directly. bind
 * looks up each required child in a fixed order. It either returns a fully populated instance, so
 * every public field of a result is non-null, or it throws. The root must be a LinearLayout,
 * because bind casts it to one.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class LetterTrackerFragmentBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the same view that was passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView textName;

    @NonNull
    public final ImageView imgFaq;

    @NonNull
    public final CardView cvDelay;

    @NonNull
    public final TextView textDelay;

    @NonNull
    public final TextView textDelayDesc;

    @NonNull
    public final LinearLayout llLearnMore;

    @NonNull
    public final RecyclerView rvStatus;

    @NonNull
    public final TextView textNext;

    /**
     * Only bind calls this, and only after every lookup succeeded, so none of these assignments
     * stores null.
     */
    private LetterTrackerFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBack,
            @NonNull TextView textName,
            @NonNull ImageView imgFaq,
            @NonNull CardView cvDelay,
            @NonNull TextView textDelay,
            @NonNull TextView textDelayDesc,
            @NonNull LinearLayout llLearnMore,
            @NonNull RecyclerView rvStatus,
            @NonNull TextView textNext) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.textName = textName;
        this.imgFaq = imgFaq;
        this.cvDelay = cvDelay;
        this.textDelay = textDelay;
        this.textDelayDesc = textDelayDesc;
        this.llLearnMore = llLearnMore;
        this.rvStatus = rvStatus;
        this.textNext = textNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LetterTrackerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes have no container to resolve against,
        // and the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LetterTrackerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent without adding it; the add happens below only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.letter_tracker_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LetterTrackerFragmentBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the first view that
        // was not found.
        int id;
        // Any failed lookup breaks out of this labeled block, which skips the return and falls
        // through to the throw. Example: if imgBack is found but textName is not, id equals
        // R.id.textName at the break and the message carries that name.
        missingId: {
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.imgFaq;
            ImageView imgFaq = ViewBindings.findChildViewById(rootView, id);
            if (imgFaq == null) {
                break missingId;
            }

            id = R.id.cvDelay;
            CardView cvDelay = ViewBindings.findChildViewById(rootView, id);
            if (cvDelay == null) {
                break missingId;
            }

            id = R.id.textDelay;
            TextView textDelay = ViewBindings.findChildViewById(rootView, id);
            if (textDelay == null) {
                break missingId;
            }

            id = R.id.textDelayDesc;
            TextView textDelayDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDelayDesc == null) {
                break missingId;
            }

            id = R.id.llLearnMore;
            LinearLayout llLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (llLearnMore == null) {
                break missingId;
            }

            id = R.id.rvStatus;
            RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
            if (rvStatus == null) {
                break missingId;
            }

            id = R.id.textNext;
            TextView textNext = ViewBindings.findChildViewById(rootView, id);
            if (textNext == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned views; the cast throws
            // ClassCastException if rootView is not a LinearLayout.
            return new LetterTrackerFragmentBinding((LinearLayout) rootView, imgBack, textName, imgFaq, cvDelay, textDelay, textDelayDesc, llLearnMore, rvStatus, textNext);
        }
        // getResourceName turns the int id into its package:type/entry form for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
