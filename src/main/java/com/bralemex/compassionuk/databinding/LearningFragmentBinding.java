/*
 * Gives typed access to the views of the learning_fragment layout, so callers do not repeat ID
 * lookups. Both inflate overloads build the tree from that layout and pass it to bind. bind finds
 * four required children by ID and throws as soon as one is absent. When all four are found, it
 * wraps them and the root in a new instance whose fields are final.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class LearningFragmentBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the incoming root to NestedScrollView, so a layout whose
     * top-level element is another type fails in bind with a ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout llDesc;

    @NonNull
    public final ImageView imgLearning;

    @NonNull
    public final TextView textLearning;

    @NonNull
    public final RecyclerView rvLearning;

    private LearningFragmentBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout llDesc,
            @NonNull ImageView imgLearning,
            @NonNull TextView textLearning,
            @NonNull RecyclerView rvLearning) {
        this.rootView = rootView;
        this.llDesc = llDesc;
        this.imgLearning = imgLearning;
        this.textLearning = textLearning;
        this.rvLearning = rvLearning;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LearningFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LearningFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. When attachToParent is true the root is added
        // to parent by hand, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.learning_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LearningFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the latest lookup, so a break leaves it naming the first
        // missing view. For example, if llDesc and imgLearning are found but textLearning is not,
        // the message names R.id.textLearning and rvLearning is never searched for.
        missingId: {
            id = R.id.llDesc;
            LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
            if (llDesc == null) {
                break missingId;
            }

            id = R.id.imgLearning;
            ImageView imgLearning = ViewBindings.findChildViewById(rootView, id);
            if (imgLearning == null) {
                break missingId;
            }

            id = R.id.textLearning;
            TextView textLearning = ViewBindings.findChildViewById(rootView, id);
            if (textLearning == null) {
                break missingId;
            }

            id = R.id.rvLearning;
            RecyclerView rvLearning = ViewBindings.findChildViewById(rootView, id);
            if (rvLearning == null) {
                break missingId;
            }

            return new LearningFragmentBinding((NestedScrollView) rootView, llDesc, imgLearning, textLearning, rvLearning);
        }
        // Reached only through a break. The numeric ID is turned back into its resource name so
        // the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
