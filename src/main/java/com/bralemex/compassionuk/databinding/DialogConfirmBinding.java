/*
 * Declares the three text views of the confirm dialog layout and the static ways to obtain a
 * binding for R.layout.dialog_confirm. The inflate overloads go through inflateInternal, and the
 * bind overloads wrap an existing view. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass passes the views to the protected
 * constructor, which stores them in final fields.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

public abstract class DialogConfirmBinding extends ViewDataBinding {

    @NonNull
    public final TextView textCancel;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textYes;

    /**
     * The three view arguments follow the field order textCancel, textDesc, textYes; the subclass
     * supplies them from its mapped slots.
     */
    protected DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textCancel
        , TextView textDesc
        , TextView textYes
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textCancel = textCancel;
        this.textDesc = textDesc;
        this.textYes = textYes;
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated dialog content is added to root; with false, root
        // only shapes its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogConfirmBinding)inflateInternal(inflater, R.layout.dialog_confirm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment.
        return (DialogConfirmBinding)inflateInternal(inflater, R.layout.dialog_confirm, null, false, bindingComponent);
    }

    @NonNull
    public static DialogConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogConfirmBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogConfirmBinding)bind(bindingComponent, view, R.layout.dialog_confirm);
    }

}
