/*
 * Builds the fragment_downloading binding from an inflated view tree. sViewsWithIds gives six ids
 * their slots, and mapBindings collects the views into a seven-slot array. The constructor hands
 * slots 1 to 6 to FragmentDownloadingBinding and keeps slot 0, the RelativeLayout root, as
 * mboundView0. Because the binding has no variables, executeBindings only clears mDirtyFlags after
 * invalidateAll has set it.
 */
package com.sollano.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollano.common.widget.LoadingStatusView;
import com.sollano.main.R;
import com.sollano.main.down.widget.ToolbarView;

public class FragmentDownloadingBindingImpl extends FragmentDownloadingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layout_edit, 2);
        sViewsWithIds.put(R.id.btnAll, 3);
        sViewsWithIds.put(R.id.btnDelete, 4);
        // recyclerRunning takes slot 5, which the constructor reads as bindings[5] for the
        // RecyclerView argument.
        sViewsWithIds.put(R.id.recyclerRunning, 5);
        sViewsWithIds.put(R.id.loadingView, 6);
    }
    /**
     * Starts non-zero, so hasPendingBindings is true until executeBindings() sets it to 0.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentDownloadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the root slot plus the six mapped ids, so adding an id means raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentDownloadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (LinearLayout) bindings[2]
            , (LoadingStatusView) bindings[6]
            , (RecyclerView) bindings[5]
            , (ToolbarView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag on the root view before setRootTag associates this binding with root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings are checked, so the flag alone decides the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false because the constructor passes 0 observable fields, so no field change is
        // tracked here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

}
