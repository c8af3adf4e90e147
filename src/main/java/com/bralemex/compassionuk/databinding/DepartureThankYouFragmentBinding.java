/*
 * Holds typed references to the views of the departure thank-you layout. The views are a round
 * profile image, two RecyclerViews, two Lottie animation views and a LinearLayout. Inflation
 * always goes through bind, which looks up the six views in declaration order. If one is absent,
 * bind throws a NullPointerException naming its id. getRoot hands back the LinearLayout root the
 * binding was made from.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class DepartureThankYouFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView imgProfile;

    @NonNull
    public final RecyclerView rvChild;

    @NonNull
    public final LottieAnimationView lottieLeft;

    @NonNull
    public final LottieAnimationView lottieRight;

    @NonNull
    public final RecyclerView rvThanks;

    @NonNull
    public final LinearLayout llMyHub;

    private DepartureThankYouFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView imgProfile,
            @NonNull RecyclerView rvChild,
            @NonNull LottieAnimationView lottieLeft,
            @NonNull LottieAnimationView lottieRight,
            @NonNull RecyclerView rvThanks,
            @NonNull LinearLayout llMyHub) {
        this.rootView = rootView;
        this.imgProfile = imgProfile;
        this.rvChild = rvChild;
        this.lottieLeft = lottieLeft;
        this.lottieRight = lottieRight;
        this.rvThanks = rvThanks;
        this.llMyHub = llMyHub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepartureThankYouFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepartureThankYouFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached and added by hand, so the returned root is always the layout root.
        // When attachToParent is true the parent must not be null.
        View root = inflater.inflate(R.layout.departure_thank_you_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepartureThankYouFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this block to the shared error path, with id left at
        // the failing view's id.
        missingId: {
            id = R.id.imgProfile;
            CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.rvChild;
            RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
            if (rvChild == null) {
                break missingId;
            }

            id = R.id.lottieLeft;
            LottieAnimationView lottieLeft = ViewBindings.findChildViewById(rootView, id);
            if (lottieLeft == null) {
                break missingId;
            }

            id = R.id.lottieRight;
            LottieAnimationView lottieRight = ViewBindings.findChildViewById(rootView, id);
            if (lottieRight == null) {
                break missingId;
            }

            id = R.id.rvThanks;
            RecyclerView rvThanks = ViewBindings.findChildViewById(rootView, id);
            if (rvThanks == null) {
                break missingId;
            }

            id = R.id.llMyHub;
            LinearLayout llMyHub = ViewBindings.findChildViewById(rootView, id);
            if (llMyHub == null) {
                break missingId;
            }

            // All six lookups have succeeded by this point. The root is cast to LinearLayout,
            // which throws if bind was given a different view type.
            return new DepartureThankYouFragmentBinding((LinearLayout) rootView, imgProfile, rvChild, lottieLeft, lottieRight, rvThanks, llMyHub);
        }
        // Builds the error text from the full resource name of the missing id, for example one
        // ending in id/rvThanks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
