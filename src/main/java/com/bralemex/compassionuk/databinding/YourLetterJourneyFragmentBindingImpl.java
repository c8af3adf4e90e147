/*
 * Gathers the seven views of the letter-journey layout into an 8-slot array, and passes them to
 * YourLetterJourneyFragmentBinding. The static table turns each view id into a slot. The private
 * constructor casts those slots to their view types and forwards them in the base constructor's
 * parameter order. One dirty-flag word records whether a rebind is due. Since no variables or
 * observed fields exist, executeBindings does nothing but clear it.
 */
package com.bralemex.compassionuk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

public class YourLetterJourneyFragmentBindingImpl extends YourLetterJourneyFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots run from 1 to 7; slot 0 is reserved for the root, so 8 slots are requested.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.clMain, 2);
        // imgPlay takes slot 3 and imgBack slot 4. The constructor below relies on this pairing
        // when it casts each slot.
        sViewsWithIds.put(R.id.imgPlay, 3);
        sViewsWithIds.put(R.id.imgBack, 4);
        sViewsWithIds.put(R.id.textTitle, 5);
        sViewsWithIds.put(R.id.textLbl1, 6);
        sViewsWithIds.put(R.id.textLbl2, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public YourLetterJourneyFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Because this(...) must come first, the view array is built inside its argument by
        // mapBindings walking the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private YourLetterJourneyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order here is the base constructor's alphabetical parameter order. For example, slot 4
        // (imgBack) is passed before slot 3 (imgPlay), and slot 5 (textTitle) comes last.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        // The root in slot 0 is a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so lookups by that view return it.
        setRootTag(root);
        // Placed after every assignment, so the scheduled rebind sees finished fields.
        invalidateAll();
    }

    /**
     * Marks the binding dirty with value 1, then asks for a rebind outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings first runs, because the flags start at -1 and invalidateAll sets
     * them to 1.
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
     * Ignores the id and value and always reports success.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions exist, so the only work is zeroing the flags.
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
