/*
 * Binds the connect_deeper_pdf_fragment layout: a back image view and a PDFView from the barteksc
 * pdfviewer library. inflate creates the view tree and passes it to bind, which finds both views
 * by id. It throws, naming the id, if either one is absent.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.github.barteksc.pdfviewer.PDFView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class ConnectDeeperPdfFragmentBinding implements ViewBinding {

    /**
     * Typed as LinearLayout; bind casts the given root to this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    /**
     * Typed as the library's PDFView so callers can load documents into it directly.
     */
    @NonNull
    public final PDFView pdfview;

    private ConnectDeeperPdfFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBack,
            @NonNull PDFView pdfview) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.pdfview = pdfview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectDeeperPdfFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConnectDeeperPdfFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; the addView below does any attaching, and it
        // needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.connect_deeper_pdf_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConnectDeeperPdfFragmentBinding bind(@NonNull View rootView) {
        int id;
        // If imgBack is missing, pdfview is never looked up, and the message names imgBack.
        missingId: {
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.pdfview;
            PDFView pdfview = ViewBindings.findChildViewById(rootView, id);
            if (pdfview == null) {
                break missingId;
            }

            // Both views were found; a root that is not a LinearLayout fails this cast.
            return new ConnectDeeperPdfFragmentBinding((LinearLayout) rootView, imgBack, pdfview);
        }
        // Resolves the int id to its resource name so the message reads as a name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
