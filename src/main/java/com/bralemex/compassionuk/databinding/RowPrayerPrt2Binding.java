/*
 * Exposes the single TextView of the row_prayer_prt2 layout and offers static ways to obtain a
 * binding for it. A binding can come from inflating a fresh view tree, with or without a parent,
 * or from wrapping a view that is already inflated. Each overload without a component fills in
 * DataBindingUtil's default component and calls the overload that takes one. That overload calls
 * ViewDataBinding's inflateInternal or bind with R.layout.row_prayer_prt2. The result is cast to
 * this abstract type, which RowPrayerPrt2BindingImpl extends.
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

public abstract class RowPrayerPrt2Binding extends ViewDataBinding {
  @NonNull
  public final TextView textTwit;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The TextView reference is set once here and
   * never reassigned.
   */
  protected RowPrayerPrt2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTwit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTwit = textTwit;
  }

  @NonNull
  public static RowPrayerPrt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: true adds the new row to root, while false uses
    // root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static RowPrayerPrt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RowPrayerPrt2Binding)inflateInternal(inflater, R.layout.row_prayer_prt2, root, attachToRoot, component);
  }

  @NonNull
  public static RowPrayerPrt2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static RowPrayerPrt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the row is created unattached and gets no layout params from a
    // parent.
    return (RowPrayerPrt2Binding)inflateInternal(inflater, R.layout.row_prayer_prt2, null, false, component);
  }

  @NonNull
  public static RowPrayerPrt2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static RowPrayerPrt2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding class should wrap view.
    return (RowPrayerPrt2Binding)bind(component, view, R.layout.row_prayer_prt2);
  }
}
