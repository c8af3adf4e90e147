/*
 * Holds the twenty-one views of the current_need_gift_overlay_fragment layout, from a hero card
 * through a gift amount list and an amount field with its error text, with a CoordinatorLayout at
 * the root as clMain. Static inflate and bind factories hand
 * R.layout.current_need_gift_overlay_fragment to ViewDataBinding helpers, and the concrete binding
 * they return fills these final fields through the protected constructor. No variables are
 * declared, so screens work with the views directly.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralemex.compassionuk.R;

/**
 * Abstract so that a subclass locates the views; callers only read the public final fields after
 * inflate or bind.
 */
public abstract class CurrentNeedGiftOverlayFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountDesc;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clHero;

  /**
   * This is the layout's root view, so it is the same object the binding holds as its root.
   */
  @NonNull
  public final CoordinatorLayout clMain;

  @NonNull
  public final CardView cvHero;

  /**
   * The EditText for the amount, with tvAmountError as its separate error text.
   */
  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDropDown;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final ImageView imgHero;

  @NonNull
  public final LinearLayout llEditText;

  @NonNull
  public final LinearLayout llTellMeMore;

  @NonNull
  public final LinearLayout rlImage;

  @NonNull
  public final RecyclerView rvGiftAmount;

  @NonNull
  public final TextView textButtonNext;

  @NonNull
  public final TextView textHeroDesc;

  @NonNull
  public final TextView textHeroTitle;

  @NonNull
  public final TextView textTellMeMore;

  @NonNull
  public final TextView tvAmountError;

  @NonNull
  public final TextView tvEnterAmount;

  @NonNull
  public final TextView tvMakeDifference;

  /**
   * Takes the views in alphabetical field order, which differs from the slot order the subclass
   * reads them from; each arrives already cast.
   */
  protected CurrentNeedGiftOverlayFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountDesc, CardView cardView, ConstraintLayout clHero,
      CoordinatorLayout clMain, CardView cvHero, EditText edtAmount, ImageView imgBack,
      ImageView imgDropDown, ImageView imgExpand, ImageView imgHero, LinearLayout llEditText,
      LinearLayout llTellMeMore, LinearLayout rlImage, RecyclerView rvGiftAmount,
      TextView textButtonNext, TextView textHeroDesc, TextView textHeroTitle,
      TextView textTellMeMore, TextView tvAmountError, TextView tvEnterAmount,
      TextView tvMakeDifference) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountDesc = amountDesc;
    this.cardView = cardView;
    this.clHero = clHero;
    this.clMain = clMain;
    this.cvHero = cvHero;
    this.edtAmount = edtAmount;
    this.imgBack = imgBack;
    this.imgDropDown = imgDropDown;
    this.imgExpand = imgExpand;
    this.imgHero = imgHero;
    this.llEditText = llEditText;
    this.llTellMeMore = llTellMeMore;
    this.rlImage = rlImage;
    this.rvGiftAmount = rvGiftAmount;
    this.textButtonNext = textButtonNext;
    this.textHeroDesc = textHeroDesc;
    this.textHeroTitle = textHeroTitle;
    this.textTellMeMore = textTellMeMore;
    this.tvAmountError = tvAmountError;
    this.tvEnterAmount = tvEnterAmount;
    this.tvMakeDifference = tvMakeDifference;
  }

  @NonNull
  public static CurrentNeedGiftOverlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil and forwards to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrentNeedGiftOverlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates current_need_gift_overlay_fragment under root, adding it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<CurrentNeedGiftOverlayFragmentBinding>inflateInternal(inflater, R.layout.current_need_gift_overlay_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CurrentNeedGiftOverlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrentNeedGiftOverlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Without a parent the result is detached and the caller must add it to a view tree.
    return ViewDataBinding.<CurrentNeedGiftOverlayFragmentBinding>inflateInternal(inflater, R.layout.current_need_gift_overlay_fragment, null, false, bindingComponent);
  }

  public static CurrentNeedGiftOverlayFragmentBinding bind(@NonNull View view) {
    // Supplies the default component and forwards to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CurrentNeedGiftOverlayFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for views inflated from this layout, the id passed to the helper.
    return (CurrentNeedGiftOverlayFragmentBinding)bind(bindingComponent, view, R.layout.current_need_gift_overlay_fragment);
  }
}
