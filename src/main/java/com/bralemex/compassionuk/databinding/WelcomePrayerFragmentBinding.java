/*
 * Binds welcome_prayer_fragment to typed fields: its images, texts and download row are found
 * under a LinearLayout root and kept final, so a fragment can read them without further lookups.
 * Both inflate overloads inflate the layout and pass its root to bind. bind checks the ids in a
 * fixed order and throws on the first one that is absent; getRoot returns that root.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class WelcomePrayerFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgBG;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final LinearLayout llDownload;

    @NonNull
    public final ImageView imgDownload;

    @NonNull
    public final TextView textDownload;

    @NonNull
    public final ImageView imgDot;

    @NonNull
    public final TextView textContactUs;

    private WelcomePrayerFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBack,
            @NonNull ImageView imgBG,
            @NonNull TextView textTitle,
            @NonNull TextView textDesc,
            @NonNull LinearLayout llDownload,
            @NonNull ImageView imgDownload,
            @NonNull TextView textDownload,
            @NonNull ImageView imgDot,
            @NonNull TextView textContactUs) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgBG = imgBG;
        this.textTitle = textTitle;
        this.textDesc = textDesc;
        this.llDownload = llDownload;
        this.imgDownload = imgDownload;
        this.textDownload = textDownload;
        this.imgDot = imgDot;
        this.textContactUs = textContactUs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelcomePrayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelcomePrayerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root layout params from the
        // parent; addView then attaches it only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.welcome_prayer_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelcomePrayerFragmentBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so the code after it can report whichever
        // lookup failed last.
        int id;
        // Lookups run in field order. For example, if imgBG is absent, imgBack is found, id is
        // left at R.id.imgBG, the break skips the other seven lookups and the exception names that
        // resource.
        missingId: {
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgBG;
            ImageView imgBG = ViewBindings.findChildViewById(rootView, id);
            if (imgBG == null) {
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

            // llDownload, imgDownload and textDownload are each searched for from rootView itself,
            // not from one another, so their nesting in the layout does not affect how they are
            // found.
            id = R.id.llDownload;
            LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
            if (llDownload == null) {
                break missingId;
            }

            id = R.id.imgDownload;
            ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
            if (imgDownload == null) {
                break missingId;
            }

            id = R.id.textDownload;
            TextView textDownload = ViewBindings.findChildViewById(rootView, id);
            if (textDownload == null) {
                break missingId;
            }

            id = R.id.imgDot;
            ImageView imgDot = ViewBindings.findChildViewById(rootView, id);
            if (imgDot == null) {
                break missingId;
            }

            id = R.id.textContactUs;
            TextView textContactUs = ViewBindings.findChildViewById(rootView, id);
            if (textContactUs == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout; a root of any other type is
            // rejected here with a ClassCastException.
            return new WelcomePrayerFragmentBinding((LinearLayout) rootView, imgBack, imgBG, textTitle, textDesc, llDownload, imgDownload, textDownload, imgDot, textContactUs);
        }
        // getResourceName turns the numeric id into its full resource name, so the message says
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
