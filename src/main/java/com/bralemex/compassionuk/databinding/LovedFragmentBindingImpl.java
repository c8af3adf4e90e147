/*
 * Binds loved_fragment, whose root holds an included custom_toolbar layout: the included layout
 * gets its own CustomToolbarBinding, registered as a contained binding and observed as local field
 * 0. Dirty bit 0x1 marks a change reported by the toolbar and 0x2 marks a full invalidation;
 * invalidation, pending checks, the lifecycle owner and execution each pass on to the toolbar
 * after this binding's own state.
 */
package com.bralemex.compassionuk.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.bralemex.compassionuk.BR;
import com.bralemex.compassionuk.R;

public class LovedFragmentBindingImpl extends LovedFragmentBinding  {


    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include sits directly under slot 0 (the root), takes slot 1, and is inflated from
        // R.layout.custom_toolbar; IncludedLayouts(5) matches the five slots.
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar"},
            new int[] {1},
            new int[] {com.bralemex.compassionuk.R.layout.custom_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llNodata, 2);
        sViewsWithIds.put(R.id.textStories, 3);
        sViewsWithIds.put(R.id.rvMain, 4);
    }
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public LovedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LovedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the toolbar binding, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 1
            , (com.bralemex.compassionuk.databinding.CustomToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Makes the toolbar a child of this binding so its rebind requests go through this one.
        setContainedBinding(this.customToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits; the toolbar is invalidated as well so both sides
                // rebind on the next pass.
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
        // Pending work in the toolbar alone still counts, even when this binding's flags are zero.
        if (customToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        customToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a notification for a
        // single field returns false.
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
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings right after these flags are cleared; nothing else is
        // set on views here.
        executeBindingsOn(customToolbar);
    }
}
