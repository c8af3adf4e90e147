/*
 * Binds the letter_learn_more_fragment layout to typed fields: a LinearLayout root and ten
 * required children, which are five LinearLayouts, two ImageViews and three TextViews. Callers
 * either inflate the layout through one of the two inflate overloads or hand an existing tree to
 * bind. Both routes end in bind, which checks the children one at a time in a fixed order. It
 * builds the holder only if all ten are present and otherwise throws for the first one missing.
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

public final class LetterLearnMoreFragmentBinding implements ViewBinding {

    /**
     * Returned by getRoot. Its type comes from the cast in bind, so the layout's top-level element
     * must be a LinearLayout or binding fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final LinearLayout llStep1;

    @NonNull
    public final LinearLayout llStep2;

    @NonNull
    public final LinearLayout llStep3;

    @NonNull
    public final LinearLayout llStep4;

    @NonNull
    public final ImageView imgVideo;

    @NonNull
    public final LinearLayout llStep5;

    @NonNull
    public final TextView textDesc5;

    /**
     * textDesc51 is a separate field with its own ID, distinct from textDesc5, and bind requires
     * both.
     */
    @NonNull
    public final TextView textDesc51;

    /**
     * Parameters follow the same order as the lookups in bind and the field declarations. The call
     * in bind passes them positionally, so reordering one side without the other would assign
     * views to the wrong fields.
     */
    private LetterLearnMoreFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBack,
            @NonNull TextView textTitle,
            @NonNull LinearLayout llStep1,
            @NonNull LinearLayout llStep2,
            @NonNull LinearLayout llStep3,
            @NonNull LinearLayout llStep4,
            @NonNull ImageView imgVideo,
            @NonNull LinearLayout llStep5,
            @NonNull TextView textDesc5,
            @NonNull TextView textDesc51) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.textTitle = textTitle;
        this.llStep1 = llStep1;
        this.llStep2 = llStep2;
        this.llStep3 = llStep3;
        this.llStep4 = llStep4;
        this.imgVideo = imgVideo;
        this.llStep5 = llStep5;
        this.textDesc5 = textDesc5;
        this.textDesc51 = textDesc51;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LetterLearnMoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching, so the root gets no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LetterLearnMoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater derive layout params from
        // parent without adding the view. The manual addView below is the only attach step, and it
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.letter_learn_more_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LetterLearnMoreFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so on a break it still names the view that failed.
        // For example, if the first four lookups succeed but llStep3 is absent, id holds
        // R.id.llStep3, llStep4 through textDesc51 are never searched for, and the message names
        // llStep3.
        missingId: {
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.llStep1;
            LinearLayout llStep1 = ViewBindings.findChildViewById(rootView, id);
            if (llStep1 == null) {
                break missingId;
            }

            id = R.id.llStep2;
            LinearLayout llStep2 = ViewBindings.findChildViewById(rootView, id);
            if (llStep2 == null) {
                break missingId;
            }

            id = R.id.llStep3;
            LinearLayout llStep3 = ViewBindings.findChildViewById(rootView, id);
            if (llStep3 == null) {
                break missingId;
            }

            id = R.id.llStep4;
            LinearLayout llStep4 = ViewBindings.findChildViewById(rootView, id);
            if (llStep4 == null) {
                break missingId;
            }

            id = R.id.imgVideo;
            ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
            if (imgVideo == null) {
                break missingId;
            }

            id = R.id.llStep5;
            LinearLayout llStep5 = ViewBindings.findChildViewById(rootView, id);
            if (llStep5 == null) {
                break missingId;
            }

            id = R.id.textDesc5;
            TextView textDesc5 = ViewBindings.findChildViewById(rootView, id);
            if (textDesc5 == null) {
                break missingId;
            }

            id = R.id.textDesc51;
            TextView textDesc51 = ViewBindings.findChildViewById(rootView, id);
            if (textDesc51 == null) {
                break missingId;
            }

            // Runs only when all ten lookups returned non-null.
            return new LetterLearnMoreFragmentBinding((LinearLayout) rootView, imgBack, textTitle, llStep1, llStep2, llStep3, llStep4, imgVideo, llStep5, textDesc5, textDesc51);
        }
        // Runs only after a break, so id is the single missing view. Views later in the order may
        // also be absent but are never reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
