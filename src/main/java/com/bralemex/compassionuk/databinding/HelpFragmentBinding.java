/*
 * Gives typed access to the views of help_fragment under a LinearLayout root: a toolbar section, a
 * rating bar, two text inputs with their labels and a send text. inflate builds the hierarchy and
 * calls bind. bind finds all seven children by id in a fixed order and wraps the toolbar through
 * CustomToolbarBinding. It either returns a binding with every field set or throws, naming the
 * first id that was absent.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class HelpFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final TextView textLbl;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final EditText edtLike;

    @NonNull
    public final TextView textImprove;

    @NonNull
    public final EditText edtImprove;

    @NonNull
    public final TextView textSend;

    /**
     * Private, so instances come only from bind, which passes views that were each found and are
     * non-null.
     */
    private HelpFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull TextView textLbl,
            @NonNull RatingBar ratingBar,
            @NonNull EditText edtLike,
            @NonNull TextView textImprove,
            @NonNull EditText edtImprove,
            @NonNull TextView textSend) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.textLbl = textLbl;
        this.ratingBar = ratingBar;
        this.edtLike = edtLike;
        this.textImprove = textImprove;
        this.edtImprove = edtImprove;
        this.textSend = textSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent=false on the inflater keeps the root unparented until the optional
        // addView below; with attachToParent true the parent argument must not be null.
        View root = inflater.inflate(R.layout.help_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HelpFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id always carries the lookup in progress; a break leaves it at that id, so with both
        // edtLike and edtImprove absent the message names edtLike, which is checked first.
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // Wrapping the toolbar happens before textLbl is looked up, so it runs even when a
            // later view turns out to be missing.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.textLbl;
            TextView textLbl = ViewBindings.findChildViewById(rootView, id);
            if (textLbl == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.edtLike;
            EditText edtLike = ViewBindings.findChildViewById(rootView, id);
            if (edtLike == null) {
                break missingId;
            }

            id = R.id.textImprove;
            TextView textImprove = ViewBindings.findChildViewById(rootView, id);
            if (textImprove == null) {
                break missingId;
            }

            id = R.id.edtImprove;
            EditText edtImprove = ViewBindings.findChildViewById(rootView, id);
            if (edtImprove == null) {
                break missingId;
            }

            id = R.id.textSend;
            TextView textSend = ViewBindings.findChildViewById(rootView, id);
            if (textSend == null) {
                break missingId;
            }

            // Arguments follow the constructor's order; swapping two views of one type, such as
            // edtLike and edtImprove, would still compile but bind the wrong widgets.
            return new HelpFragmentBinding((LinearLayout) rootView, customToolbar, textLbl, ratingBar, edtLike, textImprove, edtImprove, textSend);
        }
        // Reached only through a break; converts the numeric id into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
