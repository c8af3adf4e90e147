/*
 * Declares the four views of a sponsorship row: a CardView, a photo ImageView, a LinearLayout and
 * a name TextView. It offers static factories that inflate row_new_sponsorship or bind an existing
 * view of it. No bindable model is declared, so callers fill the public view fields directly. The
 * non-deprecated overloads pass DataBindingUtil's default component to the deprecated ones.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

public abstract class RowNewSponsorshipBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvSponsorship;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final LinearLayout rlRead;

  @NonNull
  public final TextView textName;

  /**
   * Each field is final and assigned once from the views the subclass maps.
   */
  protected RowNewSponsorshipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvSponsorship, ImageView imgPhoto, LinearLayout rlRead, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSponsorship = cvSponsorship;
    this.imgPhoto = imgPhoto;
    this.rlRead = rlRead;
    this.textName = textName;
  }

  @NonNull
  public static RowNewSponsorshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root, and a non-null root also supplies the row's
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNewSponsorshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowNewSponsorshipBinding>inflateInternal(inflater, R.layout.row_new_sponsorship, root, attachToRoot, component);
  }

  @NonNull
  public static RowNewSponsorshipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNewSponsorshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowNewSponsorshipBinding>inflateInternal(inflater, R.layout.row_new_sponsorship, null, false, component);
  }

  public static RowNewSponsorshipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowNewSponsorshipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from row_new_sponsorship.
    return (RowNewSponsorshipBinding)bind(component, view, R.layout.row_new_sponsorship);
  }
}
