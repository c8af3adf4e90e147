/*
 * Declares the typed view fields for the loved_fragment layout and the static entry points that
 * create a binding: the inflate overloads build the view tree from that layout, and bind attaches
 * to a tree that already exists. The overloads without a component fill in the default
 * DataBindingComponent and forward to the deprecated ones, which hand the layout id to
 * ViewDataBinding.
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

public abstract class LovedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView textStories;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks; the views
   * passed in are only stored here, never looked up.
   */
  protected LovedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomToolbarBinding customToolbar, LinearLayout llNodata, RecyclerView rvMain,
      TextView textStories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.llNodata = llNodata;
    this.rvMain = rvMain;
    this.textStories = textStories;
  }

  @NonNull
  public static LovedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LovedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LovedFragmentBinding>inflateInternal(inflater, R.layout.loved_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LovedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LovedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree is not attached anywhere and the caller must
    // add binding.getRoot() itself.
    return ViewDataBinding.<LovedFragmentBinding>inflateInternal(inflater, R.layout.loved_fragment, null, false, component);
  }

  public static LovedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LovedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LovedFragmentBinding)bind(component, view, R.layout.loved_fragment);
  }
}
