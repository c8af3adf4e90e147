/*
 * Gives a screen typed access to the views of the letter_fragment layout. It holds a
 * RelativeLayout, three ImageViews, two LinearLayouts, two LottieAnimationView animations, a
 * RecyclerView and six TextViews. The constructor fills the fifteen final fields once. The inflate
 * overloads build a new tree from R.layout.letter_fragment, and bind attaches to one already
 * built. Each returns an instance of this type through ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bralemex.compassionuk.R;

public abstract class LetterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final ImageView imgSendStatus;

  @NonNull
  public final LinearLayout llFaq;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final LottieAnimationView lottieLeft;

  @NonNull
  public final LottieAnimationView lottieRight;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView textContactUs;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textLetterLbl1;

  @NonNull
  public final TextView textSend;

  @NonNull
  public final TextView textSendLbl;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameters arrive in alphabetical order of field name, not layout order. A subclass must pass
   * each view in the matching position, because a swap between two views of the same type would
   * not fail any cast.
   */
  protected LetterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgDot, ImageView imgSendStatus, LinearLayout llFaq,
      LinearLayout llSend, LottieAnimationView lottieLeft, LottieAnimationView lottieRight,
      RelativeLayout rlToolbar, RecyclerView rvChild, TextView textContactUs, TextView textDesc,
      TextView textLetterLbl1, TextView textSend, TextView textSendLbl, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgDot = imgDot;
    this.imgSendStatus = imgSendStatus;
    this.llFaq = llFaq;
    this.llSend = llSend;
    this.lottieLeft = lottieLeft;
    this.lottieRight = lottieRight;
    this.rlToolbar = rlToolbar;
    this.rvChild = rvChild;
    this.textContactUs = textContactUs;
    this.textDesc = textDesc;
    this.textLetterLbl1 = textLetterLbl1;
    this.textSend = textSend;
    this.textSendLbl = textSendLbl;
    this.textTitle = textTitle;
  }

  @NonNull
  public static LetterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LetterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root, and the binding is still what is
    // returned.
    return ViewDataBinding.<LetterFragmentBinding>inflateInternal(inflater, R.layout.letter_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LetterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout parameters until the caller adds it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LetterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LetterFragmentBinding>inflateInternal(inflater, R.layout.letter_fragment, null, false, component);
  }

  public static LetterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LetterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of a letter_fragment tree, because the layout id selects the
    // binding to create.
    return (LetterFragmentBinding)bind(component, view, R.layout.letter_fragment);
  }
}
