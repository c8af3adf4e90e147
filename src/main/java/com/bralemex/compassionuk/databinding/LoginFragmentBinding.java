/*
 * Declares the data-binding class for the login_fragment layout, with fields for a checkbox, three
 * ConstraintLayout rows, two EditTexts, three images and four text views. It is abstract and
 * extends ViewDataBinding, so no instance is built in this class. Every inflate and bind overload
 * funnels into ViewDataBinding's inflateInternal or bind with R.layout.login_fragment and casts
 * the result. The overloads that take no binding component fill one in from
 * DataBindingUtil.getDefaultComponent(), which makes them equivalent to the deprecated variants
 * called with that default.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

public abstract class LoginFragmentBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox chkRemember;

    @NonNull
    public final ConstraintLayout clPassword;

    @NonNull
    public final ConstraintLayout clRemember;

    @NonNull
    public final ConstraintLayout clUsername;

    @NonNull
    public final EditText edtPassword;

    @NonNull
    public final EditText edtUsername;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgPass;

    @NonNull
    public final ImageView imgUser;

    @NonNull
    public final TextView textDevelopment;

    @NonNull
    public final TextView textForgotPassword;

    @NonNull
    public final TextView textForgotUsername;

    @NonNull
    public final TextView textLogin;

    @NonNull
    public final TextView textRemember;

    /**
     * Protected so that only a subclass can construct it; _bindingComponent, _root and
     * _localFieldCount are handed straight to ViewDataBinding before the view references are
     * stored.
     */
    protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox chkRemember
        , ConstraintLayout clPassword
        , ConstraintLayout clRemember
        , ConstraintLayout clUsername
        , EditText edtPassword
        , EditText edtUsername
        , ImageView imgBack
        , ImageView imgPass
        , ImageView imgUser
        , TextView textDevelopment
        , TextView textForgotPassword
        , TextView textForgotUsername
        , TextView textLogin
        , TextView textRemember
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chkRemember = chkRemember;
        this.clPassword = clPassword;
        this.clRemember = clRemember;
        this.clUsername = clUsername;
        this.edtPassword = edtPassword;
        this.edtUsername = edtUsername;
        this.imgBack = imgBack;
        this.imgPass = imgPass;
        this.imgUser = imgUser;
        this.textDevelopment = textDevelopment;
        this.textForgotPassword = textForgotPassword;
        this.textForgotUsername = textForgotUsername;
        this.textLogin = textLogin;
        this.textRemember = textRemember;
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so this behaves like the deprecated four-argument
        // overload called with that same default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates login_fragment under root, honouring attachToRoot, and returns
        // the binding for it; the cast assumes that binding is a LoginFragmentBinding subclass.
        return (LoginFragmentBinding)inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and no attach, so the root's layout_ attributes are not resolved
        // against any container.
        return (LoginFragmentBinding)inflateInternal(inflater, R.layout.login_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static LoginFragmentBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind takes the component first, then the view, then the layout id that
        // identifies which binding to create for it.
        return (LoginFragmentBinding)bind(bindingComponent, view, R.layout.login_fragment);
    }
}
