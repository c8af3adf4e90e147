/*
 * Concrete binding for story_fragment. It walks the inflated tree once, puts each view into a slot
 * of a 29-entry array, and hands the slots to the parent constructor in the order its fields
 * expect. The layout declares no variables, so the only tracked state is a dirty bitmask, guarded
 * by the instance lock, plus the nested toolbar binding. Invalidation, pending checks, the
 * lifecycle owner and execution are each passed on to the toolbar, which keeps the two bindings in
 * step.
 */
package com.bralemex.compassionuk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bralemex.compassionuk.BR;
import com.bralemex.compassionuk.R;

public class StoryFragmentBindingImpl extends StoryFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 29 slots: 0 is the root, 1 is the included toolbar, and 2 to 28 are the views
        // mapped by id below. The custom_toolbar include sits under the root at slot 0, and its
        // binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar"},
            new int[] {1},
            new int[] {R.layout.custom_toolbar});
        // Each id maps to a slot that the constructor reads back at the same index; for example,
        // R.id.appbar goes to slot 13, which becomes the appbar field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlPodcast, 2);
        sViewsWithIds.put(R.id.textPodcastTitle, 3);
        sViewsWithIds.put(R.id.imgPodcastCancel, 4);
        sViewsWithIds.put(R.id.imgPodcastPlayPause, 5);
        sViewsWithIds.put(R.id.imgPodcastVolume, 6);
        sViewsWithIds.put(R.id.llVolume, 7);
        sViewsWithIds.put(R.id.imgCloseVolume, 8);
        sViewsWithIds.put(R.id.imgDecrease, 9);
        sViewsWithIds.put(R.id.seekBarVolume, 10);
        sViewsWithIds.put(R.id.imgIncrease, 11);
        sViewsWithIds.put(R.id.main_content, 12);
        sViewsWithIds.put(R.id.appbar, 13);
        sViewsWithIds.put(R.id.collapsing_toolbar, 14);
        sViewsWithIds.put(R.id.cvCard, 15);
        sViewsWithIds.put(R.id.consMain, 16);
        sViewsWithIds.put(R.id.rlImage, 17);
        sViewsWithIds.put(R.id.imgStory, 18);
        sViewsWithIds.put(R.id.textStoryTitle, 19);
        sViewsWithIds.put(R.id.textTime, 20);
        sViewsWithIds.put(R.id.textPostedBy, 21);
        sViewsWithIds.put(R.id.filterTitleLayout, 22);
        sViewsWithIds.put(R.id.filterTitle, 23);
        sViewsWithIds.put(R.id.filterDesc, 24);
        sViewsWithIds.put(R.id.rvMain, 25);
        sViewsWithIds.put(R.id.llNodata, 26);
        sViewsWithIds.put(R.id.textStories, 27);
        sViewsWithIds.put(R.id.imgMainBack, 28);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as dirty before invalidateAll narrows it.
     * Bit 0x1 marks a toolbar change and bit 0x2 marks a full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public StoryFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private StoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer index 0 for the toolbar binding, which is why
        // onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.bralemex.compassionuk.databinding.CustomToolbarBinding) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // Registers the toolbar as a child binding, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.customToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag the root carried for mapBindings. setRootTag then stores this
        // binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with just 0x2. The toolbar is then
                // invalidated too, so both rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        customToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (customToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        customToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomToolbar((com.bralemex.compassionuk.databinding.CustomToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomToolbar(com.bralemex.compassionuk.databinding.CustomToolbarBinding CustomToolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the toolbar executes. A change that arrives
            // during execution sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(customToolbar);
    }
}
