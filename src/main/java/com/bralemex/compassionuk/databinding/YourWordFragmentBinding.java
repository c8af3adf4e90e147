/*
 * Exposes the five views of the your_word_fragment layout as public final fields, and provides
 * static inflate and bind entry points for it. The inflate overloads end in inflateInternal with
 * this layout id, and the bind overloads in ViewDataBinding.bind. Overloads without a component
 * use DataBindingUtil's default one. A subclass sets every field once through the protected
 * constructor.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralemex.compassionuk.R;

public abstract class YourWordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * A RelativeLayout, not an ImageView, so image methods do not apply.
   */
  @NonNull
  public final RelativeLayout imgBack;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameters follow alphabetical field order, which a subclass must match when passing its
   * views.
   */
  protected YourWordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout clMain, RelativeLayout imgBack, RecyclerView rvChild,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clMain = clMain;
    this.imgBack = imgBack;
    this.rvChild = rvChild;
    this.textTitle = textTitle;
  }

  /**
   * attachToRoot true adds the layout to root; false uses root only for layout parameters.
   */
  @NonNull
  public static YourWordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.your_word_fragment through the given component.
   */
  @NonNull
  @Deprecated
  public static YourWordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<YourWordFragmentBinding>inflateInternal(inflater, R.layout.your_word_fragment, root, attachToRoot, component);
  }

  /**
   * Returns a binding whose root has no parent; the caller must attach it.
   */
  @NonNull
  public static YourWordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with a null parent, using the given component.
   */
  @NonNull
  @Deprecated
  public static YourWordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<YourWordFragmentBinding>inflateInternal(inflater, R.layout.your_word_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, using the default component.
   */
  public static YourWordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds by this layout's id and casts the result, so the view should come from this layout.
   */
  @Deprecated
  public static YourWordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (YourWordFragmentBinding)bind(component, view, R.layout.your_word_fragment);
  }
}
