/*
 * Maps the compass_fragment layout to typed fields: a circular profile image, two image views and
 * two text views. inflate creates the view tree and calls bind, and bind can also be used on a
 * tree inflated elsewhere. bind resolves the five ids in order and returns a binding only when all
 * are found. The first missing id ends the search with an exception naming it.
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

public final class CompassFragmentBinding implements ViewBinding {

    /**
     * Exposed through getRoot as a LinearLayout, matching the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as CircleImageView from the de.hdodenhof library, so callers get its round-image
     * methods without casting.
     */
    @NonNull
    public final CircleImageView circleProfile;

    @NonNull
    public final ImageView imgCompass;

    @NonNull
    public final ImageView imgNeedle;

    @NonNull
    public final TextView textKilo;

    @NonNull
    public final TextView textSteps;

    /**
     * Called only from bind, with five non-null views.
     */
    private CompassFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView circleProfile,
            @NonNull ImageView imgCompass,
            @NonNull ImageView imgNeedle,
            @NonNull TextView textKilo,
            @NonNull TextView textSteps) {
        this.rootView = rootView;
        this.circleProfile = circleProfile;
        this.imgCompass = imgCompass;
        this.imgNeedle = imgNeedle;
        this.textKilo = textKilo;
        this.textSteps = textSteps;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompassFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the full overload with no parent, so nothing is attached and no
        // NullPointerException can arise from addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompassFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Supplying the parent lets the root get layout params suited to it, while attachment is
        // left to the addView step.
        View root = inflater.inflate(R.layout.compass_fragment, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompassFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A break from any step lands after this block with id still set to the view that failed.
        missingId: {
            id = R.id.circleProfile;
            // The lookup's generic result is cast to CircleImageView here. A plain ImageView under
            // this id throws ClassCastException rather than the missing-view exception.
            CircleImageView circleProfile = ViewBindings.findChildViewById(rootView, id);
            if (circleProfile == null) {
                break missingId;
            }

            id = R.id.imgCompass;
            ImageView imgCompass = ViewBindings.findChildViewById(rootView, id);
            if (imgCompass == null) {
                break missingId;
            }

            id = R.id.imgNeedle;
            ImageView imgNeedle = ViewBindings.findChildViewById(rootView, id);
            if (imgNeedle == null) {
                break missingId;
            }

            id = R.id.textKilo;
            TextView textKilo = ViewBindings.findChildViewById(rootView, id);
            if (textKilo == null) {
                break missingId;
            }

            id = R.id.textSteps;
            TextView textSteps = ViewBindings.findChildViewById(rootView, id);
            if (textSteps == null) {
                break missingId;
            }

            // All five views exist; the cast requires a LinearLayout root.
            return new CompassFragmentBinding((LinearLayout) rootView, circleProfile, imgCompass, imgNeedle, textKilo, textSteps);
        }
        // Converts the failing id to its resource name for the message, so a missing textSteps is
        // reported by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
