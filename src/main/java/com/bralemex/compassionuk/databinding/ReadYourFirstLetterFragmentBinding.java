/*
 * Exposes the views of read_your_first_letter_fragment, including a PDFView and a CircleImageView,
 * as public final fields, and provides static factories that create the binding. The inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.read_your_first_letter_fragment.
 * The bind overloads end in ViewDataBinding.bind with that id. Any overload without a component
 * uses DataBindingUtil.getDefaultComponent(). A subclass finds the views and passes them to the
 * protected constructor.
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
import com.github.barteksc.pdfviewer.PDFView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Field types come from the layout's views rather than the name prefixes: imgBack is a
 * RelativeLayout and rlDownload a LinearLayout.
 */
public abstract class ReadYourFirstLetterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout imgBack;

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
  public final LinearLayout rlDownload;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSendMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * Copies each argument straight into its field with no null check. Because several parameters
   * share a type, the subclass's argument order is the only thing keeping each view in its right
   * field.
   */
  protected ReadYourFirstLetterFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout imgBack, ImageView imgDownload,
      ImageView imgFullView, CircleImageView imgProfile, LinearLayout llDownload,
      LinearLayout llName, PDFView pdfview, LinearLayout rlDownload, RelativeLayout rlMain,
      TextView textDate, TextView textName, TextView textSendMessage, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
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
    this.textSendMessage = textSendMessage;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ReadYourFirstLetterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. With false, root only provides layout
    // parameters, and a null root is allowed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReadYourFirstLetterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the untyped component to inflateInternal together with this layout's id.
    return ViewDataBinding.<ReadYourFirstLetterFragmentBinding>inflateInternal(inflater, R.layout.read_your_first_letter_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReadYourFirstLetterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReadYourFirstLetterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null parent and attachToRoot false, so the caller must add the returned
    // root to a hierarchy.
    return ViewDataBinding.<ReadYourFirstLetterFragmentBinding>inflateInternal(inflater, R.layout.read_your_first_letter_fragment, null, false, component);
  }

  public static ReadYourFirstLetterFragmentBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without one do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReadYourFirstLetterFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from read_your_first_letter_fragment, since that id
    // chooses the binding.
    return (ReadYourFirstLetterFragmentBinding)bind(component, view, R.layout.read_your_first_letter_fragment);
  }
}
