/*
 * Declares ten views of a notification row and offers static factories that inflate
 * row_notification or bind an existing view of it through ViewDataBinding. The views cover text
 * (textTitle, textLabel, textDate, imgDelete), images (imgProfile, imgType) and containers
 * (clMain, deleteTask, rowBG, rowFG). Callers work with these public final fields directly. The
 * non-deprecated overloads forward to the deprecated ones with DataBindingUtil's default
 * component.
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

import com.bralemex.compassionuk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowNotificationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clMain;

  @NonNull
  public final RelativeLayout deleteTask;

  /**
   * imgDelete is declared as a TextView, so callers must treat it as text, not as an image.
   */
  @NonNull
  public final TextView imgDelete;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final LinearLayout rowBG;

  @NonNull
  public final LinearLayout rowFG;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textTitle;

  /**
   * The ten view arguments come from the subclass's mapped bindings array, and each is stored once
   * in its final field.
   */
  protected RowNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clMain, RelativeLayout deleteTask, TextView imgDelete,
      CircleImageView imgProfile, ImageView imgType, LinearLayout rowBG, LinearLayout rowFG,
      TextView textDate, TextView textLabel, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.deleteTask = deleteTask;
    this.imgDelete = imgDelete;
    this.imgProfile = imgProfile;
    this.imgType = imgType;
    this.rowBG = rowBG;
    this.rowFG = rowFG;
    this.textDate = textDate;
    this.textLabel = textLabel;
    this.textTitle = textTitle;
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root, and a non-null root also supplies the row's
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowNotificationBinding>inflateInternal(inflater, R.layout.row_notification, root, attachToRoot, component);
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowNotificationBinding>inflateInternal(inflater, R.layout.row_notification, null, false, component);
  }

  public static RowNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_notification.
    return (RowNotificationBinding)bind(component, view, R.layout.row_notification);
  }
}
