/*
 * Gives a screen typed access to the views of the letter_from_child_fragment layout, including a
 * PDFView, a CircleImageView, a CardView and the binding of an included toolbar layout.
 * customToolbar differs from the other fields because it is itself a CustomToolbarBinding, so its
 * views are reached through it. Instances come from two sources. The inflate overloads build a new
 * tree from R.layout.letter_from_child_fragment. bind attaches to an existing root.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;
import com.github.barteksc.pdfviewer.PDFView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LetterFromChildFragmentBinding extends ViewDataBinding {
  /**
   * Nested binding for the included toolbar layout. The subclass keeps it in step with this
   * binding for invalidation, lifecycle owner and pending bindings.
   */
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final CardView cvReply;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgFullView;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final PDFView pdfview;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textReply;

  /**
   * Fields follow the parameter order, which is alphabetical by name, so a subclass must supply
   * each view in that position.
   */
  protected LetterFromChildFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomToolbarBinding customToolbar, CardView cvReply,
      ImageView imgDownload, ImageView imgFullView, CircleImageView imgProfile,
      LinearLayout llDownload, LinearLayout llName, PDFView pdfview, RelativeLayout rlDownload,
      RelativeLayout rlMain, TextView textDate, TextView textName, TextView textReply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.cvReply = cvReply;
    this.imgDownload = imgDownload;
    this.imgFullView = imgFullView;
    this.imgProfile = imgProfile;
    this.llDownload = llDownload;
    this.llName = llName;
    this.pdfview = pdfview;
    this.rlDownload = rlDownload;
    this.rlMain = rlMain;
    this.textDate = textDate;
    this.textName = textName;
    this.textReply = textReply;
  }

  @NonNull
  public static LetterFromChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LetterFromChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater needs a non-null root to receive the tree.
    return ViewDataBinding.<LetterFromChildFragmentBinding>inflateInternal(inflater, R.layout.letter_from_child_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LetterFromChildFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LetterFromChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<LetterFromChildFragmentBinding>inflateInternal(inflater, R.layout.letter_from_child_fragment, null, false, component);
  }

  public static LetterFromChildFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LetterFromChildFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding is created, so view must be a letter_from_child_fragment
    // root.
    return (LetterFromChildFragmentBinding)bind(component, view, R.layout.letter_from_child_fragment);
  }
}
