/*
 * Concrete binding for notification_pref_fragment. It maps five slots: the root at 0, the included
 * toolbar at 1, then the two switches and the LinearLayout at 2 to 4. The toolbar binding is
 * registered as local field 0, so changes inside it set dirty bit 0x1 and lead to a rebind.
 * Invalidation, pending checks, the lifecycle owner and execution are all passed on to it. The
 * layout itself has no variables, so executeBindings only clears flags and runs the toolbar.
 */
package com.bralemex.compassionuk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NotificationPrefFragmentBindingImpl extends NotificationPrefFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in total; the toolbar include is attached under the root at slot 0 and fills
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar"},
            new int[] {1},
            new int[] {com.bralemex.compassionuk.R.layout.custom_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views start at slot 2 because slots 0 and 1 are the root and the include.
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.switchAppchild, 2);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.switchAppInfo, 3);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.llHub, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public NotificationPrefFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationPrefFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not the slot numbers: toolbar 1, llHub 4,
        // switchAppInfo 3, switchAppchild 2.
        super(bindingComponent, root, 1
            , (com.bralemex.compassionuk.databinding.CustomToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Without this registration, toolbar changes would not be delivered to onFieldChange.
        setContainedBinding(this.customToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks this binding dirty; bit 0x1 is left for changes coming from the toolbar.
                mDirtyFlags = 0x2L;
        }
        customToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the toolbar needs rebinding.
        if (customToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar under the same lifecycle owner as this binding.
        customToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomToolbar((com.bralemex.compassionuk.databinding.CustomToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomToolbar(CustomToolbarBinding CustomToolbar, int fieldId) {
        switch (fieldId) {
            // any change in the included toolbar binding
            case 0: {
                synchronized(this) {
                        // Example: a toolbar change with fieldId 0 moves flags from 0 to 0x1 and
                        // returns true so a rebind is requested; any other fieldId returns false
                        // and changes nothing.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the toolbar's own pending bindings are run.
        executeBindingsOn(customToolbar);
    }
}
