/*
 * Declares the public view references of row_instagram, a CardView called cvInstagram and an
 * ImageView called imgPic, plus the factory methods that produce this binding. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the overloads that take one.
 * Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.row_instagram
 * and cast the result to this type.
 */
package com.bralemex.compassionuk.databinding;

public abstract class RowInstagramBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cvInstagram;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imgPic;

    /**
     * The view arguments are in alphabetical order of field name, and a subclass must pass them in
     * that order.
     */
    protected RowInstagramBinding(java.lang.Object _bindingComponent, android.view.View _root, int
        _localFieldCount, androidx.cardview.widget.CardView cvInstagram, android.widget.ImageView imgPic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvInstagram = cvInstagram;
        this.imgPic = imgPic;
    }

    @androidx.annotation.NonNull
    public static RowInstagramBinding inflate(@androidx.annotation.NonNull
android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Keeps root and attachToRoot and adds the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Variant taking an explicit binding component
    @androidx.annotation.NonNull
    @Deprecated
    public static RowInstagramBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // If attachToRoot is true the tree is added to root; otherwise root only provides layout
        // parameters.
        return (RowInstagramBinding)androidx.databinding.ViewDataBinding.<RowInstagramBinding>inflateInternal(inflater, com.bralemex.compassionuk.R.layout.row_instagram, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static RowInstagramBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Variant taking an explicit binding component
    @androidx.annotation.NonNull
    @Deprecated
    public static RowInstagramBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Null parent and false mean the result is always detached.
        return (RowInstagramBinding)androidx.databinding.ViewDataBinding.<RowInstagramBinding>inflateInternal(inflater, com.bralemex.compassionuk.R.layout.row_instagram, null, false, component);
    }

    @androidx.annotation.NonNull
    public static RowInstagramBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Binds a view that has already been inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Variant taking an explicit binding component
    @androidx.annotation.NonNull
    @Deprecated
    public static RowInstagramBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The layout id tells the mapper which binding class to build for row_instagram.
        return (RowInstagramBinding)bind(component, view, com.bralemex.compassionuk.R.layout.row_instagram);
    }
}
