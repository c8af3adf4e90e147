/*
 * Holds the views of the paperless_form_fragment layout: a toolbar reached through
 * CustomToolbar2Binding, an EditText, the RelativeLayout around it, an error TextView and a submit
 * TextView. Static inflate overloads create the layout with or without a parent, and bind wraps an
 * existing view. Overloads without a component use DataBindingUtil's default one.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

public abstract class PaperlessFormFragmentBinding extends ViewDataBinding {
  /**
   * A binding object for the toolbar, so its own views are reached through it rather than as
   * fields here.
   */
  @NonNull
  public final CustomToolbar2Binding customToolbar;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final RelativeLayout rlUsername;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textSubmit;

  /**
   * The subclass passes 0 for _localFieldCount, so nothing here, the toolbar binding included, is
   * observed for changes.
   */
  protected PaperlessFormFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomToolbar2Binding customToolbar, EditText edtReason,
      RelativeLayout rlUsername, TextView textError, TextView textSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.edtReason = edtReason;
    this.rlUsername = rlUsername;
    this.textError = textError;
    this.textSubmit = textSubmit;
  }

  @NonNull
  public static PaperlessFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaperlessFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PaperlessFormFragmentBinding>inflateInternal(inflater, R.layout.paperless_form_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static PaperlessFormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaperlessFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation; the caller must attach the returned root.
    return ViewDataBinding.<PaperlessFormFragmentBinding>inflateInternal(inflater, R.layout.paperless_form_fragment, null, false, component);
  }

  public static PaperlessFormFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaperlessFormFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is tied to paperless_form_fragment, which makes the cast valid.
    return (PaperlessFormFragmentBinding)bind(component, view, R.layout.paperless_form_fragment);
  }
}
