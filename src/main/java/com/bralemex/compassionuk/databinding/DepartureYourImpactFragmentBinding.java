/*
 * Declares the view handles for the departure your-impact layout and the static entry points that
 * produce a binding for it. Each inflate overload loads R.layout.departure_your_impact_fragment
 * through inflateInternal, and each bind overload wraps an already inflated view of that layout.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * concrete subclass fills the eight final fields once, through the protected constructor, so they
 * never change afterwards.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralemex.compassionuk.R;

public abstract class DepartureYourImpactFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgBanner;

    @NonNull
    public final ImageView imgHeader;

    @NonNull
    public final LinearLayout llGraduationCertificate;

    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final RecyclerView rvChild;

    @NonNull
    public final TextView textContactUs;

    @NonNull
    public final TextView textDesc;

    /**
     * _localFieldCount goes to the parent as the number of observed fields, and the subclass
     * passes 0; the view arguments arrive in the same order as the fields are declared.
     */
    protected DepartureYourImpactFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgBack
        , ImageView imgBanner
        , ImageView imgHeader
        , LinearLayout llGraduationCertificate
        , RelativeLayout rlMain
        , RecyclerView rvChild
        , TextView textContactUs
        , TextView textDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgBanner = imgBanner;
        this.imgHeader = imgHeader;
        this.llGraduationCertificate = llGraduationCertificate;
        this.rlMain = rlMain;
        this.rvChild = rvChild;
        this.textContactUs = textContactUs;
        this.textDesc = textDesc;
    }

    @NonNull
    public static DepartureYourImpactFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component; when
        // attachToRoot is true the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DepartureYourImpactFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DepartureYourImpactFragmentBinding)inflateInternal(inflater, R.layout.departure_your_impact_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DepartureYourImpactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DepartureYourImpactFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DepartureYourImpactFragmentBinding)inflateInternal(inflater, R.layout.departure_your_impact_fragment, null, false, bindingComponent);
    }

    @NonNull
    public static DepartureYourImpactFragmentBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout, using the default binding
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DepartureYourImpactFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DepartureYourImpactFragmentBinding)bind(bindingComponent, view, R.layout.departure_your_impact_fragment);
    }

}
