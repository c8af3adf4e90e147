/*
 * Holds typed references to the views of the my_hub_fragment layout, so callers reach them through
 * fields instead of repeated lookups. Callers either call inflate, which builds the layout from
 * R.layout.my_hub_fragment and hands its root to bind, or call bind directly on a root they
 * already have. bind looks up each required child by its R.id value in a fixed order. If all are
 * found, it passes them to the private constructor, which stores them in final fields. If any
 * lookup fails, no instance is built and a NullPointerException naming the first absent ID is
 * thrown.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralemex.compassionuk.R;
import com.bralemex.compassionuk.utils.OnlyVerticalSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class MyHubFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is typed as RelativeLayout because bind
   * casts the view it receives to that class, so the layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clHero;

  @NonNull
  public final ConstraintLayout clHeroDyanamic;

  /**
   * Unlike its neighbours, this is not a View but a nested binding. It is built by
   * StaticHeroLayoutBinding.bind from the view found under R.id.clHeroStatic, so that layout's
   * views are reached through this object.
   */
  @NonNull
  public final StaticHeroLayoutBinding clHeroStatic;

  /**
   * Field names are camel-cased from the layout IDs, so this one comes from
   * R.id.collapsing_toolbar; mainContent and tabLayout follow the same rule from main_content and
   * tab_layout.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CardView cvGiftAid;

  @NonNull
  public final CardView cvHero;

  @NonNull
  public final CardView cvLogin;

  @NonNull
  public final CardView cvNewSponsorship;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCloseVolume;

  @NonNull
  public final ImageView imgDecrease;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final ImageView imgHero;

  @NonNull
  public final ImageView imgIncrease;

  @NonNull
  public final ImageView imgNoti;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final ImageView imgPodcastCancel;

  @NonNull
  public final ImageView imgPodcastPlayPause;

  @NonNull
  public final ImageView imgPodcastVolume;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final LinearLayout llBlogs;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llCompassionAppeals;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llData1;

  @NonNull
  public final LinearLayout llDataSpons;

  /**
   * Field types follow the element in the layout, not the prefix of the name. llDesc and llDesc1
   * are ConstraintLayouts, llHero is a RelativeLayout and rlImage is a LinearLayout, so casts or
   * layout params chosen by prefix would not match.
   */
  @NonNull
  public final ConstraintLayout llDesc;

  @NonNull
  public final ConstraintLayout llDesc1;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final RelativeLayout llHero;

  @NonNull
  public final LinearLayout llHeroDesc;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llImage1;

  @NonNull
  public final LinearLayout llImageSpons;

  @NonNull
  public final LinearLayout llInstagram;

  @NonNull
  public final LinearLayout llMainHub;

  @NonNull
  public final LinearLayout llNews;

  @NonNull
  public final LinearLayout llPodcast;

  @NonNull
  public final LinearLayout llPrayers;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTellMeMore;

  @NonNull
  public final LinearLayout llVideos;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final LottieAnimationView lottieLeftAppeal;

  @NonNull
  public final LottieAnimationView lottieLeftInstagram;

  /**
   * A descendant of rootView found by ID, not the root itself; the root is the RelativeLayout held
   * in rootView.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout rlImage;

  @NonNull
  public final RelativeLayout rlNewSponsorship;

  @NonNull
  public final RelativeLayout rlNoti;

  @NonNull
  public final RelativeLayout rlPodcast;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvBlog;

  @NonNull
  public final RecyclerView rvCompassionAppeal;

  @NonNull
  public final RecyclerView rvInstagram;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final RecyclerView rvPodcast;

  @NonNull
  public final RecyclerView rvPrayers;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final RecyclerView rvnewSponsorship;

  @NonNull
  public final NestedScrollView scrollMain;

  @NonNull
  public final SeekBar seekBarVolume;

  @NonNull
  public final ShimmerFrameLayout shimmerViewHero;

  @NonNull
  public final ShimmerFrameLayout shimmerViewMain;

  /**
   * Typed with the app's own OnlyVerticalSwipeRefreshLayout class, so the element under
   * R.id.swipeHome must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final OnlyVerticalSwipeRefreshLayout swipeHome;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textAllBlog;

  @NonNull
  public final TextView textAllPodcast;

  @NonNull
  public final TextView textBadgeCount;

  @NonNull
  public final TextView textDescSponsorship;

  @NonNull
  public final TextView textFeedback;

  @NonNull
  public final TextView textFeedbackDesc;

  @NonNull
  public final TextView textGiftAid;

  @NonNull
  public final TextView textHero;

  @NonNull
  public final TextView textHeroDesc;

  @NonNull
  public final TextView textLoginDesc;

  @NonNull
  public final TextView textPodcastTitle;

  @NonNull
  public final TextView textSeeAllNews;

  @NonNull
  public final TextView textSeeAllVideo;

  @NonNull
  public final TextView textSellAllPrayers;

  @NonNull
  public final TextView textTellMeMore;

  @NonNull
  public final TextView textTitleSponsorship;

  /**
   * Typed as a plain View, so callers get only the base View methods unless they cast it.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it does no null
   * checks and relies on bind for them. Parameters are positional and many share a type, so
   * swapping two of the same type in the call would still compile and store the wrong view in each
   * field.
   */
  private MyHubFragmentBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout clHero, @NonNull ConstraintLayout clHeroDyanamic,
      @NonNull StaticHeroLayoutBinding clHeroStatic,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CardView cvGiftAid,
      @NonNull CardView cvHero, @NonNull CardView cvLogin, @NonNull CardView cvNewSponsorship,
      @NonNull ImageView imgBack, @NonNull ImageView imgCloseVolume, @NonNull ImageView imgDecrease,
      @NonNull ImageView imgExpand, @NonNull ImageView imgHero, @NonNull ImageView imgIncrease,
      @NonNull ImageView imgNoti, @NonNull ImageView imgPlus, @NonNull ImageView imgPodcastCancel,
      @NonNull ImageView imgPodcastPlayPause, @NonNull ImageView imgPodcastVolume,
      @NonNull ImageView imgTitle, @NonNull ImageView imgType, @NonNull LinearLayout llBlogs,
      @NonNull LinearLayout llCall, @NonNull LinearLayout llCompassionAppeals,
      @NonNull LinearLayout llData, @NonNull LinearLayout llData1,
      @NonNull LinearLayout llDataSpons, @NonNull ConstraintLayout llDesc,
      @NonNull ConstraintLayout llDesc1, @NonNull LinearLayout llFeedback,
      @NonNull RelativeLayout llHero, @NonNull LinearLayout llHeroDesc,
      @NonNull LinearLayout llImage, @NonNull LinearLayout llImage1,
      @NonNull LinearLayout llImageSpons, @NonNull LinearLayout llInstagram,
      @NonNull LinearLayout llMainHub, @NonNull LinearLayout llNews,
      @NonNull LinearLayout llPodcast, @NonNull LinearLayout llPrayers, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llTellMeMore, @NonNull LinearLayout llVideos,
      @NonNull LinearLayout llVolume, @NonNull LottieAnimationView lottieLeftAppeal,
      @NonNull LottieAnimationView lottieLeftInstagram, @NonNull CoordinatorLayout mainContent,
      @NonNull LinearLayout rlImage, @NonNull RelativeLayout rlNewSponsorship,
      @NonNull RelativeLayout rlNoti, @NonNull RelativeLayout rlPodcast,
      @NonNull RelativeLayout rlToolbar, @NonNull RecyclerView rvBlog,
      @NonNull RecyclerView rvCompassionAppeal, @NonNull RecyclerView rvInstagram,
      @NonNull RecyclerView rvMain, @NonNull RecyclerView rvNews, @NonNull RecyclerView rvPodcast,
      @NonNull RecyclerView rvPrayers, @NonNull RecyclerView rvVideos,
      @NonNull RecyclerView rvnewSponsorship, @NonNull NestedScrollView scrollMain,
      @NonNull SeekBar seekBarVolume, @NonNull ShimmerFrameLayout shimmerViewHero,
      @NonNull ShimmerFrameLayout shimmerViewMain,
      @NonNull OnlyVerticalSwipeRefreshLayout swipeHome, @NonNull TabLayout tabLayout,
      @NonNull TextView textAction, @NonNull TextView textAllBlog, @NonNull TextView textAllPodcast,
      @NonNull TextView textBadgeCount, @NonNull TextView textDescSponsorship,
      @NonNull TextView textFeedback, @NonNull TextView textFeedbackDesc,
      @NonNull TextView textGiftAid, @NonNull TextView textHero, @NonNull TextView textHeroDesc,
      @NonNull TextView textLoginDesc, @NonNull TextView textPodcastTitle,
      @NonNull TextView textSeeAllNews, @NonNull TextView textSeeAllVideo,
      @NonNull TextView textSellAllPrayers, @NonNull TextView textTellMeMore,
      @NonNull TextView textTitleSponsorship, @NonNull View view1) {
    // Plain reference assignments. The fields point at the same view objects that sit in the
    // inflated tree, so changes made through them show on screen.
    this.rootView = rootView;
    this.appbar = appbar;
    this.clHero = clHero;
    this.clHeroDyanamic = clHeroDyanamic;
    // Stores the nested binding object, not the included view it was built from.
    this.clHeroStatic = clHeroStatic;
    this.collapsingToolbar = collapsingToolbar;
    this.cvGiftAid = cvGiftAid;
    this.cvHero = cvHero;
    this.cvLogin = cvLogin;
    this.cvNewSponsorship = cvNewSponsorship;
    this.imgBack = imgBack;
    this.imgCloseVolume = imgCloseVolume;
    this.imgDecrease = imgDecrease;
    this.imgExpand = imgExpand;
    this.imgHero = imgHero;
    this.imgIncrease = imgIncrease;
    this.imgNoti = imgNoti;
    this.imgPlus = imgPlus;
    this.imgPodcastCancel = imgPodcastCancel;
    this.imgPodcastPlayPause = imgPodcastPlayPause;
    this.imgPodcastVolume = imgPodcastVolume;
    this.imgTitle = imgTitle;
    this.imgType = imgType;
    this.llBlogs = llBlogs;
    this.llCall = llCall;
    this.llCompassionAppeals = llCompassionAppeals;
    this.llData = llData;
    this.llData1 = llData1;
    this.llDataSpons = llDataSpons;
    this.llDesc = llDesc;
    this.llDesc1 = llDesc1;
    this.llFeedback = llFeedback;
    this.llHero = llHero;
    this.llHeroDesc = llHeroDesc;
    this.llImage = llImage;
    this.llImage1 = llImage1;
    this.llImageSpons = llImageSpons;
    this.llInstagram = llInstagram;
    this.llMainHub = llMainHub;
    this.llNews = llNews;
    this.llPodcast = llPodcast;
    this.llPrayers = llPrayers;
    this.llTab = llTab;
    this.llTellMeMore = llTellMeMore;
    this.llVideos = llVideos;
    this.llVolume = llVolume;
    this.lottieLeftAppeal = lottieLeftAppeal;
    this.lottieLeftInstagram = lottieLeftInstagram;
    this.mainContent = mainContent;
    this.rlImage = rlImage;
    this.rlNewSponsorship = rlNewSponsorship;
    this.rlNoti = rlNoti;
    this.rlPodcast = rlPodcast;
    this.rlToolbar = rlToolbar;
    this.rvBlog = rvBlog;
    this.rvCompassionAppeal = rvCompassionAppeal;
    this.rvInstagram = rvInstagram;
    this.rvMain = rvMain;
    this.rvNews = rvNews;
    this.rvPodcast = rvPodcast;
    this.rvPrayers = rvPrayers;
    this.rvVideos = rvVideos;
    this.rvnewSponsorship = rvnewSponsorship;
    this.scrollMain = scrollMain;
    this.seekBarVolume = seekBarVolume;
    this.shimmerViewHero = shimmerViewHero;
    this.shimmerViewMain = shimmerViewMain;
    this.swipeHome = swipeHome;
    this.tabLayout = tabLayout;
    this.textAction = textAction;
    this.textAllBlog = textAllBlog;
    this.textAllPodcast = textAllPodcast;
    this.textBadgeCount = textBadgeCount;
    this.textDescSponsorship = textDescSponsorship;
    this.textFeedback = textFeedback;
    this.textFeedbackDesc = textFeedbackDesc;
    this.textGiftAid = textGiftAid;
    this.textHero = textHero;
    this.textHeroDesc = textHeroDesc;
    this.textLoginDesc = textLoginDesc;
    this.textPodcastTitle = textPodcastTitle;
    this.textSeeAllNews = textSeeAllNews;
    this.textSeeAllVideo = textSeeAllVideo;
    this.textSellAllPrayers = textSellAllPrayers;
    this.textTellMeMore = textTellMeMore;
    this.textTitleSponsorship = textTitleSponsorship;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, narrowed to RelativeLayout; repeated calls give the
    // same instance.
    return rootView;
  }

  @NonNull
  public static MyHubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment. Because LayoutInflater needs a parent to turn the
    // root's layout_ attributes into layout params, the root comes back without them and the
    // caller attaches it later.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates my_hub_fragment and binds it. parent may be null only when attachToParent is false;
   * with attachToParent true and a null parent, the parent.addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static MyHubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller asks to attach. LayoutInflater.inflate
    // returns the parent instead of the new view when it attaches, and bind needs the layout's own
    // root. parent still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.my_hub_fragment, parent, false);
    // Attaching by hand after inflation gives the same tree as attachToRoot true, while root keeps
    // pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is absent, the exception is thrown after
    // the new subtree has already been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an existing root, such as one inflated elsewhere. Each required view is
   * searched for below rootView in declaration order, and the first one missing stops the search
   * and leads to the exception at the end. The root itself must be a RelativeLayout, or the cast
   * in the return throws ClassCastException.
   */
  @NonNull
  public static MyHubFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed, which the code after the block turns into a name.
    int id;
    // A labelled block used as a forward jump: each failed lookup breaks out of it and skips the
    // return, while a full pass returns from inside it. The block ends in that return, so the code
    // after it runs only on failure.
    missingId: {
      // Each step sets id before looking up, so a break leaves the right value.
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing matches or when rootView is not a ViewGroup.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.clHero;
      ConstraintLayout clHero = ViewBindings.findChildViewById(rootView, id);
      if (clHero == null) {
        break missingId;
      }

      id = R.id.clHeroDyanamic;
      ConstraintLayout clHeroDyanamic = ViewBindings.findChildViewById(rootView, id);
      if (clHeroDyanamic == null) {
        break missingId;
      }

      id = R.id.clHeroStatic;
      // Looked up as a plain View because it is the root of an included layout;
      // StaticHeroLayoutBinding.bind below resolves that layout's own children.
      View clHeroStatic = ViewBindings.findChildViewById(rootView, id);
      if (clHeroStatic == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If StaticHeroLayoutBinding.bind throws, that exception
      // leaves this method directly, bypassing the missingId handling, and no view after
      // clHeroStatic is checked.
      StaticHeroLayoutBinding binding_clHeroStatic = StaticHeroLayoutBinding.bind(clHeroStatic);

      // The ID is snake case while the field is camel case, so renaming either side means updating
      // this R.id reference by hand.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.cvGiftAid;
      CardView cvGiftAid = ViewBindings.findChildViewById(rootView, id);
      if (cvGiftAid == null) {
        break missingId;
      }

      id = R.id.cvHero;
      CardView cvHero = ViewBindings.findChildViewById(rootView, id);
      if (cvHero == null) {
        break missingId;
      }

      id = R.id.cvLogin;
      CardView cvLogin = ViewBindings.findChildViewById(rootView, id);
      if (cvLogin == null) {
        break missingId;
      }

      id = R.id.cvNewSponsorship;
      CardView cvNewSponsorship = ViewBindings.findChildViewById(rootView, id);
      if (cvNewSponsorship == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCloseVolume;
      ImageView imgCloseVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseVolume == null) {
        break missingId;
      }

      id = R.id.imgDecrease;
      ImageView imgDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imgDecrease == null) {
        break missingId;
      }

      id = R.id.imgExpand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.imgHero;
      ImageView imgHero = ViewBindings.findChildViewById(rootView, id);
      if (imgHero == null) {
        break missingId;
      }

      id = R.id.imgIncrease;
      ImageView imgIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imgIncrease == null) {
        break missingId;
      }

      id = R.id.imgNoti;
      ImageView imgNoti = ViewBindings.findChildViewById(rootView, id);
      if (imgNoti == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.imgPodcastCancel;
      ImageView imgPodcastCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgPodcastCancel == null) {
        break missingId;
      }

      id = R.id.imgPodcastPlayPause;
      ImageView imgPodcastPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPodcastPlayPause == null) {
        break missingId;
      }

      id = R.id.imgPodcastVolume;
      ImageView imgPodcastVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgPodcastVolume == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.llBlogs;
      LinearLayout llBlogs = ViewBindings.findChildViewById(rootView, id);
      if (llBlogs == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llCompassionAppeals;
      LinearLayout llCompassionAppeals = ViewBindings.findChildViewById(rootView, id);
      if (llCompassionAppeals == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llData1;
      LinearLayout llData1 = ViewBindings.findChildViewById(rootView, id);
      if (llData1 == null) {
        break missingId;
      }

      id = R.id.llDataSpons;
      LinearLayout llDataSpons = ViewBindings.findChildViewById(rootView, id);
      if (llDataSpons == null) {
        break missingId;
      }

      id = R.id.llDesc;
      // findChildViewById casts to the requested type without checking. If a different element
      // class sits under this ID, the result is a ClassCastException on this assignment rather
      // than the missing-view error.
      ConstraintLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.llDesc1;
      ConstraintLayout llDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (llDesc1 == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llHero;
      RelativeLayout llHero = ViewBindings.findChildViewById(rootView, id);
      if (llHero == null) {
        break missingId;
      }

      id = R.id.llHeroDesc;
      LinearLayout llHeroDesc = ViewBindings.findChildViewById(rootView, id);
      if (llHeroDesc == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.llImage1;
      LinearLayout llImage1 = ViewBindings.findChildViewById(rootView, id);
      if (llImage1 == null) {
        break missingId;
      }

      id = R.id.llImageSpons;
      LinearLayout llImageSpons = ViewBindings.findChildViewById(rootView, id);
      if (llImageSpons == null) {
        break missingId;
      }

      id = R.id.llInstagram;
      LinearLayout llInstagram = ViewBindings.findChildViewById(rootView, id);
      if (llInstagram == null) {
        break missingId;
      }

      id = R.id.llMainHub;
      LinearLayout llMainHub = ViewBindings.findChildViewById(rootView, id);
      if (llMainHub == null) {
        break missingId;
      }

      id = R.id.llNews;
      LinearLayout llNews = ViewBindings.findChildViewById(rootView, id);
      if (llNews == null) {
        break missingId;
      }

      id = R.id.llPodcast;
      LinearLayout llPodcast = ViewBindings.findChildViewById(rootView, id);
      if (llPodcast == null) {
        break missingId;
      }

      id = R.id.llPrayers;
      LinearLayout llPrayers = ViewBindings.findChildViewById(rootView, id);
      if (llPrayers == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.llTellMeMore;
      LinearLayout llTellMeMore = ViewBindings.findChildViewById(rootView, id);
      if (llTellMeMore == null) {
        break missingId;
      }

      id = R.id.llVideos;
      LinearLayout llVideos = ViewBindings.findChildViewById(rootView, id);
      if (llVideos == null) {
        break missingId;
      }

      id = R.id.llVolume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.lottieLeftAppeal;
      LottieAnimationView lottieLeftAppeal = ViewBindings.findChildViewById(rootView, id);
      if (lottieLeftAppeal == null) {
        break missingId;
      }

      id = R.id.lottieLeftInstagram;
      LottieAnimationView lottieLeftInstagram = ViewBindings.findChildViewById(rootView, id);
      if (lottieLeftInstagram == null) {
        break missingId;
      }

      id = R.id.main_content;
      // The search covers all descendants, not just direct children, so this CoordinatorLayout may
      // sit at any depth under the root.
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.rlImage;
      LinearLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rlNewSponsorship;
      RelativeLayout rlNewSponsorship = ViewBindings.findChildViewById(rootView, id);
      if (rlNewSponsorship == null) {
        break missingId;
      }

      id = R.id.rlNoti;
      RelativeLayout rlNoti = ViewBindings.findChildViewById(rootView, id);
      if (rlNoti == null) {
        break missingId;
      }

      id = R.id.rlPodcast;
      RelativeLayout rlPodcast = ViewBindings.findChildViewById(rootView, id);
      if (rlPodcast == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rvBlog;
      RecyclerView rvBlog = ViewBindings.findChildViewById(rootView, id);
      if (rvBlog == null) {
        break missingId;
      }

      id = R.id.rvCompassionAppeal;
      RecyclerView rvCompassionAppeal = ViewBindings.findChildViewById(rootView, id);
      if (rvCompassionAppeal == null) {
        break missingId;
      }

      id = R.id.rvInstagram;
      RecyclerView rvInstagram = ViewBindings.findChildViewById(rootView, id);
      if (rvInstagram == null) {
        break missingId;
      }

      id = R.id.rvMain;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      // Every check has this shape. For example, if all views up to rvMain are present but rvMain
      // is not, the earlier lookups pass, id becomes R.id.rvMain, and the null check breaks. The
      // views after it are never searched, and the message names rvMain only.
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.rvNews;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.rvPodcast;
      RecyclerView rvPodcast = ViewBindings.findChildViewById(rootView, id);
      if (rvPodcast == null) {
        break missingId;
      }

      id = R.id.rvPrayers;
      RecyclerView rvPrayers = ViewBindings.findChildViewById(rootView, id);
      if (rvPrayers == null) {
        break missingId;
      }

      id = R.id.rvVideos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.rvnewSponsorship;
      // The field, parameter and R.id name all use this exact spelling with a lower-case n, so
      // they must change together.
      RecyclerView rvnewSponsorship = ViewBindings.findChildViewById(rootView, id);
      if (rvnewSponsorship == null) {
        break missingId;
      }

      id = R.id.scrollMain;
      NestedScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      id = R.id.seekBarVolume;
      SeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.shimmerViewHero;
      ShimmerFrameLayout shimmerViewHero = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewHero == null) {
        break missingId;
      }

      id = R.id.shimmerViewMain;
      ShimmerFrameLayout shimmerViewMain = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewMain == null) {
        break missingId;
      }

      id = R.id.swipeHome;
      // The requested type is the app's own class, so the same unchecked-cast rule as for llDesc
      // applies.
      OnlyVerticalSwipeRefreshLayout swipeHome = ViewBindings.findChildViewById(rootView, id);
      if (swipeHome == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Comes from R.id.tab_layout; the field and parameter use the camel-case form tabLayout.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textAction;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = R.id.textAllBlog;
      TextView textAllBlog = ViewBindings.findChildViewById(rootView, id);
      if (textAllBlog == null) {
        break missingId;
      }

      id = R.id.textAllPodcast;
      TextView textAllPodcast = ViewBindings.findChildViewById(rootView, id);
      if (textAllPodcast == null) {
        break missingId;
      }

      id = R.id.textBadgeCount;
      TextView textBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (textBadgeCount == null) {
        break missingId;
      }

      id = R.id.textDescSponsorship;
      TextView textDescSponsorship = ViewBindings.findChildViewById(rootView, id);
      if (textDescSponsorship == null) {
        break missingId;
      }

      id = R.id.textFeedback;
      TextView textFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textFeedback == null) {
        break missingId;
      }

      id = R.id.textFeedbackDesc;
      TextView textFeedbackDesc = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackDesc == null) {
        break missingId;
      }

      id = R.id.textGiftAid;
      TextView textGiftAid = ViewBindings.findChildViewById(rootView, id);
      if (textGiftAid == null) {
        break missingId;
      }

      id = R.id.textHero;
      TextView textHero = ViewBindings.findChildViewById(rootView, id);
      if (textHero == null) {
        break missingId;
      }

      id = R.id.textHeroDesc;
      TextView textHeroDesc = ViewBindings.findChildViewById(rootView, id);
      if (textHeroDesc == null) {
        break missingId;
      }

      id = R.id.textLoginDesc;
      TextView textLoginDesc = ViewBindings.findChildViewById(rootView, id);
      if (textLoginDesc == null) {
        break missingId;
      }

      id = R.id.textPodcastTitle;
      TextView textPodcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPodcastTitle == null) {
        break missingId;
      }

      id = R.id.textSeeAllNews;
      TextView textSeeAllNews = ViewBindings.findChildViewById(rootView, id);
      if (textSeeAllNews == null) {
        break missingId;
      }

      id = R.id.textSeeAllVideo;
      TextView textSeeAllVideo = ViewBindings.findChildViewById(rootView, id);
      if (textSeeAllVideo == null) {
        break missingId;
      }

      id = R.id.textSellAllPrayers;
      TextView textSellAllPrayers = ViewBindings.findChildViewById(rootView, id);
      if (textSellAllPrayers == null) {
        break missingId;
      }

      id = R.id.textTellMeMore;
      TextView textTellMeMore = ViewBindings.findChildViewById(rootView, id);
      if (textTellMeMore == null) {
        break missingId;
      }

      id = R.id.textTitleSponsorship;
      TextView textTitleSponsorship = ViewBindings.findChildViewById(rootView, id);
      if (textTitleSponsorship == null) {
        break missingId;
      }

      id = R.id.view1;
      // Last lookup; reaching the return below means every required ID was found under the root.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is only cast here, so a root of another class passes every lookup and then fails
      // with ClassCastException. The arguments follow the constructor's parameter order exactly,
      // with the nested binding passed in place of the raw clHeroStatic view.
      return new MyHubFragmentBinding((RelativeLayout) rootView, appbar, clHero, clHeroDyanamic,
          binding_clHeroStatic, collapsingToolbar, cvGiftAid, cvHero, cvLogin, cvNewSponsorship,
          imgBack, imgCloseVolume, imgDecrease, imgExpand, imgHero, imgIncrease, imgNoti, imgPlus,
          imgPodcastCancel, imgPodcastPlayPause, imgPodcastVolume, imgTitle, imgType, llBlogs,
          llCall, llCompassionAppeals, llData, llData1, llDataSpons, llDesc, llDesc1, llFeedback,
          llHero, llHeroDesc, llImage, llImage1, llImageSpons, llInstagram, llMainHub, llNews,
          llPodcast, llPrayers, llTab, llTellMeMore, llVideos, llVolume, lottieLeftAppeal,
          lottieLeftInstagram, mainContent, rlImage, rlNewSponsorship, rlNoti, rlPodcast, rlToolbar,
          rvBlog, rvCompassionAppeal, rvInstagram, rvMain, rvNews, rvPodcast, rvPrayers, rvVideos,
          rvnewSponsorship, scrollMain, seekBarVolume, shimmerViewHero, shimmerViewMain, swipeHome,
          tabLayout, textAction, textAllBlog, textAllPodcast, textBadgeCount, textDescSponsorship,
          textFeedback, textFeedbackDesc, textGiftAid, textHero, textHeroDesc, textLoginDesc,
          textPodcastTitle, textSeeAllNews, textSeeAllVideo, textSellAllPrayers, textTellMeMore,
          textTitleSponsorship, view1);
    }
    // Only reached through a break, so id holds the view that was not found. getResourceName gives
    // the full "package:type/entry" form. For example, if the app bar were absent, the message
    // would end in "com.bralemex.compassionuk:id/appbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the @NonNull contract of bind and both inflate methods
    // holds: callers get either a complete binding or none. Only the first missing ID is reported,
    // even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
