/*
 * Exposes the fifteen views of the podcast_fragment layout: eight ImageViews, two SeekBars, a
 * ProgressBar, two LinearLayouts, a TextView and a ConstraintLayout. A subclass supplies the views
 * through the constructor. The static factories either inflate podcast_fragment, attached to a
 * parent or detached, or wrap an already inflated view tree via bind. Overloads without a
 * component pass DataBindingUtil's default component on to the ones that take one.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

public abstract class PodcastFragmentBinding extends ViewDataBinding {
  /**
   * Like every field here, final and assigned once in the constructor, so it always refers to the
   * same view instance.
   */
  @NonNull
  public final ConstraintLayout clUsername;

  @NonNull
  public final ImageView imgBackward;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgDecrease;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgForward;

  @NonNull
  public final ImageView imgIncrease;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPodcast;

  @NonNull
  public final LinearLayout llStreamPaused;

  @NonNull
  public final LinearLayout llStreamPlayed;

  @NonNull
  public final ProgressBar progress;

  /**
   * seekBar and seekBarExoplayer are separate SeekBar views in the layout, each with its own
   * field.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBarExoplayer;

  @NonNull
  public final TextView textTitle;

  /**
   * A subclass must pass the views in exactly this order; several parameters share a type, so a
   * mix-up would still compile but bind the wrong views.
   */
  protected PodcastFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clUsername, ImageView imgBackward, ImageView imgBg, ImageView imgDecrease,
      ImageView imgDown, ImageView imgForward, ImageView imgIncrease, ImageView imgPlay,
      ImageView imgPodcast, LinearLayout llStreamPaused, LinearLayout llStreamPlayed,
      ProgressBar progress, SeekBar seekBar, SeekBar seekBarExoplayer, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUsername = clUsername;
    this.imgBackward = imgBackward;
    this.imgBg = imgBg;
    this.imgDecrease = imgDecrease;
    this.imgDown = imgDown;
    this.imgForward = imgForward;
    this.imgIncrease = imgIncrease;
    this.imgPlay = imgPlay;
    this.imgPodcast = imgPodcast;
    this.llStreamPaused = llStreamPaused;
    this.llStreamPlayed = llStreamPlayed;
    this.progress = progress;
    this.seekBar = seekBar;
    this.seekBarExoplayer = seekBarExoplayer;
    this.textTitle = textTitle;
  }

  @NonNull
  public static PodcastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PodcastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the root is added to parent; parent may be null.
    return ViewDataBinding.<PodcastFragmentBinding>inflateInternal(inflater, R.layout.podcast_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static PodcastFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PodcastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the same layout with no parent and leaves it unattached.
    return ViewDataBinding.<PodcastFragmentBinding>inflateInternal(inflater, R.layout.podcast_fragment, null, false, component);
  }

  public static PodcastFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated podcast_fragment tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PodcastFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the lookup to podcast_fragment, which makes the cast valid.
    return (PodcastFragmentBinding)bind(component, view, R.layout.podcast_fragment);
  }
}
