/*
 * Wraps the my_family_fragment layout, whose root is a NestedScrollView, and exposes one ImageView
 * and nine TextViews as typed fields. inflate builds the layout and hands its root to bind, and
 * bind may also be called on a root created elsewhere. bind fetches the ten views in declaration
 * order and stops at the first absent one, throwing with its resource name. An instance therefore
 * exists only when all ten were found. getRoot returns the scroll container typed as such, so
 * callers need no cast.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class MyFamilyFragmentBinding implements ViewBinding {

    /**
     * Typed as NestedScrollView, so getRoot needs no cast and bind requires the layout root to be
     * one.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView imgProfile;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textAge;

    @NonNull
    public final TextView textDob;

    @NonNull
    public final TextView textCountry;

    @NonNull
    public final TextView textGuardian;

    @NonNull
    public final TextView textMaleOccupation;

    @NonNull
    public final TextView textFemaleOccupation;

    @NonNull
    public final TextView textEducation;

    @NonNull
    public final TextView textHobbies;

    /**
     * Called only from bind after every lookup succeeded, so each field is non-null once this
     * returns.
     */
    private MyFamilyFragmentBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView imgProfile,
            @NonNull TextView textName,
            @NonNull TextView textAge,
            @NonNull TextView textDob,
            @NonNull TextView textCountry,
            @NonNull TextView textGuardian,
            @NonNull TextView textMaleOccupation,
            @NonNull TextView textFemaleOccupation,
            @NonNull TextView textEducation,
            @NonNull TextView textHobbies) {
        this.rootView = rootView;
        this.imgProfile = imgProfile;
        this.textName = textName;
        this.textAge = textAge;
        this.textDob = textDob;
        this.textCountry = textCountry;
        this.textGuardian = textGuardian;
        this.textMaleOccupation = textMaleOccupation;
        this.textFemaleOccupation = textFemaleOccupation;
        this.textEducation = textEducation;
        this.textHobbies = textHobbies;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot from View to NestedScrollView.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static MyFamilyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root's layout_ attributes are not resolved until the
        // caller places it in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyFamilyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; the view is added to it below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.my_family_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyFamilyFragmentBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it holds the id of the first view that was not
        // found.
        int id;
        missingId: {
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

            id = R.id.textAge;
            TextView textAge = ViewBindings.findChildViewById(rootView, id);
            if (textAge == null) {
                break missingId;
            }

            id = R.id.textDob;
            TextView textDob = ViewBindings.findChildViewById(rootView, id);
            if (textDob == null) {
                break missingId;
            }

            id = R.id.textCountry;
            TextView textCountry = ViewBindings.findChildViewById(rootView, id);
            if (textCountry == null) {
                break missingId;
            }

            id = R.id.textGuardian;
            TextView textGuardian = ViewBindings.findChildViewById(rootView, id);
            if (textGuardian == null) {
                break missingId;
            }

            // The two occupation views are separate lookups; if textMaleOccupation is present and
            // textFemaleOccupation is missing, id is R.id.textFemaleOccupation at the break.
            id = R.id.textMaleOccupation;
            TextView textMaleOccupation = ViewBindings.findChildViewById(rootView, id);
            if (textMaleOccupation == null) {
                break missingId;
            }

            id = R.id.textFemaleOccupation;
            TextView textFemaleOccupation = ViewBindings.findChildViewById(rootView, id);
            if (textFemaleOccupation == null) {
                break missingId;
            }

            id = R.id.textEducation;
            TextView textEducation = ViewBindings.findChildViewById(rootView, id);
            if (textEducation == null) {
                break missingId;
            }

            id = R.id.textHobbies;
            TextView textHobbies = ViewBindings.findChildViewById(rootView, id);
            if (textHobbies == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a NestedScrollView.
            return new MyFamilyFragmentBinding((NestedScrollView) rootView, imgProfile, textName, textAge, textDob, textCountry, textGuardian, textMaleOccupation, textFemaleOccupation, textEducation, textHobbies);
        }
        // Runs only after a break and resolves the saved id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
