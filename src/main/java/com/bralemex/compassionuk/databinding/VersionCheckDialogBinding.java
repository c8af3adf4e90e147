/*
 * Gives typed access to the version_check_dialog layout, whose root is a RelativeLayout rather
 * than the LinearLayout used by the other layouts. inflate builds the tree and passes it to bind,
 * which looks up seven plain child views in a fixed order. There is no nested binding here. The
 * first id that is not found stops binding with a NullPointerException that names it.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import me.relex.circleindicator.CircleIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class VersionCheckDialogBinding implements ViewBinding {

    /**
     * Typed as RelativeLayout, so getRoot returns that type and bind casts the given view to it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textDesc;

    /**
     * The pager and the indicator below are bound separately; nothing in this class connects the
     * indicator to the pager.
     */
    @NonNull
    public final ViewPager vpSlider;

    /**
     * A view class from the me.relex circleindicator library, so the layout must declare that
     * exact type for the lookup's cast to succeed.
     */
    @NonNull
    public final CircleIndicator ciIndicator;

    @NonNull
    public final LinearLayout llUpToDate;

    @NonNull
    public final TextView textUpdatenow;

    /**
     * Private, so only bind can create an instance, and only after every lookup has succeeded.
     */
    private VersionCheckDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgBack,
            @NonNull TextView textTitle,
            @NonNull TextView textDesc,
            @NonNull ViewPager vpSlider,
            @NonNull CircleIndicator ciIndicator,
            @NonNull LinearLayout llUpToDate,
            @NonNull TextView textUpdatenow) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.textTitle = textTitle;
        this.textDesc = textDesc;
        this.vpSlider = vpSlider;
        this.ciIndicator = ciIndicator;
        this.llUpToDate = llUpToDate;
        this.textUpdatenow = textUpdatenow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VersionCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VersionCheckDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params for that parent.
        // The view is added manually below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.version_check_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VersionCheckDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so a break leaves it pointing at the view that could
        // not be found.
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
            // findChildViewById casts to the requested type without a check, so a different class
            // in the layout fails here with ClassCastException instead of the missing-id message.
            ViewPager vpSlider = ViewBindings.findChildViewById(rootView, id);
            if (vpSlider == null) {
                break missingId;
            }

            id = R.id.ciIndicator;
            CircleIndicator ciIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ciIndicator == null) {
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

            // Arguments follow the constructor's parameter order, and the cast fails if the root
            // element is not a RelativeLayout.
            return new VersionCheckDialogBinding((RelativeLayout) rootView, imgBack, textTitle, textDesc, vpSlider, ciIndicator, llUpToDate, textUpdatenow);
        }
        // For example, if textUpdatenow is absent, id still equals R.id.textUpdatenow here, and
        // the message ends with a name of the form package:id/textUpdatenow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
