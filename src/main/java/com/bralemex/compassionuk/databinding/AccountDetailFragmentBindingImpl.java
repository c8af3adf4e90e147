/*
 * Concrete binding for account_detail_fragment. mapBindings fills a 30-slot array from the root
 * view using sIncludes and sViewsWithIds, and the constructor hands 27 of those slots to the
 * superclass fields. It keeps two unnamed LinearLayouts and an optional shimmer sub-binding for
 * itself. One long, mDirtyFlags, records pending work (0x1 for a toolbar change, 0x2 for a full
 * invalidate). With no layout variables, executeBindings just clears the flags and runs the
 * toolbar's bindings.
 */
package com.bralemex.compassionuk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.BR;

public class AccountDetailFragmentBindingImpl extends AccountDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 30 slots: 0 and 1 are LinearLayouts kept as mboundView0 and mboundView1, 2 the optional
        // shimmer view, 3 the toolbar include, and 4 to 29 the id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The custom_toolbar include sits inside view 0 and its binding goes to slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar"},
            new int[] {3},
            new int[] {com.bralemex.compassionuk.R.layout.custom_toolbar});
        // Id to slot table, for example R.id.shimmerViewContainer to 4 and R.id.llMyGiving to 29;
        // each slot must be unique and below 30.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.shimmerViewContainer, 4);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.scrollView, 5);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.textLabel, 6);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.llName, 7);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.lblName, 8);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.textName, 9);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.llUsername, 10);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.lblUserName, 11);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.textUserName, 12);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.llPassword, 13);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.lblPassword, 14);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.view2, 15);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.imgProfilePic, 16);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.rlEdit, 17);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.llEmail, 18);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.lblEmail, 19);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.textEmail, 20);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.llPhone, 21);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.lblPhone, 22);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.textPhone, 23);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.llAddress, 24);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.lblPostalAddress, 25);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.llNotification, 26);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.llMarketing, 27);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.llSponsor, 28);
        sViewsWithIds.put(com.bralemex.compassionuk.R.id.llMyGiving, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Second LinearLayout without a public field; its mapping tag is cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding over the view in slot 2; it is null when that slot was not filled.
     */
    @Nullable
    private final com.bralemex.compassionuk.databinding.ShimmerAccountDetailFragmentBinding mboundView11;

    public AccountDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[30] built from the root view and the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private AccountDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local field, the toolbar at case 0. Arguments follow
        // superclass order, not slot order; for example, bindings[16] becomes imgProfilePic and
        // bindings[4] shimmerViewContainer.
        super(bindingComponent, root, 1
            , (com.bralemex.compassionuk.databinding.CustomToolbarBinding) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ScrollView) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[15]
            );
        // Registers the toolbar binding as contained by this binding.
        this.setContainedBinding(this.customToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the outer LinearLayout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the mapping tag on the inner LinearLayout as well.
        this.mboundView1.setTag(null);
        // An empty slot 2 yields a null field instead of a bind call.
        this.mboundView11 = (bindings[2] != null) ? com.bralemex.compassionuk.databinding.ShimmerAccountDetailFragmentBinding.bind((android.view.View) bindings[2]) : null;
        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Sets the dirty state and schedules the first binding pass.
        invalidateAll();
    }
    /**
     * Every bit is set (-1) until invalidateAll narrows it to 0x2, so work counts as pending from
     * construction.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; 0x1 is reserved for toolbar changes.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidate into the included toolbar.
        customToolbar.invalidateAll();
        // Schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending; otherwise the toolbar decides.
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
        // Gives the included toolbar the same lifecycle owner.
        customToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomToolbar((com.bralemex.compassionuk.databinding.CustomToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomToolbar(com.bralemex.compassionuk.databinding.CustomToolbarBinding CustomToolbar, int fieldId) {
        // Only a whole-object change (_all) sets bit 0x1 and requests a rebind; other fieldIds
        // return false.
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
            // Flags are cleared under the lock before any child work runs.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's own pending bindings.
        executeBindingsOn(customToolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id returns true and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }
}
