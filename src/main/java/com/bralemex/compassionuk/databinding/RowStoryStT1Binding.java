/*
 * Binds the row_story_st_t1 layout: a FrameLayout root with a CardView, a cancel image, a plain
 * view named viewCancel, a picture image and an HtmlTextView label, each kept as a final field.
 * The inflate overloads build the tree, optionally attach it, and hand it to bind. bind resolves
 * all five ids in order and throws on the first one absent. It looks up the same cvStT1, imgCancel
 * and viewCancel ids as RowStorySt1Binding; the layout and the last two views differ.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowStoryStT1Binding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvStT1;

    @NonNull
    public final ImageView imgCancel;

    @NonNull
    public final View viewCancel;

    @NonNull
    public final ImageView imgPic;

    /**
     * Typed as HtmlTextView, so the label can be used through that class's methods without
     * casting.
     */
    @NonNull
    public final HtmlTextView textLabel;

    private RowStoryStT1Binding(@NonNull FrameLayout rootView,
            @NonNull CardView cvStT1,
            @NonNull ImageView imgCancel,
            @NonNull View viewCancel,
            @NonNull ImageView imgPic,
            @NonNull HtmlTextView textLabel) {
        this.rootView = rootView;
        this.cvStT1 = cvStT1;
        this.imgCancel = imgCancel;
        this.viewCancel = viewCancel;
        this.imgPic = imgPic;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowStoryStT1Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the root's layout params stay unresolved until a container
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowStoryStT1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent for layout params only, then attached by hand when asked. parent
        // must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.row_story_st_t1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowStoryStT1Binding bind(@NonNull View rootView) {
        int id;
        // id always holds the view currently being sought, so at the throw it names the first
        // absent one in the order cvStT1, imgCancel, viewCancel, imgPic, textLabel. For example, a
        // layout lacking imgPic reports imgPic, and textLabel is never checked.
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

            id = R.id.imgPic;
            ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
            if (imgPic == null) {
                break missingId;
            }

            id = R.id.textLabel;
            // The generic lookup is cast to HtmlTextView at this assignment; a view of another
            // type under textLabel throws ClassCastException instead of reaching the missing-id
            // path.
            HtmlTextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            // All five views were found; the root must be a FrameLayout or this cast fails.
            return new RowStoryStT1Binding((FrameLayout) rootView, cvStT1, imgCancel, viewCancel, imgPic, textLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the id that had no view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
