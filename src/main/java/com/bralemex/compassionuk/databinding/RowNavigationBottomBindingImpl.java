/*
 * Binds a NavigationModel to a bottom navigation row. It sets the title text from the menu name,
 * the row view from the menu status and the title's layout from the whole model. setData and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits under the lock and refreshes all three targets when bit 0x1 or 0x2 is set.
 */
package com.bralemex.compassionuk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;
import com.bralemex.compassionuk.activity.model.NavigationModel;
import com.bralemex.compassionuk.utils.BindingAdapterUtils;

public class RowNavigationBottomBindingImpl extends RowNavigationBottomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // textDesc has an id but no binding tag, so it is mapped by id into slot 3.
    sViewsWithIds.put(R.id.textDesc, 3);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  public RowNavigationBottomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses four slots: 0 is the root, 1 the row container, 2 the title and 3 textDesc.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RowNavigationBottomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Here textDesc is slot 3 and textTitle is slot 2, unlike their order in the parameter list;
    // the indices must follow the layout's tags.
    super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rlNavigation.setTag(null);
    this.textTitle.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so the views reflect a null model until setData is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning overwrites the all-ones start value with just the invalidate bit.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 1 is accepted; other ids return false so the caller knows this binding has no such
    // variable.
    if (1 == variableId) {
      setData((NavigationModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable NavigationModel Data) {
    this.mData = Data;
    synchronized(this) {
      // OR lets an earlier invalidate bit survive until the next pass.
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
    // Copies then clears under the lock, so bits set while this pass runs are handled by the next
    // rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NavigationModel data = mData;
    java.lang.String dataMENU_STATUS = null;
    java.lang.String dataMENUNAME = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // A null model leaves both strings null, and the views then receive those nulls.
      if (data != null) {
        // read data.MENU_STATUS
        dataMENU_STATUS = data.getMENU_STATUS();
        // read data.MENUNAME
        dataMENUNAME = data.getMENUNAME();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapterUtils.setView(this.rlNavigation, dataMENU_STATUS);
      // Example: a MENUNAME of "Settings" shows that text, while null shows an empty title.
      this.textTitle.setText(dataMENUNAME);
      BindingAdapterUtils.setLayoutParam(this.textTitle, data);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
