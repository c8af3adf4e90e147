/*
 * Declares the four views of a letter row: two CircleImageViews, a container and a name label. It
 * offers static factories that inflate row_new_letter or bind an existing view of it. The row
 * declares no bindable model, so callers set content on the public view fields directly. The
 * non-deprecated overloads pass DataBindingUtil's default component to the deprecated ones.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowNewLetterBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final CircleImageView imgProfileSelected;

  @NonNull
  public final RelativeLayout rlChild;

  @NonNull
  public final TextView textName;

  /**
   * Each field is final and assigned once from the views the subclass maps.
   */
  protected RowNewLetterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgProfile, CircleImageView imgProfileSelected, RelativeLayout rlChild,
      TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProfile = imgProfile;
    this.imgProfileSelected = imgProfileSelected;
    this.rlChild = rlChild;
    this.textName = textName;
  }

  @NonNull
  public static RowNewLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root, and a non-null root also supplies the row's
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNewLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowNewLetterBinding>inflateInternal(inflater, R.layout.row_new_letter, root, attachToRoot, component);
  }

  @NonNull
  public static RowNewLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNewLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowNewLetterBinding>inflateInternal(inflater, R.layout.row_new_letter, null, false, component);
  }

  public static RowNewLetterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowNewLetterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from row_new_letter.
    return (RowNewLetterBinding)bind(component, view, R.layout.row_new_letter);
  }
}
