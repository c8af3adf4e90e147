/*
 * Concrete binding for letter_from_child_fragment that embeds the binding of an included
 * custom_toolbar layout. mapBindings fills fourteen slots, with the include's binding in slot 1.
 * The constructor registers that child before marking everything dirty. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each carry on to the child. The child
 * is also watched as local field 0, so a change in it sets a dirty bit here.
 */
package com.bralemex.compassionuk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

public class LetterFromChildFragmentBindingImpl extends LetterFromChildFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots. The include sits under the root view at index 0, its binding goes in
        // slot 1, and the custom_toolbar layout id is used to build it.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"custom_toolbar"}, new int[]{1}, new int[]{R.layout.custom_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 13 hold the views with ids. Slots 0 and 1 are the root and the include.
        sViewsWithIds.put(R.id.rlDownload, 2);
        sViewsWithIds.put(R.id.rlMain, 3);
        sViewsWithIds.put(R.id.imgProfile, 4);
        sViewsWithIds.put(R.id.llName, 5);
        sViewsWithIds.put(R.id.textName, 6);
        sViewsWithIds.put(R.id.textDate, 7);
        sViewsWithIds.put(R.id.llDownload, 8);
        sViewsWithIds.put(R.id.imgDownload, 9);
        sViewsWithIds.put(R.id.imgFullView, 10);
        sViewsWithIds.put(R.id.pdfview, 11);
        sViewsWithIds.put(R.id.cvReply, 12);
        sViewsWithIds.put(R.id.textReply, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    public LetterFromChildFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14,
                sIncludes, sViewsWithIds));
    }

    private LetterFromChildFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included toolbar binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (com.bralemex.compassionuk.databinding.CustomToolbarBinding) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[12]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
                , (com.github.barteksc.pdfviewer.PDFView) bindings[11]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[13]
        );
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests are routed through this one.
        setContainedBinding(this.customToolbar);

        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);

        // handle root tag
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks this binding invalid as a whole. Bit 0x1 is left for a toolbar change
            // recorded in onChangeCustomToolbar.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the next pass rebinds it as well.
        customToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the toolbar counts as pending here even when this binding's own flags
        // are 0.
        if (customToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes with the same lifecycle owner as this one.
        customToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomToolbar((com.bralemex.compassionuk.databinding.CustomToolbarBinding) object, fieldId);
        }
        // Any other local field id reports false, so no rebind is requested for it.
        return false;
    }

    private boolean onChangeCustomToolbar(com.bralemex.compassionuk.databinding.CustomToolbarBinding CustomToolbar, int fieldId) {
        switch (fieldId) {
            // 0 is BR._all: the whole included binding changed
            case 0: {
                synchronized (this) {
                    // Example: flags at 0 after a pass become 0x1, so hasPendingBindings reports
                    // true until the next executeBindings.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Both bits are cleared first. The toolbar's pending bindings then run through
            // executeBindingsOn.
            mDirtyFlags = 0;
        }

        executeBindingsOn(customToolbar);
    }
}
