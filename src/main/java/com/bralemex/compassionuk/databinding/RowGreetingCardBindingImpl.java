/*
 * Connects row_greeting_card's views to a CardModel through a dirty-flag scheme. setData and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then reads and
 * clears the flags under a lock, and if any relevant bit was set, passes the model's image URL to
 * BindingAdapterUtils.setImageUrl for imgCard. Access to the flags is synchronized because setters
 * and the binding pass may run at different times.
 */
package com.bralemex.compassionuk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralemex.compassionuk.R;

/**
 * Binds a CardModel's image URL to imgCard. rlImage and imgSelected are only looked up; the
 * adapter sets their selection state.
 */
public class RowGreetingCardBindingImpl extends RowGreetingCardBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to their slots in the bindings array: rlImage goes to 2 and imgSelected to
        // 3, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlImage, 2);
        sViewsWithIds.put(R.id.imgSelected, 3);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts as -1L, with every bit set, so hasPendingBindings reports true from construction
     * until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public RowGreetingCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: 0 is the root FrameLayout, 1 is imgCard, and 2 and
        // 3 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowGreetingCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match the super constructor's parameters, imgCard, imgSelected,
        // rlImage, so slots 1, 3 and 2 are passed in that order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Clears the tags on imgCard and the root once mapping is done, leaving those tags free.
        this.imgCard.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first binding pass applies the image even if setData
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 rather than ORing it in; the 0x3 mask in executeBindings covers both
            // bits, so replacing the data bit loses nothing.
            mDirtyFlags = 0x2L;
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
        // Only id 1 is accepted; any other id returns false and changes nothing, and a
        // non-CardModel value for id 1 throws ClassCastException.
        boolean variableSet = true;
        // variable id 1 is "data"
        if (1 == variableId) {
            setData((com.bralemex.compassionuk.letter.model.CardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.bralemex.compassionuk.letter.model.CardModel Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs the data bit so that any invalidate-all bit already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 1 that it changed, then schedules a rebind so that the image
        // updates on the next pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a setData that
            // arrives during this pass sets a new bit and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bralemex.compassionuk.letter.model.CardModel data = mData;
        java.lang.String dataImgUrl = null;

        // Either bit triggers an update: after setData the flags are 0x1, and 0x1 & 0x3 is 1, so
        // the URL is read; a null model leaves dataImgUrl null, and that null is still passed on.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.imgUrl
                    dataImgUrl = data.getImgUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.bralemex.compassionuk.utils.BindingAdapterUtils.setImageUrl(this.imgCard, dataImgUrl);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
