/*
 * Wraps the departure_gift_fragment layout: a LinearLayout root with a back image, two labels, a
 * RecyclerView, two Lottie animation views and a contact label. inflate builds the view tree and
 * passes it to bind, which resolves the seven children one by one. The constructor runs only when
 * every lookup succeeds, and the first missing view ends binding with a NullPointerException
 * naming its id.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class DepartureGiftFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView textLabel;

    @NonNull
    public final RecyclerView rvChild;

    @NonNull
    public final LottieAnimationView lottieLeft;

    @NonNull
    public final LottieAnimationView lottieRight;

    @NonNull
    public final TextView textGift;

    @NonNull
    public final TextView textContactUs;

    private DepartureGiftFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBack,
            @NonNull TextView textLabel,
            @NonNull RecyclerView rvChild,
            @NonNull LottieAnimationView lottieLeft,
            @NonNull LottieAnimationView lottieRight,
            @NonNull TextView textGift,
            @NonNull TextView textContactUs) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.textLabel = textLabel;
        this.rvChild = rvChild;
        this.lottieLeft = lottieLeft;
        this.lottieRight = lottieRight;
        this.textGift = textGift;
        this.textContactUs = textContactUs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepartureGiftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepartureGiftFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches directly. With attachToParent true the root is added to parent
        // afterwards, which requires parent to be non-null; with false, the parent, if given, only
        // shapes the root's layout params.
        View root = inflater.inflate(R.layout.departure_gift_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepartureGiftFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves this block with id pointing at the absent view; for example, a layout
        // without lottieRight breaks at the fifth lookup with id equal to R.id.lottieRight.
        missingId: {
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.textLabel;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            id = R.id.rvChild;
            RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
            if (rvChild == null) {
                break missingId;
            }

            // The generic lookup casts to LottieAnimationView, so a view with this id of another
            // type fails with ClassCastException rather than null.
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

            id = R.id.textGift;
            TextView textGift = ViewBindings.findChildViewById(rootView, id);
            if (textGift == null) {
                break missingId;
            }

            id = R.id.textContactUs;
            TextView textContactUs = ViewBindings.findChildViewById(rootView, id);
            if (textContactUs == null) {
                break missingId;
            }

            // The root is cast rather than found, so it must be a LinearLayout.
            return new DepartureGiftFragmentBinding((LinearLayout) rootView, imgBack, textLabel, rvChild, lottieLeft, lottieRight, textGift, textContactUs);
        }
        // The resource name, not the integer id, goes into the message, so the failure names the
        // view in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
