/*
 * Declares the data-binding base for R.layout.custom_toolbar, with seven public view fields that a
 * subclass fills through the protected constructor. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with that layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

/**
 * Base type for custom_toolbar, the toolbar that the screens include as customToolbar.
 */
public abstract class CustomToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgBack1;

    @NonNull
    public final ImageView imgNoti;

    @NonNull
    public final RelativeLayout rlCount;

    @NonNull
    public final RelativeLayout rlToolbar;

    @NonNull
    public final TextView textBadgeCount;

    @NonNull
    public final TextView textTitle;

    /**
     * _localFieldCount is handed to ViewDataBinding, which sizes its observer slots for observable
     * fields from it; the view arguments are stored unchanged.
     */
    protected CustomToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgBack
        , ImageView imgBack1
        , ImageView imgNoti
        , RelativeLayout rlCount
        , RelativeLayout rlToolbar
        , TextView textBadgeCount
        , TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgBack1 = imgBack1;
        this.imgNoti = imgNoti;
        this.rlCount = rlCount;
        this.rlToolbar = rlToolbar;
        this.textBadgeCount = textBadgeCount;
        this.textTitle = textTitle;
    }

    @NonNull
    public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout through DataBindingUtil and returns the binding
        // created for this layout id; the cast assumes that binding is a CustomToolbarBinding.
        return (CustomToolbarBinding)inflateInternal(inflater, R.layout.custom_toolbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching, so the root gets no layout params derived from a parent.
        return (CustomToolbarBinding)inflateInternal(inflater, R.layout.custom_toolbar, null, false, bindingComponent);
    }
    @NonNull
    public static CustomToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomToolbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from custom_toolbar; the layout id tells the data-binding
        // library which binding to create for it.
        return (CustomToolbarBinding)bind(bindingComponent, view, R.layout.custom_toolbar);
    }
}
