/*
 * Builds the concrete binding for the draft letter preview layout. Static tables assign each view
 * a slot in a 14-entry array, which mapBindings fills from the inflated root and the constructor
 * hands to the superclass. The only tracked state is mDirtyFlags. Bit 0x2 is set by invalidateAll,
 * and bit 0x1 is set when the included toolbar reports a whole-object change. executeBindings
 * clears the flags and runs the toolbar's pending bindings, and other calls are forwarded to the
 * toolbar the same way.
 */
package com.bralemex.compassionuk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralemex.compassionuk.BR;
import com.bralemex.compassionuk.R;

/**
 * draft_letter_preview_fragment has no variables: binding only clears flags, and the views are filled in by the caller.
 */
public class DraftLetterPreviewFragmentBindingImpl extends DraftLetterPreviewFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 matches the slot count passed to mapBindings. setIncludes(0, ...) records that slot
        // 0, the root, contains one include of custom_toolbar whose binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar"},
            new int[] {1},
            new int[] {com.bralemex.compassionuk.R.layout.custom_toolbar});
        // Each entry maps a view id to its slot. Slots 2 to 13 line up with the constructor's
        // casts in order, so for example R.id.cvImage fills slot 2 and is cast to CircleImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvImage, 2);
        sViewsWithIds.put(R.id.imgCamera, 3);
        sViewsWithIds.put(R.id.imgPic, 4);
        sViewsWithIds.put(R.id.llCamera, 5);
        sViewsWithIds.put(R.id.llImage, 6);
        sViewsWithIds.put(R.id.rlCamera, 7);
        sViewsWithIds.put(R.id.textContent, 8);
        sViewsWithIds.put(R.id.textContinue, 9);
        sViewsWithIds.put(R.id.textDelete, 10);
        sViewsWithIds.put(R.id.textDraftDate, 11);
        sViewsWithIds.put(R.id.textName, 12);
        sViewsWithIds.put(R.id.textNext, 13);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     * The constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DraftLetterPreviewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DraftLetterPreviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the base one observed slot, which onFieldChange handles
        // as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.bralemex.compassionuk.databinding.CustomToolbarBinding) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Links the toolbar binding to this one, so that its rebind requests go through this
        // binding.
        setContainedBinding(this.customToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root by the layout, so that it is no longer read as a binding
        // marker.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so that DataBindingUtil.getBinding on the root
        // returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so any pending 0x1 bit is replaced by 0x2.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar too, so that its bindings run again when executeBindingsOn is
        // called on it.
        customToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll, onFieldChange and
            // executeBindings use to write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock. The toolbar's pending work also counts as pending here.
        if (customToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included layout observes with the same lifecycle.
        customToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Reacts only to BR._all by queuing bit 0x1. Any other field id returns false and
                // queues nothing.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags first. There are no variables of its own to apply, so the only work
            // left is the toolbar's.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now, as part of this pass.
        executeBindingsOn(customToolbar);
    }
}
