/*
 * Binds the fragment_child_hub layout to typed references: a nested custom toolbar, imgBg, the
 * vpSlider ViewPager, the rvChild RecyclerView, the llDesc LinearLayout, imgType and four text
 * views. Both inflate overloads inflate that layout and defer to bind. bind resolves ten ids in a
 * fixed order, then either constructs the holder or throws a NullPointerException naming the first
 * id it failed to find.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class FragmentChildHubBinding implements ViewBinding {

    /**
     * The layout's root, which is distinct from llDesc, a LinearLayout found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final ImageView imgBg;

    /**
     * This class sets no adapter on vpSlider or rvChild, so callers must configure both after
     * binding.
     */
    @NonNull
    public final ViewPager vpSlider;

    @NonNull
    public final RecyclerView rvChild;

    @NonNull
    public final TextView textThankYou;

    @NonNull
    public final TextView tvData;

    @NonNull
    public final LinearLayout llDesc;

    @NonNull
    public final ImageView imgType;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDesc;

    /**
     * Private constructor. bind is the only caller, and it passes views it has already checked for
     * null.
     */
    private FragmentChildHubBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull ImageView imgBg,
            @NonNull ViewPager vpSlider,
            @NonNull RecyclerView rvChild,
            @NonNull TextView textThankYou,
            @NonNull TextView tvData,
            @NonNull LinearLayout llDesc,
            @NonNull ImageView imgType,
            @NonNull TextView tvTitle,
            @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.imgBg = imgBg;
        this.vpSlider = vpSlider;
        this.rvChild = rvChild;
        this.textThankYou = textThankYou;
        this.tvData = tvData;
        this.llDesc = llDesc;
        this.imgType = imgType;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChildHubBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root gets no layout params from a
        // parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChildHubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached. When attachToParent is true, the addView below attaches the
        // root, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_child_hub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChildHubBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id before calling findChildViewById, so a break leaves id pointing
        // at the view that was absent.
        missingId: {
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // The included toolbar view is wrapped through CustomToolbarBinding.bind right away,
            // before imgBg is looked up.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.imgBg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.vpSlider;
            ViewPager vpSlider = ViewBindings.findChildViewById(rootView, id);
            if (vpSlider == null) {
                break missingId;
            }

            id = R.id.rvChild;
            RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
            if (rvChild == null) {
                break missingId;
            }

            id = R.id.textThankYou;
            TextView textThankYou = ViewBindings.findChildViewById(rootView, id);
            if (textThankYou == null) {
                break missingId;
            }

            id = R.id.tvData;
            TextView tvData = ViewBindings.findChildViewById(rootView, id);
            if (tvData == null) {
                break missingId;
            }

            id = R.id.llDesc;
            // llDesc is looked up like the leaf views, by id beneath the root and not as a nested
            // binding, so only the LinearLayout itself is exposed.
            LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
            if (llDesc == null) {
                break missingId;
            }

            id = R.id.imgType;
            ImageView imgType = ViewBindings.findChildViewById(rootView, id);
            if (imgType == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order, and the cast needs
            // a LinearLayout root.
            return new FragmentChildHubBinding((LinearLayout) rootView, customToolbar, imgBg, vpSlider, rvChild, textThankYou, tvData, llDesc, imgType, tvTitle, tvDesc);
        }
        // getResourceName turns the int id into its full name. For example, a missing tvTitle
        // gives a message ending in id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
