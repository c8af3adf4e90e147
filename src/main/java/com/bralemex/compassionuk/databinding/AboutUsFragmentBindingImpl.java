/*
 * Concrete binding for about_us_fragment. On construction, mapBindings fills a 14-slot array from
 * the root view using sIncludes and sViewsWithIds, and the constructor passes those slots on to
 * the superclass fields. A single long, mDirtyFlags, tracks pending work: bit 0x1 marks a toolbar
 * change and bit 0x2 a full invalidate. The layout declares no variables, so executeBindings only
 * clears the flags and runs the included toolbar's bindings.
 */
package com.bralemex.compassionuk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.BR;

public class AboutUsFragmentBindingImpl extends AboutUsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 slots: 0 is the root LinearLayout, 1 the included toolbar, and 2 to 13 the id'd views
        // mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The custom_toolbar include lives inside view 0 and its binding is stored at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar"},
            new int[] {1},
            new int[] {com.bralemex.compassionuk.R.layout.custom_toolbar});
        // View id to slot table; for example, R.id.llWebsite maps to 2, and bindings[2] is later
        // cast and passed as llWebsite.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.llWebsite, 2);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.llFacebook, 3);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.llYoutube, 4);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.llInstagram, 5);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.llLinkedin, 6);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.llTwitter, 7);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.llRate, 8);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.llShareApp, 9);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.llAppUpdate, 10);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.textUpdateStatus, 11);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.imgArrow, 12);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.llPrivacy, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AboutUsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns an Object[14] filled by the two
        // static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AboutUsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example,
        // bindings[12] (imgArrow) is second. The 1 matches the single case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.bralemex.compassionuk.databinding.CustomToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        // Registers the toolbar binding as contained by this one.
        this.setContainedBinding(this.customToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout placed on the root for mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds it.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }
    /**
     * Starts with every bit set (-1), so hasPendingBindings is true even before invalidateAll
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; the only other bit in use is 0x1, for the toolbar.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested toolbar too, so its views rebind on the same pass.
        customToolbar.invalidateAll();
        // requestRebind schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending; otherwise the answer comes from the toolbar
            // below.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (customToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included toolbar so both observe one lifecycle.
        customToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomToolbar((com.bralemex.compassionuk.databinding.CustomToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomToolbar(com.bralemex.compassionuk.databinding.CustomToolbarBinding CustomToolbar, int fieldId) {
        // Only a whole-object change (_all) sets bit 0x1 and returns true to request a rebind; any
        // other fieldId returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the toolbar executes its own pending
            // bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(customToolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id returns true and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }
}
