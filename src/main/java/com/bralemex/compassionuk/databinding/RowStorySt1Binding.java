/*
 * Binds the row_story_st1 layout: a FrameLayout root with a CardView, a cancel image, a plain view
 * named viewCancel, a story image and a text label, each kept as a final field. inflate creates
 * the tree, attaches it to a parent only on request, and passes it to bind. bind looks up all five
 * ids in a fixed order and throws at the first one missing, so no field of a returned binding is
 * null.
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

public final class RowStorySt1Binding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvStT1;

    @NonNull
    public final ImageView imgCancel;

    /**
     * Declared as plain View, so the lookup in bind accepts any widget type under that id.
     */
    @NonNull
    public final View viewCancel;

    @NonNull
    public final ImageView imgStory;

    @NonNull
    public final TextView textLabel;

    private RowStorySt1Binding(@NonNull FrameLayout rootView,
            @NonNull CardView cvStT1,
            @NonNull ImageView imgCancel,
            @NonNull View viewCancel,
            @NonNull ImageView imgStory,
            @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.cvStT1 = cvStT1;
        this.imgCancel = imgCancel;
        this.viewCancel = viewCancel;
        this.imgStory = imgStory;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowStorySt1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root's XML layout params are not resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowStorySt1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params while attach stays false. The addView below does the
        // attaching and fails with NullPointerException if parent is null and attachToParent is
        // true.
        View root = inflater.inflate(R.layout.row_story_st1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowStorySt1Binding bind(@NonNull View rootView) {
        int id;
        // Before each lookup id is set to the view being sought, so at the throw it names the
        // first missing one in the order cvStT1, imgCancel, viewCancel, imgStory, textLabel. If
        // cvStT1 and imgCancel resolve but viewCancel does not, the message names viewCancel and
        // the last two are never checked.
        missingId: {
            id = R.id.cvStT1;
            CardView cvStT1 = ViewBindings.findChildViewById(rootView, id);
            if (cvStT1 == null) {
                break missingId;
            }

            id = R.id.imgCancel;
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.viewCancel;
            View viewCancel = ViewBindings.findChildViewById(rootView, id);
            if (viewCancel == null) {
                break missingId;
            }

            id = R.id.imgStory;
            ImageView imgStory = ViewBindings.findChildViewById(rootView, id);
            if (imgStory == null) {
                break missingId;
            }

            id = R.id.textLabel;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            // Reached only when all five lookups returned a view; the root must be a FrameLayout
            // or the cast throws ClassCastException.
            return new RowStorySt1Binding((FrameLayout) rootView, cvStT1, imgCancel, viewCancel, imgStory, textLabel);
        }
        // Turns the failing int id into its resource name so the exception message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
