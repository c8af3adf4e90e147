/*
 * Gives typed access to the notification_pref_fragment layout: two SwitchCompat controls, a
 * LinearLayout and the included toolbar's CustomToolbarBinding. The static inflate overloads
 * either attach the tree to a parent or return it detached, and bind wraps views that are already
 * inflated. Shorter overloads delegate with DataBindingUtil's default component.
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

public abstract class NotificationPrefFragmentBinding extends ViewDataBinding {
  /**
   * The included toolbar is held as its own binding, so its views are reached through that object.
   */
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final LinearLayout llHub;

  @NonNull
  public final SwitchCompat switchAppInfo;

  @NonNull
  public final SwitchCompat switchAppchild;

  /**
   * The switches are passed in the order switchAppInfo then switchAppchild, which the subclass
   * takes from slots 3 and 2.
   */
  protected NotificationPrefFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomToolbarBinding customToolbar, LinearLayout llHub,
      SwitchCompat switchAppInfo, SwitchCompat switchAppchild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.llHub = llHub;
    this.switchAppInfo = switchAppInfo;
    this.switchAppchild = switchAppchild;
  }

  @NonNull
  public static NotificationPrefFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationPrefFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, the root is not added to parent; parent may be null.
    return ViewDataBinding.<NotificationPrefFragmentBinding>inflateInternal(inflater, R.layout.notification_pref_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static NotificationPrefFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationPrefFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationPrefFragmentBinding>inflateInternal(inflater, R.layout.notification_pref_fragment, null, false, component);
  }

  public static NotificationPrefFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationPrefFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the lookup uses the notification_pref_fragment layout id.
    return (NotificationPrefFragmentBinding)bind(component, view, R.layout.notification_pref_fragment);
  }
}
