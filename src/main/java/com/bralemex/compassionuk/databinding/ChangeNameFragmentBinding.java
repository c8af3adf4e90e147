/*
 * Binds the change_name_fragment layout to typed fields. These are an included toolbar, the
 * CardView cvNote, four groups each made of a TextView, a RelativeLayout and an input control
 * (Spinner spTitle, EditTexts edtFirstName and edtLastname, Spinner spnrReason), and the TextViews
 * textError and textSubmit. Callers either inflate or bind an already inflated view, and both
 * routes end in bind, which looks up the sixteen children in the order they appear as fields. The
 * first absent child ends the search with a NullPointerException naming it; only when all are
 * found does the private constructor store them.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

/**
 * All sixteen public fields are final and non-null once constructed. There are no setters, so a
 * new layout instance needs a new bind call.
 */
public final class ChangeNameFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Binding object for the included toolbar, not a View; its own fields reach the toolbar's
     * children.
     */
    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final CardView cvNote;

    @NonNull
    public final TextView lblTitle;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final Spinner spTitle;

    @NonNull
    public final TextView lblFirstname;

    @NonNull
    public final RelativeLayout rlFirstName;

    @NonNull
    public final EditText edtFirstName;

    @NonNull
    public final TextView lblLastname;

    @NonNull
    public final RelativeLayout rlLastName;

    @NonNull
    public final EditText edtLastname;

    @NonNull
    public final TextView lblReason;

    @NonNull
    public final RelativeLayout rlReason;

    @NonNull
    public final Spinner spnrReason;

    @NonNull
    public final TextView textError;

    @NonNull
    public final TextView textSubmit;

    /**
     * Parameter order matches the field order and the order of the lookups in bind. The single
     * call in bind passes arguments by position, so reordering one side without the other would
     * swap views of the same type, such as the two Spinners or the many TextViews, with no compile
     * error.
     */
    private ChangeNameFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull CardView cvNote,
            @NonNull TextView lblTitle,
            @NonNull RelativeLayout rlTitle,
            @NonNull Spinner spTitle,
            @NonNull TextView lblFirstname,
            @NonNull RelativeLayout rlFirstName,
            @NonNull EditText edtFirstName,
            @NonNull TextView lblLastname,
            @NonNull RelativeLayout rlLastName,
            @NonNull EditText edtLastname,
            @NonNull TextView lblReason,
            @NonNull RelativeLayout rlReason,
            @NonNull Spinner spnrReason,
            @NonNull TextView textError,
            @NonNull TextView textSubmit) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.cvNote = cvNote;
        this.lblTitle = lblTitle;
        this.rlTitle = rlTitle;
        this.spTitle = spTitle;
        this.lblFirstname = lblFirstname;
        this.rlFirstName = rlFirstName;
        this.edtFirstName = edtFirstName;
        this.lblLastname = lblLastname;
        this.rlLastName = rlLastName;
        this.edtLastname = edtLastname;
        this.lblReason = lblReason;
        this.rlReason = rlReason;
        this.spnrReason = spnrReason;
        this.textError = textError;
        this.textSubmit = textSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the caller is responsible for placing
        // getRoot in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeNameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attach false gives the root parent-derived layout params while
        // returning the layout root itself. Inflating with attach true would return parent
        // instead, which bind cannot use. A true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.change_name_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeNameFragmentBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so when a break leaves the labelled block it holds
        // the id that was not found.
        int id;
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // The toolbar view is wrapped right away, before the other fifteen lookups run.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.cvNote;
            CardView cvNote = ViewBindings.findChildViewById(rootView, id);
            if (cvNote == null) {
                break missingId;
            }

            id = R.id.lblTitle;
            TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
            if (lblTitle == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.spTitle;
            Spinner spTitle = ViewBindings.findChildViewById(rootView, id);
            if (spTitle == null) {
                break missingId;
            }

            id = R.id.lblFirstname;
            TextView lblFirstname = ViewBindings.findChildViewById(rootView, id);
            if (lblFirstname == null) {
                break missingId;
            }

            id = R.id.rlFirstName;
            RelativeLayout rlFirstName = ViewBindings.findChildViewById(rootView, id);
            if (rlFirstName == null) {
                break missingId;
            }

            id = R.id.edtFirstName;
            EditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
            if (edtFirstName == null) {
                break missingId;
            }

            id = R.id.lblLastname;
            TextView lblLastname = ViewBindings.findChildViewById(rootView, id);
            if (lblLastname == null) {
                break missingId;
            }

            id = R.id.rlLastName;
            RelativeLayout rlLastName = ViewBindings.findChildViewById(rootView, id);
            if (rlLastName == null) {
                break missingId;
            }

            id = R.id.edtLastname;
            EditText edtLastname = ViewBindings.findChildViewById(rootView, id);
            if (edtLastname == null) {
                break missingId;
            }

            id = R.id.lblReason;
            TextView lblReason = ViewBindings.findChildViewById(rootView, id);
            if (lblReason == null) {
                break missingId;
            }

            id = R.id.rlReason;
            RelativeLayout rlReason = ViewBindings.findChildViewById(rootView, id);
            if (rlReason == null) {
                break missingId;
            }

            id = R.id.spnrReason;
            Spinner spnrReason = ViewBindings.findChildViewById(rootView, id);
            if (spnrReason == null) {
                break missingId;
            }

            id = R.id.textError;
            TextView textError = ViewBindings.findChildViewById(rootView, id);
            if (textError == null) {
                break missingId;
            }

            id = R.id.textSubmit;
            TextView textSubmit = ViewBindings.findChildViewById(rootView, id);
            if (textSubmit == null) {
                break missingId;
            }

            // Reached only if none of the sixteen lookups broke out. The cast requires the root of
            // change_name_fragment to be a LinearLayout.
            return new ChangeNameFragmentBinding((LinearLayout) rootView, customToolbar, cvNote, lblTitle, rlTitle, spTitle, lblFirstname, rlFirstName, edtFirstName, lblLastname, rlLastName, edtLastname, lblReason, rlReason, spnrReason, textError, textSubmit);
        }
        // Example: if spnrReason is absent, thirteen lookups succeed first, id is R.id.spnrReason,
        // and getResourceName turns it into the resource name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
