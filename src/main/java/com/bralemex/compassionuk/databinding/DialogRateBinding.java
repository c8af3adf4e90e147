/*
 * Exposes the value field, the dialog container and the confirm text of the dialog_rate layout as
 * typed fields over the data binding library's ViewDataBinding. inflate creates the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The views come in through the
 * protected constructor from a concrete subclass.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

public abstract class DialogRateBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtValue;

  /**
   * In DialogRateBindingImpl this container is the layout's root view.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView textConfirm;

  protected DialogRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtValue, LinearLayout llDialog, TextView textConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtValue = edtValue;
    this.llDialog = llDialog;
    this.textConfirm = textConfirm;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRateBinding>inflateInternal(inflater, R.layout.dialog_rate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root is detached and gets no layout params from
    // a parent.
    return ViewDataBinding.<DialogRateBinding>inflateInternal(inflater, R.layout.dialog_rate, null, false, component);
  }

  public static DialogRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout id, which is cast to this type.
    return (DialogRateBinding)bind(component, view, R.layout.dialog_rate);
  }
}
