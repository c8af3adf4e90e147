/*
 * Inflates the row_child_discover_more layout or wraps an already inflated view, and exposes its
 * FrameLayout root plus three child views as final fields. Both inflate overloads lead into bind.
 * bind looks up each required child by ID in a fixed order, then either builds the holder or
 * throws an exception naming the first absent ID.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

/**
 * Instances cannot change: the private constructor fixes every reference, so the only ways to get
 * one are inflate or bind.
 */
public final class RowChildDiscoverMoreBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout llStory;

    @NonNull
    public final ImageView imgPic;

    /**
     * HtmlTextView comes from the htmltextview library and renders HTML markup as text.
     */
    @NonNull
    public final HtmlTextView textDesc;

    private RowChildDiscoverMoreBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout llStory,
            @NonNull ImageView imgPic,
            @NonNull HtmlTextView textDesc) {
        this.rootView = rootView;
        this.llStory = llStory;
        this.imgPic = imgPic;
        this.textDesc = textDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowChildDiscoverMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowChildDiscoverMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false still lets parent supply layout params for the root, and the inflater then
        // returns the row itself rather than the parent. Attaching is done separately below, so
        // bind always receives the row root.
        View root = inflater.inflate(R.layout.row_child_discover_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowChildDiscoverMoreBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment happens before its lookup, so after a break id still holds the ID
        // that was not found.
        missingId: {
            id = R.id.llStory;
            LinearLayout llStory = ViewBindings.findChildViewById(rootView, id);
            if (llStory == null) {
                break missingId;
            }

            id = R.id.imgPic;
            ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
            if (imgPic == null) {
                break missingId;
            }

            id = R.id.textDesc;
            HtmlTextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            return new RowChildDiscoverMoreBinding((FrameLayout) rootView, llStory, imgPic, textDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
