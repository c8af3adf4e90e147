/*
 * Binds the landscape video layout: a FrameLayout root containing a media3 PlayerView with id
 * player, a ProgressBar and an ImageView imgCancel. Either inflate overload inflates the layout
 * and calls bind, and bind may also be called directly on a root inflated another way. Lookups run
 * player, progressBar, imgCancel. The first absent view aborts the block, and bind throws
 * NullPointerException naming it, so a returned instance holds all three views.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.media3.ui.PlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class ActivityViemeoApiPlayerLandscapeBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Found under R.id.player, whereas the demo layout uses R.id.playerMedia for its PlayerView.
     */
    @NonNull
    public final PlayerView player;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView imgCancel;

    private ActivityViemeoApiPlayerLandscapeBinding(@NonNull FrameLayout rootView,
            @NonNull PlayerView player,
            @NonNull ProgressBar progressBar,
            @NonNull ImageView imgCancel) {
        this.rootView = rootView;
        this.player = player;
        this.progressBar = progressBar;
        this.imgCancel = imgCancel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityViemeoApiPlayerLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: no container layout params, and nothing
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityViemeoApiPlayerLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_viemeo_api_player_landscape, parent, false);
        if (attachToParent) {
            // Attaching is done after inflation by addView, so a null parent with attachToParent
            // true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityViemeoApiPlayerLandscapeBinding bind(@NonNull View rootView) {
        int id;
        // Writing id ahead of each lookup lets a break carry the failing id out of the block.
        missingId: {
            id = R.id.player;
            PlayerView player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.imgCancel;
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            // rootView must be a FrameLayout, or this cast throws ClassCastException.
            return new ActivityViemeoApiPlayerLandscapeBinding((FrameLayout) rootView, player, progressBar, imgCancel);
        }
        // Reached only by break. For example, a layout without progressBar passes the player
        // check, then breaks with id = R.id.progressBar, which the message names.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
