/*
 * Declares the single public view of row_iframe_layout, an ImageView named imgBlogData, and the
 * factory methods that produce this binding. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its counterpart. That counterpart calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.row_iframe_layout and
 * casts the result back to this type.
 */
package com.bralemex.compassionuk.databinding;

public abstract class RowIframeLayoutBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageView imgBlogData;

    /**
     * Receives imgBlogData from the subclass, which reads it from bindings slot 1.
     */
    protected RowIframeLayoutBinding(java.lang.Object _bindingComponent, android.view.View _root, int
        _localFieldCount, android.widget.ImageView imgBlogData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBlogData = imgBlogData;
    }

    @androidx.annotation.NonNull
    public static RowIframeLayoutBinding inflate(@androidx.annotation.NonNull
android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component and keeps root and attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Variant taking an explicit binding component
    @androidx.annotation.NonNull
    @Deprecated
    public static RowIframeLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // With attachToRoot false, root only supplies layout parameters and the tree is returned
        // detached.
        return (RowIframeLayoutBinding)androidx.databinding.ViewDataBinding.<RowIframeLayoutBinding>inflateInternal(inflater, com.bralemex.compassionuk.R.layout.row_iframe_layout, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static RowIframeLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Variant taking an explicit binding component
    @androidx.annotation.NonNull
    @Deprecated
    public static RowIframeLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Passing null and false means the inflated tree is never attached here.
        return (RowIframeLayoutBinding)androidx.databinding.ViewDataBinding.<RowIframeLayoutBinding>inflateInternal(inflater, com.bralemex.compassionuk.R.layout.row_iframe_layout, null, false, component);
    }

    @androidx.annotation.NonNull
    public static RowIframeLayoutBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Binds an existing view tree with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Variant taking an explicit binding component
    @androidx.annotation.NonNull
    @Deprecated
    public static RowIframeLayoutBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The layout id lets the binding mapper create the class registered for row_iframe_layout.
        return (RowIframeLayoutBinding)bind(component, view, com.bralemex.compassionuk.R.layout.row_iframe_layout);
    }
}
