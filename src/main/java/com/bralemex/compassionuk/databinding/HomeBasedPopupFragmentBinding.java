/*
 * Holds typed references to the home_based_popup_fragment views: a circular image, a title, a
 * description and a sponsor text inside a LinearLayout root. inflate turns the layout into views
 * and hands the root to bind. bind searches for the four ids in order and either constructs the
 * binding or throws for the first one not found.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class HomeBasedPopupFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * CircleImageView from the de.hdodenhof library; a view of another class under R.id.cvImage
     * makes the lookup in bind fail with ClassCastException.
     */
    @NonNull
    public final CircleImageView cvImage;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textSponsor;

    private HomeBasedPopupFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView cvImage,
            @NonNull TextView textTitle,
            @NonNull TextView textDesc,
            @NonNull TextView textSponsor) {
        this.rootView = rootView;
        this.cvImage = cvImage;
        this.textTitle = textTitle;
        this.textDesc = textDesc;
        this.textSponsor = textSponsor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBasedPopupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBasedPopupFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent informs layout params only; attaching is a separate, optional addView step that
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.home_based_popup_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBasedPopupFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor call and leaves id on the failing
        // lookup, so a missing textDesc is reported as textDesc even if textSponsor is also
        // absent.
        missingId: {
            id = R.id.cvImage;
            CircleImageView cvImage = ViewBindings.findChildViewById(rootView, id);
            if (cvImage == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            id = R.id.textSponsor;
            TextView textSponsor = ViewBindings.findChildViewById(rootView, id);
            if (textSponsor == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new HomeBasedPopupFragmentBinding((LinearLayout) rootView, cvImage, textTitle, textDesc, textSponsor);
        }
        // Only reached after a break; getResourceName gives the readable id name used in the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
