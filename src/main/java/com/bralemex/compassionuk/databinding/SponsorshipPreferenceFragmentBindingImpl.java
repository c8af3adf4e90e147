/*
 * Concrete binding for the sponsorship preference layout. Static tables map the view ids and the
 * included toolbar layout to slots of a 9-entry array, mapBindings fills that array from the root
 * view, and the private constructor hands the slots to the abstract parent. The layout declares no
 * variables, so a rebind only runs the toolbar's own bindings. mDirtyFlags records pending work:
 * invalidateAll and toolbar change events set its bits, and executeBindings clears it before
 * forwarding to the toolbar, with every access guarded by synchronized(this).
 */
package com.bralemex.compassionuk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.BR;
import com.bralemex.compassionuk.R;

public class SponsorshipPreferenceFragmentBindingImpl extends SponsorshipPreferenceFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root LinearLayout, 1 is the included custom_toolbar layout, and 2
        // to 8 hold the id-mapped views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 0 is the parent that contains the include; the include's binding is stored in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar"},
            new int[] {1},
            new int[] {R.layout.custom_toolbar});
        // Each id maps to the slot its view is stored in, and these numbers must match the casts
        // in the private constructor. For example, imgGift sits in slot 7 and bindings[7] is
        // passed as the imgGift argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.llPaperless, 3);
        sViewsWithIds.put(R.id.imgPaperLess, 4);
        sViewsWithIds.put(R.id.textPaperLabel, 5);
        sViewsWithIds.put(R.id.llGift, 6);
        sViewsWithIds.put(R.id.imgGift, 7);
        sViewsWithIds.put(R.id.textLabel, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public SponsorshipPreferenceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns the filled 9-slot array before the
        // private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SponsorshipPreferenceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the toolbar binding, which onFieldChange
        // handles as local field 0.
        super(bindingComponent, root, 1
            , (com.bralemex.compassionuk.databinding.CustomToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Links the included toolbar binding to this binding as its container.
        setContainedBinding(this.customToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried while its views were being mapped.
        this.mboundView0.setTag(null);
        // Associates this binding with root so that a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This plain assignment, rather than an OR, replaces any 0x1 already set. Either value is
        // non-zero, so hasPendingBindings reports true until executeBindings runs.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar as well so that its pending state matches this binding's.
        customToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's flags; the toolbar is asked about its pending work
        // afterwards, outside the lock.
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

    /**
     * No variables are declared, so any id is accepted and ignored, and true is returned even for
     * ids this layout does not use.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Forwards the owner so the toolbar and this binding share the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        customToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, has a handler; any other id falls through and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomToolbar((com.bralemex.compassionuk.databinding.CustomToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all sets flag 0 (0x1) and returns true; a change to a single
     * field id is ignored and returns false.
     */
    private boolean onChangeCustomToolbar(com.bralemex.compassionuk.databinding.CustomToolbarBinding CustomToolbar, int fieldId) {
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
        // Flags are cleared before the toolbar rebind, so a change that arrives during that rebind
        // sets a fresh bit instead of being wiped afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(customToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): customToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
