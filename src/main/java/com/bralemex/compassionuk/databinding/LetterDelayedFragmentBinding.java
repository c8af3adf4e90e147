/*
 * Gives a screen typed access to the views of the letter_delayed_fragment layout: two
 * RelativeLayouts, a LinearLayout, a RecyclerView, three TextViews and three plain Views. An
 * instance comes from one of two paths. The inflate overloads build a new view tree. bind attaches
 * to a tree already inflated from that layout. Every path ends in a ViewDataBinding call given
 * R.layout.letter_delayed_fragment. The constructor sets the fields once and they are never
 * reassigned.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralemex.compassionuk.R;

public abstract class LetterDelayedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout imgBack;

  @NonNull
  public final LinearLayout llLoader;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView textCall;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Takes the views a subclass has already located. _localFieldCount is the number of observable
   * fields that subclass tracks, and it goes to ViewDataBinding unchanged.
   */
  protected LetterDelayedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout imgBack, LinearLayout llLoader, RelativeLayout rlMain,
      RecyclerView rvChild, TextView textCall, TextView textDesc, TextView textNumber, View view1,
      View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.llLoader = llLoader;
    this.rlMain = rlMain;
    this.rvChild = rvChild;
    this.textCall = textCall;
    this.textDesc = textDesc;
    this.textNumber = textNumber;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @NonNull
  public static LetterDelayedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component registered through DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LetterDelayedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the top view, and root may be null.
    return ViewDataBinding.<LetterDelayedFragmentBinding>inflateInternal(inflater, R.layout.letter_delayed_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LetterDelayedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LetterDelayedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the top view gets no layout parameters from a container until the caller
    // adds it to one.
    return ViewDataBinding.<LetterDelayedFragmentBinding>inflateInternal(inflater, R.layout.letter_delayed_fragment, null, false, component);
  }

  public static LetterDelayedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LetterDelayedFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, so view must be the
    // root of a letter_delayed_fragment tree.
    return (LetterDelayedFragmentBinding)bind(component, view, R.layout.letter_delayed_fragment);
  }
}
