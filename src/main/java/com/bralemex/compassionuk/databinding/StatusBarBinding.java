/*
 * Gives typed access to the six child views of the status_bar layout, whose root is a
 * LinearLayout: album art, collapse, icon, pause and play images, plus a track name text. inflate
 * creates the view tree and passes it to bind. bind resolves each child by id in order and either
 * returns a complete binding or throws for the first id it cannot find. The root is held only in
 * the private rootView, which getRoot returns.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class StatusBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView statusBarAlbumArt;

  @NonNull
  public final ImageView statusBarCollapse;

  @NonNull
  public final ImageView statusBarIcon;

  @NonNull
  public final ImageView statusBarPause;

  @NonNull
  public final ImageView statusBarPlay;

  @NonNull
  public final TextView statusBarTrackName;

  /**
   * Private, so bind is the only caller, and bind has already rejected any null view.
   */
  private StatusBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView statusBarAlbumArt,
      @NonNull ImageView statusBarCollapse, @NonNull ImageView statusBarIcon,
      @NonNull ImageView statusBarPause, @NonNull ImageView statusBarPlay,
      @NonNull TextView statusBarTrackName) {
    this.rootView = rootView;
    this.statusBarAlbumArt = statusBarAlbumArt;
    this.statusBarCollapse = statusBarCollapse;
    this.statusBarIcon = statusBarIcon;
    this.statusBarPause = statusBarPause;
    this.statusBarPlay = statusBarPlay;
    this.statusBarTrackName = statusBarTrackName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added manually so bind gets the layout
    // root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBarBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each search, so after a break it names the view that was not
    // found.
    missingId: {
      // Lookups run in field order. If both the pause and play images are missing, the error names
      // status_bar_pause because it is checked first.
      id = R.id.status_bar_album_art;
      ImageView statusBarAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (statusBarAlbumArt == null) {
        break missingId;
      }

      id = R.id.status_bar_collapse;
      ImageView statusBarCollapse = ViewBindings.findChildViewById(rootView, id);
      if (statusBarCollapse == null) {
        break missingId;
      }

      id = R.id.status_bar_icon;
      ImageView statusBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusBarIcon == null) {
        break missingId;
      }

      id = R.id.status_bar_pause;
      ImageView statusBarPause = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPause == null) {
        break missingId;
      }

      id = R.id.status_bar_play;
      ImageView statusBarPlay = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPlay == null) {
        break missingId;
      }

      id = R.id.status_bar_track_name;
      TextView statusBarTrackName = ViewBindings.findChildViewById(rootView, id);
      if (statusBarTrackName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all children are found; a root of
      // another type throws ClassCastException at this point.
      return new StatusBarBinding((LinearLayout) rootView, statusBarAlbumArt, statusBarCollapse,
          statusBarIcon, statusBarPause, statusBarPlay, statusBarTrackName);
    }
    // Resolves the id to its resource name so the exception message shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
