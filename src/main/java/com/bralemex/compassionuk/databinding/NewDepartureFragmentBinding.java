/*
 * Holds typed references to the new_departure_fragment layout's views: a cancel image, a circular
 * profile image and seven TextViews. inflate creates the tree and calls bind, which finds each
 * view by id in a fixed order. bind throws a NullPointerException naming the first that is absent,
 * and otherwise wraps them with the root LinearLayout returned by getRoot.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class NewDepartureFragmentBinding implements ViewBinding {

    /**
     * bind casts the received view to LinearLayout, so the layout's root must be of that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgCancel;

    @NonNull
    public final CircleImageView imgProfile;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textAge;

    @NonNull
    public final TextView textCountry;

    @NonNull
    public final TextView textDob;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textRead;

    @NonNull
    public final TextView textPray;

    /**
     * Private, so bind is the only way to build an instance, and it does so only after all nine
     * lookups succeed.
     */
    private NewDepartureFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgCancel,
            @NonNull CircleImageView imgProfile,
            @NonNull TextView textName,
            @NonNull TextView textAge,
            @NonNull TextView textCountry,
            @NonNull TextView textDob,
            @NonNull TextView textDesc,
            @NonNull TextView textRead,
            @NonNull TextView textPray) {
        this.rootView = rootView;
        this.imgCancel = imgCancel;
        this.imgProfile = imgProfile;
        this.textName = textName;
        this.textAge = textAge;
        this.textCountry = textCountry;
        this.textDob = textDob;
        this.textDesc = textDesc;
        this.textRead = textRead;
        this.textPray = textPray;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewDepartureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, the root has no container layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewDepartureFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only lends layout params here; attaching is done manually below, which needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.new_departure_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewDepartureFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id being searched, so the exception after a break names the first missing
        // view; if textDob is absent, the message names textDob and textDesc onwards are never
        // looked up.
        missingId: {
            id = R.id.imgCancel;
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.imgProfile;
            // The cast to CircleImageView happens at this assignment, so a view of another class
            // under this id throws ClassCastException rather than the missing-view message.
            CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.textAge;
            TextView textAge = ViewBindings.findChildViewById(rootView, id);
            if (textAge == null) {
                break missingId;
            }

            id = R.id.textCountry;
            TextView textCountry = ViewBindings.findChildViewById(rootView, id);
            if (textCountry == null) {
                break missingId;
            }

            id = R.id.textDob;
            TextView textDob = ViewBindings.findChildViewById(rootView, id);
            if (textDob == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            id = R.id.textRead;
            TextView textRead = ViewBindings.findChildViewById(rootView, id);
            if (textRead == null) {
                break missingId;
            }

            id = R.id.textPray;
            TextView textPray = ViewBindings.findChildViewById(rootView, id);
            if (textPray == null) {
                break missingId;
            }

            // Seven consecutive TextView arguments share one type, so a reordering here would
            // still compile but assign texts such as age and country to the wrong fields.
            return new NewDepartureFragmentBinding((LinearLayout) rootView, imgCancel, imgProfile, textName, textAge, textCountry, textDob, textDesc, textRead, textPray);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
