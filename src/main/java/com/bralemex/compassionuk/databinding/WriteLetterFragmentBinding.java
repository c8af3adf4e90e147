/*
 * Gives typed access to the views of the write_letter_fragment layout: a nested toolbar binding, a
 * circular image, a text editor, a camera ImageView in a ConstraintLayout, an image list, three
 * text views and a plain View. Instances come only from the static inflate and bind factories.
 * These pass the layout id to ViewDataBinding, which builds the concrete subclass and supplies
 * each view to the protected constructor exactly once.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralemex.compassionuk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class WriteLetterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final CircleImageView cvImage;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView imgCamera;

  /**
   * Holds a ConstraintLayout, not a LinearLayout as its prefix might suggest.
   */
  @NonNull
  public final ConstraintLayout llCamera;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNext;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final View view1;

  /**
   * Parameters follow the field order. A subclass must supply the views in this sequence, since
   * each one is cast to the type of the parameter it fills.
   */
  protected WriteLetterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomToolbarBinding customToolbar, CircleImageView cvImage, EditText edtContent,
      ImageView imgCamera, ConstraintLayout llCamera, RecyclerView rvImage, TextView textName,
      TextView textNext, TextView textNote, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.cvImage = cvImage;
    this.edtContent = edtContent;
    this.imgCamera = imgCamera;
    this.llCamera = llCamera;
    this.rvImage = rvImage;
    this.textName = textName;
    this.textNext = textNext;
    this.textNote = textNote;
    this.view1 = view1;
  }

  @NonNull
  public static WriteLetterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WriteLetterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates write_letter_fragment into root only when attachToRoot is true; otherwise root just
    // supplies layout parameters.
    return ViewDataBinding.<WriteLetterFragmentBinding>inflateInternal(inflater, R.layout.write_letter_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WriteLetterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WriteLetterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach disabled, so the caller must place the returned root
    // view.
    return ViewDataBinding.<WriteLetterFragmentBinding>inflateInternal(inflater, R.layout.write_letter_fragment, null, false, component);
  }

  @NonNull
  public static WriteLetterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WriteLetterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view tree. The cast assumes the tree was inflated from
    // write_letter_fragment.
    return (WriteLetterFragmentBinding)bind(component, view, R.layout.write_letter_fragment);
  }
}
