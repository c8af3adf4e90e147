/*
 * Gives typed access to the CardView, an ImageView and three TextViews of the row_letter_let1
 * layout, rooted in a FrameLayout. Both inflate overloads feed the new root into bind, which looks
 * up the five children in declaration order and only then calls the private constructor, so every
 * public field is non-null once an instance exists.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowLetterLet1Binding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvLeT1;

    @NonNull
    public final ImageView imgStar;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textLabel;

    private RowLetterLet1Binding(@NonNull FrameLayout rootView,
            @NonNull CardView cvLeT1,
            @NonNull ImageView imgStar,
            @NonNull TextView textName,
            @NonNull TextView textDesc,
            @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.cvLeT1 = cvLeT1;
        this.imgStar = imgStar;
        this.textName = textName;
        this.textDesc = textDesc;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowLetterLet1Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowLetterLet1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater never attaches the root itself, so it is added
        // exactly once below; parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.row_letter_let1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowLetterLet1Binding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when a break leaves this block it holds the id
        // that failed; for example a layout lacking imgStar reports imgStar and never searches
        // textName, textDesc or textLabel.
        missingId: {
            id = R.id.cvLeT1;
            CardView cvLeT1 = ViewBindings.findChildViewById(rootView, id);
            if (cvLeT1 == null) {
                break missingId;
            }

            id = R.id.imgStar;
            ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
            if (imgStar == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            id = R.id.textLabel;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            // The three TextViews share a type, so swapping their arguments here would compile yet
            // store the wrong views.
            return new RowLetterLet1Binding((FrameLayout) rootView, cvLeT1, imgStar, textName, textDesc, textLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only after a break, so id is always one of the five looked up above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
