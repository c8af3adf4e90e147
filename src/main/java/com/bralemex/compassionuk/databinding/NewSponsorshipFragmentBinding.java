/*
 * Holds typed references to the nine views of the new_sponsorship_fragment layout and offers
 * static factories that produce them. Each inflate overload inflates that layout, either into a
 * parent or detached, while bind wraps a view tree that is already inflated. The short overloads
 * fill in DataBindingUtil's default component and delegate to the longer ones. A subclass
 * constructor hands in the views, so callers get a binding whose fields are already filled.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fields are final and set only once in the constructor, so a binding always points at the same
 * view instances for its whole life.
 */
public abstract class NewSponsorshipFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView textAge;

  @NonNull
  public final TextView textContactUs;

  @NonNull
  public final TextView textCountry;

  @NonNull
  public final TextView textDob;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textThankYou;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable fields the subclass
   * tracks; the view arguments arrive in the order the subclass takes them out of its binding
   * array.
   */
  protected NewSponsorshipFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCancel, CircleImageView imgProfile, RelativeLayout rlMain, TextView textAge,
      TextView textContactUs, TextView textCountry, TextView textDob, TextView textName,
      TextView textThankYou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCancel = imgCancel;
    this.imgProfile = imgProfile;
    this.rlMain = rlMain;
    this.textAge = textAge;
    this.textContactUs = textContactUs;
    this.textCountry = textCountry;
    this.textDob = textDob;
    this.textName = textName;
    this.textThankYou = textThankYou;
  }

  @NonNull
  public static NewSponsorshipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewSponsorshipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<NewSponsorshipFragmentBinding>inflateInternal(inflater, R.layout.new_sponsorship_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static NewSponsorshipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewSponsorshipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached tree; the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<NewSponsorshipFragmentBinding>inflateInternal(inflater, R.layout.new_sponsorship_fragment, null, false, component);
  }

  public static NewSponsorshipFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewSponsorshipFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout on the given root view; the cast holds because the
    // layout id is fixed to new_sponsorship_fragment.
    return (NewSponsorshipFragmentBinding)bind(component, view, R.layout.new_sponsorship_fragment);
  }
}
