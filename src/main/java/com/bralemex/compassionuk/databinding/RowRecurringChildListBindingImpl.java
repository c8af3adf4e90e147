/*
 * Fills the name text of a recurring child row from a Children object. setData, or setVariable
 * with id 1, stores the object, sets bit 0x1 in mDirtyFlags and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock. If either
 * bit was set, it reads the preferred name and decides what textName shows. A name equal to
 * "Christmas Appeal", ignoring case, is shown unchanged, and any other name gets "'s Birthday"
 * appended. textName is the only view this class writes.
 */
package com.bralemex.compassionuk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralemex.compassionuk.R;

public class RowRecurringChildListBindingImpl extends RowRecurringChildListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids cover slots 2 to 7. textName, in slot 1, is not listed because it is found
        // through its binding tag, which the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llMain, 2);
        sViewsWithIds.put(R.id.imgProfile, 3);
        sViewsWithIds.put(R.id.rlChristmas, 4);
        sViewsWithIds.put(R.id.textAmt, 5);
        sViewsWithIds.put(R.id.textEdit, 6);
        sViewsWithIds.put(R.id.imgArrow, 7);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // item status
    private long mDirtyFlags = -1L;

    public RowRecurringChildListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 passed here is the slot count: the root at 0, textName at 1 and the six views with
        // ids at 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowRecurringChildListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the superclass parameter order. For example, imgArrow comes from slot
        // 7 and textName from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // textName carried a binding tag like the root did, so its tag is cleared too.
        this.textName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It makes executeBindings write textName even if
                // setData was never called.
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
        // Id 1 is the data variable. Any other id returns false, telling the caller this binding
        // has no such variable.
        if (1 == variableId) {
            setData((com.bralemex.compassionuk.home.model.hometilemodel.Children) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.bralemex.compassionuk.home.model.hometilemodel.Children Data) {
        // mData is assigned before the rebind is requested, so the pending executeBindings reads
        // the new value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding that property 1, the data value, changed.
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
        boolean dataIsChristmasAppeal = false;
        java.lang.String dataPreferredName = null;
        java.lang.String dataPreferredNameBirthday = null;
        java.lang.String dataPreferredNameOrBirthday = null;

        synchronized(this) {
            // The flags are copied and reset inside one lock. A setData that lands during the pass
            // then sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bralemex.compassionuk.home.model.hometilemodel.Children data = mData;
        // 0x3 covers the data bit and the invalidate-all bit. Either one means textName must be
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the name stays null, so the Christmas check below is false.
                if (data != null) {
                    // read data.preferredName
                    dataPreferredName = data.getPreferredName();
                }


                // read data.preferredName.equalsIgnoreCase("Christmas Appeal")
                dataIsChristmasAppeal = (dataPreferredName != null) ? dataPreferredName.equalsIgnoreCase("Christmas Appeal") : false;
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataIsChristmasAppeal) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (data.preferredName) + ("'s Birthday")
                dataPreferredNameBirthday = (dataPreferredName) + ("'s Birthday");


                // For example, "christmas appeal" is shown as it is, while "Amy" becomes "Amy's
                // Birthday".
                if (dataIsChristmasAppeal) {
                    dataPreferredNameOrBirthday = dataPreferredName;
                } else {
                    dataPreferredNameOrBirthday = dataPreferredNameBirthday;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The text is set only when a relevant bit was set. A pass with no such bit leaves
            // textName as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, dataPreferredNameOrBirthday);
        }
    }
}
