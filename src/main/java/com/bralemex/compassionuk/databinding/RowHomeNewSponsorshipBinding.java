/*
 * Declares the six public view references of row_home_new_sponsorship: cvNewSponsorship, imgType,
 * llData, llImage, textDescSponsorship and textTitleSponsorship. The constructor only stores them
 * after the superclass records the component, root and local field count. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the overloads that take one.
 * Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.row_home_new_sponsorship and cast the result to this type.
 */
package com.bralemex.compassionuk.databinding;

public abstract class RowHomeNewSponsorshipBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cvNewSponsorship;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imgType;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llData;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llImage;
    @androidx.annotation.NonNull
    public final android.widget.TextView textDescSponsorship;
    @androidx.annotation.NonNull
    public final android.widget.TextView textTitleSponsorship;

    /**
     * Parameters are in alphabetical order of field name, and the subclass passes bindings slots
     * 1, 6, 2, 5, 4, 3 to match that order.
     */
    protected RowHomeNewSponsorshipBinding(java.lang.Object _bindingComponent, android.view.View _root, int
        _localFieldCount, androidx.cardview.widget.CardView cvNewSponsorship, android.widget.ImageView imgType, android.widget.LinearLayout llData, android.widget.LinearLayout llImage, android.widget.TextView textDescSponsorship, android.widget.TextView textTitleSponsorship) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvNewSponsorship = cvNewSponsorship;
        this.imgType = imgType;
        this.llData = llData;
        this.llImage = llImage;
        this.textDescSponsorship = textDescSponsorship;
        this.textTitleSponsorship = textTitleSponsorship;
    }

    @androidx.annotation.NonNull
    public static RowHomeNewSponsorshipBinding inflate(@androidx.annotation.NonNull
android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's root and attach choice.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Variant taking an explicit binding component
    @androidx.annotation.NonNull
    @Deprecated
    public static RowHomeNewSponsorshipBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root only
        // provides layout parameters.
        return (RowHomeNewSponsorshipBinding)androidx.databinding.ViewDataBinding.<RowHomeNewSponsorshipBinding>inflateInternal(inflater, com.bralemex.compassionuk.R.layout.row_home_new_sponsorship, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static RowHomeNewSponsorshipBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Shorthand for inflating with no parent and the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Variant taking an explicit binding component
    @androidx.annotation.NonNull
    @Deprecated
    public static RowHomeNewSponsorshipBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflates detached, with null as the parent.
        return (RowHomeNewSponsorshipBinding)androidx.databinding.ViewDataBinding.<RowHomeNewSponsorshipBinding>inflateInternal(inflater, com.bralemex.compassionuk.R.layout.row_home_new_sponsorship, null, false, component);
    }

    @androidx.annotation.NonNull
    public static RowHomeNewSponsorshipBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Binds an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Variant taking an explicit binding component
    @androidx.annotation.NonNull
    @Deprecated
    public static RowHomeNewSponsorshipBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The layout id selects which binding class the mapper builds for this view tree.
        return (RowHomeNewSponsorshipBinding)bind(component, view, com.bralemex.compassionuk.R.layout.row_home_new_sponsorship);
    }
}
