/*
 * Gives a screen typed access to the views of the letter_faq_fragment layout: a RelativeLayout, a
 * RecyclerView and three TextViews. Instances come from two sources. The inflate overloads build a
 * new view tree. bind attaches to a tree already inflated from that layout. All of them pass
 * R.layout.letter_faq_fragment to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bralemex.compassionuk.R;

public abstract class LetterFaqFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout imgBack;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView textCall;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textTitle;

  /**
   * A subclass supplies these views in this fixed order, so its super call must match the
   * parameter positions. Two TextViews swapped there would still compile.
   */
  protected LetterFaqFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout imgBack, RecyclerView rvChild, TextView textCall, TextView textNumber,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rvChild = rvChild;
    this.textCall = textCall;
    this.textNumber = textNumber;
    this.textTitle = textTitle;
  }

  @NonNull
  public static LetterFaqFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil as the default. It is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LetterFaqFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root. The binding is still what is
    // returned, not the parent.
    return ViewDataBinding.<LetterFaqFragmentBinding>inflateInternal(inflater, R.layout.letter_faq_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LetterFaqFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LetterFaqFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving the caller to add the returned root to
    // a container.
    return ViewDataBinding.<LetterFaqFragmentBinding>inflateInternal(inflater, R.layout.letter_faq_fragment, null, false, component);
  }

  public static LetterFaqFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LetterFaqFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a letter_faq_fragment tree, since the layout id decides which
    // binding is built.
    return (LetterFaqFragmentBinding)bind(component, view, R.layout.letter_faq_fragment);
  }
}
