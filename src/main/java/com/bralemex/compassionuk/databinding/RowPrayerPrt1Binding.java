/*
 * Gives typed access to three views of the row_prayer_prt1 layout (a CardView, an ImageView and a
 * LinearLayout) on top of the data binding base class. Callers do not need findViewById. Every
 * inflate overload ends in inflateInternal with that layout id, and every bind overload ends in
 * the base bind with the same id. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

public abstract class RowPrayerPrt1Binding extends ViewDataBinding {

    @NonNull
    public final CardView cvPrt1;

    @NonNull
    public final ImageView imgInsta;

    @NonNull
    public final LinearLayout rlRead;

    /**
     * Only subclasses can call this. The binding component, root and _localFieldCount go straight
     * to ViewDataBinding, and the three views are stored exactly as passed.
     */
    protected RowPrayerPrt1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cvPrt1
        , ImageView imgInsta
        , LinearLayout rlRead
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvPrt1 = cvPrt1;
        this.imgInsta = imgInsta;
        this.rlRead = rlRead;
    }

    @NonNull
    public static RowPrayerPrt1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates so that inflation lives in one place, the four-argument overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowPrayerPrt1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns a ViewDataBinding, so the cast narrows it to this type. Passing
        // root lets the parent resolve the row's layout params even when attachToRoot is false.
        return (RowPrayerPrt1Binding)inflateInternal(inflater, R.layout.row_prayer_prt1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowPrayerPrt1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowPrayerPrt1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attach false, the root's XML layout params have no container to
        // resolve against, and the row is left detached.
        return (RowPrayerPrt1Binding)inflateInternal(inflater, R.layout.row_prayer_prt1, null, false, bindingComponent);
    }
    @NonNull
    public static RowPrayerPrt1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowPrayerPrt1Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects a view that was inflated from row_prayer_prt1; the layout id tells the base
        // class which binding to build for it.
        return (RowPrayerPrt1Binding)bind(bindingComponent, view, R.layout.row_prayer_prt1);
    }
}
