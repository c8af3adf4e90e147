/*
 * Holds the views of the your_giving_limit_fragment layout as public final fields, and offers
 * static ways to inflate that layout or wrap a view that already exists. Every inflate overload
 * ends in inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. Overloads without a component argument fill in DataBindingUtil's default
 * component. The fields are set once in the protected constructor, so only a subclass can build an
 * instance.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralemex.compassionuk.R;

public abstract class YourGivingLimitFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final TextView textTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to watch; the Impl subclass
   * passes 0.
   */
  protected YourGivingLimitFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imgBack, RecyclerView rvGift, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imgBack = imgBack;
    this.rvGift = rvGift;
    this.textTitle = textTitle;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. When it is false, root only
   * supplies layout parameters and may be null.
   */
  @NonNull
  public static YourGivingLimitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YourGivingLimitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<YourGivingLimitFragmentBinding>inflateInternal(inflater, R.layout.your_giving_limit_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * container.
   */
  @NonNull
  public static YourGivingLimitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YourGivingLimitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<YourGivingLimitFragmentBinding>inflateInternal(inflater, R.layout.your_giving_limit_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated. The result is cast to this type, so the view should
   * come from this layout.
   */
  public static YourGivingLimitFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the layout id lets ViewDataBinding choose the binding class that matches this layout.
   */
  @Deprecated
  public static YourGivingLimitFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (YourGivingLimitFragmentBinding)bind(component, view, R.layout.your_giving_limit_fragment);
  }
}
