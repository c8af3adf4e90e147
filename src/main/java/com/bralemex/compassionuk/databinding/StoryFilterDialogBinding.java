/*
 * Binds the story_filter_dialog layout: a RelativeLayout root that also serves as popupBg, a
 * LinearLayout popup_element and a RecyclerView rvFilter. inflate creates the view tree and hands
 * it to bind. bind finds the two children by id and throws a NullPointerException naming the first
 * one that is missing.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class StoryFilterDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout popupBg;

  @NonNull
  public final LinearLayout popupElement;

  @NonNull
  public final RecyclerView rvFilter;

  private StoryFilterDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout popupBg, @NonNull LinearLayout popupElement,
      @NonNull RecyclerView rvFilter) {
    this.rootView = rootView;
    // popupBg and rootView hold the same view.
    this.popupBg = popupBg;
    this.popupElement = popupElement;
    this.rvFilter = rvFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by hand so bind receives this
    // layout's root.
    View root = inflater.inflate(R.layout.story_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly by cast and is not searched for by id.
      RelativeLayout popupBg = (RelativeLayout) rootView;

      // popup_element is checked before rvFilter, so if both are absent the message names
      // popup_element.
      id = R.id.popup_element;
      LinearLayout popupElement = ViewBindings.findChildViewById(rootView, id);
      if (popupElement == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      return new StoryFilterDialogBinding((RelativeLayout) rootView, popupBg, popupElement, rvFilter
          );
    }
    // Resource name of the id left by the break, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
