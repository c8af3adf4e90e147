/*
 * Exposes the back image, progress bar, title text and WebView of the discover_more_web_fragment
 * layout as typed fields over the data binding library's ViewDataBinding. inflate goes through
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps a view that is already
 * inflated. The overloads without a component use DataBindingUtil.getDefaultComponent(). A
 * concrete subclass supplies the four views through the protected constructor.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

public abstract class DiscoverMoreWebFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final WebView wvPrivacy;

  /**
   * Views arrive in the order back image, progress bar, title, WebView, which the subclass has to
   * match when it pulls them out of its bindings array.
   */
  protected DiscoverMoreWebFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, ProgressBar progressBar, TextView textTitle,
      WebView wvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.progressBar = progressBar;
    this.textTitle = textTitle;
    this.wvPrivacy = wvPrivacy;
  }

  @NonNull
  public static DiscoverMoreWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverMoreWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflater adds the layout to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<DiscoverMoreWebFragmentBinding>inflateInternal(inflater, R.layout.discover_more_web_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverMoreWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverMoreWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root stays detached.
    return ViewDataBinding.<DiscoverMoreWebFragmentBinding>inflateInternal(inflater, R.layout.discover_more_web_fragment, null, false, component);
  }

  public static DiscoverMoreWebFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverMoreWebFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding that the base bind returns for this layout id.
    return (DiscoverMoreWebFragmentBinding)bind(component, view, R.layout.discover_more_web_fragment);
  }
}
