/*
 * Binds the views of layout R.layout.preview_greeting_fragment to typed final fields. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up seven required
 * descendants by ID, wraps the customToolbar sub-view in a CustomToolbarBinding, and calls the
 * private constructor. bind also works on a tree inflated elsewhere. If any required view is
 * absent, no instance is made and a NullPointerException names the missing ID.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.github.barteksc.pdfviewer.PDFView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class PreviewGreetingFragmentBinding implements ViewBinding {

    /**
     * Root of the bound tree. bind casts the given root to LinearLayout, so a root of any other
     * type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a nested binding built by CustomToolbarBinding.bind from the view with ID
     * customToolbar, not as a plain view reference.
     */
    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ImageView imgProfile;

    @NonNull
    public final TextView textName;

    @NonNull
    public final ImageView imgCancel;

    @NonNull
    public final PDFView pdfview;

    @NonNull
    public final TextView textNext;

    private PreviewGreetingFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull NestedScrollView scrollView,
            @NonNull ImageView imgProfile,
            @NonNull TextView textName,
            @NonNull ImageView imgCancel,
            @NonNull PDFView pdfview,
            @NonNull TextView textNext) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.scrollView = scrollView;
        this.imgProfile = imgProfile;
        this.textName = textName;
        this.imgCancel = imgCancel;
        this.pdfview = pdfview;
        this.textNext = textNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviewGreetingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviewGreetingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params. Attaching
        // happens in the addView below, so the root passed to bind is always the layout's own root
        // and never the parent.
        View root = inflater.inflate(R.layout.preview_greeting_fragment, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviewGreetingFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup breaks out of this block on null, so reaching the return means all seven
        // views were found. Example: if imgProfile is absent, id is R.id.imgProfile at the break,
        // the later lookups are skipped, and the message names imgProfile.
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.imgProfile;
            ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.imgCancel;
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.pdfview;
            PDFView pdfview = ViewBindings.findChildViewById(rootView, id);
            if (pdfview == null) {
                break missingId;
            }

            id = R.id.textNext;
            TextView textNext = ViewBindings.findChildViewById(rootView, id);
            if (textNext == null) {
                break missingId;
            }

            return new PreviewGreetingFragmentBinding((LinearLayout) rootView, customToolbar, scrollView, imgProfile, textName, imgCancel, pdfview, textNext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
