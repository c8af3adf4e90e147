/*
 * Gives typed access to the views of the write_greeting_fragment layout: the nested toolbar
 * binding, a circular image, a text editor, four ImageViews, layout containers, three text views
 * and a plain View. Instances come only from the static inflate and bind factories. Each factory
 * names the layout id and lets ViewDataBinding create the concrete subclass, which locates every
 * view once and passes it to the protected constructor. After that, callers read the final fields
 * directly, with no further view lookups.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class WriteGreetingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final CircleImageView cvImage;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final LinearLayout llCamera;

  /**
   * Despite its prefix, this field holds a RelativeLayout, as rlCamera does.
   */
  @NonNull
  public final RelativeLayout llChild;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final RelativeLayout rlCamera;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNext;

  @NonNull
  public final TextView textNote;

  /**
   * Typed only as View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Arguments are in field order, not in layout order. A subclass must pass each view in exactly
   * this position, or a mismatched cast fails when the binding is built.
   */
  protected WriteGreetingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomToolbarBinding customToolbar, CircleImageView cvImage, EditText edtContent,
      ImageView imgCamera, ImageView imgEdit, ImageView imgHeader, ImageView imgPic,
      LinearLayout llCamera, RelativeLayout llChild, LinearLayout llImage, RelativeLayout rlCamera,
      TextView textName, TextView textNext, TextView textNote, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.cvImage = cvImage;
    this.edtContent = edtContent;
    this.imgCamera = imgCamera;
    this.imgEdit = imgEdit;
    this.imgHeader = imgHeader;
    this.imgPic = imgPic;
    this.llCamera = llCamera;
    this.llChild = llChild;
    this.llImage = llImage;
    this.rlCamera = rlCamera;
    this.textName = textName;
    this.textNext = textNext;
    this.textNote = textNote;
    this.view1 = view1;
  }

  @NonNull
  public static WriteGreetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WriteGreetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates write_greeting_fragment. With attachToRoot false, root only supplies layout
    // parameters and the caller attaches the views later.
    return ViewDataBinding.<WriteGreetingFragmentBinding>inflateInternal(inflater, R.layout.write_greeting_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WriteGreetingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WriteGreetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<WriteGreetingFragmentBinding>inflateInternal(inflater, R.layout.write_greeting_fragment, null, false, component);
  }

  @NonNull
  public static WriteGreetingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WriteGreetingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated view. The cast assumes the view belongs to
    // write_greeting_fragment.
    return (WriteGreetingFragmentBinding)bind(component, view, R.layout.write_greeting_fragment);
  }
}
