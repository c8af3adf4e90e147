/*
 * Maps row_instagram's card and image views into the parent binding type's fields and keeps only a
 * single dirty bit. Construction marks the binding dirty, and executeBindings does no more than
 * clear the bit. Between those two steps hasPendingBindings reports true.
 */
package com.bralemex.compassionuk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralemex.compassionuk.BR;
import com.bralemex.compassionuk.R;

/**
 * row_instagram has no variables: binding only clears flags, and the views are filled in by the caller.
 */
public class RowInstagramBindingImpl extends RowInstagramBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because row_instagram includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Places cvInstagram in slot 1 and imgPic in slot 2 of the bindings array; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.cvInstagram, 1);
        sViewsWithIds.put(R.id.imgPic, 2);
    }
    /**
     * Starts with every bit set, so pending bindings are reported until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowInstagramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array, root plus the two listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowInstagramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot casts must match the types the parent constructor expects: slot 1 is a CardView
        // and slot 2 an ImageView.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so one binding pass is scheduled even though it has nothing to
        // apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; there are no variable bits to keep.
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
        // Clearing the flags under the same lock as hasPendingBindings makes it report false after
        // this pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
