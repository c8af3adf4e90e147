/*
 * Binds a NavigationModel to a navigation row. The model's name, icon URL, status and key set the
 * title text, the icon image, the row view and the row background colour. setData stores the
 * model, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears the bits under the lock, and when bit 0x1 or 0x2 is set
 * it reads the model once and pushes the values into the views. mDirtyFlags is the state shared by
 * the setters and the rebind pass, always guarded by synchronized(this).
 */
package com.bralemex.compassionuk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralemex.compassionuk.R;
import com.bralemex.compassionuk.utils.BindingAdapterUtils;

public class RowNavigationBindingImpl extends RowNavigationBinding  {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // textDesc is not bound to any expression, so it is found by its id and stored at index 4
        // of the bindings array.
        sViewsWithIds.put(R.id.textDesc, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RowNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 5-slot array: index 0 is the root, indices 1 to 3 are
        // the tagged views and index 4 is textDesc.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices must match the layout's tag order: 2 is the icon, 1 the row container, 4 the
        // description and 3 the title; a mismatch fails at these casts.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the marker tags used to locate the views now that each one is held in a field.
        this.imgIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlNavigation.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views show the null-model state until setData is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, replacing the all-ones start value; bit 0x2 alone is
                // enough for executeBindings to refresh every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this stays true until the first executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the data variable; any other id is rejected with false.
        if (1 == variableId) {
            setData((com.bralemex.compassionuk.activity.model.NavigationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.bralemex.compassionuk.activity.model.NavigationModel Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any pending invalidate bit, so both causes are handled in the same pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told before the rebind is scheduled.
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
        // Copies and clears the flags in one locked step, so a setData that runs during this pass
        // sets new bits and gets another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bralemex.compassionuk.activity.model.NavigationModel data = mData;
        java.lang.String dataMENUNAME = null;
        java.lang.String dataMENUKEY = null;
        java.lang.String dataMENUICON = null;
        boolean dataMENUKEYEquals0xchritmas = false;
        java.lang.String dataMENU_STATUS = null;
        int rlNavigationAndroidColorChritmasTile = 0;

        // Mask 0x3 covers the data bit and the invalidate bit; either one refreshes all views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, every string stays null and the key check stays false.
                if (data != null) {
                    // read data.MENUNAME
                    dataMENUNAME = data.getMENUNAME();
                    // read data.MENUKEY
                    dataMENUKEY = data.getMENUKEY();
                    // read data.MENU_STATUS
                    dataMENU_STATUS = data.getMENU_STATUS();
                    // read data.MENUICON
                    dataMENUICON = data.getMENUICON();
                }
                // Example: a MENUKEY of "CHRISTMAS" gives true, while null or "Home" gives false.
                if (dataMENUKEY != null) {
                    // read data.MENUKEY.equalsIgnoreCase("Christmas")
                    dataMENUKEYEquals0xchritmas = dataMENUKEY.equalsIgnoreCase("Christmas");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataMENUKEYEquals0xchritmas) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read data.MENUKEY.equalsIgnoreCase("Christmas") ? @color/view_hub : @color/chritmas_tile
            rlNavigationAndroidColorChritmasTile = dataMENUKEYEquals0xchritmas ? getColorFromResource(rlNavigation, R.color.view_hub) : getColorFromResource(rlNavigation, R.color.chritmas_tile);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapterUtils.setImageUrl(this.imgIcon, dataMENUICON);
            // The colour int is wrapped in a ColorDrawable before it becomes the row background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rlNavigation, androidx.databinding.adapters.Converters.convertColorToDrawable(rlNavigationAndroidColorChritmasTile));
            BindingAdapterUtils.setView(this.rlNavigation, dataMENU_STATUS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, dataMENUNAME);
            // Receives the whole model, which may be null, rather than a single field.
            BindingAdapterUtils.setLayoutParam(this.textTitle, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.MENUKEY.equalsIgnoreCase("Christmas") ? @color/view_hub : @color/chritmas_tile
        flag 3 (0x8L): data.MENUKEY.equalsIgnoreCase("Christmas") ? @color/view_hub : @color/chritmas_tile
    flag mapping end*/
}
