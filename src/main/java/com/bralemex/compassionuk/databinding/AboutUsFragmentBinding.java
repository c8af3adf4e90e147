/*
 * Abstract binding that holds typed references to the views of the about_us_fragment layout, plus
 * a nested binding for its included toolbar. The static inflate overloads create the layout
 * through ViewDataBinding.inflateInternal, and bind wraps a view that was already inflated from
 * it. Each overload without a component argument calls its sibling with
 * DataBindingUtil.getDefaultComponent(). The protected constructor receives views that are already
 * resolved and stores them in public final fields. A concrete subclass picks those views out of a
 * mapped array and passes them in.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

public abstract class AboutUsFragmentBinding extends ViewDataBinding {
  /**
   * Binding object for the included custom_toolbar layout rather than a plain view, so callers
   * reach its views through it.
   */
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout llAppUpdate;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llInstagram;

  @NonNull
  public final LinearLayout llLinkedin;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llShareApp;

  @NonNull
  public final LinearLayout llTwitter;

  @NonNull
  public final LinearLayout llWebsite;

  @NonNull
  public final LinearLayout llYoutube;

  @NonNull
  public final TextView textUpdateStatus;

  /**
   * _localFieldCount sets how many observable slots the base class tracks; the shown subclass
   * passes 1 for the toolbar. The arguments bind by position, so ten adjacent LinearLayout
   * parameters can be swapped without a compile error.
   */
  protected AboutUsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomToolbarBinding customToolbar, ImageView imgArrow, LinearLayout llAppUpdate,
      LinearLayout llFacebook, LinearLayout llInstagram, LinearLayout llLinkedin,
      LinearLayout llPrivacy, LinearLayout llRate, LinearLayout llShareApp, LinearLayout llTwitter,
      LinearLayout llWebsite, LinearLayout llYoutube, TextView textUpdateStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.imgArrow = imgArrow;
    this.llAppUpdate = llAppUpdate;
    this.llFacebook = llFacebook;
    this.llInstagram = llInstagram;
    this.llLinkedin = llLinkedin;
    this.llPrivacy = llPrivacy;
    this.llRate = llRate;
    this.llShareApp = llShareApp;
    this.llTwitter = llTwitter;
    this.llWebsite = llWebsite;
    this.llYoutube = llYoutube;
    this.textUpdateStatus = textUpdateStatus;
  }

  @NonNull
  public static AboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component, so callers need not hold one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean, Object)} with the final
   * argument of {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}, or create a subclass of {@link androidx.databinding.DataBindingComponent} for your application and use that instead.
   */
  @Deprecated
  @NonNull
  public static AboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.about_us_fragment, attaches it to root only when
    // attachToRoot is true, and returns the binding created for that layout, typed by the explicit
    // type argument.
    return ViewDataBinding.<AboutUsFragmentBinding>inflateInternal(inflater, R.layout.about_us_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, Object)} with the final
   * argument of {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}, or create a subclass of {@link androidx.databinding.DataBindingComponent} for your application and use that instead.
   */
  @Deprecated
  @NonNull
  public static AboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated root is returned detached, so the
    // caller must add it to a parent.
    return ViewDataBinding.<AboutUsFragmentBinding>inflateInternal(inflater, R.layout.about_us_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static AboutUsFragmentBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View, Object)} with the final
   * argument of {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}, or create a subclass of {@link androidx.databinding.DataBindingComponent} for your application and use that instead.
   */
  @Deprecated
  @NonNull
  public static AboutUsFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind resolves the binding for a view from about_us_fragment; the layout id chooses
    // the binding, which makes this cast hold.
    return (AboutUsFragmentBinding)bind(bindingComponent, view, R.layout.about_us_fragment);
  }
}
