/*
 * Maps the views of the departure your-impact layout onto the abstract binding's eight fields and
 * keeps a one-word dirty state, with no variables to bind. mapBindings fills a nine-slot array
 * from the view tree, guided by sViewsWithIds. The private constructor hands those slots, cast to
 * their view types, to the parent in its parameter order. invalidateAll sets the dirty word and
 * asks for a rebind; executeBindings later clears it without touching any view, and
 * hasPendingBindings reports whether it is still set.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralemex.compassionuk.R;

public class DepartureYourImpactFragmentBindingImpl extends DepartureYourImpactFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's slot is the bindings[] index cast below; for example textContactUs goes to
        // slot 8 and arrives as the parent's textContactUs argument.
        sViewsWithIds.put(R.id.rlMain, 1);
        sViewsWithIds.put(R.id.imgBanner, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.imgHeader, 4);
        sViewsWithIds.put(R.id.rvChild, 5);
        sViewsWithIds.put(R.id.textDesc, 6);
        sViewsWithIds.put(R.id.llGraduationCertificate, 7);
        sViewsWithIds.put(R.id.textContactUs, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DepartureYourImpactFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the parent constructor, not slot order: slot 3 (imgBack) comes first
     * and slot 1 (rlMain) fifth.
     */
    private DepartureYourImpactFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        // The root LinearLayout sits in slot 0; its tag is cleared and setRootTag records this
        // binding on it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll lowers the value to 1; access is
     * guarded by synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
