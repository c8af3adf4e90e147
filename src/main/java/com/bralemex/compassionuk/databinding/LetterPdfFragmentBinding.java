/*
 * Gives typed access to the letter_pdf_fragment layout: a LinearLayout root, an included toolbar
 * exposed as its own CustomToolbarBinding, and seven further views ending with a PDFView. Both
 * inflate overloads lead to bind. bind first resolves the toolbar and delegates it to
 * CustomToolbarBinding.bind, then looks up the seven views in order. It builds the holder only if
 * every lookup succeeds, and otherwise throws for the first ID not found.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.barteksc.pdfviewer.PDFView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class LetterPdfFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a second binding rather than a view. It is built in bind from the view found under
     * R.id.customToolbar, so the toolbar's children are reached through this object.
     */
    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final ImageView imgProfile;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final LinearLayout llDownload;

    @NonNull
    public final ImageView imgDownload;

    @NonNull
    public final ImageView imgFullView;

    /**
     * PDFView is a third-party view type, so this field is only valid if the layout declares that
     * exact class under R.id.pdfview.
     */
    @NonNull
    public final PDFView pdfview;

    private LetterPdfFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull ImageView imgProfile,
            @NonNull TextView textName,
            @NonNull TextView textDate,
            @NonNull LinearLayout llDownload,
            @NonNull ImageView imgDownload,
            @NonNull ImageView imgFullView,
            @NonNull PDFView pdfview) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.imgProfile = imgProfile;
        this.textName = textName;
        this.textDate = textDate;
        this.llDownload = llDownload;
        this.imgDownload = imgDownload;
        this.imgFullView = imgFullView;
        this.pdfview = pdfview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LetterPdfFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root carries no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LetterPdfFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here. The root is added to parent manually only when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.letter_pdf_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LetterPdfFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.customToolbar;
            // Fetched as a plain View because only its presence is checked here. Resolving the
            // toolbar's own children is left to CustomToolbarBinding.bind.
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // The nested bind runs before any of the remaining seven lookups. Whatever it does
            // with an incomplete toolbar therefore happens before imgProfile is searched for.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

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

            id = R.id.textDate;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.llDownload;
            LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
            if (llDownload == null) {
                break missingId;
            }

            id = R.id.imgDownload;
            ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
            if (imgDownload == null) {
                break missingId;
            }

            id = R.id.imgFullView;
            ImageView imgFullView = ViewBindings.findChildViewById(rootView, id);
            if (imgFullView == null) {
                break missingId;
            }

            // Last in the lookup order, so a missing pdfview is reported only when every earlier
            // view, the toolbar included, was found.
            id = R.id.pdfview;
            PDFView pdfview = ViewBindings.findChildViewById(rootView, id);
            if (pdfview == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so the layout's top-level element must be of that
            // type.
            return new LetterPdfFragmentBinding((LinearLayout) rootView, customToolbar, imgProfile, textName, textDate, llDownload, imgDownload, imgFullView, pdfview);
        }
        // Only reached by a break, so id names the single view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
