/*
 * Collects the five views of the word layout into a 6-slot array and passes them to
 * YourWordFragmentBinding. A static table gives each view id its slot. The private constructor
 * casts the slots and forwards them in the base constructor's order. A single dirty-flag word
 * tracks whether a rebind is pending, and executeBindings only clears it, because no variables or
 * observed fields exist.
 */
package com.bralemex.compassionuk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralemex.compassionuk.R;

public class YourWordFragmentBindingImpl extends YourWordFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 5 hold the views; slot 0 is the root, so 6 slots are requested.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.clMain, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.textTitle, 4);
        sViewsWithIds.put(R.id.rvChild, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public YourWordFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds the slot array inside the this(...) argument, since nothing may run
        // before that call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private YourWordFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in alphabetical parameter order, so slot 5 (rvChild) comes before slot 4
        // (textTitle). The 0 means no watched fields.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            );
        // The root in slot 0 is a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later lookup by that view returns it.
        setRootTag(root);
        // Comes after all assignments, so the first rebind sees complete fields.
        invalidateAll();
    }

    /**
     * Sets the flags to 1 under the lock, then requests a rebind, which ends in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Flags start at -1 and only executeBindings zeroes them, so this is true until the first
     * rebind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every id is accepted and the value thrown away, so the result is true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every change, as no fields are observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The rebind has no expressions to run and only resets the flags to 0.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
