/*
 * Gives typed access to the welcome_journey_fragment layout: a LinearLayout root holding a
 * circular profile image, a data container, and text and image views for name, gender, age,
 * country and contact. inflate builds the tree and passes it to bind. bind looks up ten required
 * children one after another, with no nested bindings, and throws on the first one that is absent.
 * Once constructed, all fields are final references into the tree held by rootView.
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

public final class WelcomeJourneyFragmentBinding implements ViewBinding {

    /**
     * The top-level view returned by getRoot; it is filled by casting the view given to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A CircleImageView from the de.hdodenhof library; the layout must use that class for the
     * lookup's cast to hold.
     */
    @NonNull
    public final CircleImageView imgProfile;

    @NonNull
    public final TextView textThankYou;

    @NonNull
    public final TextView textDesc;

    /**
     * The container is bound apart from the text views inside it, so a caller can toggle the whole
     * block or fill individual values.
     */
    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final TextView textName;

    /**
     * The gender icon and textGender are separate required ids; both must be present for bind to
     * succeed.
     */
    @NonNull
    public final ImageView imgGender;

    @NonNull
    public final TextView textGender;

    @NonNull
    public final TextView textAge;

    @NonNull
    public final TextView textCountry;

    @NonNull
    public final TextView textContactUs;

    /**
     * Private, so instances come only from bind, which passes a view only after it has been found.
     */
    private WelcomeJourneyFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView imgProfile,
            @NonNull TextView textThankYou,
            @NonNull TextView textDesc,
            @NonNull LinearLayout llData,
            @NonNull TextView textName,
            @NonNull ImageView imgGender,
            @NonNull TextView textGender,
            @NonNull TextView textAge,
            @NonNull TextView textCountry,
            @NonNull TextView textContactUs) {
        this.rootView = rootView;
        this.imgProfile = imgProfile;
        this.textThankYou = textThankYou;
        this.textDesc = textDesc;
        this.llData = llData;
        this.textName = textName;
        this.imgGender = imgGender;
        this.textGender = textGender;
        this.textAge = textAge;
        this.textCountry = textCountry;
        this.textContactUs = textContactUs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelcomeJourneyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment, so the root has no
        // container layout params yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelcomeJourneyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params during inflation. addView below runs only on
        // request and needs a non-null parent.
        View root = inflater.inflate(R.layout.welcome_journey_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelcomeJourneyFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the id of a failed lookup survives the break.
        int id;
        // Lookups run in layout-field order; each one assigns id, searches, and breaks on null.
        // Reaching the return means all ten views were found.
        missingId: {
            id = R.id.imgProfile;
            CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.textThankYou;
            TextView textThankYou = ViewBindings.findChildViewById(rootView, id);
            if (textThankYou == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            id = R.id.llData;
            LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
            if (llData == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.imgGender;
            // findChildViewById returns an unchecked generic type, so a view of another class
            // under this id fails here with ClassCastException, not with the missing-id message.
            ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
            if (imgGender == null) {
                break missingId;
            }

            id = R.id.textGender;
            TextView textGender = ViewBindings.findChildViewById(rootView, id);
            if (textGender == null) {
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

            id = R.id.textContactUs;
            TextView textContactUs = ViewBindings.findChildViewById(rootView, id);
            if (textContactUs == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root element of the layout is not a
            // LinearLayout.
            return new WelcomeJourneyFragmentBinding((LinearLayout) rootView, imgProfile, textThankYou, textDesc, llData, textName, imgGender, textGender, textAge, textCountry, textContactUs);
        }
        // For example, if textContactUs is missing, id equals R.id.textContactUs here, and
        // getResourceName gives a name of the form package:id/textContactUs for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException, so a layout that lacks any of the ten
        // ids fails only when bind runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
