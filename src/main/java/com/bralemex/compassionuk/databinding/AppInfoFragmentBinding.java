/*
 * Holds typed references to the views of the app_info_fragment layout, so callers reach them as
 * fields instead of repeated id lookups. Either inflate overload loads the layout and hands its
 * root to bind. bind looks up nine child views by id, stops at the first one that is absent, and
 * otherwise passes them with the root to the private constructor. A binding therefore exists only
 * when every listed view is present and the root is a LinearLayout.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import me.relex.circleindicator.CircleIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

/**
 * Instances cannot change, because every field is final and assigned once in the constructor. The
 * only ways to obtain one are bind or the inflate methods that end in it.
 */
public final class AppInfoFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final ViewPager vpSlider;

    @NonNull
    public final CircleIndicator ciIndicator;

    @NonNull
    public final TextView textCurrentVersion;

    @NonNull
    public final TextView textPlaystoreVersion;

    @NonNull
    public final LinearLayout llUpToDate;

    @NonNull
    public final TextView textUpdatenow;

    private AppInfoFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBack,
            @NonNull TextView textTitle,
            @NonNull TextView textDesc,
            @NonNull ViewPager vpSlider,
            @NonNull CircleIndicator ciIndicator,
            @NonNull TextView textCurrentVersion,
            @NonNull TextView textPlaystoreVersion,
            @NonNull LinearLayout llUpToDate,
            @NonNull TextView textUpdatenow) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.textTitle = textTitle;
        this.textDesc = textDesc;
        this.vpSlider = vpSlider;
        this.ciIndicator = ciIndicator;
        this.textCurrentVersion = textCurrentVersion;
        this.textPlaystoreVersion = textPlaystoreVersion;
        this.llUpToDate = llUpToDate;
        this.textUpdatenow = textUpdatenow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root's layout_ size attributes then have no parent to build
     * layout params from, so use the three-argument form when the view will live in a known
     * container.
     */
    @NonNull
    public static AppInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attach false still gives the root layout params from
        // parent. It also returns the layout's own root rather than parent, which is what bind
        // needs, and attaching afterwards by addView keeps that single path. When attachToParent
        // is true, parent must not be null.
        View root = inflater.inflate(R.layout.app_info_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppInfoFragmentBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the first view that
        // was not found. Views are checked in the order listed, and later ones are never looked
        // up.
        int id;
        missingId: {
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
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

            id = R.id.vpSlider;
            ViewPager vpSlider = ViewBindings.findChildViewById(rootView, id);
            if (vpSlider == null) {
                break missingId;
            }

            id = R.id.ciIndicator;
            CircleIndicator ciIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ciIndicator == null) {
                break missingId;
            }

            id = R.id.textCurrentVersion;
            TextView textCurrentVersion = ViewBindings.findChildViewById(rootView, id);
            if (textCurrentVersion == null) {
                break missingId;
            }

            id = R.id.textPlaystoreVersion;
            TextView textPlaystoreVersion = ViewBindings.findChildViewById(rootView, id);
            if (textPlaystoreVersion == null) {
                break missingId;
            }

            id = R.id.llUpToDate;
            LinearLayout llUpToDate = ViewBindings.findChildViewById(rootView, id);
            if (llUpToDate == null) {
                break missingId;
            }

            id = R.id.textUpdatenow;
            TextView textUpdatenow = ViewBindings.findChildViewById(rootView, id);
            if (textUpdatenow == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The cast requires the layout root to be
            // a LinearLayout; otherwise a ClassCastException is raised here.
            return new AppInfoFragmentBinding((LinearLayout) rootView, imgBack, textTitle, textDesc, vpSlider, ciIndicator, textCurrentVersion, textPlaystoreVersion, llUpToDate, textUpdatenow);
        }
        // For example, if vpSlider is absent, id is R.id.vpSlider at the break, and the message
        // ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
