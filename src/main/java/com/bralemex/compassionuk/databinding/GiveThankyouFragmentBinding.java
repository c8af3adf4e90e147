/*
 * Binds the give_thankyou_fragment layout, whose root is a RelativeLayout, to typed fields for its
 * imgPic image and llHub container. inflate creates the tree and passes it to bind. bind finds
 * both views under the root, or throws with the resource name of the first one missing.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class GiveThankyouFragmentBinding implements ViewBinding {

    /**
     * Typed as RelativeLayout here, so getRoot returns that type and bind casts the root
     * accordingly.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgPic;

    @NonNull
    public final LinearLayout llHub;

    private GiveThankyouFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgPic,
            @NonNull LinearLayout llHub) {
        this.rootView = rootView;
        this.imgPic = imgPic;
        this.llHub = llHub;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiveThankyouFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiveThankyouFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached means root is always the layout's top view. attachToParent then
        // controls only whether addView is called, which requires a non-null parent.
        View root = inflater.inflate(R.layout.give_thankyou_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiveThankyouFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgPic;
            // Searches only below rootView, so an ID carried by the root itself is not matched.
            ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
            if (imgPic == null) {
                break missingId;
            }

            id = R.id.llHub;
            LinearLayout llHub = ViewBindings.findChildViewById(rootView, id);
            if (llHub == null) {
                break missingId;
            }

            // Throws ClassCastException instead of the missing-ID exception if the layout's root
            // is not a RelativeLayout.
            return new GiveThankyouFragmentBinding((RelativeLayout) rootView, imgPic, llHub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
