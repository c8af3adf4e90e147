/*
 * Declares typed fields for the views of the story_filter_item layout, namely two icons, a title,
 * a container and a separator, on top of a data-binding base class. The static inflate and bind
 * overloads either inflate the layout or attach to an existing view. Overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated Object-typed
 * overloads, which call the ViewDataBinding helpers with R.layout.story_filter_item.
 * StoryFilterItemBindingImpl fills the fields by passing the views it locates to the protected
 * constructor.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

public abstract class StoryFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ImageView filterRightIcon;

  @NonNull
  public final TextView filterTitle;

  /**
   * Typed as a plain View, because the separator needs no widget-specific methods here.
   */
  @NonNull
  public final View itemSeparator;

  /**
   * _localFieldCount goes to the base class; StoryFilterItemBindingImpl passes 0 because nothing
   * in this layout is observed.
   */
  protected StoryFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView filterIcon, LinearLayout filterLayout, ImageView filterRightIcon,
      TextView filterTitle, View itemSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterIcon = filterIcon;
    this.filterLayout = filterLayout;
    this.filterRightIcon = filterRightIcon;
    this.filterTitle = filterTitle;
    this.itemSeparator = itemSeparator;
  }

  @NonNull
  public static StoryFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the inflater apply that parent's layout params
    // without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.story_filter_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static StoryFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates story_filter_item and returns its binding, typed through the
    // explicit type argument.
    return ViewDataBinding.<StoryFilterItemBinding>inflateInternal(inflater, R.layout.story_filter_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static StoryFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.story_filter_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static StoryFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach, the same as the one-argument overload.
    return ViewDataBinding.<StoryFilterItemBinding>inflateInternal(inflater, R.layout.story_filter_item, null, false, component);
  }

  /**
   * Attaches to a view already inflated from story_filter_item instead of inflating a new one.
   */
  public static StoryFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static StoryFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout id, and the cast narrows it to this
    // type.
    return (StoryFilterItemBinding)bind(component, view, R.layout.story_filter_item);
  }
}
