/*
 * Holds the views of the my_community_fragment layout. Those are an included toolbar as a nested
 * CustomToolbarBinding, three groups each made of a LinearLayout, an ImageView and a TextView, and
 * a ViewPager2. bind walks the ids in a fixed order, toolbar first and pager last. It either
 * returns an instance with every field filled or throws naming the first view it could not find.
 * Both inflate overloads create the root from the layout and then go through bind, so the same
 * checks apply whichever entry point is used.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class MyCommunityFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the included toolbar; its child views are reached through this object.
     */
    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final LinearLayout llMap;

    @NonNull
    public final ImageView imgMap;

    @NonNull
    public final TextView textMap;

    @NonNull
    public final LinearLayout llMyproject;

    @NonNull
    public final ImageView imgProject;

    @NonNull
    public final TextView textProject;

    @NonNull
    public final LinearLayout llCompass;

    @NonNull
    public final ImageView imgCompass;

    @NonNull
    public final TextView textCompass;

    /**
     * Found by id only; no adapter or page state is set up in this class.
     */
    @NonNull
    public final ViewPager2 vpCommunity;

    /**
     * Every argument reaching here has already been found by bind, so the twelve assignments, root
     * included, never store null.
     */
    private MyCommunityFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull LinearLayout llMap,
            @NonNull ImageView imgMap,
            @NonNull TextView textMap,
            @NonNull LinearLayout llMyproject,
            @NonNull ImageView imgProject,
            @NonNull TextView textProject,
            @NonNull LinearLayout llCompass,
            @NonNull ImageView imgCompass,
            @NonNull TextView textCompass,
            @NonNull ViewPager2 vpCommunity) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.llMap = llMap;
        this.imgMap = imgMap;
        this.textMap = textMap;
        this.llMyproject = llMyproject;
        this.imgProject = imgProject;
        this.textProject = textProject;
        this.llCompass = llCompass;
        this.imgCompass = imgCompass;
        this.textCompass = textCompass;
        this.vpCommunity = vpCommunity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyCommunityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyCommunityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent gives the root its layout params; it becomes a child of parent below only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.my_community_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyCommunityFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup below breaks here. The id left in place is the first that returned
        // null, for example R.id.llMyproject when the map group was complete but the project
        // container was not.
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // CustomToolbarBinding.bind handles the include's own children, so the view found
            // under R.id.customToolbar must match that binding's layout.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.llMap;
            LinearLayout llMap = ViewBindings.findChildViewById(rootView, id);
            if (llMap == null) {
                break missingId;
            }

            id = R.id.imgMap;
            ImageView imgMap = ViewBindings.findChildViewById(rootView, id);
            if (imgMap == null) {
                break missingId;
            }

            id = R.id.textMap;
            TextView textMap = ViewBindings.findChildViewById(rootView, id);
            if (textMap == null) {
                break missingId;
            }

            id = R.id.llMyproject;
            LinearLayout llMyproject = ViewBindings.findChildViewById(rootView, id);
            if (llMyproject == null) {
                break missingId;
            }

            id = R.id.imgProject;
            ImageView imgProject = ViewBindings.findChildViewById(rootView, id);
            if (imgProject == null) {
                break missingId;
            }

            id = R.id.textProject;
            TextView textProject = ViewBindings.findChildViewById(rootView, id);
            if (textProject == null) {
                break missingId;
            }

            // Each group is checked container first, then image, then text, so the container's id
            // is the one reported when a whole group is absent.
            id = R.id.llCompass;
            LinearLayout llCompass = ViewBindings.findChildViewById(rootView, id);
            if (llCompass == null) {
                break missingId;
            }

            id = R.id.imgCompass;
            ImageView imgCompass = ViewBindings.findChildViewById(rootView, id);
            if (imgCompass == null) {
                break missingId;
            }

            id = R.id.textCompass;
            TextView textCompass = ViewBindings.findChildViewById(rootView, id);
            if (textCompass == null) {
                break missingId;
            }

            id = R.id.vpCommunity;
            ViewPager2 vpCommunity = ViewBindings.findChildViewById(rootView, id);
            if (vpCommunity == null) {
                break missingId;
            }

            // Reached only after all eleven child lookups succeeded; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new MyCommunityFragmentBinding((LinearLayout) rootView, customToolbar, llMap, imgMap, textMap, llMyproject, imgProject, textProject, llCompass, imgCompass, textCompass, vpCommunity);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the resource name, so the failure names the missing view rather
        // than giving a bare null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
