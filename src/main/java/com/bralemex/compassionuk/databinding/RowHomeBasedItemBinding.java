/*
 * Declares the public view references of row_home_based_item: imgSelected, textDesc and textName.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the ones
 * that take it. Those inflate or bind through ViewDataBinding with R.layout.row_home_based_item
 * and cast the result to this type. Callers then reach each view through a field instead of
 * looking it up by id.
 */
package com.bralemex.compassionuk.databinding;

public abstract class RowHomeBasedItemBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageView imgSelected;
    @androidx.annotation.NonNull
    public final android.widget.TextView textDesc;
    @androidx.annotation.NonNull
    public final android.widget.TextView textName;

    /**
     * The view arguments come in alphabetical order of field name. The subclass must pass its
     * bindings slots in this same order, or the casts assign the wrong views.
     */
    protected RowHomeBasedItemBinding(java.lang.Object _bindingComponent, android.view.View _root, int
        _localFieldCount, android.widget.ImageView imgSelected, android.widget.TextView textDesc, android.widget.TextView textName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSelected = imgSelected;
        this.textDesc = textDesc;
        this.textName = textName;
    }

    @androidx.annotation.NonNull
    public static RowHomeBasedItemBinding inflate(@androidx.annotation.NonNull
android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot is passed through unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Variant taking an explicit binding component
    @androidx.annotation.NonNull
    @Deprecated
    public static RowHomeBasedItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // inflateInternal inflates R.layout.row_home_based_item and returns the binding object
        // created for that layout.
        return (RowHomeBasedItemBinding)androidx.databinding.ViewDataBinding.<RowHomeBasedItemBinding>inflateInternal(inflater, com.bralemex.compassionuk.R.layout.row_home_based_item, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static RowHomeBasedItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Variant taking an explicit binding component
    @androidx.annotation.NonNull
    @Deprecated
    public static RowHomeBasedItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // This path always inflates without a parent and without attaching.
        return (RowHomeBasedItemBinding)androidx.databinding.ViewDataBinding.<RowHomeBasedItemBinding>inflateInternal(inflater, com.bralemex.compassionuk.R.layout.row_home_based_item, null, false, component);
    }

    @androidx.annotation.NonNull
    public static RowHomeBasedItemBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Uses the default component when binding a view that has already been inflated.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Variant taking an explicit binding component
    @androidx.annotation.NonNull
    @Deprecated
    public static RowHomeBasedItemBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The layout id tells the binding mapper which binding class to create for the existing
        // view tree.
        return (RowHomeBasedItemBinding)bind(component, view, com.bralemex.compassionuk.R.layout.row_home_based_item);
    }
}
