/*
 * Data-binding class for youtube_blog_fragment, a layout that declares no variables. The
 * constructor maps the inflated tree into an array of 23 slots, with slot 0 the root LinearLayout
 * and slots 1 to 22 the views that have ids. It hands slots 1 to 22 to the parent class in order.
 * The dirty flags only record that a rebind was requested.
 */
package com.bralemex.compassionuk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralemex.compassionuk.BR;
import com.bralemex.compassionuk.R;

/**
 * youtube_blog_fragment has no variables: binding only clears flags, and the views are filled in by the caller.
 */
public class YoutubeBlogFragmentBindingImpl extends YoutubeBlogFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; for example, R.id.rvStories goes to 13,
        // so bindings[13] is the RecyclerView passed as the thirteenth view argument to the parent
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clMain, 1);
        sViewsWithIds.put(R.id.cvGift, 2);
        sViewsWithIds.put(R.id.cvLetter, 3);
        sViewsWithIds.put(R.id.imageVideo, 4);
        sViewsWithIds.put(R.id.imgBack, 5);
        sViewsWithIds.put(R.id.imgPlay, 6);
        sViewsWithIds.put(R.id.imgShare, 7);
        sViewsWithIds.put(R.id.llBlog, 8);
        sViewsWithIds.put(R.id.llWriteLetter, 9);
        sViewsWithIds.put(R.id.rlLoved, 10);
        sViewsWithIds.put(R.id.rlShare, 11);
        sViewsWithIds.put(R.id.rlToolbar, 12);
        sViewsWithIds.put(R.id.rvStories, 13);
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.textBlogTitle, 15);
        sViewsWithIds.put(R.id.textDiscover, 16);
        sViewsWithIds.put(R.id.textGift, 17);
        sViewsWithIds.put(R.id.textLoved, 18);
        sViewsWithIds.put(R.id.textPostedBy, 19);
        sViewsWithIds.put(R.id.textSubTitle, 20);
        sViewsWithIds.put(R.id.textTitle, 21);
        sViewsWithIds.put(R.id.videoContainer, 22);
    }
    /**
     * All bits are set at construction; invalidateAll narrows this to the single bit 0x1 and
     * executeBindings clears it to 0, which is the value hasPendingBindings tests.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public YoutubeBlogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count, the root plus the 22 ids listed above; sIncludes is null because
        // the layout includes no other bound layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private YoutubeBlogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here, then setRootTag ties this binding to root, so a later
        // lookup of the binding from root finds this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction with a rebind request, so hasPendingBindings reports true until
        // executeBindings has run.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored and the result is true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locked like the write in invalidateAll, so a concurrent invalidate either lands before
        // this clear or stays set after it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
