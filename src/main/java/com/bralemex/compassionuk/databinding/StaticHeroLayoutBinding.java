/*
 * Holds typed references to the views of the static_hero_layout layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and then calls bind, which looks up each required
 * child by id in a fixed order. bind either returns a fully populated binding or throws, naming
 * the first id it did not find. The instance never changes after construction, and getRoot returns
 * the same view that bind received.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class StaticHeroLayoutBinding implements ViewBinding {
  /**
   * The same object as clMain; both refer to the layout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills it by casting the root view itself.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView imgHero;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llCallToAction;

  @NonNull
  public final LinearLayout llTellMeMore;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlRefresh;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textHero;

  @NonNull
  public final TextView textHeroDesc;

  /**
   * Private so that instances come only from bind, which has already checked every view argument
   * for null.
   */
  private StaticHeroLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView imgHero, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llCallToAction, @NonNull LinearLayout llTellMeMore,
      @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlRefresh,
      @NonNull TextView textAction, @NonNull TextView textHero, @NonNull TextView textHeroDesc) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.imgHero = imgHero;
    this.llCall = llCall;
    this.llCallToAction = llCallToAction;
    this.llTellMeMore = llTellMeMore;
    this.rlImage = rlImage;
    this.rlRefresh = rlRefresh;
    this.textAction = textAction;
    this.textHero = textHero;
    this.textHeroDesc = textHeroDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticHeroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaticHeroLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and the view is added by hand afterwards,
    // so bind always receives the layout's own root rather than the parent. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.static_hero_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticHeroLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id before searching, so a break leaves id holding the
    // missing view's id for the error message after the block.
    missingId: {
      // The root itself becomes clMain; the cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.imgHero;
      // findChildViewById searches the children of rootView, not rootView itself.
      ImageView imgHero = ViewBindings.findChildViewById(rootView, id);
      if (imgHero == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llCallToAction;
      LinearLayout llCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (llCallToAction == null) {
        break missingId;
      }

      id = R.id.llTellMeMore;
      LinearLayout llTellMeMore = ViewBindings.findChildViewById(rootView, id);
      if (llTellMeMore == null) {
        break missingId;
      }

      id = R.id.rlImage;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rlRefresh;
      RelativeLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.textAction;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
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

      // Reached only when all nine lookups succeeded; rootView is cast again for the private root
      // field.
      return new StaticHeroLayoutBinding((ConstraintLayout) rootView, clMain, imgHero, llCall,
          llCallToAction, llTellMeMore, rlImage, rlRefresh, textAction, textHero, textHeroDesc);
    }
    // Turns the numeric id into its resource name in package:type/entry form so that the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
