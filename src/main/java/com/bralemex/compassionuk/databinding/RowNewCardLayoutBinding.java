/*
 * Holds direct references to the views of row_new_card_layout, found by id without data binding.
 * inflate always inflates without attaching, adds the root to the parent itself when asked, and
 * then hands the root to bind. bind looks up each required child in turn and either builds the
 * holder or throws an exception that names the first id it could not find.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowNewCardLayoutBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardNewBadge;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final RelativeLayout rlImage;

  private RowNewCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardNewBadge, @NonNull ImageView imgCard,
      @NonNull RelativeLayout rlImage) {
    this.rootView = rootView;
    this.cardNewBadge = cardNewBadge;
    this.imgCard = imgCard;
    this.rlImage = rlImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still takes the parent's layout params, and the explicit
    // addView then attaches; so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_new_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path, with id still holding the
    // id that failed.
    missingId: {
      id = R.id.cardNewBadge;
      TextView cardNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (cardNewBadge == null) {
        break missingId;
      }

      id = R.id.imgCard;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.rlImage;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new RowNewCardLayoutBinding((ConstraintLayout) rootView, cardNewBadge, imgCard,
          rlImage);
    }
    // Example: if imgCard is absent, id is R.id.imgCard and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
