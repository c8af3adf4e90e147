/*
 * Binds the custom_drawer layout, exposing ten child views under a LinearLayout root as final
 * typed fields. Eight of them are RelativeLayouts, alongside one LinearLayout and one ImageView.
 * inflate builds the view tree and passes it to bind. bind can also bind a drawer tree that
 * already exists. It checks each id in field order and builds the binding only if all ten are
 * present, otherwise throwing with the first missing id's name. Each instance therefore has
 * non-null references to every field.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class CustomDrawerBinding implements ViewBinding {

    /**
     * Root of the drawer tree, returned by getRoot and typed to match the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a LinearLayout even though the other rl-prefixed fields are RelativeLayouts. The
     * lookup in bind casts to LinearLayout, so the layout must use that type for this id.
     */
    @NonNull
    public final LinearLayout rlStaticMenu;

    /**
     * The only ImageView among the drawer fields; the rest are layouts.
     */
    @NonNull
    public final ImageView imgInfo;

    /**
     * The typed RelativeLayout lets callers attach a click listener or change visibility without a
     * cast.
     */
    @NonNull
    public final RelativeLayout rlMyHub;

    @NonNull
    public final RelativeLayout rlWelcome;

    @NonNull
    public final RelativeLayout rlLoved;

    @NonNull
    public final RelativeLayout rlNotification;

    @NonNull
    public final RelativeLayout rlFaq;

    @NonNull
    public final RelativeLayout rlFeedback;

    @NonNull
    public final RelativeLayout rlContactUs;

    @NonNull
    public final RelativeLayout rlCompassion;

    /**
     * Takes the ten views in the same order as the fields. Only bind calls it, once every lookup
     * has succeeded.
     */
    private CustomDrawerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rlStaticMenu,
            @NonNull ImageView imgInfo,
            @NonNull RelativeLayout rlMyHub,
            @NonNull RelativeLayout rlWelcome,
            @NonNull RelativeLayout rlLoved,
            @NonNull RelativeLayout rlNotification,
            @NonNull RelativeLayout rlFaq,
            @NonNull RelativeLayout rlFeedback,
            @NonNull RelativeLayout rlContactUs,
            @NonNull RelativeLayout rlCompassion) {
        this.rootView = rootView;
        this.rlStaticMenu = rlStaticMenu;
        this.imgInfo = imgInfo;
        this.rlMyHub = rlMyHub;
        this.rlWelcome = rlWelcome;
        this.rlLoved = rlLoved;
        this.rlNotification = rlNotification;
        this.rlFaq = rlFaq;
        this.rlFeedback = rlFeedback;
        this.rlContactUs = rlContactUs;
        this.rlCompassion = rlCompassion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds an unattached drawer tree with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent gives the root layout params suited to it, while the attach decision
        // stays with the flag below.
        View root = inflater.inflate(R.layout.custom_drawer, parent, false);
        // When true, parent must not be null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomDrawerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first. A break from any of the ten steps therefore leaves id naming
        // the missing view, and later ids are skipped.
        missingId: {
            id = R.id.rlStaticMenu;
            // The generic lookup result is cast to LinearLayout at this assignment, so a
            // RelativeLayout under this id throws ClassCastException.
            LinearLayout rlStaticMenu = ViewBindings.findChildViewById(rootView, id);
            if (rlStaticMenu == null) {
                break missingId;
            }

            id = R.id.imgInfo;
            // A missing imgInfo stops the binding here, before any of the eight RelativeLayouts is
            // checked.
            ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
            if (imgInfo == null) {
                break missingId;
            }

            id = R.id.rlMyHub;
            RelativeLayout rlMyHub = ViewBindings.findChildViewById(rootView, id);
            if (rlMyHub == null) {
                break missingId;
            }

            id = R.id.rlWelcome;
            RelativeLayout rlWelcome = ViewBindings.findChildViewById(rootView, id);
            if (rlWelcome == null) {
                break missingId;
            }

            id = R.id.rlLoved;
            RelativeLayout rlLoved = ViewBindings.findChildViewById(rootView, id);
            if (rlLoved == null) {
                break missingId;
            }

            id = R.id.rlNotification;
            RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
            if (rlNotification == null) {
                break missingId;
            }

            id = R.id.rlFaq;
            RelativeLayout rlFaq = ViewBindings.findChildViewById(rootView, id);
            if (rlFaq == null) {
                break missingId;
            }

            id = R.id.rlFeedback;
            RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
            if (rlFeedback == null) {
                break missingId;
            }

            id = R.id.rlContactUs;
            RelativeLayout rlContactUs = ViewBindings.findChildViewById(rootView, id);
            if (rlContactUs == null) {
                break missingId;
            }

            id = R.id.rlCompassion;
            RelativeLayout rlCompassion = ViewBindings.findChildViewById(rootView, id);
            if (rlCompassion == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned views; the cast requires the drawer root
            // to be a LinearLayout.
            return new CustomDrawerBinding((LinearLayout) rootView, rlStaticMenu, imgInfo, rlMyHub, rlWelcome, rlLoved, rlNotification, rlFaq, rlFeedback, rlContactUs, rlCompassion);
        }
        // Looks up the failing id's resource name for the message. For example, a layout without
        // rlFeedback reports that name, and rlContactUs and rlCompassion are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
