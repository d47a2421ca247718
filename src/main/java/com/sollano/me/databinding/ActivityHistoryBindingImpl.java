/*
 * Implements the history-layout binding by giving nine view ids slots 1 to 9 and passing the
 * inflated views to the abstract base in that class's order. mapBindings fills a ten-slot array,
 * with the root RelativeLayout at index 0. Because the layout binds no expressions,
 * executeBindings only clears mDirtyFlags. invalidateAll sets the flags to 0x1, which
 * hasPendingBindings reports as pending until the next rebind clears them.
 */
package com.sollano.me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

public class ActivityHistoryBindingImpl extends ActivityHistoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is kept for the root, which is why history_title starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.history_title, 1);
        sViewsWithIds.put(R.id.layoutBack, 2);
        sViewsWithIds.put(R.id.ib_back, 3);
        sViewsWithIds.put(R.id.history_edit_tv, 4);
        sViewsWithIds.put(R.id.bottom_info_ll, 5);
        sViewsWithIds.put(R.id.select_all_tv, 6);
        sViewsWithIds.put(R.id.delete_tv, 7);
        sViewsWithIds.put(R.id.history_xv, 8);
        sViewsWithIds.put(R.id.loadingView, 9);
    }
    /**
     * Every bit set means dirty before the constructor runs; invalidateAll then narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is nine id slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0; the slots are passed as 5, 7, 4, 1, 8, 3, 2, 9, 6 to match the base
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.sollano.common.widget.LoadingStatusView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout marker tag once the views have been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true right
        // after construction.
        invalidateAll();
    }

    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so the rebind request never runs while this
        // object's lock is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and the value is dropped, since the history layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // No fields are watched, so a change never marks this binding dirty.
        return false;
    }
}
