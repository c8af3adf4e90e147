/*
 * Gives typed access to two HtmlTextView widgets in text_layout, textAns and textBlogData, from
 * the htmltextview library. The static inflate and bind overloads route to ViewDataBinding with
 * R.layout.text_layout. The object returned is the concrete subclass, which fills both fields once
 * in its constructor.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class TextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HtmlTextView textAns;

  @NonNull
  public final HtmlTextView textBlogData;

  /**
   * The subclass calls this with the two views found in the inflated tree. The root is not exposed
   * as a field and is reached through getRoot().
   */
  protected TextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HtmlTextView textAns, HtmlTextView textBlogData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textAns = textAns;
    this.textBlogData = textBlogData;
  }

  @NonNull
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextLayoutBinding>inflateInternal(inflater, R.layout.text_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and no attachment, so the caller must add the returned root to a container.
   */
  @NonNull
  @Deprecated
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TextLayoutBinding>inflateInternal(inflater, R.layout.text_layout, null, false, component);
  }

  public static TextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from text_layout.
    return (TextLayoutBinding)bind(component, view, R.layout.text_layout);
  }
}
