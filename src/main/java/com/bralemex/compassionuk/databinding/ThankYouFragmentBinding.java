/*
 * Exposes the views of thank_you_fragment: back and hub images, a circular profile image from the
 * CircleImageView library, an account text, a RecyclerView, a RelativeLayout and two
 * LinearLayouts. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.thank_you_fragment. The concrete subclass returned assigns each final field once in its
 * constructor. The component-free overloads forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones that take a component.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralemex.compassionuk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ThankYouFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHub;

  /**
   * CircleImageView draws its image cropped to a circle. It is still an ImageView, so ImageView
   * calls apply to it.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMyHub;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView textAccount;

  /**
   * Several parameters share a type, so a swapped argument would compile and bind the wrong view
   * to a field.
   */
  protected ThankYouFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgHub, CircleImageView imgProfile, LinearLayout llMain,
      LinearLayout llMyHub, RelativeLayout rlToolbar, RecyclerView rvChild,
      TextView textAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgHub = imgHub;
    this.imgProfile = imgProfile;
    this.llMain = llMain;
    this.llMyHub = llMyHub;
    this.rlToolbar = rlToolbar;
    this.rvChild = rvChild;
    this.textAccount = textAccount;
  }

  @NonNull
  public static ThankYouFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThankYouFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThankYouFragmentBinding>inflateInternal(inflater, R.layout.thank_you_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ThankYouFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThankYouFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the returned root has no parent until the caller
    // adds it.
    return ViewDataBinding.<ThankYouFragmentBinding>inflateInternal(inflater, R.layout.thank_you_fragment, null, false, component);
  }

  public static ThankYouFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThankYouFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from thank_you_fragment.
    return (ThankYouFragmentBinding)bind(component, view, R.layout.thank_you_fragment);
  }
}
