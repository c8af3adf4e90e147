/*
 * Binds the dialog_save_draft layout through view binding: a LinearLayout root with answer, delete
 * and save TextViews. inflate inflates without attaching, adds the root to parent when asked, and
 * then calls bind. bind resolves each child by id and builds the binding only if all three exist.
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

public final class DialogSaveDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so any TextView subclass at this id, such as an EditText, satisfies the
   * lookup.
   */
  @NonNull
  public final TextView edtAnswer;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textSave;

  private DialogSaveDraftBinding(@NonNull LinearLayout rootView, @NonNull TextView edtAnswer,
      @NonNull TextView textDelete, @NonNull TextView textSave) {
    this.rootView = rootView;
    this.edtAnswer = edtAnswer;
    this.textDelete = textDelete;
    this.textSave = textSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_save_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveDraftBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.edtAnswer;
      TextView edtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edtAnswer == null) {
        break missingId;
      }

      id = R.id.textDelete;
      TextView textDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.textSave;
      TextView textSave = ViewBindings.findChildViewById(rootView, id);
      if (textSave == null) {
        break missingId;
      }

      // The cast of the root fails with ClassCastException if it is not a LinearLayout.
      return new DialogSaveDraftBinding((LinearLayout) rootView, edtAnswer, textDelete, textSave);
    }
    // id holds the id of the lookup that failed, and getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
