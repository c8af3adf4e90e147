/*
 * Gives typed access to the views of the your_gift_fragment layout: a nested gift toolbar binding,
 * five LinearLayout containers, two RecyclerViews and seven text views. Instances are created only
 * through the static factories. Those resolve the layout id and let ViewDataBinding build the
 * concrete subclass, whose constructor passes each located view into these final fields. Callers
 * then use the fields directly instead of searching the view tree again.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralemex.compassionuk.R;

public abstract class YourGiftFragmentBinding extends ViewDataBinding {
  /**
   * Typed as CustomGiftToolbarBinding, unlike the CustomToolbarBinding used by the write
   * fragments.
   */
  @NonNull
  public final CustomGiftToolbarBinding customToolbar;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final LinearLayout llRecurring;

  @NonNull
  public final LinearLayout llRecurringGift;

  @NonNull
  public final LinearLayout llSingleGift;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final RecyclerView rvRecurringGift;

  @NonNull
  public final TextView textAdd;

  @NonNull
  public final TextView textAddAnother;

  @NonNull
  public final TextView textAlreadyGiftPresent;

  @NonNull
  public final TextView textCredit;

  @NonNull
  public final TextView textGive;

  @NonNull
  public final TextView textRecurringTotal;

  @NonNull
  public final TextView textTotal;

  /**
   * Takes fifteen views in field order, after the base class's three arguments. A subclass must
   * keep this order, or a view would be cast to the wrong parameter type.
   */
  protected YourGiftFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomGiftToolbarBinding customToolbar, LinearLayout llMain, LinearLayout llNodata,
      LinearLayout llRecurring, LinearLayout llRecurringGift, LinearLayout llSingleGift,
      RecyclerView rvGift, RecyclerView rvRecurringGift, TextView textAdd, TextView textAddAnother,
      TextView textAlreadyGiftPresent, TextView textCredit, TextView textGive,
      TextView textRecurringTotal, TextView textTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.llMain = llMain;
    this.llNodata = llNodata;
    this.llRecurring = llRecurring;
    this.llRecurringGift = llRecurringGift;
    this.llSingleGift = llSingleGift;
    this.rvGift = rvGift;
    this.rvRecurringGift = rvRecurringGift;
    this.textAdd = textAdd;
    this.textAddAnother = textAddAnother;
    this.textAlreadyGiftPresent = textAlreadyGiftPresent;
    this.textCredit = textCredit;
    this.textGive = textGive;
    this.textRecurringTotal = textRecurringTotal;
    this.textTotal = textTotal;
  }

  @NonNull
  public static YourGiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YourGiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates your_gift_fragment. The views are added to root only when attachToRoot is true;
    // otherwise root just supplies layout parameters.
    return ViewDataBinding.<YourGiftFragmentBinding>inflateInternal(inflater, R.layout.your_gift_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static YourGiftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YourGiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach set to false, so the returned root view is unattached
    // until the caller adds it.
    return ViewDataBinding.<YourGiftFragmentBinding>inflateInternal(inflater, R.layout.your_gift_fragment, null, false, component);
  }

  @NonNull
  public static YourGiftFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YourGiftFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view tree that is already inflated. The cast succeeds only if that
    // tree came from your_gift_fragment.
    return (YourGiftFragmentBinding)bind(component, view, R.layout.your_gift_fragment);
  }
}
