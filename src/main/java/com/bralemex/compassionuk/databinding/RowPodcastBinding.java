/*
 * Binds the row_podcast layout, giving typed access to its CardView, picture ImageView and
 * description TextView under a FrameLayout root. Each inflate overload creates the tree and passes
 * it to bind, which also accepts a tree inflated elsewhere. bind resolves cardView, imgPic and
 * textDesc in that order and constructs the binding only when all three are present.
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

public final class RowPodcastBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imgPic;

    @NonNull
    public final TextView textDesc;

    private RowPodcastBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cardView,
            @NonNull ImageView imgPic,
            @NonNull TextView textDesc) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imgPic = imgPic;
        this.textDesc = textDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowPodcastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowPodcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so the row's root comes back instead of parent. Attaching
        // is done afterwards only on request, and then parent cannot be null.
        View root = inflater.inflate(R.layout.row_podcast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowPodcastBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out leaves id on the view that was not found. For example, a row missing imgPic
        // reports imgPic even if textDesc is gone too, since the search stops at the first gap.
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.imgPic;
            ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
            if (imgPic == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root.
            return new RowPodcastBinding((FrameLayout) rootView, cardView, imgPic, textDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
