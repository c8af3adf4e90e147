/*
 * Holds direct references to the views of row_h3_layout: a LinearLayout root and one HtmlTextView
 * called textBlogData. inflate builds the tree without attaching it, adds it to the parent only
 * when asked, and passes the root to bind. bind looks the child up by id and throws if it is
 * absent.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class RowH3LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HtmlTextView textBlogData;

  private RowH3LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HtmlTextView textBlogData) {
    this.rootView = rootView;
    this.textBlogData = textBlogData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowH3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowH3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned root as the
    // inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.row_h3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowH3LayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to one shared error path, while success
    // returns from inside the block.
    missingId: {
      id = R.id.textBlogData;
      HtmlTextView textBlogData = ViewBindings.findChildViewById(rootView, id);
      if (textBlogData == null) {
        break missingId;
      }

      return new RowH3LayoutBinding((LinearLayout) rootView, textBlogData);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
