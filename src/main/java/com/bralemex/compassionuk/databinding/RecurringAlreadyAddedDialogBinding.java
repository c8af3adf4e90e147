/*
 * Holds the root LinearLayout and three TextViews of recurring_already_added_dialog, found by id
 * through ViewBindings rather than data binding. Both inflate overloads inflate without attaching,
 * add the view to the parent only when asked, and then call bind. bind looks up each child in turn
 * and throws with the resource name of the first id it cannot find.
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

public final class RecurringAlreadyAddedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edtAnswer;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textOk;

  private RecurringAlreadyAddedDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView edtAnswer, @NonNull TextView textCancel, @NonNull TextView textOk) {
    this.rootView = rootView;
    this.edtAnswer = edtAnswer;
    this.textCancel = textCancel;
    this.textOk = textOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecurringAlreadyAddedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecurringAlreadyAddedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root, so bind receives
    // that root and not parent; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.recurring_already_added_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecurringAlreadyAddedDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the missing view. edtAnswer
    // is looked up as a TextView despite its prefix.
    missingId: {
      id = R.id.edtAnswer;
      TextView edtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edtAnswer == null) {
        break missingId;
      }

      id = R.id.textCancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textOk;
      TextView textOk = ViewBindings.findChildViewById(rootView, id);
      if (textOk == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new RecurringAlreadyAddedDialogBinding((LinearLayout) rootView, edtAnswer, textCancel,
          textOk);
    }
    // getResourceName turns the int id into its resource name for the message; for example, if
    // only textOk is absent, the message names textOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
