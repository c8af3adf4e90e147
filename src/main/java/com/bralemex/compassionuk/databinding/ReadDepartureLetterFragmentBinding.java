/*
 * Exposes the views of read_departure_letter_fragment as public final fields, including a PDFView,
 * an AVLoadingIndicatorView and a CircleImageView from outside libraries, and provides static
 * factories that produce the binding. The inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.read_departure_letter_fragment. The bind overloads end in ViewDataBinding.bind
 * with the same id. Overloads without a component fill in DataBindingUtil.getDefaultComponent(). A
 * subclass locates the views and supplies them to the protected constructor.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Field types follow the views in the layout, not the names: imgBack is a RelativeLayout and
 * rlDownload a LinearLayout, so code that casts or styles them must use the declared type.
 */
public abstract class ReadDepartureLetterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView avi;

  /**
   * Receives slot 0 of the subclass's bindings array, which is the root view of the layout.
   */
  @NonNull
  public final CoordinatorLayout clMain;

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
  public final LinearLayout llLoader;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final PDFView pdfview;

  @NonNull
  public final LinearLayout rlDownload;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Assigns each argument to its field without a null check. The argument order must match the
   * subclass's super call exactly: many parameters share a type, so a swap would still compile and
   * silently bind the wrong view.
   */
  protected ReadDepartureLetterFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView avi, CoordinatorLayout clMain,
      RelativeLayout imgBack, ImageView imgDownload, ImageView imgFullView,
      CircleImageView imgProfile, LinearLayout llDownload, LinearLayout llLoader,
      LinearLayout llName, PDFView pdfview, LinearLayout rlDownload, RelativeLayout rlMain,
      NestedScrollView scrollView, TextView textDate, TextView textName, TextView textTitle,
      View view1, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avi = avi;
    this.clMain = clMain;
    this.imgBack = imgBack;
    this.imgDownload = imgDownload;
    this.imgFullView = imgFullView;
    this.imgProfile = imgProfile;
    this.llDownload = llDownload;
    this.llLoader = llLoader;
    this.llName = llName;
    this.pdfview = pdfview;
    this.rlDownload = rlDownload;
    this.rlMain = rlMain;
    this.scrollView = scrollView;
    this.textDate = textDate;
    this.textName = textName;
    this.textTitle = textTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @NonNull
  public static ReadDepartureLetterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReadDepartureLetterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is forwarded untyped to inflateInternal, which inflates the layout and returns its
    // binding.
    return ViewDataBinding.<ReadDepartureLetterFragmentBinding>inflateInternal(inflater, R.layout.read_departure_letter_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReadDepartureLetterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReadDepartureLetterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false; the caller must
    // attach the returned root itself.
    return ViewDataBinding.<ReadDepartureLetterFragmentBinding>inflateInternal(inflater, R.layout.read_departure_letter_fragment, null, false, component);
  }

  public static ReadDepartureLetterFragmentBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReadDepartureLetterFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view came from read_departure_letter_fragment, since that layout
    // id selects the binding type.
    return (ReadDepartureLetterFragmentBinding)bind(component, view, R.layout.read_departure_letter_fragment);
  }
}
