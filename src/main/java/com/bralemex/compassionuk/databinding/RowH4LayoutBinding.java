/*
 * Declares the view field and factory methods for row_h4_layout, whose one exposed view is
 * textBlogData, an HtmlTextView. Each inflate and bind overload that takes no component passes
 * DataBindingUtil.getDefaultComponent() to the overload that does. Those overloads go to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.row_h4_layout and cast the
 * result to this type. RowH4LayoutBindingImpl extends this class and supplies the dirty tracking.
 */
package com.bralemex.compassionuk.databinding;

public abstract class RowH4LayoutBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final org.sufficientlysecure.htmltextview.HtmlTextView textBlogData;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the subclass passes
     * 0.
     */
    protected RowH4LayoutBinding(java.lang.Object _bindingComponent, android.view.View _root, int
        _localFieldCount, org.sufficientlysecure.htmltextview.HtmlTextView textBlogData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textBlogData = textBlogData;
    }

    @androidx.annotation.NonNull
    public static RowH4LayoutBinding inflate(@androidx.annotation.NonNull
android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Variant taking an explicit binding component
    @androidx.annotation.NonNull
    @Deprecated
    public static RowH4LayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // If root is given and attachToRoot is false, root only supplies layout parameters and the
        // inflated tree stays detached.
        return (RowH4LayoutBinding)androidx.databinding.ViewDataBinding.<RowH4LayoutBinding>inflateInternal(inflater, com.bralemex.compassionuk.R.layout.row_h4_layout, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static RowH4LayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Variant taking an explicit binding component
    @androidx.annotation.NonNull
    @Deprecated
    public static RowH4LayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // With no parent, the layout is inflated without parent layout parameters and is left
        // unattached.
        return (RowH4LayoutBinding)androidx.databinding.ViewDataBinding.<RowH4LayoutBinding>inflateInternal(inflater, com.bralemex.compassionuk.R.layout.row_h4_layout, null, false, component);
    }

    @androidx.annotation.Nullable
    public static RowH4LayoutBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Variant taking an explicit binding component
    @androidx.annotation.NonNull
    @Deprecated
    public static RowH4LayoutBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // Passing the layout id lets the data binding mapper select the binding class registered
        // for row_h4_layout.
        return (RowH4LayoutBinding)bind(component, view, com.bralemex.compassionuk.R.layout.row_h4_layout);
    }
}
