/*
 * Exposes the four views of story_pdf_fragment: a back image, a title text, a PDFView from the
 * barteksc pdfviewer library, and the root LinearLayout. The inflate and bind overloads route to
 * ViewDataBinding with R.layout.story_pdf_fragment. The component-free versions pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones.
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
import com.github.barteksc.pdfviewer.PDFView;

public abstract class StoryPdfFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llParent;

  /**
   * Nothing in this binding loads content into the PDFView; it only holds the reference.
   */
  @NonNull
  public final PDFView pdfview;

  @NonNull
  public final TextView textTitle;

  /**
   * The root LinearLayout arrives as llParent, so the root view is also reachable as a named
   * field.
   */
  protected StoryPdfFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, LinearLayout llParent, PDFView pdfview, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.llParent = llParent;
    this.pdfview = pdfview;
    this.textTitle = textTitle;
  }

  @NonNull
  public static StoryPdfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryPdfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoryPdfFragmentBinding>inflateInternal(inflater, R.layout.story_pdf_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StoryPdfFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryPdfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and no attachment; the caller adds getRoot() to a
    // container.
    return ViewDataBinding.<StoryPdfFragmentBinding>inflateInternal(inflater, R.layout.story_pdf_fragment, null, false, component);
  }

  public static StoryPdfFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoryPdfFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from story_pdf_fragment.
    return (StoryPdfFragmentBinding)bind(component, view, R.layout.story_pdf_fragment);
  }
}
