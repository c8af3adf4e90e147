/*
 * Concrete binding for paperless_form_fragment. mapBindings fills seven slots; the toolbar arrives
 * as a plain view in slot 2 and is wrapped with CustomToolbar2Binding.bind, and the remaining
 * views fill the public fields. Two LinearLayouts without ids, in slots 0 and 1, are kept
 * privately. With no variables and no observed fields, invalidateAll and executeBindings only set
 * and clear bit 0x1.
 */
package com.bralemex.compassionuk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

public class PaperlessFormFragmentBindingImpl extends PaperlessFormFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include is declared, which is why the toolbar is mapped by id like any other view.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is absent from this map because it belongs to the second LinearLayout, which has
        // no id.
        sViewsWithIds.put(R.id.customToolbar, 2);
        sViewsWithIds.put(R.id.rlUsername, 3);
        sViewsWithIds.put(R.id.edtReason, 4);
        sViewsWithIds.put(R.id.textError, 5);
        sViewsWithIds.put(R.id.textSubmit, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    private long mDirtyFlags = -1L;

    public PaperlessFormFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the two LinearLayouts without ids at 0 and 1 and the five id-mapped views
        // at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PaperlessFormFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so toolbar changes do not mark this binding dirty, and invalidateAll
        // does not reach the toolbar.
        super(bindingComponent, root, 0
            // the toolbar is mapped as a plain view and bound here
            , (bindings[2] != null) ? com.bralemex.compassionuk.databinding.CustomToolbar2Binding.bind((View) bindings[2]) : null
            , (android.widget.EditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both layouts have the tags that mapBindings used to find them cleared once they are
        // mapped.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing only resets flags; the toolbar binding is not run
            // from here.
            mDirtyFlags = 0;
        }
    }
}
