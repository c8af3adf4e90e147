/*
 * Binds the dialog_replace_draft layout through view binding: a LinearLayout root with delete,
 * replace and title TextViews. The inflate overloads always inflate without attaching, optionally
 * add the view to parent themselves, and then go through bind. bind checks the three children in a
 * fixed order and throws on the first one it cannot find.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class DialogReplaceDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textReplace;

  @NonNull
  public final TextView textTitle;

  private DialogReplaceDraftBinding(@NonNull LinearLayout rootView, @NonNull TextView textDelete,
      @NonNull TextView textReplace, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textDelete = textDelete;
    this.textReplace = textReplace;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReplaceDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReplaceDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; if attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_replace_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReplaceDraftBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.textDelete;
      // findChildViewById searches below the root, so the root's own id never counts as a match.
      TextView textDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.textReplace;
      TextView textReplace = ViewBindings.findChildViewById(rootView, id);
      if (textReplace == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogReplaceDraftBinding((LinearLayout) rootView, textDelete, textReplace,
          textTitle);
    }
    // For example, if textDelete is found but textReplace is not, id still holds R.id.textReplace
    // and the message names that resource; textTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
