/*
 * Wraps the graduate_fragment layout. inflate builds the view tree and hands its root to bind,
 * which looks up a back image, a title text and a ViewPager by id and keeps them in final fields.
 * Callers reach those views through the fields and the root through getRoot. A layout lacking any
 * of the three ids makes bind throw instead of returning.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class GraduateFragmentBinding implements ViewBinding {

    /**
     * Root of the inflated tree, returned by getRoot; bind casts whatever root it is given to
     * LinearLayout, so a root of another class fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final ViewPager vpGraduate;

    private GraduateFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBack,
            @NonNull TextView textTitle,
            @NonNull ViewPager vpGraduate) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.textTitle = textTitle;
        this.vpGraduate = vpGraduate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GraduateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GraduateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater give the root the parent's layout params, while false
        // keeps it detached so it is added by hand only when attachToParent asks; parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.graduate_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GraduateFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so breaking out of this block leaves id at the
        // first view not found; the checks run in field order.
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

            id = R.id.vpGraduate;
            ViewPager vpGraduate = ViewBindings.findChildViewById(rootView, id);
            if (vpGraduate == null) {
                break missingId;
            }

            return new GraduateFragmentBinding((LinearLayout) rootView, imgBack, textTitle, vpGraduate);
        }
        // Turns the missing id into its resource name for the message, a name of the form
        // package:id/textTitle when textTitle is the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
