/*
 * Exposes the seven views of the your_letter_journey_fragment layout as public final fields, and
 * offers static inflate and bind entry points for that layout. The inflate overloads end in
 * inflateInternal with this layout's id, and the bind overloads end in ViewDataBinding.bind.
 * Overloads without a component argument use DataBindingUtil's default component. A subclass fills
 * in the fields once through the protected constructor, after which they never change.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

public abstract class YourLetterJourneyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * Held as a RelativeLayout, not an ImageView, so only view and view-group methods apply to it.
   */
  @NonNull
  public final RelativeLayout imgBack;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final TextView textLbl1;

  @NonNull
  public final TextView textLbl2;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameters are in alphabetical order of field name. A subclass must pass its views in exactly
   * this order, whatever slots they came from.
   */
  protected YourLetterJourneyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout clMain, RelativeLayout imgBack,
      ImageView imgPlay, TextView textLbl1, TextView textLbl2, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clMain = clMain;
    this.imgBack = imgBack;
    this.imgPlay = imgPlay;
    this.textLbl1 = textLbl1;
    this.textLbl2 = textLbl2;
    this.textTitle = textTitle;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static YourLetterJourneyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Loads R.layout.your_letter_journey_fragment through the given component, and hands back a
   * binding of this type.
   */
  @NonNull
  @Deprecated
  public static YourLetterJourneyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<YourLetterJourneyFragmentBinding>inflateInternal(inflater, R.layout.your_letter_journey_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root must be added to a container by the caller.
   */
  @NonNull
  public static YourLetterJourneyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with a null parent, using the given component.
   */
  @NonNull
  @Deprecated
  public static YourLetterJourneyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<YourLetterJourneyFragmentBinding>inflateInternal(inflater, R.layout.your_letter_journey_fragment, null, false, component);
  }

  /**
   * Wraps a view that already exists, using the default component.
   */
  public static YourLetterJourneyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds by this layout's id and casts the result, so the view should come from this layout.
   */
  @Deprecated
  public static YourLetterJourneyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (YourLetterJourneyFragmentBinding)bind(component, view, R.layout.your_letter_journey_fragment);
  }
}
