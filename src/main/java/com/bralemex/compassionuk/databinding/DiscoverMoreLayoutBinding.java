/*
 * Binds the discover_more_layout layout through view binding: a LinearLayout root holding a
 * details container, a RecyclerView and a contact-us TextView. inflate never lets the inflater
 * attach, adds the root to parent itself when attachToParent is set, and passes it to bind. bind
 * looks up llDetails, rvDiscoverMore and textContactUs in that order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class DiscoverMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested container view, distinct from the root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final RecyclerView rvDiscoverMore;

  @NonNull
  public final TextView textContactUs;

  private DiscoverMoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDetails,
      @NonNull RecyclerView rvDiscoverMore, @NonNull TextView textContactUs) {
    this.rootView = rootView;
    this.llDetails = llDetails;
    this.rvDiscoverMore = rvDiscoverMore;
    this.textContactUs = textContactUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverMoreLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.rvDiscoverMore;
      // The lookup is generic, so the result is typed by the variable it is assigned to; a view of
      // another class at this id would fail here with ClassCastException.
      RecyclerView rvDiscoverMore = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscoverMore == null) {
        break missingId;
      }

      id = R.id.textContactUs;
      TextView textContactUs = ViewBindings.findChildViewById(rootView, id);
      if (textContactUs == null) {
        break missingId;
      }

      return new DiscoverMoreLayoutBinding((LinearLayout) rootView, llDetails, rvDiscoverMore,
          textContactUs);
    }
    // Reached only through a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
