/*
 * Binds welcome_tour, a scrolling page made of RelativeLayout sections with the LinearLayout and
 * TextView controls inside them, plus an included custom toolbar. Either inflate overload inflates
 * the layout and hands the root to bind. bind looks up each required id in turn and builds the
 * holder only when all seventeen lookups succeed. The toolbar include is not kept as a plain view:
 * its root is passed to CustomToolbarBinding.bind and stored as a nested binding, so the toolbar's
 * own children are reached through customToolbar.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class WelcomeTourBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * A binding rather than a view; bind builds it before any of the lookups that follow.
     */
    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Every section is required, so bind fails on the first one the layout lacks, even if a screen
     * never shows it.
     */
    @NonNull
    public final RelativeLayout rlWelcome;

    @NonNull
    public final RelativeLayout rlSponser;

    @NonNull
    public final RelativeLayout rlTellmore;

    @NonNull
    public final LinearLayout llTellMoreYes;

    @NonNull
    public final TextView textMore;

    @NonNull
    public final RelativeLayout rlThankYou;

    @NonNull
    public final RelativeLayout rlAlreadyRegister;

    @NonNull
    public final RelativeLayout rlWebsite;

    @NonNull
    public final LinearLayout llYesWebsite;

    @NonNull
    public final TextView textWebsite;

    @NonNull
    public final RelativeLayout rlGreat;

    @NonNull
    public final RelativeLayout rlLoginScreen;

    @NonNull
    public final LinearLayout llLogin;

    @NonNull
    public final RelativeLayout rlExploring;

    @NonNull
    public final LinearLayout llStartExploring;

    /**
     * Private, so instances come only from bind, which has already checked that no argument is
     * null.
     */
    private WelcomeTourBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull NestedScrollView scrollView,
            @NonNull RelativeLayout rlWelcome,
            @NonNull RelativeLayout rlSponser,
            @NonNull RelativeLayout rlTellmore,
            @NonNull LinearLayout llTellMoreYes,
            @NonNull TextView textMore,
            @NonNull RelativeLayout rlThankYou,
            @NonNull RelativeLayout rlAlreadyRegister,
            @NonNull RelativeLayout rlWebsite,
            @NonNull LinearLayout llYesWebsite,
            @NonNull TextView textWebsite,
            @NonNull RelativeLayout rlGreat,
            @NonNull RelativeLayout rlLoginScreen,
            @NonNull LinearLayout llLogin,
            @NonNull RelativeLayout rlExploring,
            @NonNull LinearLayout llStartExploring) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.scrollView = scrollView;
        this.rlWelcome = rlWelcome;
        this.rlSponser = rlSponser;
        this.rlTellmore = rlTellmore;
        this.llTellMoreYes = llTellMoreYes;
        this.textMore = textMore;
        this.rlThankYou = rlThankYou;
        this.rlAlreadyRegister = rlAlreadyRegister;
        this.rlWebsite = rlWebsite;
        this.llYesWebsite = llYesWebsite;
        this.textWebsite = textWebsite;
        this.rlGreat = rlGreat;
        this.rlLoginScreen = rlLoginScreen;
        this.llLogin = llLogin;
        this.rlExploring = rlExploring;
        this.llStartExploring = llStartExploring;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelcomeTourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelcomeTourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true with a null parent reaches parent.addView and throws; the
        // single-argument overload passes false and avoids this.
        View root = inflater.inflate(R.layout.welcome_tour, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelcomeTourBinding bind(@NonNull View rootView) {
        // id holds the id being looked for; after a break it still names the one that failed,
        // which is what the message at the end reports.
        int id;
        missingId: {
            id = R.id.customToolbar;
            // The include is looked up as a plain View because its type is whatever the included
            // layout's root is; a null here breaks out before CustomToolbarBinding.bind runs.
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // Only the include's root is checked here; anything inside it is left to
            // CustomToolbarBinding.bind.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.rlWelcome;
            RelativeLayout rlWelcome = ViewBindings.findChildViewById(rootView, id);
            if (rlWelcome == null) {
                break missingId;
            }

            id = R.id.rlSponser;
            RelativeLayout rlSponser = ViewBindings.findChildViewById(rootView, id);
            if (rlSponser == null) {
                break missingId;
            }

            id = R.id.rlTellmore;
            RelativeLayout rlTellmore = ViewBindings.findChildViewById(rootView, id);
            if (rlTellmore == null) {
                break missingId;
            }

            // llTellMoreYes and textMore are searched for from rootView, not from inside
            // rlTellmore, so the section they sit in plays no part in the lookup.
            id = R.id.llTellMoreYes;
            LinearLayout llTellMoreYes = ViewBindings.findChildViewById(rootView, id);
            if (llTellMoreYes == null) {
                break missingId;
            }

            id = R.id.textMore;
            TextView textMore = ViewBindings.findChildViewById(rootView, id);
            if (textMore == null) {
                break missingId;
            }

            id = R.id.rlThankYou;
            RelativeLayout rlThankYou = ViewBindings.findChildViewById(rootView, id);
            if (rlThankYou == null) {
                break missingId;
            }

            id = R.id.rlAlreadyRegister;
            RelativeLayout rlAlreadyRegister = ViewBindings.findChildViewById(rootView, id);
            if (rlAlreadyRegister == null) {
                break missingId;
            }

            // Lookups stop at the first miss. For example, if rlWebsite is absent, the nine
            // lookups before it succeed, id is left at R.id.rlWebsite and the seven after it never
            // run.
            id = R.id.rlWebsite;
            RelativeLayout rlWebsite = ViewBindings.findChildViewById(rootView, id);
            if (rlWebsite == null) {
                break missingId;
            }

            id = R.id.llYesWebsite;
            LinearLayout llYesWebsite = ViewBindings.findChildViewById(rootView, id);
            if (llYesWebsite == null) {
                break missingId;
            }

            id = R.id.textWebsite;
            TextView textWebsite = ViewBindings.findChildViewById(rootView, id);
            if (textWebsite == null) {
                break missingId;
            }

            id = R.id.rlGreat;
            RelativeLayout rlGreat = ViewBindings.findChildViewById(rootView, id);
            if (rlGreat == null) {
                break missingId;
            }

            id = R.id.rlLoginScreen;
            RelativeLayout rlLoginScreen = ViewBindings.findChildViewById(rootView, id);
            if (rlLoginScreen == null) {
                break missingId;
            }

            id = R.id.llLogin;
            LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
            if (llLogin == null) {
                break missingId;
            }

            id = R.id.rlExploring;
            RelativeLayout rlExploring = ViewBindings.findChildViewById(rootView, id);
            if (rlExploring == null) {
                break missingId;
            }

            id = R.id.llStartExploring;
            LinearLayout llStartExploring = ViewBindings.findChildViewById(rootView, id);
            if (llStartExploring == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast; customToolbar goes in as its binding
            // and the rest as the views found above, in constructor order.
            return new WelcomeTourBinding((LinearLayout) rootView, customToolbar, scrollView, rlWelcome, rlSponser, rlTellmore, llTellMoreYes, textMore, rlThankYou, rlAlreadyRegister, rlWebsite, llYesWebsite, textWebsite, rlGreat, rlLoginScreen, llLogin, rlExploring, llStartExploring);
        }
        // Reached only through a break; the resource name turns the numeric id into a readable one
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
