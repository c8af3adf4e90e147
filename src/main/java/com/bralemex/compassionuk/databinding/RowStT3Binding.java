/*
 * Binds the row_st_t3 layout, a FrameLayout root holding a CardView, an image view and a text
 * label, and keeps each as a public final field. The inflate overloads build the view tree, attach
 * it to a parent only when asked, and finish in bind. bind resolves the three ids in order and
 * throws at the first that is missing, so a returned binding always has every field set.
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

public final class RowStT3Binding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvRadio;

    @NonNull
    public final ImageView imgPodcast;

    @NonNull
    public final TextView textLabel;

    private RowStT3Binding(@NonNull FrameLayout rootView,
            @NonNull CardView cvRadio,
            @NonNull ImageView imgPodcast,
            @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.cvRadio = cvRadio;
        this.imgPodcast = imgPodcast;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowStT3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the root's layout params are left unresolved and the row is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowStT3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout params only. Attaching happens through addView, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.row_st_t3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowStT3Binding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so after a break it names the missing view. For example,
        // if cvRadio and imgPodcast are found but textLabel is not, the message names textLabel.
        missingId: {
            id = R.id.cvRadio;
            CardView cvRadio = ViewBindings.findChildViewById(rootView, id);
            if (cvRadio == null) {
                break missingId;
            }

            id = R.id.imgPodcast;
            ImageView imgPodcast = ViewBindings.findChildViewById(rootView, id);
            if (imgPodcast == null) {
                break missingId;
            }

            id = R.id.textLabel;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            // All three views were found; the layout root must be a FrameLayout or this cast
            // throws ClassCastException.
            return new RowStT3Binding((FrameLayout) rootView, cvRadio, imgPodcast, textLabel);
        }
        // The resource name of the failing id goes into a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
