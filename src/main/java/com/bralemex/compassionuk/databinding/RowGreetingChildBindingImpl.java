/*
 * Binds one Children object to a row layout, putting its preferred name into textName and its
 * image URL into imgProfile through BindingAdapterUtils.setImageUrl. The constructor collects five
 * views from the inflated tree and then marks everything dirty, so the first rebind fills both
 * views. setData stores the object, sets dirty bit 0x1 and requests a rebind. executeBindings
 * later copies and clears the flags under the lock, and it writes both views whenever either bit
 * is set.
 */
package com.bralemex.compassionuk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralemex.compassionuk.R;

public class RowGreetingChildBindingImpl extends RowGreetingChildBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These are views that have an id but no binding expression, placed in slots 3 and 4 of
        // the bindings array. Slots 1 and 2 (imgProfile and textName) are found through their
        // tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlChild, 3);
        sViewsWithIds.put(R.id.imgSelected, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 sets every bit, so any dirty check passes until invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public RowGreetingChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: the root in slot 0 plus four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowGreetingChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.imgProfile.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit. executeBindings tests the mask 0x3, so this bit alone
            // forces both views to be rewritten.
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
        boolean variableSet = true;
        // variable id 1 is "data"
        if (1 == variableId) {
            // The cast throws ClassCastException if variable id 1 receives anything other than a
            // Children or null.
            setData((com.bralemex.compassionuk.home.model.hometilemodel.Children) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.bralemex.compassionuk.home.model.hometilemodel.Children Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps any bit already pending, such as 0x2 from invalidateAll, instead of
            // overwriting it.
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and clearing under the lock means a setData that arrives during binding sets
            // a fresh bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPreferredName = null;
        com.bralemex.compassionuk.home.model.hometilemodel.Children data = mData;
        java.lang.String dataImageURL = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When data is null both strings stay null, so the image adapter receives a null
                // URL and the text is set to null.
                if (data != null) {
                    // read data.preferredName
                    dataPreferredName = data.getPreferredName();
                    // read data.imageURL
                    dataImageURL = data.getImageURL();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.bralemex.compassionuk.utils.BindingAdapterUtils.setImageUrl(this.imgProfile, dataImageURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, dataPreferredName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
