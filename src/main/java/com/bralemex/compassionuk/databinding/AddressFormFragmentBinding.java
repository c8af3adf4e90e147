/*
 * Binds the address form layout to typed fields: a nested toolbar binding, a search EditText with
 * a find view, an address Spinner, EditTexts for house, address lines, town, country and postcode,
 * a country Spinner, an error TextView and a submit TextView. inflate inflates the layout and
 * passes its root to bind, which can also take a root inflated elsewhere. bind resolves twenty-one
 * child ids in a fixed order and binds the toolbar include through CustomToolbarBinding.bind. It
 * throws NullPointerException naming the first id it cannot find, so every public field is
 * non-null on a returned instance.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class AddressFormFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * A wrapper binding for the included toolbar, not a View itself; its views are reached through
     * that binding's own fields.
     */
    @NonNull
    public final CustomToolbarBinding customToolbar;

    /**
     * The search input is paired with textFind. This class only stores both and attaches no
     * listeners.
     */
    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final TextView textFind;

    @NonNull
    public final TextView lbSelectAddress;

    @NonNull
    public final RelativeLayout rlAddress;

    /**
     * spnrAddress and spnrCountry are only stored here; this class sets no adapter or selection on
     * either.
     */
    @NonNull
    public final Spinner spnrAddress;

    @NonNull
    public final TextView lblHouse;

    @NonNull
    public final RelativeLayout rlHouse;

    @NonNull
    public final EditText edtHouse;

    @NonNull
    public final EditText edtAddress1;

    @NonNull
    public final EditText edtAdd2;

    @NonNull
    public final EditText edtTown;

    /**
     * A country EditText and a country Spinner are both bound, and bind requires each of them to
     * be present in the layout.
     */
    @NonNull
    public final EditText edtCountry;

    @NonNull
    public final TextView lblPostcode;

    @NonNull
    public final RelativeLayout rlPostcode;

    @NonNull
    public final EditText edtPostcode;

    @NonNull
    public final TextView lblCountry;

    @NonNull
    public final RelativeLayout rlCountry;

    @NonNull
    public final Spinner spnrCountry;

    /**
     * textError is bound like every other field; its text and visibility are left to the caller.
     */
    @NonNull
    public final TextView textError;

    @NonNull
    public final TextView textSubmit;

    /**
     * Only bind calls this, after every lookup has succeeded. Parameters are positional, and many
     * share a type (seven EditTexts, seven TextViews, four RelativeLayouts, two Spinners).
     * Swapping two arguments of the same type in bind's call would still compile but wire the
     * wrong view to a field.
     */
    private AddressFormFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull EditText edtSearch,
            @NonNull TextView textFind,
            @NonNull TextView lbSelectAddress,
            @NonNull RelativeLayout rlAddress,
            @NonNull Spinner spnrAddress,
            @NonNull TextView lblHouse,
            @NonNull RelativeLayout rlHouse,
            @NonNull EditText edtHouse,
            @NonNull EditText edtAddress1,
            @NonNull EditText edtAdd2,
            @NonNull EditText edtTown,
            @NonNull EditText edtCountry,
            @NonNull TextView lblPostcode,
            @NonNull RelativeLayout rlPostcode,
            @NonNull EditText edtPostcode,
            @NonNull TextView lblCountry,
            @NonNull RelativeLayout rlCountry,
            @NonNull Spinner spnrCountry,
            @NonNull TextView textError,
            @NonNull TextView textSubmit) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.edtSearch = edtSearch;
        this.textFind = textFind;
        this.lbSelectAddress = lbSelectAddress;
        this.rlAddress = rlAddress;
        this.spnrAddress = spnrAddress;
        this.lblHouse = lblHouse;
        this.rlHouse = rlHouse;
        this.edtHouse = edtHouse;
        this.edtAddress1 = edtAddress1;
        this.edtAdd2 = edtAdd2;
        this.edtTown = edtTown;
        this.edtCountry = edtCountry;
        this.lblPostcode = lblPostcode;
        this.rlPostcode = rlPostcode;
        this.edtPostcode = edtPostcode;
        this.lblCountry = lblCountry;
        this.rlCountry = rlCountry;
        this.spnrCountry = spnrCountry;
        this.textError = textError;
        this.textSubmit = textSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressFormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root comes back detached and without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressFormFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.address_form_fragment, parent, false);
        // The inflate call above never attaches, so attaching happens here. A null parent with
        // attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressFormFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so any break leaves id naming the view that
        // was not found. The search order is the order of the steps below, not alphabetical.
        missingId: {
            // The include is first found as a plain View, so its absence is reported under
            // R.id.customToolbar. The nested bind then checks the toolbar's own children.
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // If one of the toolbar's children is absent, this throws with that layout's missing
            // id, before any later field here is searched.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.edtSearch;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.textFind;
            TextView textFind = ViewBindings.findChildViewById(rootView, id);
            if (textFind == null) {
                break missingId;
            }

            id = R.id.lbSelectAddress;
            TextView lbSelectAddress = ViewBindings.findChildViewById(rootView, id);
            if (lbSelectAddress == null) {
                break missingId;
            }

            id = R.id.rlAddress;
            RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
            if (rlAddress == null) {
                break missingId;
            }

            id = R.id.spnrAddress;
            Spinner spnrAddress = ViewBindings.findChildViewById(rootView, id);
            if (spnrAddress == null) {
                break missingId;
            }

            id = R.id.lblHouse;
            TextView lblHouse = ViewBindings.findChildViewById(rootView, id);
            if (lblHouse == null) {
                break missingId;
            }

            id = R.id.rlHouse;
            RelativeLayout rlHouse = ViewBindings.findChildViewById(rootView, id);
            if (rlHouse == null) {
                break missingId;
            }

            id = R.id.edtHouse;
            EditText edtHouse = ViewBindings.findChildViewById(rootView, id);
            if (edtHouse == null) {
                break missingId;
            }

            id = R.id.edtAddress1;
            EditText edtAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (edtAddress1 == null) {
                break missingId;
            }

            id = R.id.edtAdd2;
            EditText edtAdd2 = ViewBindings.findChildViewById(rootView, id);
            if (edtAdd2 == null) {
                break missingId;
            }

            id = R.id.edtTown;
            EditText edtTown = ViewBindings.findChildViewById(rootView, id);
            if (edtTown == null) {
                break missingId;
            }

            // Required even though spnrCountry is also bound further down; removing either view
            // from the layout makes bind throw.
            id = R.id.edtCountry;
            EditText edtCountry = ViewBindings.findChildViewById(rootView, id);
            if (edtCountry == null) {
                break missingId;
            }

            id = R.id.lblPostcode;
            TextView lblPostcode = ViewBindings.findChildViewById(rootView, id);
            if (lblPostcode == null) {
                break missingId;
            }

            id = R.id.rlPostcode;
            RelativeLayout rlPostcode = ViewBindings.findChildViewById(rootView, id);
            if (rlPostcode == null) {
                break missingId;
            }

            id = R.id.edtPostcode;
            EditText edtPostcode = ViewBindings.findChildViewById(rootView, id);
            if (edtPostcode == null) {
                break missingId;
            }

            id = R.id.lblCountry;
            TextView lblCountry = ViewBindings.findChildViewById(rootView, id);
            if (lblCountry == null) {
                break missingId;
            }

            id = R.id.rlCountry;
            RelativeLayout rlCountry = ViewBindings.findChildViewById(rootView, id);
            if (rlCountry == null) {
                break missingId;
            }

            id = R.id.spnrCountry;
            Spinner spnrCountry = ViewBindings.findChildViewById(rootView, id);
            if (spnrCountry == null) {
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

            // Casts the root to LinearLayout, so a root of another type throws ClassCastException.
            // The argument order must follow the constructor's parameter order.
            return new AddressFormFragmentBinding((LinearLayout) rootView, customToolbar, edtSearch, textFind, lbSelectAddress, rlAddress, spnrAddress, lblHouse, rlHouse, edtHouse, edtAddress1, edtAdd2, edtTown, edtCountry, lblPostcode, rlPostcode, edtPostcode, lblCountry, rlCountry, spnrCountry, textError, textSubmit);
        }
        // id is the last value assigned before the break. For example, a layout whose lookups
        // succeed up to edtTown but lacks edtCountry leaves id = R.id.edtCountry, and the message
        // names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
