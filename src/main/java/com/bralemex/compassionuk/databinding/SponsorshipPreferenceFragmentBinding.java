/*
 * Exposes typed references to the views of the sponsorship_preference_fragment layout, including a
 * nested CustomToolbarBinding, on top of the data-binding base class. Callers get an instance by
 * inflating the layout through an inflate overload or by attaching to an already-inflated view
 * with bind. The overloads without a component argument fetch DataBindingUtil's default component
 * and forward to the deprecated Object-typed overloads, which call the ViewDataBinding helpers
 * with R.layout.sponsorship_preference_fragment. SponsorshipPreferenceFragmentBindingImpl passes
 * the views it locates to the protected constructor, so every public field is fixed once the
 * object exists.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

public abstract class SponsorshipPreferenceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgPaperLess;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llPaperless;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textPaperLabel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; SponsorshipPreferenceFragmentBindingImpl
   * passes 1 for its single observed field, the toolbar binding. Each field is assigned exactly
   * once here.
   */
  protected SponsorshipPreferenceFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomToolbarBinding customToolbar, ImageView imgGift,
      ImageView imgPaperLess, LinearLayout llGift, LinearLayout llPaperless, ScrollView scrollView,
      TextView textLabel, TextView textPaperLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.imgGift = imgGift;
    this.imgPaperLess = imgPaperLess;
    this.llGift = llGift;
    this.llPaperless = llPaperless;
    this.scrollView = scrollView;
    this.textLabel = textLabel;
    this.textPaperLabel = textPaperLabel;
  }

  /**
   * root and attachToRoot are passed unchanged to the four-argument overload together with the
   * default component.
   */
  @NonNull
  public static SponsorshipPreferenceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.sponsorship_preference_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SponsorshipPreferenceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; the explicit type argument lets
    // it come back as this type without a cast.
    return ViewDataBinding.<SponsorshipPreferenceFragmentBinding>inflateInternal(inflater, R.layout.sponsorship_preference_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static SponsorshipPreferenceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.sponsorship_preference_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SponsorshipPreferenceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false, the same behaviour as the one-argument overload
    // above.
    return ViewDataBinding.<SponsorshipPreferenceFragmentBinding>inflateInternal(inflater, R.layout.sponsorship_preference_fragment, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout rather than inflating a new tree.
   */
  public static SponsorshipPreferenceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SponsorshipPreferenceFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for the given layout id; the cast narrows the returned
    // ViewDataBinding to this type.
    return (SponsorshipPreferenceFragmentBinding)bind(component, view, R.layout.sponsorship_preference_fragment);
  }
}
