/*
 * Holds typed references to the views of the sponsoring_fragment layout, so callers can reach them
 * without repeated id lookups. inflate creates the tree from R.layout.sponsoring_fragment,
 * optionally attaches it to a parent, and then calls bind. bind looks up twenty-one required child
 * views by id and stops at the first one that is absent. The toolbar is reached through a nested
 * CustomToolbarBinding built on its included root. Every field is final and points into the one
 * tree held by rootView.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class SponsoringFragmentBinding implements ViewBinding {

    /**
     * Top-level view returned by getRoot; bind fills it by casting the view it is given to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a plain view, so the toolbar's own children are reached through
     * its fields.
     */
    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CircleImageView imgProfile;

    @NonNull
    public final ImageView imgMainBack;

    @NonNull
    public final ImageView imgChild;

    @NonNull
    public final TextView textThankYou;

    /**
     * llData and the row containers that follow are bound apart from the text views inside them,
     * so a caller can show or hide a whole row or just set its text.
     */
    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final LinearLayout llAge;

    @NonNull
    public final TextView textAge;

    @NonNull
    public final LinearLayout llBirthday;

    @NonNull
    public final TextView textBirthday;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final TextView textCountry;

    @NonNull
    public final LinearLayout llLetter;

    @NonNull
    public final LinearLayout llGift;

    @NonNull
    public final LinearLayout llPray;

    @NonNull
    public final LinearLayout llMylife;

    @NonNull
    public final LinearLayout llCommunity;

    /**
     * Only the reference is bound here; no adapter or layout manager is set on it in this class.
     */
    @NonNull
    public final RecyclerView rvMain;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final ImageView imgPlus;

    /**
     * Private, so instances come only from bind, which passes each view only after finding it; the
     * constructor just stores references.
     */
    private SponsoringFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull TabLayout tabLayout,
            @NonNull CircleImageView imgProfile,
            @NonNull ImageView imgMainBack,
            @NonNull ImageView imgChild,
            @NonNull TextView textThankYou,
            @NonNull LinearLayout llData,
            @NonNull LinearLayout llAge,
            @NonNull TextView textAge,
            @NonNull LinearLayout llBirthday,
            @NonNull TextView textBirthday,
            @NonNull LinearLayout llLocation,
            @NonNull TextView textCountry,
            @NonNull LinearLayout llLetter,
            @NonNull LinearLayout llGift,
            @NonNull LinearLayout llPray,
            @NonNull LinearLayout llMylife,
            @NonNull LinearLayout llCommunity,
            @NonNull RecyclerView rvMain,
            @NonNull RelativeLayout rlBottom,
            @NonNull ImageView imgPlus) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.tabLayout = tabLayout;
        this.imgProfile = imgProfile;
        this.imgMainBack = imgMainBack;
        this.imgChild = imgChild;
        this.textThankYou = textThankYou;
        this.llData = llData;
        this.llAge = llAge;
        this.textAge = textAge;
        this.llBirthday = llBirthday;
        this.textBirthday = textBirthday;
        this.llLocation = llLocation;
        this.textCountry = textCountry;
        this.llLetter = llLetter;
        this.llGift = llGift;
        this.llPray = llPray;
        this.llMylife = llMylife;
        this.llCommunity = llCommunity;
        this.rvMain = rvMain;
        this.rlBottom = rlBottom;
        this.imgPlus = imgPlus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SponsoringFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: no parent and no attachment, equivalent to passing null and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SponsoringFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to the inflater only so it can produce matching layout params; the
        // view is added manually below when requested. A null parent with attachToParent true
        // would fail at addView.
        View root = inflater.inflate(R.layout.sponsoring_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SponsoringFragmentBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the id
        // whose lookup failed.
        int id;
        // Each lookup assigns id first and breaks out of this block on null. Reaching the return
        // statement means all twenty-one views were found.
        missingId: {
            id = R.id.customToolbar;
            // Fetched as a plain View because it is the root of an included layout and is wrapped
            // by its own binding next.
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // The toolbar's children are resolved by CustomToolbarBinding.bind rather than by this
            // method.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.imgProfile;
            // findChildViewById returns an unchecked generic type, so a layout element of a
            // different class fails here with ClassCastException, not with the missing-id message.
            CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.imgMainBack;
            ImageView imgMainBack = ViewBindings.findChildViewById(rootView, id);
            if (imgMainBack == null) {
                break missingId;
            }

            id = R.id.imgChild;
            ImageView imgChild = ViewBindings.findChildViewById(rootView, id);
            if (imgChild == null) {
                break missingId;
            }

            id = R.id.textThankYou;
            TextView textThankYou = ViewBindings.findChildViewById(rootView, id);
            if (textThankYou == null) {
                break missingId;
            }

            id = R.id.llData;
            LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
            if (llData == null) {
                break missingId;
            }

            // Each row container and its text view are separate required ids; dropping either one
            // from the layout makes bind throw.
            id = R.id.llAge;
            LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
            if (llAge == null) {
                break missingId;
            }

            id = R.id.textAge;
            TextView textAge = ViewBindings.findChildViewById(rootView, id);
            if (textAge == null) {
                break missingId;
            }

            id = R.id.llBirthday;
            LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
            if (llBirthday == null) {
                break missingId;
            }

            id = R.id.textBirthday;
            TextView textBirthday = ViewBindings.findChildViewById(rootView, id);
            if (textBirthday == null) {
                break missingId;
            }

            id = R.id.llLocation;
            LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
            if (llLocation == null) {
                break missingId;
            }

            id = R.id.textCountry;
            TextView textCountry = ViewBindings.findChildViewById(rootView, id);
            if (textCountry == null) {
                break missingId;
            }

            id = R.id.llLetter;
            LinearLayout llLetter = ViewBindings.findChildViewById(rootView, id);
            if (llLetter == null) {
                break missingId;
            }

            id = R.id.llGift;
            LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
            if (llGift == null) {
                break missingId;
            }

            id = R.id.llPray;
            LinearLayout llPray = ViewBindings.findChildViewById(rootView, id);
            if (llPray == null) {
                break missingId;
            }

            id = R.id.llMylife;
            LinearLayout llMylife = ViewBindings.findChildViewById(rootView, id);
            if (llMylife == null) {
                break missingId;
            }

            id = R.id.llCommunity;
            LinearLayout llCommunity = ViewBindings.findChildViewById(rootView, id);
            if (llCommunity == null) {
                break missingId;
            }

            id = R.id.rvMain;
            // The list is required like every other view; its absence stops binding.
            RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
            if (rvMain == null) {
                break missingId;
            }

            id = R.id.rlBottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.imgPlus;
            ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
            if (imgPlus == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. The root cast throws if
            // the layout's top element is not a LinearLayout.
            return new SponsoringFragmentBinding((LinearLayout) rootView, customToolbar, tabLayout, imgProfile, imgMainBack, imgChild, textThankYou, llData, llAge, textAge, llBirthday, textBirthday, llLocation, textCountry, llLetter, llGift, llPray, llMylife, llCommunity, rvMain, rlBottom, imgPlus);
        }
        // For example, if llGift is absent, id still equals R.id.llGift here, and getResourceName
        // returns a name of the form package:id/llGift for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as an unchecked NullPointerException, so the failure surfaces
        // only at run time, when bind is called.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
