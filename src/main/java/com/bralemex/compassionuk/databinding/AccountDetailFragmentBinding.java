/*
 * Abstract binding for the account_detail_fragment layout that exposes 27 public final view
 * references. These include a nested binding for the included toolbar, a ShimmerFrameLayout and a
 * ScrollView. Static inflate overloads create the layout through ViewDataBinding.inflateInternal,
 * while the bind overloads attach to a view that already exists. Each overload without a component
 * argument calls its sibling with DataBindingUtil.getDefaultComponent(). The protected constructor
 * stores the views it is given, which a concrete subclass resolves from a mapped array.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralemex.compassionuk.R;

public abstract class AccountDetailFragmentBinding extends ViewDataBinding {
  /**
   * Binding for the included custom_toolbar layout rather than a view, so its own views are
   * reached through it.
   */
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final ImageView imgProfilePic;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblPassword;

  @NonNull
  public final TextView lblPhone;

  @NonNull
  public final TextView lblPostalAddress;

  @NonNull
  public final TextView lblUserName;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llMarketing;

  @NonNull
  public final LinearLayout llMyGiving;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSponsor;

  @NonNull
  public final LinearLayout llUsername;

  /**
   * RelativeLayout reached by id rlEdit; the shown subclass maps it from slot 17, after
   * imgProfilePic at 16.
   */
  @NonNull
  public final RelativeLayout rlEdit;

  /**
   * ScrollView that the shown subclass maps from slot 5, right after the shimmer container at 4.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Container type from the Facebook shimmer library, mapped by the shown subclass from slot 4.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textUserName;

  /**
   * CardView with the id view2, mapped from slot 15, between lblPassword at 14 and imgProfilePic
   * at 16.
   */
  @NonNull
  public final CardView view2;

  /**
   * Fields are assigned by parameter position. Six TextView label parameters, and then ten
   * LinearLayout parameters, sit side by side, so passing two of one type in swapped order
   * compiles but binds the wrong view.
   */
  protected AccountDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomToolbarBinding customToolbar, ImageView imgProfilePic, TextView lblEmail,
      TextView lblName, TextView lblPassword, TextView lblPhone, TextView lblPostalAddress,
      TextView lblUserName, LinearLayout llAddress, LinearLayout llEmail, LinearLayout llMarketing,
      LinearLayout llMyGiving, LinearLayout llName, LinearLayout llNotification,
      LinearLayout llPassword, LinearLayout llPhone, LinearLayout llSponsor,
      LinearLayout llUsername, RelativeLayout rlEdit, ScrollView scrollView,
      ShimmerFrameLayout shimmerViewContainer, TextView textEmail, TextView textLabel,
      TextView textName, TextView textPhone, TextView textUserName, CardView view2) {
    // The base class stores the component and root and sizes its observable slots from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.imgProfilePic = imgProfilePic;
    this.lblEmail = lblEmail;
    this.lblName = lblName;
    this.lblPassword = lblPassword;
    this.lblPhone = lblPhone;
    this.lblPostalAddress = lblPostalAddress;
    this.lblUserName = lblUserName;
    this.llAddress = llAddress;
    this.llEmail = llEmail;
    this.llMarketing = llMarketing;
    this.llMyGiving = llMyGiving;
    this.llName = llName;
    this.llNotification = llNotification;
    this.llPassword = llPassword;
    this.llPhone = llPhone;
    this.llSponsor = llSponsor;
    this.llUsername = llUsername;
    this.rlEdit = rlEdit;
    this.scrollView = scrollView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.textEmail = textEmail;
    this.textLabel = textLabel;
    this.textName = textName;
    this.textPhone = textPhone;
    this.textUserName = textUserName;
    this.view2 = view2;
  }

  @NonNull
  public static AccountDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not hold one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean, Object)} with the final
   * argument of {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}, or create a subclass of {@link androidx.databinding.DataBindingComponent} for your application and use that instead.
   */
  @Deprecated
  @NonNull
  public static AccountDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.account_detail_fragment, attaches it to root only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<AccountDetailFragmentBinding>inflateInternal(inflater, R.layout.account_detail_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AccountDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, Object)} with the final
   * argument of {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}, or create a subclass of {@link androidx.databinding.DataBindingComponent} for your application and use that instead.
   */
  @Deprecated
  @NonNull
  public static AccountDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // container.
    return ViewDataBinding.<AccountDetailFragmentBinding>inflateInternal(inflater, R.layout.account_detail_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static AccountDetailFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View, Object)} with the final
   * argument of {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}, or create a subclass of {@link androidx.databinding.DataBindingComponent} for your application and use that instead.
   */
  @Deprecated
  @NonNull
  public static AccountDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the binding for this layout, so the cast to
    // AccountDetailFragmentBinding holds.
    return (AccountDetailFragmentBinding)bind(bindingComponent, view, R.layout.account_detail_fragment);
  }
}
