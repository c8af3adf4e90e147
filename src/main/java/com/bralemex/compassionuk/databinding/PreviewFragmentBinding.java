/*
 * Binds the preview_fragment layout, whose RelativeLayout root holds a toolbar, a PDFView, an
 * llButtons layout, an imgCancel image and a textSend text view. bind resolves the toolbar first,
 * wrapping it in a CustomToolbarBinding, then the other four ids in order. It constructs the
 * binding only when all five are found. Both inflate overloads inflate the layout and delegate to
 * bind.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.github.barteksc.pdfviewer.PDFView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class PreviewFragmentBinding implements ViewBinding {

    /**
     * A RelativeLayout, so getRoot returns that type; the cast in bind fails for any other root
     * type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomToolbarBinding customToolbar;

    /**
     * Holds the PDFView as found; this class loads no document into it.
     */
    @NonNull
    public final PDFView pdfview;

    @NonNull
    public final LinearLayout llButtons;

    @NonNull
    public final ImageView imgCancel;

    @NonNull
    public final TextView textSend;

    private PreviewFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull PDFView pdfview,
            @NonNull LinearLayout llButtons,
            @NonNull ImageView imgCancel,
            @NonNull TextView textSend) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.pdfview = pdfview;
        this.llButtons = llButtons;
        this.imgCancel = imgCancel;
        this.textSend = textSend;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the layout root that bind
        // expects.
        View root = inflater.inflate(R.layout.preview_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviewFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id follows each lookup, so the error path names whichever view was missing first, for
        // example R.id.llButtons when the toolbar and pdfview exist but llButtons does not.
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // Built before pdfview is looked up, so an exception from the toolbar's own bind
            // surfaces first.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.pdfview;
            PDFView pdfview = ViewBindings.findChildViewById(rootView, id);
            if (pdfview == null) {
                break missingId;
            }

            id = R.id.llButtons;
            LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
            if (llButtons == null) {
                break missingId;
            }

            id = R.id.imgCancel;
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.textSend;
            TextView textSend = ViewBindings.findChildViewById(rootView, id);
            if (textSend == null) {
                break missingId;
            }

            // Reached only once all five lookups have succeeded.
            return new PreviewFragmentBinding((RelativeLayout) rootView, customToolbar, pdfview, llButtons, imgCancel, textSend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
