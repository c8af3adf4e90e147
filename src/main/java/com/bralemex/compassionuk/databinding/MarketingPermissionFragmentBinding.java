/*
 * Declares the typed fields for marketing_permission_fragment, a toolbar binding, a LinearLayout
 * and six SwitchCompat toggles, plus static factories that inflate that layout or bind an existing
 * tree to it. The non-deprecated overloads supply DataBindingUtil's default component and delegate
 * to the deprecated ones, which pass R.layout.marketing_permission_fragment to ViewDataBinding.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

public abstract class MarketingPermissionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomToolbar1Binding customToolbar;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final SwitchCompat swtCommunication;

  @NonNull
  public final SwitchCompat swtEmail;

  @NonNull
  public final SwitchCompat swtNewsletter;

  @NonNull
  public final SwitchCompat swtPhone;

  @NonNull
  public final SwitchCompat swtPrayer;

  @NonNull
  public final SwitchCompat swtSms;

  /**
   * Parameters after _localFieldCount follow ASCII order of field names; since all six toggles
   * share the SwitchCompat type, swapping two still compiles but binds the wrong switches.
   */
  protected MarketingPermissionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomToolbar1Binding customToolbar, LinearLayout llEmail,
      SwitchCompat swtCommunication, SwitchCompat swtEmail, SwitchCompat swtNewsletter,
      SwitchCompat swtPhone, SwitchCompat swtPrayer, SwitchCompat swtSms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.llEmail = llEmail;
    this.swtCommunication = swtCommunication;
    this.swtEmail = swtEmail;
    this.swtNewsletter = swtNewsletter;
    this.swtPhone = swtPhone;
    this.swtPrayer = swtPrayer;
    this.swtSms = swtSms;
  }

  @NonNull
  public static MarketingPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree under root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketingPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarketingPermissionFragmentBinding>inflateInternal(inflater, R.layout.marketing_permission_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MarketingPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketingPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the tree stays detached until the caller adds binding.getRoot().
    return ViewDataBinding.<MarketingPermissionFragmentBinding>inflateInternal(inflater, R.layout.marketing_permission_fragment, null, false, component);
  }

  public static MarketingPermissionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketingPermissionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding is created for the view, so the view should be the root
    // of a tree inflated from this layout.
    return (MarketingPermissionFragmentBinding)bind(component, view, R.layout.marketing_permission_fragment);
  }
}
