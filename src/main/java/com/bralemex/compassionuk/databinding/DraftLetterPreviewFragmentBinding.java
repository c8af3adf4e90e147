/*
 * Exposes the views of the draft_letter_preview_fragment layout as typed fields over the data
 * binding library's ViewDataBinding, including a nested CustomToolbarBinding for the toolbar. The
 * inflate overloads create the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. DataBindingUtil.getDefaultComponent() fills in a
 * missing component. Being abstract, the class gets all thirteen members from a subclass through
 * the protected constructor, which stores them unchanged.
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DraftLetterPreviewFragmentBinding extends ViewDataBinding {
  /**
   * A binding object rather than a view; the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final CustomToolbarBinding customToolbar;

  /**
   * A CircleImageView from the hdodenhof library, which draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView cvImage;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout rlCamera;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textContinue;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textDraftDate;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNext;

  /**
   * Parameters follow the field names in alphabetical order. A subclass has to pass the views in
   * exactly this order, since several share a type and a swap would still compile.
   */
  protected DraftLetterPreviewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomToolbarBinding customToolbar, CircleImageView cvImage,
      ImageView imgCamera, ImageView imgPic, LinearLayout llCamera, LinearLayout llImage,
      LinearLayout rlCamera, TextView textContent, TextView textContinue, TextView textDelete,
      TextView textDraftDate, TextView textName, TextView textNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.cvImage = cvImage;
    this.imgCamera = imgCamera;
    this.imgPic = imgPic;
    this.llCamera = llCamera;
    this.llImage = llImage;
    this.rlCamera = rlCamera;
    this.textContent = textContent;
    this.textContinue = textContinue;
    this.textDelete = textDelete;
    this.textDraftDate = textDraftDate;
    this.textName = textName;
    this.textNext = textNext;
  }

  @NonNull
  public static DraftLetterPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DraftLetterPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DraftLetterPreviewFragmentBinding>inflateInternal(inflater, R.layout.draft_letter_preview_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DraftLetterPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DraftLetterPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root.
    return ViewDataBinding.<DraftLetterPreviewFragmentBinding>inflateInternal(inflater, R.layout.draft_letter_preview_fragment, null, false, component);
  }

  public static DraftLetterPreviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DraftLetterPreviewFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general ViewDataBinding returned for this layout id to this type.
    return (DraftLetterPreviewFragmentBinding)bind(component, view, R.layout.draft_letter_preview_fragment);
  }
}
