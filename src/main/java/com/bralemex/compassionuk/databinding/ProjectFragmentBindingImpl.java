/*
 * Concrete binding for project_fragment that finds each view once, by id, and keeps the
 * references. The public constructor has mapBindings walk the root and fill an 18-slot array. The
 * private constructor casts each slot to its field type and passes it up. A long dirty flag is
 * shared by invalidateAll, hasPendingBindings and executeBindings, each guarded by
 * synchronized(this). The class holds no variables, so a rebind only clears that flag.
 */
package com.bralemex.compassionuk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

public class ProjectFragmentBindingImpl extends ProjectFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the 17
     * ids fill slots 1 to 17. For example, R.id.imgChurch maps to 6, and the constructor reads
     * bindings[6] as imgChurch.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textCountry, 1);
        sViewsWithIds.put(R.id.imgProfile, 2);
        sViewsWithIds.put(R.id.textAge, 3);
        sViewsWithIds.put(R.id.textName, 4);
        sViewsWithIds.put(R.id.textDob, 5);
        sViewsWithIds.put(R.id.imgChurch, 6);
        sViewsWithIds.put(R.id.textChurch, 7);
        sViewsWithIds.put(R.id.imgLoc, 8);
        sViewsWithIds.put(R.id.textLoc, 9);
        sViewsWithIds.put(R.id.imgMale, 10);
        sViewsWithIds.put(R.id.textCloset, 11);
        sViewsWithIds.put(R.id.imgFemale, 12);
        sViewsWithIds.put(R.id.textCommunity, 13);
        sViewsWithIds.put(R.id.imgEdu, 14);
        sViewsWithIds.put(R.id.textLanguage, 15);
        sViewsWithIds.put(R.id.imgRes, 16);
        sViewsWithIds.put(R.id.textPopulation, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public ProjectFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root at index 0 plus the 17 ids in sViewsWithIds. It must stay
        // one above the highest mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ProjectFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. Each cast throws
        // ClassCastException if the view at that id has a different type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clears the tag on the root ScrollView; setRootTag then links root to this binding
        // through the view's tag.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones at this point; this call
        // replaces that with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit this class uses; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and returns true without storing the value, since this class has
        // no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no views to update, so a pass only resets the flag, and hasPendingBindings
            // reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
