/*
 * Gives typed access to the views of the write_card_fragment layout: a nested toolbar binding, a
 * button container, two RecyclerViews and a text view. Callers get an instance only through the
 * static inflate or bind factories. Each factory resolves the layout id and hands the work to
 * ViewDataBinding, which builds the concrete subclass and fills these final fields through the
 * protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bralemex.compassionuk.R;

public abstract class WriteCardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView textNext;

  /**
   * Protected, so instances come from the factories below. The views arrive already located in the
   * inflated tree, and _localFieldCount tells the base class how many observed fields to track.
   */
  protected WriteCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomToolbarBinding customToolbar, RelativeLayout rlButton, RecyclerView rvFilter,
      RecyclerView rvImage, TextView textNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.rlButton = rlButton;
    this.rvFilter = rvFilter;
    this.rvImage = rvImage;
    this.textNext = textNext;
  }

  @NonNull
  public static WriteCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WriteCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates write_card_fragment. When attachToRoot is true the new views are added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<WriteCardFragmentBinding>inflateInternal(inflater, R.layout.write_card_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WriteCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WriteCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root view is unattached and the caller must add
    // it to a container.
    return ViewDataBinding.<WriteCardFragmentBinding>inflateInternal(inflater, R.layout.write_card_fragment, null, false, component);
  }

  @NonNull
  public static WriteCardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WriteCardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that is already inflated. The cast holds only if the view
    // came from write_card_fragment.
    return (WriteCardFragmentBinding)bind(component, view, R.layout.write_card_fragment);
  }
}
