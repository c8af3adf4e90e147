/*
 * Binds the podcast_fragment layout through the data binding runtime. A static table maps fifteen
 * view ids to slots in the array filled by mapBindings, and the constructor passes those slots to
 * the parent class and keeps slot 0 as the root LinearLayout. A single dirty-flag word, guarded by
 * this object's lock, records whether a rebind is pending. invalidateAll sets the flag and
 * requests a rebind, and executeBindings clears it.
 */
package com.bralemex.compassionuk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralemex.compassionuk.BR;
import com.bralemex.compassionuk.R;

/**
 * podcast_fragment has no variables: binding only clears flags, and the views are filled in by the caller.
 */
public class PodcastFragmentBindingImpl extends PodcastFragmentBinding  {

    /**
     * Null because the layout includes no other layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Index 0 is kept for the root, so
        // slots run 1 to 15, and these indices must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clUsername, 1);
        sViewsWithIds.put(R.id.imgBackward, 2);
        sViewsWithIds.put(R.id.imgBg, 3);
        sViewsWithIds.put(R.id.imgDecrease, 4);
        sViewsWithIds.put(R.id.imgDown, 5);
        sViewsWithIds.put(R.id.imgForward, 6);
        sViewsWithIds.put(R.id.imgIncrease, 7);
        sViewsWithIds.put(R.id.imgPlay, 8);
        sViewsWithIds.put(R.id.imgPodcast, 9);
        sViewsWithIds.put(R.id.llStreamPaused, 10);
        sViewsWithIds.put(R.id.llStreamPlayed, 11);
        sViewsWithIds.put(R.id.progress, 12);
        sViewsWithIds.put(R.id.seekBar, 13);
        sViewsWithIds.put(R.id.seekBarExoplayer, 14);
        sViewsWithIds.put(R.id.textTitle, 15);
    }
    /**
     * Starts with every bit set, so a binding is pending from creation; invalidateAll later
     * narrows this to the single bit 0x1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PodcastFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: slot 0 for the root plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PodcastFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // The root has no id in the table, so it is read from slot 0 and its tag is cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so the data binding runtime can associate this view with its binding
        // object.
        setRootTag(root);
        // Runs last, after all fields are assigned, so the requested rebind sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id without storing anything, since the layout declares
        // no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flags under the lock is the whole step, and
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
