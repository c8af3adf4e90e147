/*
 * Wraps the departure_landing_fragment layout: a header image, a circular profile image from the
 * CircleImageView library and three text views under a LinearLayout root. inflate creates the
 * tree, and bind resolves the five children in order. It returns a binding only when each is found
 * and otherwise throws a NullPointerException that names the missing id.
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

public final class DepartureLandingFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgHeader;

    @NonNull
    public final CircleImageView imgProfile;

    @NonNull
    public final TextView textThankYou;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textContactUs;

    private DepartureLandingFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgHeader,
            @NonNull CircleImageView imgProfile,
            @NonNull TextView textThankYou,
            @NonNull TextView textDesc,
            @NonNull TextView textContactUs) {
        this.rootView = rootView;
        this.imgHeader = imgHeader;
        this.imgProfile = imgProfile;
        this.textThankYou = textThankYou;
        this.textDesc = textDesc;
        this.textContactUs = textContactUs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepartureLandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepartureLandingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, shapes the root's layout params, but the inflater never
        // attaches; addView below does so when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.departure_landing_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepartureLandingFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out with id left at the failing view; for example, a missing
        // textThankYou stops at the third lookup and the last two never run.
        missingId: {
            id = R.id.imgHeader;
            ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
            if (imgHeader == null) {
                break missingId;
            }

            id = R.id.imgProfile;
            // The lookup's generic type is CircleImageView, so a view with this id of another
            // class throws ClassCastException instead of returning null.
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

            id = R.id.textContactUs;
            TextView textContactUs = ViewBindings.findChildViewById(rootView, id);
            if (textContactUs == null) {
                break missingId;
            }

            // Reached only after all five lookups; the root is cast to LinearLayout.
            return new DepartureLandingFragmentBinding((LinearLayout) rootView, imgHeader, imgProfile, textThankYou, textDesc, textContactUs);
        }
        // The id becomes a name such as package:id/textThankYou for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
