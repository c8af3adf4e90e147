/*
 * Holds the views of the row_community_co3 layout: a CardView with label and clock texts, then
 * child-prefixed and user-prefixed groups of city, time, period and date. Every child apart from
 * the CardView is a plain TextView, so any time formatting is left to the caller that writes into
 * them. Creation flows from inflate through bind, which checks every ID in declaration order
 * before the private constructor runs. As a result, a returned instance never holds a null view.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

/**
 * Public final fields give direct access to each view and there are no setters, so binding a
 * different root means calling bind again.
 */
public final class RowCommunityCo3Binding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvCo3;

    @NonNull
    public final TextView textLabel;

    /**
     * textClock is a plain TextView here, not a TextClock, so it does not update itself; the
     * caller must set its text.
     */
    @NonNull
    public final TextView textClock;

    @NonNull
    public final TextView textChildCity;

    @NonNull
    public final TextView textChildTime;

    @NonNull
    public final TextView textChildPeriod;

    @NonNull
    public final TextView textChildDate;

    @NonNull
    public final TextView textUserCity;

    @NonNull
    public final TextView textUserTime;

    @NonNull
    public final TextView textUserPeriod;

    @NonNull
    public final TextView textUserDate;

    private RowCommunityCo3Binding(@NonNull FrameLayout rootView,
            @NonNull CardView cvCo3,
            @NonNull TextView textLabel,
            @NonNull TextView textClock,
            @NonNull TextView textChildCity,
            @NonNull TextView textChildTime,
            @NonNull TextView textChildPeriod,
            @NonNull TextView textChildDate,
            @NonNull TextView textUserCity,
            @NonNull TextView textUserTime,
            @NonNull TextView textUserPeriod,
            @NonNull TextView textUserDate) {
        this.rootView = rootView;
        this.cvCo3 = cvCo3;
        this.textLabel = textLabel;
        this.textClock = textClock;
        this.textChildCity = textChildCity;
        this.textChildTime = textChildTime;
        this.textChildPeriod = textChildPeriod;
        this.textChildDate = textChildDate;
        this.textUserCity = textUserCity;
        this.textUserTime = textUserTime;
        this.textUserPeriod = textUserPeriod;
        this.textUserDate = textUserDate;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCommunityCo3Binding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form yields a detached row with no parent layout params, which the
        // caller then attaches through getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCommunityCo3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated unattached; attaching is a separate step, so the returned
        // binding is built around the row root rather than the parent.
        View root = inflater.inflate(R.layout.row_community_co3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCommunityCo3Binding bind(@NonNull View rootView) {
        int id;
        // Eleven lookups follow, each storing the ID in id before searching, so whichever check
        // breaks leaves that ID behind for the message.
        missingId: {
            id = R.id.cvCo3;
            CardView cvCo3 = ViewBindings.findChildViewById(rootView, id);
            if (cvCo3 == null) {
                break missingId;
            }

            id = R.id.textLabel;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            id = R.id.textClock;
            TextView textClock = ViewBindings.findChildViewById(rootView, id);
            if (textClock == null) {
                break missingId;
            }

            id = R.id.textChildCity;
            TextView textChildCity = ViewBindings.findChildViewById(rootView, id);
            if (textChildCity == null) {
                break missingId;
            }

            id = R.id.textChildTime;
            TextView textChildTime = ViewBindings.findChildViewById(rootView, id);
            if (textChildTime == null) {
                break missingId;
            }

            id = R.id.textChildPeriod;
            TextView textChildPeriod = ViewBindings.findChildViewById(rootView, id);
            if (textChildPeriod == null) {
                break missingId;
            }

            id = R.id.textChildDate;
            TextView textChildDate = ViewBindings.findChildViewById(rootView, id);
            if (textChildDate == null) {
                break missingId;
            }

            // The user-prefixed group repeats the child-prefixed names with a different prefix; a
            // layout that renames one of these views fails here, and the message shows that name.
            id = R.id.textUserCity;
            TextView textUserCity = ViewBindings.findChildViewById(rootView, id);
            if (textUserCity == null) {
                break missingId;
            }

            id = R.id.textUserTime;
            TextView textUserTime = ViewBindings.findChildViewById(rootView, id);
            if (textUserTime == null) {
                break missingId;
            }

            id = R.id.textUserPeriod;
            TextView textUserPeriod = ViewBindings.findChildViewById(rootView, id);
            if (textUserPeriod == null) {
                break missingId;
            }

            id = R.id.textUserDate;
            TextView textUserDate = ViewBindings.findChildViewById(rootView, id);
            if (textUserDate == null) {
                break missingId;
            }

            // This line is reached only when all eleven lookups succeeded; the FrameLayout cast
            // throws ClassCastException if the root element is another type.
            return new RowCommunityCo3Binding((FrameLayout) rootView, cvCo3, textLabel, textClock, textChildCity, textChildTime, textChildPeriod, textChildDate, textUserCity, textUserTime, textUserPeriod, textUserDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: a layout without textChildPeriod passes the first five lookups and breaks on
        // the sixth, so the message ends with the resource name of textChildPeriod.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
