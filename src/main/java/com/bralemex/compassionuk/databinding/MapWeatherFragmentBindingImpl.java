/*
 * Binds map_weather_fragment: mapBindings walks the inflated tree once into a 31-slot array, slot
 * 0 the root ConstraintLayout and slots 1 to 30 the views listed by id, and the private
 * constructor casts each slot to its widget type and passes it up. No variables or observable
 * fields exist, so the binding only tracks one dirty bit that invalidateAll sets and
 * executeBindings clears, without writing to any view.
 */
package com.bralemex.compassionuk.databinding;

import android.view.View;

import com.bralemex.compassionuk.R;

public class MapWeatherFragmentBindingImpl extends MapWeatherFragmentBinding  {


    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // null means the layout has no included layouts to bind separately.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // clMain takes slot 1 and is a different view from the root ConstraintLayout kept in slot
        // 0.
        sViewsWithIds.put(R.id.clMain, 1);
        sViewsWithIds.put(R.id.rlMap, 2);
        sViewsWithIds.put(R.id.textLabel, 3);
        sViewsWithIds.put(R.id.cl1, 4);
        sViewsWithIds.put(R.id.card1, 5);
        sViewsWithIds.put(R.id.TextView, 6);
        sViewsWithIds.put(R.id.textChildCity, 7);
        sViewsWithIds.put(R.id.llTime, 8);
        sViewsWithIds.put(R.id.textChildTime, 9);
        sViewsWithIds.put(R.id.textChildPeriod, 10);
        sViewsWithIds.put(R.id.textChildDate, 11);
        sViewsWithIds.put(R.id.textUserCity, 12);
        sViewsWithIds.put(R.id.llTime1, 13);
        sViewsWithIds.put(R.id.textUserTime, 14);
        sViewsWithIds.put(R.id.textUserPeriod, 15);
        sViewsWithIds.put(R.id.textUserDate, 16);
        sViewsWithIds.put(R.id.card2, 17);
        sViewsWithIds.put(R.id.TextView1, 18);
        sViewsWithIds.put(R.id.textCity3, 19);
        sViewsWithIds.put(R.id.llTime3, 20);
        sViewsWithIds.put(R.id.imgChild, 21);
        sViewsWithIds.put(R.id.textChildValue, 22);
        sViewsWithIds.put(R.id.textChildDegree, 23);
        sViewsWithIds.put(R.id.textFahrenheit1, 24);
        sViewsWithIds.put(R.id.textCity4, 25);
        sViewsWithIds.put(R.id.llTime4, 26);
        sViewsWithIds.put(R.id.imgUser, 27);
        sViewsWithIds.put(R.id.textUserValue, 28);
        sViewsWithIds.put(R.id.textUserDegree, 29);
        sViewsWithIds.put(R.id.textFahrenheit2, 30);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MapWeatherFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 31 covers the root in slot 0 plus the thirty id slots put above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private MapWeatherFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget in the layout: slot 6 (id TextView) fills the TextView
        // field, slot 18 fills TextView1, and slot 28 feeds textUserValue as the last argument. A
        // mismatched cast fails with ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag, then setRootTag stores this binding on it for later lookup
        // from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first binding pass; executeBindings then finds the flag set and clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has run after the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that invalidateAll and hasPendingBindings use, so the
            // flag is read and written by one thread at a time.
            mDirtyFlags = 0;
        }
    }
}
