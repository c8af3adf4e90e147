/*
 * Holds typed references to the views of the story_fragment layout, so callers reach them without
 * findViewById lookups. Each static factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.story_fragment. That call returns a concrete subclass whose constructor fills every
 * final field from the inflated hierarchy. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, so both paths
 * share the same inflation logic. The fields are assigned once in the constructor and never
 * reassigned, so a caller may keep them for the life of the binding.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class StoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout consMain;

  /**
   * This is the binding for the included custom_toolbar layout rather than a plain view. Its own
   * fields reach the toolbar's children, and the subclass forwards invalidation and lifecycle
   * calls to it.
   */
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final CardView cvCard;

  @NonNull
  public final TextView filterDesc;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final LinearLayout filterTitleLayout;

  @NonNull
  public final ImageView imgCloseVolume;

  @NonNull
  public final ImageView imgDecrease;

  @NonNull
  public final ImageView imgIncrease;

  @NonNull
  public final ImageView imgMainBack;

  @NonNull
  public final ImageView imgPodcastCancel;

  @NonNull
  public final ImageView imgPodcastPlayPause;

  @NonNull
  public final ImageView imgPodcastVolume;

  @NonNull
  public final ImageView imgStory;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlPodcast;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final SeekBar seekBarVolume;

  @NonNull
  public final TextView textPodcastTitle;

  @NonNull
  public final TextView textPostedBy;

  @NonNull
  public final TextView textStories;

  @NonNull
  public final TextView textStoryTitle;

  @NonNull
  public final TextView textTime;

  /**
   * Only subclasses call this, passing the views already found in the inflated tree.
   * _localFieldCount is how many observable objects the base class tracks for change callbacks.
   * Many parameters share a type, so a swapped argument would still compile but would assign the
   * wrong widget to a field.
   */
  protected StoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout consMain, CustomToolbarBinding customToolbar, CardView cvCard,
      TextView filterDesc, TextView filterTitle, LinearLayout filterTitleLayout,
      ImageView imgCloseVolume, ImageView imgDecrease, ImageView imgIncrease,
      ImageView imgMainBack, ImageView imgPodcastCancel, ImageView imgPodcastPlayPause,
      ImageView imgPodcastVolume, ImageView imgStory, LinearLayout llNodata,
      LinearLayout llVolume, CoordinatorLayout mainContent, RelativeLayout rlImage,
      RelativeLayout rlPodcast, RecyclerView rvMain, SeekBar seekBarVolume,
      TextView textPodcastTitle, TextView textPostedBy, TextView textStories,
      TextView textStoryTitle, TextView textTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.consMain = consMain;
    this.customToolbar = customToolbar;
    this.cvCard = cvCard;
    this.filterDesc = filterDesc;
    this.filterTitle = filterTitle;
    this.filterTitleLayout = filterTitleLayout;
    this.imgCloseVolume = imgCloseVolume;
    this.imgDecrease = imgDecrease;
    this.imgIncrease = imgIncrease;
    this.imgMainBack = imgMainBack;
    this.imgPodcastCancel = imgPodcastCancel;
    this.imgPodcastPlayPause = imgPodcastPlayPause;
    this.imgPodcastVolume = imgPodcastVolume;
    this.imgStory = imgStory;
    this.llNodata = llNodata;
    this.llVolume = llVolume;
    this.mainContent = mainContent;
    this.rlImage = rlImage;
    this.rlPodcast = rlPodcast;
    this.rvMain = rvMain;
    this.seekBarVolume = seekBarVolume;
    this.textPodcastTitle = textPodcastTitle;
    this.textPostedBy = textPostedBy;
    this.textStories = textStories;
    this.textStoryTitle = textStoryTitle;
    this.textTime = textTime;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. When it is false, root only
   * supplies layout parameters, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static StoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoryFragmentBinding>inflateInternal(inflater, R.layout.story_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attachment, so the returned root has no parent and no
   * layout parameters taken from one.
   */
  @NonNull
  @Deprecated
  public static StoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoryFragmentBinding>inflateInternal(inflater, R.layout.story_fragment, null, false, component);
  }

  public static StoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated. The cast relies on that view having come from
   * story_fragment.
   */
  @Deprecated
  public static StoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoryFragmentBinding)bind(component, view, R.layout.story_fragment);
  }
}
