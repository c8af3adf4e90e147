/*
 * Declares handles for the full-view image dialog: the back and download images, the profile
 * image, and the CoordinatorLayout exposed as rlMain. Binding instances come from the static
 * inflate overloads, which load R.layout.dialog_image_fullview via inflateInternal, or from bind,
 * which wraps a view of that layout that is already inflated. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

public abstract class DialogImageFullviewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgDownload;

    @NonNull
    public final ImageView imgProfile;

    /**
     * The concrete subclass fills this from slot 0, the root of the mapped tree, rather than from
     * an id lookup.
     */
    @NonNull
    public final CoordinatorLayout rlMain;

    /**
     * View arguments arrive in field order: imgBack, imgDownload, imgProfile, rlMain.
     */
    protected DialogImageFullviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgBack
        , ImageView imgDownload
        , ImageView imgProfile
        , CoordinatorLayout rlMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgDownload = imgDownload;
        this.imgProfile = imgProfile;
        this.rlMain = rlMain;
    }

    @NonNull
    public static DialogImageFullviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogImageFullviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogImageFullviewBinding)inflateInternal(inflater, R.layout.dialog_image_fullview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogImageFullviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogImageFullviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogImageFullviewBinding)inflateInternal(inflater, R.layout.dialog_image_fullview, null, false, bindingComponent);
    }

    @NonNull
    public static DialogImageFullviewBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogImageFullviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogImageFullviewBinding)bind(bindingComponent, view, R.layout.dialog_image_fullview);
    }

}
