/*
 * Implements the write_greeting_fragment binding. A static table assigns each view a slot,
 * mapBindings fills an array from one pass over the tree, and the constructor casts that array
 * into the inherited fields. A single long of dirty flags, guarded by this object's lock, records
 * pending work. The only observed child is the included toolbar binding, so every refresh, pending
 * check, lifecycle change and execution is forwarded to it.
 */
package com.bralemex.compassionuk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

public class WriteGreetingFragmentBindingImpl extends WriteGreetingFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 is the root LinearLayout, 1 is the toolbar include, and 2 to 15 are the
        // fourteen id'd views mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar"},
            new int[] {1},
            new int[] {R.layout.custom_toolbar});
        // Keys are view ids and values are slot numbers. For example, R.id.imgCamera maps to 13,
        // so bindings[13] is later passed as the imgCamera argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgHeader, 2);
        sViewsWithIds.put(R.id.llChild, 3);
        sViewsWithIds.put(R.id.cvImage, 4);
        sViewsWithIds.put(R.id.textName, 5);
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.edtContent, 7);
        sViewsWithIds.put(R.id.llCamera, 8);
        sViewsWithIds.put(R.id.rlCamera, 9);
        sViewsWithIds.put(R.id.llImage, 10);
        sViewsWithIds.put(R.id.imgPic, 11);
        sViewsWithIds.put(R.id.imgEdit, 12);
        sViewsWithIds.put(R.id.imgCamera, 13);
        sViewsWithIds.put(R.id.textNote, 14);
        sViewsWithIds.put(R.id.textNext, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WriteGreetingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count passed here must equal the size given to IncludedLayouts, or slots 2 to
        // 15 would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WriteGreetingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast indexes follow the slot table, while argument order follows the parent constructor.
        // For example, imgHeader is fourth-to-last in slot order but is passed from bindings[2].
        // The 1 is the single observed field.
        super(bindingComponent, root, 1
            , (com.bralemex.compassionuk.databinding.CustomToolbarBinding) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[6]
            );
        // Makes this binding the container of the toolbar binding.
        setContainedBinding(this.customToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initialiser, and invalidateAll overwrites it
        // with 0x2 before the first bind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; 0x1 marks a toolbar change.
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
        // A toolbar with pending work keeps this binding reported as pending.
        if (customToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept: any id and value is accepted and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar shares this binding's lifecycle owner.
        customToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar; any other local field id returns false.
                return onChangeCustomToolbar((com.bralemex.compassionuk.databinding.CustomToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomToolbar(com.bralemex.compassionuk.databinding.CustomToolbarBinding CustomToolbar, int fieldId) {
        // A change under field id 0 sets bit 0x1; other field ids leave the flags unchanged.
        if (fieldId == 0) {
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
            // Resetting before running the toolbar means a change flagged meanwhile survives for
            // the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(customToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
