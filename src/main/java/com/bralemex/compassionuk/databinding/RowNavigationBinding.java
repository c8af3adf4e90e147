/*
 * Declares the data-binding form of the row_navigation layout: four view fields and a bindable
 * NavigationModel, with setData left to a subclass. Every inflate and bind entry point ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.row_navigation. The overloads that take
 * no binding component fill in DataBindingUtil's default one.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;
import com.bralemex.compassionuk.activity.model.NavigationModel;

public abstract class RowNavigationBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final RelativeLayout rlNavigation;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textTitle;

    /**
     * Read back by getData. This class never assigns it, so its value comes from the subclass's
     * setData.
     */
    @Bindable
    protected NavigationModel mData;

    protected RowNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgIcon
        , RelativeLayout rlNavigation
        , TextView textDesc
        , TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.rlNavigation = rlNavigation;
        this.textDesc = textDesc;
        this.textTitle = textTitle;
    }

    public abstract void setData(@Nullable NavigationModel data);

    @Nullable
    public NavigationModel getData() {
        return mData;
    }

    @NonNull
    public static RowNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns a general ViewDataBinding, hence the cast. attachToRoot is
        // passed straight through here instead of being handled with a separate addView.
        return (RowNavigationBinding)inflateInternal(inflater, R.layout.row_navigation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with attach off yields an unattached row for the caller to place.
        return (RowNavigationBinding)inflateInternal(inflater, R.layout.row_navigation, null, false, bindingComponent);
    }
    @NonNull
    public static RowNavigationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowNavigationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Matches the view against R.layout.row_navigation and casts the result to this type.
        return (RowNavigationBinding)bind(bindingComponent, view, R.layout.row_navigation);
    }
}
