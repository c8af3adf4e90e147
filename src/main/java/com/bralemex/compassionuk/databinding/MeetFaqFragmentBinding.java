/*
 * Gives a fragment typed access to a RelativeLayout, a RecyclerView and a TextView in the
 * meet_faq_fragment layout. inflate creates the layout and passes its root to bind. bind checks
 * the three views in turn and throws with the name of the first one it cannot find, so a returned
 * instance never holds a null field.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class MeetFaqFragmentBinding implements ViewBinding {

    /**
     * Root of the layout; the three public fields are views found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final RecyclerView rvChild;

    @NonNull
    public final TextView textCall;

    private MeetFaqFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlBack,
            @NonNull RecyclerView rvChild,
            @NonNull TextView textCall) {
        this.rootView = rootView;
        this.rlBack = rlBack;
        this.rvChild = rvChild;
        this.textCall = textCall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeetFaqFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeetFaqFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching keeps the layout params derived from parent;
        // the view joins parent below only when attachToParent is true.
        View root = inflater.inflate(R.layout.meet_faq_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeetFaqFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup exits this block with id still set, so the throw below reports
        // rlBack, rvChild or textCall, whichever was checked first and was missing.
        missingId: {
            id = R.id.rlBack;
            RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
            if (rlBack == null) {
                break missingId;
            }

            id = R.id.rvChild;
            RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
            if (rvChild == null) {
                break missingId;
            }

            id = R.id.textCall;
            TextView textCall = ViewBindings.findChildViewById(rootView, id);
            if (textCall == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new MeetFaqFragmentBinding((LinearLayout) rootView, rlBack, rvChild, textCall);
        }
        // Runs only after a break, and turns the saved id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
