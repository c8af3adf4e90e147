/*
 * Holds typed references to the my_life_fragment layout's views: a toolbar, two LinearLayouts and
 * a ViewPager2. inflate creates the tree and calls bind, which looks each one up by id in order.
 * bind throws a NullPointerException naming the first that is absent, and otherwise wraps them
 * with the root LinearLayout returned by getRoot.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class MyLifeFragmentBinding implements ViewBinding {

    /**
     * bind casts the received view to this type, so a layout root other than LinearLayout fails
     * with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final LinearLayout llMylife;

    @NonNull
    public final LinearLayout llLearning;

    @NonNull
    public final ViewPager2 vpMyLife;

    private MyLifeFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull LinearLayout llMylife,
            @NonNull LinearLayout llLearning,
            @NonNull ViewPager2 vpMyLife) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.llMylife = llMylife;
        this.llLearning = llLearning;
        this.vpMyLife = vpMyLife;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyLifeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyLifeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; the view is attached manually below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.my_life_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyLifeFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Because id is updated before each lookup, a break leaves it on the first missing view;
        // for example, a layout lacking vpMyLife passes the first three checks and the message
        // names vpMyLife's resource.
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.llMylife;
            LinearLayout llMylife = ViewBindings.findChildViewById(rootView, id);
            if (llMylife == null) {
                break missingId;
            }

            id = R.id.llLearning;
            LinearLayout llLearning = ViewBindings.findChildViewById(rootView, id);
            if (llLearning == null) {
                break missingId;
            }

            id = R.id.vpMyLife;
            // The generic lookup casts to ViewPager2 at this assignment, so a view of another
            // class under this id throws ClassCastException rather than being reported as missing.
            ViewPager2 vpMyLife = ViewBindings.findChildViewById(rootView, id);
            if (vpMyLife == null) {
                break missingId;
            }

            // llMylife and llLearning are both LinearLayout, so their order here must follow the
            // constructor's or the two fields would be swapped without a compile error.
            return new MyLifeFragmentBinding((LinearLayout) rootView, customToolbar, llMylife, llLearning, vpMyLife);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
