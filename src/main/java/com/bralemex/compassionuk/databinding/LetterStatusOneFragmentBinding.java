/*
 * Gives typed access to the letter_status_one_fragment layout: a LinearLayout root with seventeen
 * required children. One of these children is an included status layout, exposed as a
 * LetterStatusLayoutBinding instead of a view. Both inflate overloads hand the new tree to bind.
 * bind resolves the children in a fixed order and delegates the included one to
 * LetterStatusLayoutBinding.bind, which runs its own ten lookups beneath that child. The holder is
 * built only if every lookup, nested ones included, succeeds; otherwise a NullPointerException
 * names the first missing ID.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class LetterStatusOneFragmentBinding implements ViewBinding {

    /**
     * Returned by getRoot. The cast in bind requires the layout's top-level element to be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgFaq;

    /**
     * A nested binding built from the view under R.id.letterStatus. Its imgStep and view fields
     * are read through this object, not through this class.
     */
    @NonNull
    public final LetterStatusLayoutBinding letterStatus;

    /**
     * A CardView from androidx.cardview, looked up like any other child. The layout must declare
     * that class under this ID.
     */
    @NonNull
    public final CardView cvDelay;

    @NonNull
    public final TextView textDelay;

    @NonNull
    public final TextView textDelayDesc;

    @NonNull
    public final LinearLayout llLearnMore;

    @NonNull
    public final LinearLayout llOngoing;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textDesc2;

    @NonNull
    public final LinearLayout llPending;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final TextView textTitlePending;

    @NonNull
    public final TextView textLearnMore;

    /**
     * The eighteen parameters follow the lookup order in bind. Several share a type, such as eight
     * TextViews and four ImageViews, so a misordered call would still compile but fill the wrong
     * fields.
     */
    private LetterStatusOneFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBack,
            @NonNull ImageView imgFaq,
            @NonNull LetterStatusLayoutBinding letterStatus,
            @NonNull CardView cvDelay,
            @NonNull TextView textDelay,
            @NonNull TextView textDelayDesc,
            @NonNull LinearLayout llLearnMore,
            @NonNull LinearLayout llOngoing,
            @NonNull ImageView image1,
            @NonNull TextView textTitle,
            @NonNull TextView textDate,
            @NonNull TextView textDesc,
            @NonNull TextView textDesc2,
            @NonNull LinearLayout llPending,
            @NonNull ImageView image2,
            @NonNull TextView textTitlePending,
            @NonNull TextView textLearnMore) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgFaq = imgFaq;
        this.letterStatus = letterStatus;
        this.cvDelay = cvDelay;
        this.textDelay = textDelay;
        this.textDelayDesc = textDelayDesc;
        this.llLearnMore = llLearnMore;
        this.llOngoing = llOngoing;
        this.image1 = image1;
        this.textTitle = textTitle;
        this.textDate = textDate;
        this.textDesc = textDesc;
        this.textDesc2 = textDesc2;
        this.llPending = llPending;
        this.image2 = image2;
        this.textTitlePending = textTitlePending;
        this.textLearnMore = textLearnMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LetterStatusOneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LetterStatusOneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true, the root is added manually,
        // and parent must then be non-null.
        View root = inflater.inflate(R.layout.letter_status_one_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LetterStatusOneFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the latest ID searched for, so a break leaves it naming the view that came
        // back null. For example, if imgBack, imgFaq, letterStatus and cvDelay are found but
        // textDelay is missing, id is R.id.textDelay and the twelve lookups after it never run.
        missingId: {
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgFaq;
            ImageView imgFaq = ViewBindings.findChildViewById(rootView, id);
            if (imgFaq == null) {
                break missingId;
            }

            id = R.id.letterStatus;
            // Fetched as a plain View, since it only has to exist here. Its children are checked
            // by the nested bind on the next line.
            View letterStatusView = ViewBindings.findChildViewById(rootView, id);
            if (letterStatusView == null) {
                break missingId;
            }
            // Runs before cvDelay is searched for. If the included layout lacks one of its ten
            // views, LetterStatusLayoutBinding.bind throws with that inner ID, such as R.id.view2,
            // and this method's own missing-ID path is never reached.
            LetterStatusLayoutBinding letterStatus = LetterStatusLayoutBinding.bind(letterStatusView);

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

            // llOngoing and llPending are separate required containers. Both must be present for
            // bind to succeed, whichever one callers show.
            id = R.id.llOngoing;
            LinearLayout llOngoing = ViewBindings.findChildViewById(rootView, id);
            if (llOngoing == null) {
                break missingId;
            }

            id = R.id.image1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.textDate;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            id = R.id.textDesc2;
            TextView textDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (textDesc2 == null) {
                break missingId;
            }

            id = R.id.llPending;
            LinearLayout llPending = ViewBindings.findChildViewById(rootView, id);
            if (llPending == null) {
                break missingId;
            }

            id = R.id.image2;
            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.textTitlePending;
            TextView textTitlePending = ViewBindings.findChildViewById(rootView, id);
            if (textTitlePending == null) {
                break missingId;
            }

            // Last lookup, so its absence is reported only when all sixteen earlier views and the
            // nested status layout were found.
            id = R.id.textLearnMore;
            TextView textLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (textLearnMore == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The arguments follow the constructor's
            // parameter order exactly.
            return new LetterStatusOneFragmentBinding((LinearLayout) rootView, imgBack, imgFaq, letterStatus, cvDelay, textDelay, textDelayDesc, llLearnMore, llOngoing, image1, textTitle, textDate, textDesc, textDesc2, llPending, image2, textTitlePending, textLearnMore);
        }
        // Only reached by a break out of the labeled block. Failures inside the nested status bind
        // throw from there instead and never reach this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
