/*
 * Binds the video player layout, which can have several top-level roots, to the twelve view fields
 * of its superclass. The static table assigns slots 1 to 11 to identified views, and slot 0 is the
 * first root, which becomes videoPlayerContainer. mapBindings fills the 12-entry array from every
 * root, and the array-taking constructor casts each slot in superclass parameter order.
 * executeBindings only clears the dirty flags, since nothing is bound.
 */
package com.sollano.videoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.videoplayer.R;

public class ViewVideoPlayerBindingImpl extends ViewVideoPlayerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The numbers must agree with the casts below. For example, adLoading at 11 is cast from
     * bindings[11] to ProgressBar as the first view argument.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutLock, 1);
        sViewsWithIds.put(R.id.view_lock_back_ic, 2);
        sViewsWithIds.put(R.id.lockUIContainer, 3);
        sViewsWithIds.put(R.id.tvLock1, 4);
        sViewsWithIds.put(R.id.tvLock2, 5);
        sViewsWithIds.put(R.id.layoutUnLock, 6);
        sViewsWithIds.put(R.id.ic1, 7);
        sViewsWithIds.put(R.id.tvLock3, 8);
        sViewsWithIds.put(R.id.layoutGold, 9);
        sViewsWithIds.put(R.id.tvGold, 10);
        sViewsWithIds.put(R.id.adLoading, 11);
    }

    /**
     * Takes an array of roots instead of one view. The count 12 is the slot for the first root
     * plus eleven mapped ids.
     */
    public ViewVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 12, sIncludes, sViewsWithIds));
    }
    public ViewVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the superclass root, so roots must hold at least one view or this
        // throws ArrayIndexOutOfBoundsException.
        super(bindingComponent, roots[0], 0
            , (android.widget.ProgressBar) bindings[11]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        // Slot 0 is the first root, already held as videoPlayerContainer, so its tag is cleared
        // through that field.
        this.videoPlayerContainer.setTag(null);
        // Records this binding on each root in the array.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Uses the single bit 0x1; there is no separate bit for a variable here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and ignores the value, since there is no variable to store.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
