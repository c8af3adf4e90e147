/*
 * Builds the contact form binding and keeps the included toolbar binding in step with it. Static
 * tables tell mapBindings where each view and the included custom_toolbar binding land in an
 * 11-slot array, which the constructor casts into the inherited fields. Two dirty bits are kept,
 * 0x2 for a full rebind and 0x1 for a change reported by the toolbar, and invalidation, pending
 * checks, lifecycle owner and rebinding are all passed on to customToolbar.
 */
package com.bralemex.compassionuk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralemex.compassionuk.BR;

public class ContactUsFragmentBindingImpl extends ContactUsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The root at slot 0 holds an include tagged custom_toolbar whose binding, from
        // R.layout.custom_toolbar, goes to slot 1; plain views use slots 2 to 10.
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar"},
            new int[] {1},
            new int[] {com.bralemex.compassionuk.R.layout.custom_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.llForm, 2);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.edtFirstName, 3);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.edtLastname, 4);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.edtEmail, 5);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.edtQuestion, 6);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.textSend, 7);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.imgTele, 8);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.textNumber, 9);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.imgAddress, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ContactUsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slot 0 for the root, slot 1 for the toolbar binding and slots 2 to 10 for the
        // mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ContactUsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0 for customToolbar, the slot onFieldChange
        // checks.
        super(bindingComponent, root, 1
            , (com.bralemex.compassionuk.databinding.CustomToolbarBinding) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as contained in this binding before invalidateAll, which also
        // invalidates the toolbar.
        setContainedBinding(this.customToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2L rather than or-ing it drops any pending 0x1, since a full rebind
                // also runs the toolbar's bindings.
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
        // A dirty toolbar counts as pending even when this binding's own flags are clear.
        if (customToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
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
        switch (fieldId) {
            // BR._all means the whole toolbar binding changed; setting 0x1 and returning true
            // reports that this binding needs a refresh, while any other field id is ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first and the toolbar's pending bindings run after, so 0x1, 0x2 or
            // both (0x3) all end as 0 with the toolbar refreshed.
            mDirtyFlags = 0;
        }
        executeBindingsOn(customToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
