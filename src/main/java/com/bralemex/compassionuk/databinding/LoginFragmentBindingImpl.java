/*
 * Binds the login screen's layout: the public constructor walks an inflated view tree once,
 * collecting its root and fourteen id-bearing views into a 15-slot array, and the private
 * constructor hands those views to the base class as fields. No variables or observable fields are
 * bound, so the dirty flag only marks a rebind after invalidateAll until executeBindings clears
 * it, and nothing is written to any view.
 */
package com.bralemex.compassionuk.databinding;

import android.view.View;

import com.bralemex.compassionuk.R;

public class LoginFragmentBindingImpl extends LoginFragmentBinding  {


    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array; slot 0 is kept for the root layout, so
        // the id slots start at 1.
        sViewsWithIds.put(R.id.clUsername, 1);
        sViewsWithIds.put(R.id.imgUser, 2);
        sViewsWithIds.put(R.id.edtUsername, 3);
        sViewsWithIds.put(R.id.clPassword, 4);
        sViewsWithIds.put(R.id.imgPass, 5);
        sViewsWithIds.put(R.id.edtPassword, 6);
        sViewsWithIds.put(R.id.clRemember, 7);
        sViewsWithIds.put(R.id.chkRemember, 8);
        sViewsWithIds.put(R.id.textRemember, 9);
        sViewsWithIds.put(R.id.textLogin, 10);
        sViewsWithIds.put(R.id.textForgotUsername, 11);
        sViewsWithIds.put(R.id.textForgotPassword, 12);
        sViewsWithIds.put(R.id.textDevelopment, 13);
        sViewsWithIds.put(R.id.imgBack, 14);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings resets it to zero, which is what hasPendingBindings tests.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout rootLayout;

    public LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 covers slot 0 for the root plus slots 1 to 14 listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the CheckBox
        // from slot 8 comes first, and edtUsername comes from slot 3. The 0 means there are no
        // observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag left from mapping, then setRootTag records this binding on
        // the root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
