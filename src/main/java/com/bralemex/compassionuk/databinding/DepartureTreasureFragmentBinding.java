/*
 * Declares the data-binding base type for the departure treasure layout. It exposes six views as
 * public final fields set by the protected constructor. The static inflate and bind overloads all
 * pass the layout id to ViewDataBinding, so that the data binding library builds the concrete
 * object for this layout. Overloads without a component argument use DataBindingUtil's default
 * component. The overloads taking an explicit component are marked deprecated.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

public abstract class DepartureTreasureFragmentBinding extends ViewDataBinding {

    @NonNull
    public final CardView card_view;

    @NonNull
    public final ConstraintLayout clMain;

    /**
     * Typed as RelativeLayout, so callers get a container view here rather than an ImageView.
     */
    @NonNull
    public final RelativeLayout imgBack;

    @NonNull
    public final ImageView imgPhoto;

    @NonNull
    public final RecyclerView rvChild;

    @NonNull
    public final TextView textTitle;

    /**
     * Only subclasses call this. _localFieldCount tells ViewDataBinding how many observable slots
     * to track, and the view arguments come from the subclass's mapped bindings.
     */
    protected DepartureTreasureFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card_view
        , ConstraintLayout clMain
        , RelativeLayout imgBack
        , ImageView imgPhoto
        , RecyclerView rvChild
        , TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card_view = card_view;
        this.clMain = clMain;
        this.imgBack = imgBack;
        this.imgPhoto = imgPhoto;
        this.rvChild = rvChild;
        this.textTitle = textTitle;
    }

    @NonNull
    public static DepartureTreasureFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns the component set globally with
        // setDefaultComponent, or null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DepartureTreasureFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the library mapping this layout id to a subclass of this type.
        return (DepartureTreasureFragmentBinding)inflateInternal(inflater, R.layout.departure_treasure_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DepartureTreasureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DepartureTreasureFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, like the other overloads with a null root.
        return (DepartureTreasureFragmentBinding)inflateInternal(inflater, R.layout.departure_treasure_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static DepartureTreasureFragmentBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DepartureTreasureFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id so the library can map the given view as this layout. The result is
        // cast to this abstract type.
        return (DepartureTreasureFragmentBinding)bind(bindingComponent, view, R.layout.departure_treasure_fragment);
    }
}
