/*
 * Binds marketing_permission_fragment: mapBindings collects the root LinearLayout and eight
 * id-bearing views into a 9-slot array, and the private constructor casts them to the base fields,
 * wrapping the toolbar view in a CustomToolbar1Binding. Nothing is observed or written to views;
 * mDirtyFlags only records that a rebind is due after invalidateAll until executeBindings clears
 * it.
 */
package com.bralemex.compassionuk.databinding;

import android.view.View;

import com.bralemex.compassionuk.R;

public class MarketingPermissionFragmentBindingImpl extends MarketingPermissionFragmentBinding  {


    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar is listed below as a plain id rather than an include, so mapBindings returns
        // it as a View in slot 1.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customToolbar, 1);
        sViewsWithIds.put(R.id.swtEmail, 2);
        sViewsWithIds.put(R.id.swtPhone, 3);
        sViewsWithIds.put(R.id.swtSms, 4);
        sViewsWithIds.put(R.id.llEmail, 5);
        sViewsWithIds.put(R.id.swtPrayer, 6);
        sViewsWithIds.put(R.id.swtNewsletter, 7);
        sViewsWithIds.put(R.id.swtCommunication, 8);
    }
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public MarketingPermissionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 covers the root in slot 0 plus the eight id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MarketingPermissionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[1] != null ? com.bralemex.compassionuk.databinding.CustomToolbar1Binding.bind((android.view.View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and queues the first pass, which clears it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
}
