/*
 * Exposes the 22 views of the youtube_blog_fragment layout as public final fields, and provides
 * static inflate and bind entry points for that layout. Every inflate overload ends in
 * inflateInternal with R.layout.youtube_blog_fragment, and every bind overload in
 * ViewDataBinding.bind. Overloads without a component argument pass DataBindingUtil's default
 * component. A subclass sets the fields once through the protected constructor, and they are final
 * afterwards.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralemex.compassionuk.R;

public abstract class YoutubeBlogFragmentBinding extends ViewDataBinding {
  /**
   * Fields appear in alphabetical order of name, from clMain to videoContainer, matching the
   * constructor's parameters.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final CardView cvGift;

  @NonNull
  public final CardView cvLetter;

  @NonNull
  public final ImageView imageVideo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout llBlog;

  /**
   * Declared as a TextView, so only text-view methods apply, whatever the prefix suggests.
   */
  @NonNull
  public final TextView llWriteLetter;

  @NonNull
  public final RelativeLayout rlLoved;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvStories;

  /**
   * A NestedScrollView, so scrolling content inside it can cooperate with nested scrolling
   * children such as rvStories.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textBlogTitle;

  @NonNull
  public final TextView textDiscover;

  @NonNull
  public final TextView textGift;

  @NonNull
  public final TextView textLoved;

  @NonNull
  public final TextView textPostedBy;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView textTitle;

  /**
   * A FrameLayout, so a child view can be placed into it at run time.
   */
  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Takes all 22 views in alphabetical order of name. A subclass must pass each one in exactly
   * this position, because two adjacent parameters of the same type, such as the two CardViews,
   * would be swapped without any compile error.
   */
  protected YoutubeBlogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, CardView cvGift, CardView cvLetter, ImageView imageVideo,
      ImageView imgBack, ImageView imgPlay, ImageView imgShare, LinearLayout llBlog,
      TextView llWriteLetter, RelativeLayout rlLoved, RelativeLayout rlShare,
      RelativeLayout rlToolbar, RecyclerView rvStories, NestedScrollView scrollView,
      TextView textBlogTitle, TextView textDiscover, TextView textGift, TextView textLoved,
      TextView textPostedBy, TextView textSubTitle, TextView textTitle,
      FrameLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.cvGift = cvGift;
    this.cvLetter = cvLetter;
    this.imageVideo = imageVideo;
    this.imgBack = imgBack;
    this.imgPlay = imgPlay;
    this.imgShare = imgShare;
    this.llBlog = llBlog;
    this.llWriteLetter = llWriteLetter;
    this.rlLoved = rlLoved;
    this.rlShare = rlShare;
    this.rlToolbar = rlToolbar;
    this.rvStories = rvStories;
    this.scrollView = scrollView;
    this.textBlogTitle = textBlogTitle;
    this.textDiscover = textDiscover;
    this.textGift = textGift;
    this.textLoved = textLoved;
    this.textPostedBy = textPostedBy;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
    this.videoContainer = videoContainer;
  }

  /**
   * With attachToRoot true the layout joins root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static YoutubeBlogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the blog layout through the given component and returns this binding type.
   */
  @NonNull
  @Deprecated
  public static YoutubeBlogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<YoutubeBlogFragmentBinding>inflateInternal(inflater, R.layout.youtube_blog_fragment, root, attachToRoot, component);
  }

  /**
   * The returned root has no parent, so the caller must add it to a container.
   */
  @NonNull
  public static YoutubeBlogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with a null parent, using the given component.
   */
  @NonNull
  @Deprecated
  public static YoutubeBlogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<YoutubeBlogFragmentBinding>inflateInternal(inflater, R.layout.youtube_blog_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, using the default component.
   */
  public static YoutubeBlogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds by this layout's id and casts the result, so the view should come from this layout.
   */
  @Deprecated
  public static YoutubeBlogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (YoutubeBlogFragmentBinding)bind(component, view, R.layout.youtube_blog_fragment);
  }
}
