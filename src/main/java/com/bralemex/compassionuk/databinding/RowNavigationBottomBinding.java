/*
 * Declares the views and the model slot of a bottom navigation row, and offers static factories
 * that inflate row_navigation_bottom or bind an existing view of it through ViewDataBinding. A
 * concrete subclass implements setData and performs the rebind, and callers read the model back
 * through getData. The non-deprecated inflate and bind overloads forward to the deprecated ones,
 * passing DataBindingUtil's default component.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;
import com.bralemex.compassionuk.activity.model.NavigationModel;

public abstract class RowNavigationBottomBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlNavigation;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  @Bindable
  protected NavigationModel mData;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the view arguments
   * come from the subclass's mapped bindings array.
   */
  protected RowNavigationBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlNavigation, TextView textDesc, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlNavigation = rlNavigation;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  public abstract void setData(@Nullable NavigationModel data);

  @Nullable
  public NavigationModel getData() {
    return mData;
  }

  @NonNull
  public static RowNavigationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root, and a non-null root also supplies the row's
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNavigationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowNavigationBottomBinding>inflateInternal(inflater, R.layout.row_navigation_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static RowNavigationBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNavigationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowNavigationBottomBinding>inflateInternal(inflater, R.layout.row_navigation_bottom, null, false, component);
  }

  public static RowNavigationBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowNavigationBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from row_navigation_bottom.
    return (RowNavigationBottomBinding)bind(component, view, R.layout.row_navigation_bottom);
  }
}
