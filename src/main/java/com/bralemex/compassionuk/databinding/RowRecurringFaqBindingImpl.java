/*
 * Renders one expandable FAQ row from a MeetMeFAQModel. setData stores the model, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings reads the model's
 * title and its selected value, and treats selected == 1 as expanded. Expanded shows the
 * ic_expand_less_blue arrow and makes rlMain and textAns VISIBLE. Any other value shows
 * ic_expand_blue and makes both GONE. rlTitle and progressBar have ids but no expression, so this
 * class never writes to them.
 */
package com.bralemex.compassionuk.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralemex.compassionuk.R;

public class RowRecurringFaqBindingImpl extends RowRecurringFaqBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only rlTitle and progressBar are looked up by id. Slots 1 to 4 hold views that carry
        // binding tags because expressions write to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // item status
    private long mDirtyFlags = -1L;

    public RowRecurringFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 passed here is the slot count: the root, textTitle, imgExpand, rlMain, textAns,
        // rlTitle and progressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowRecurringFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the superclass parameter order, for example imgExpand from slot 2 and
        // textTitle from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The four views written by expressions had binding tags, as did the root, so their tags
        // are cleared.
        this.imgExpand.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlMain.setTag(null);
        this.textAns.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It makes the first pass set the arrow, visibility
                // and title even before any model is set.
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
        // Id 1 is the data variable. Any other id returns false.
        if (1 == variableId) {
            setData((com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel Data) {
        // mData is assigned before requestRebind, so the pending pass reads the new model.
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
        boolean dataIsSelected = false;
        Drawable imgExpandDrawable = null;
        int answerVisibility = 0;
        java.lang.String dataTitle = null;

        synchronized(this) {
            // The flags are copied and reset inside one lock, so a setData during the pass sets a
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel data = mData;
        // 0x3 covers the data bit and the invalidate-all bit. Either one means every expression is
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the title stays null and dataIsSelected stays false, so the row
                // renders collapsed. Only a selected value of exactly 1 expands it, so 0 or 2 both
                // collapse.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.selected
                    int dataSelected = data.getSelected();


                    // read data.selected == 1
                    dataIsSelected = (dataSelected) == (1);
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataIsSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read data.selected == 1 ? ic_expand_less_blue : ic_expand_blue
                imgExpandDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(imgExpand.getContext(), dataIsSelected ? R.drawable.ic_expand_less_blue : R.drawable.ic_expand_blue);


                // read data.selected == 1 ? View.VISIBLE : View.GONE
                answerVisibility = ((dataIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // One computed visibility is applied to both rlMain and textAns, so they always appear or
        // disappear together.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgExpand, imgExpandDrawable);
            this.rlMain.setVisibility(answerVisibility);
            this.textAns.setVisibility(answerVisibility);
            // The title goes through BindingAdapterUtils.setHtmlTextView rather than
            // TextViewBindingAdapter.setText, so its formatting follows that method.
            com.bralemex.compassionuk.utils.BindingAdapterUtils.setHtmlTextView(this.textTitle, dataTitle);
        }
    }
}
