/*
 * Looks up the layout's views by id, hands them to the YourGiftFragmentBinding constructor, and
 * tracks whether a rebind is due with one dirty-flag word. The public constructor has mapBindings
 * fill a 16-slot array using the static id-to-slot table. The private constructor then casts each
 * slot to its view type, and the toolbar slot is wrapped in its own CustomGiftToolbarBinding. No
 * variables or observed fields exist, so a rebind only clears the flags.
 */
package com.bralemex.compassionuk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralemex.compassionuk.R;

public class YourGiftFragmentBindingImpl extends YourGiftFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so numbering starts
     * at 1, and the array size given to mapBindings (16) is the highest slot, 15, plus one.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar takes slot 1. The private constructor wraps whatever view sits there with
        // CustomGiftToolbarBinding.bind, and passes null when no view was found.
        sViewsWithIds.put(R.id.customToolbar, 1);
        sViewsWithIds.put(R.id.llMain, 2);
        sViewsWithIds.put(R.id.llSingleGift, 3);
        sViewsWithIds.put(R.id.rvGift, 4);
        sViewsWithIds.put(R.id.textTotal, 5);
        sViewsWithIds.put(R.id.llRecurringGift, 6);
        sViewsWithIds.put(R.id.rvRecurringGift, 7);
        sViewsWithIds.put(R.id.textRecurringTotal, 8);
        sViewsWithIds.put(R.id.llRecurring, 9);
        sViewsWithIds.put(R.id.textAlreadyGiftPresent, 10);
        sViewsWithIds.put(R.id.textAddAnother, 11);
        sViewsWithIds.put(R.id.textGive, 12);
        sViewsWithIds.put(R.id.textCredit, 13);
        sViewsWithIds.put(R.id.llNodata, 14);
        sViewsWithIds.put(R.id.textAdd, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public YourGiftFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A this(...) call must be the first statement, so the view array can only be built inside
        // its argument. mapBindings walks root and returns the views in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private YourGiftFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // slot 14 is the third view passed. The leading 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , bindings[1] != null ? CustomGiftToolbarBinding.bind((View) bindings[1]) : null
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            );
        // Slot 0 holds the root view, cast to LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup by view finds this object
        // instead of creating a second binding.
        setRootTag(root);
        // Called last, after every field is assigned, so the scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    /**
     * Sets the flags to 1 under the object's lock, then schedules the rebind outside the lock.
     * requestRebind leads to executeBindings, which resets the flags to 0.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings. The field starts as all ones
     * (-1), and invalidateAll sets it to 1; both are nonzero.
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
     * Keeps nothing: any variable id is accepted, the value is dropped, and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observed fields are registered, so a field change never marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions need evaluating, so a rebind only zeroes the flags, after which
     * hasPendingBindings returns false.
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
