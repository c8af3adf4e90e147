/*
 * Holds direct references to the fourteen views of the connect_fragment layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory path ends in a ViewDataBinding helper given R.layout.connect_fragment, and the concrete
 * binding it returns fills these final fields through the protected constructor. No variables are
 * declared here, so the view fields are all that callers work with.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bralemex.compassionuk.R;

/**
 * Abstract so that a subclass decides how the views are found; callers only read the public final
 * view fields after an inflate or bind call.
 */
public abstract class ConnectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView imgBG;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LinearLayout llPDF;

  @NonNull
  public final LinearLayout lllMain;

  /**
   * Both Lottie views keep the LottieAnimationView type, so callers can drive their animations
   * without a cast.
   */
  @NonNull
  public final LottieAnimationView lottieLeft;

  @NonNull
  public final LottieAnimationView lottieRight;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView textContactUs;

  @NonNull
  public final TextView textTitle;

  /**
   * Receives views already located in the inflated tree, in this fixed parameter order, and stores
   * each once; _localFieldCount goes to the base class as the number of observable slots it must
   * track.
   */
  protected ConnectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, ImageView imgBG, ImageView imgBack, ImageView imgDot,
      ImageView imgPlay, LinearLayout llPDF, LinearLayout lllMain, LottieAnimationView lottieLeft,
      LottieAnimationView lottieRight, RelativeLayout rlMain, RelativeLayout rlToolbar,
      RecyclerView rvChild, TextView textContactUs, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.imgBG = imgBG;
    this.imgBack = imgBack;
    this.imgDot = imgDot;
    this.imgPlay = imgPlay;
    this.llPDF = llPDF;
    this.lllMain = lllMain;
    this.lottieLeft = lottieLeft;
    this.lottieRight = lottieRight;
    this.rlMain = rlMain;
    this.rlToolbar = rlToolbar;
    this.rvChild = rvChild;
    this.textContactUs = textContactUs;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ConnectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and forwards to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters for it.
    return ViewDataBinding.<ConnectFragmentBinding>inflateInternal(inflater, R.layout.connect_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ConnectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false mean the view comes back detached, with no parent to resolve its
    // root layout attributes against.
    return ViewDataBinding.<ConnectFragmentBinding>inflateInternal(inflater, R.layout.connect_fragment, null, false, bindingComponent);
  }

  public static ConnectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view came from connect_fragment, the layout id this call hands to the
    // helper.
    return (ConnectFragmentBinding)bind(bindingComponent, view, R.layout.connect_fragment);
  }
}
