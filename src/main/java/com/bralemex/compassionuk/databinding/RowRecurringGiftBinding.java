/*
 * Exposes three views of the row_recurring_gift layout: a RelativeLayout and two TextViews. It
 * provides static factories that either inflate the layout or wrap a view already inflated from
 * it. Each overload without a component fills in DataBindingUtil's default component and calls the
 * overload that takes one. That overload calls ViewDataBinding's inflateInternal or bind with
 * R.layout.row_recurring_gift and casts the result to this type. No bindable variable is declared,
 * so callers set the views' content through these fields themselves.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

public abstract class RowRecurringGiftBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlGift;

  @NonNull
  public final TextView textAmt;

  @NonNull
  public final TextView textOther;

  /**
   * The view references are assigned once here and never change afterwards.
   */
  protected RowRecurringGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlGift, TextView textAmt, TextView textOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlGift = rlGift;
    this.textAmt = textAmt;
    this.textOther = textOther;
  }

  @NonNull
  public static RowRecurringGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: true adds the row to root, while false uses root
    // only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static RowRecurringGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that inflateInternal returns.
    return (RowRecurringGiftBinding)inflateInternal(inflater, R.layout.row_recurring_gift, root, attachToRoot, component);
  }

  @NonNull
  public static RowRecurringGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static RowRecurringGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the row is not attached and gets no parent layout params.
    return (RowRecurringGiftBinding)inflateInternal(inflater, R.layout.row_recurring_gift, null, false, component);
  }

  @NonNull
  public static RowRecurringGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static RowRecurringGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class should wrap view.
    return (RowRecurringGiftBinding)bind(component, view, R.layout.row_recurring_gift);
  }
}
