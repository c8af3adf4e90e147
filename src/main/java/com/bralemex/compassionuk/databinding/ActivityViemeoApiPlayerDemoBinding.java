/*
 * Binds a video layout: a FrameLayout root holding a media3 PlayerView, a ProgressBar and an
 * ImageView named imgCancel. inflate creates the view tree and delegates to bind, which also
 * accepts a root inflated elsewhere. bind searches playerMedia, progressBar and imgCancel in that
 * order and stops at the first missing one, throwing with its resource name. All three public
 * fields are therefore non-null on any instance it returns.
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

public final class ActivityViemeoApiPlayerDemoBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up under R.id.playerMedia, while the landscape layout's PlayerView uses R.id.player,
     * so the two bindings cannot bind each other's layouts.
     */
    @NonNull
    public final PlayerView playerMedia;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView imgCancel;

    private ActivityViemeoApiPlayerDemoBinding(@NonNull FrameLayout rootView,
            @NonNull PlayerView playerMedia,
            @NonNull ProgressBar progressBar,
            @NonNull ImageView imgCancel) {
        this.rootView = rootView;
        this.playerMedia = playerMedia;
        this.progressBar = progressBar;
        this.imgCancel = imgCancel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityViemeoApiPlayerDemoBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent and returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityViemeoApiPlayerDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_viemeo_api_player_demo, parent, false);
        // The inflate call never attaches, so attaching happens here and needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityViemeoApiPlayerDemoBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, so breaking out carries the failed id to the message
        // below.
        missingId: {
            id = R.id.playerMedia;
            PlayerView playerMedia = ViewBindings.findChildViewById(rootView, id);
            if (playerMedia == null) {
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

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new ActivityViemeoApiPlayerDemoBinding((FrameLayout) rootView, playerMedia, progressBar, imgCancel);
        }
        // Gives a readable name for the missing view. For example, when only imgCancel is absent,
        // the message ends in id/imgCancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
