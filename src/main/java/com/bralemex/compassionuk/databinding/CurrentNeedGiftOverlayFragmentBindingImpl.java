/*
 * Connects the gift overlay binding to an inflated view tree in one pass of mapBindings over 21
 * slots, then keeps only a full-rebind flag. The root CoordinatorLayout sits at slot 0 and becomes
 * clMain, while sViewsWithIds places the other twenty views at slots 1 to 20 for the constructor's
 * casts. With no variables or observed fields, rebinding only resets the dirty flag.
 */
package com.bralemex.compassionuk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CurrentNeedGiftOverlayFragmentBindingImpl extends CurrentNeedGiftOverlayFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 20 with none repeated, and slot 0 is left for the root; the
        // card_view id feeds the cardView field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.card_view, 1);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.cvHero, 2);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.clHero, 3);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.rlImage, 4);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.imgHero, 5);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.textHeroTitle, 6);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.textHeroDesc, 7);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.llTellMeMore, 8);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.textTellMeMore, 9);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.imgDropDown, 10);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.imgExpand, 11);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.imgBack, 12);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.tvMakeDifference, 13);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.rvGiftAmount, 14);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.amountDesc, 15);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.tvEnterAmount, 16);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.llEditText, 17);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.edtAmount, 18);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.tvAmountError, 19);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.textButtonNext, 20);
    }

    public CurrentNeedGiftOverlayFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 equals the root slot plus the twenty mapped ids; mapBindings returns the found views
        // indexed by those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CurrentNeedGiftOverlayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: amountDesc comes first but
        // reads bindings[15], since R.id.amountDesc maps to 15, and clMain reads bindings[0], the
        // root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            );
        // The root is exposed as clMain, so no separate root field exists; its tag is cleared
        // before setRootTag links the root to this binding.
        this.clMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts as all ones from its initializer, which runs before the
                // constructor body, and this narrows it to the single bit 0x1 before requestRebind
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0), so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
