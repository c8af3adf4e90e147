/*
 * Declares the views of the row_recurring_child_list layout, along with one bindable Children
 * value. Callers get an instance through inflate or bind. Those overloads supply DataBindingUtil's
 * default component when none is given and call ViewDataBinding's inflateInternal or bind with
 * R.layout.row_recurring_child_list. A Children object is then passed to setData.
 * RowRecurringChildListBindingImpl implements setData by storing the object in mData, which
 * getData returns, and by scheduling the views to be refreshed from it.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;
import com.bralemex.compassionuk.home.model.hometilemodel.Children;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowRecurringChildListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout rlChristmas;

  @NonNull
  public final TextView textAmt;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final TextView textName;

  @Bindable
  protected Children mData;

  /**
   * The seven view references are assigned once here and are final afterwards.
   */
  protected RowRecurringChildListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgArrow, CircleImageView imgProfile, LinearLayout llMain,
      RelativeLayout rlChristmas, TextView textAmt, TextView textEdit, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.imgProfile = imgProfile;
    this.llMain = llMain;
    this.rlChristmas = rlChristmas;
    this.textAmt = textAmt;
    this.textEdit = textEdit;
    this.textName = textName;
  }

  /**
   * The shown implementation accepts null, stores the value, sets its dirty bit and requests a
   * rebind.
   */
  public abstract void setData(@Nullable Children data);

  /**
   * Returns the last value given to setData, or null if setData was never called.
   */
  @Nullable
  public Children getData() {
    return mData;
  }

  @NonNull
  public static RowRecurringChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static RowRecurringChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast because inflateInternal returns the general ViewDataBinding type.
    return (RowRecurringChildListBinding)inflateInternal(inflater, R.layout.row_recurring_child_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowRecurringChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static RowRecurringChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the row is not attached and gets no layout params from a
    // parent.
    return (RowRecurringChildListBinding)inflateInternal(inflater, R.layout.row_recurring_child_list, null, false, component);
  }

  @NonNull
  public static RowRecurringChildListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static RowRecurringChildListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class should wrap view.
    return (RowRecurringChildListBinding)bind(component, view, R.layout.row_recurring_child_list);
  }
}
