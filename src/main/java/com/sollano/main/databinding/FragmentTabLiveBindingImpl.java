/*
 * Binds the tab-live fragment layout to Java fields. The constructor gathers the views into an
 * array through mapBindings and passes the RecyclerView and LoadingStatusView up to
 * FragmentTabLiveBinding. It keeps the RelativeLayout root itself, then marks the binding dirty.
 * The layout has no variables or observed fields, so the dirty flag only moves between 1 after
 * invalidateAll and 0 after executeBindings, and no binding step writes to any view.
 */
package com.sollano.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollano.common.widget.LoadingStatusView;
import com.sollano.main.R;

public class FragmentTabLiveBindingImpl extends FragmentTabLiveBinding {

    /**
     * Null because the layout includes no other binding layouts; mapBindings receives it
     * unchanged.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        // Gives each view id its slot in the bindings array. Slot 0 is the root, so tab_live_rc
        // goes to index 1 and loadingView to index 2, which is what the casts in the second
        // constructor rely on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_live_rc, 1);
        sViewsWithIds.put(R.id.loadingView, 2);
    }

    public FragmentTabLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 is the root plus the two ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentTabLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LoadingStatusView) bindings[2], (RecyclerView) bindings[1]);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after setRootTag has attached this binding to the root, so a rebind is
        // already requested when the constructor returns.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // While this is nonzero, hasPendingBindings returns true. executeBindings() puts it back to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing; any id and value yield true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observed fields are registered, so a field change never asks for a rebind.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes nothing to the views; only resets the flag so hasPendingBindings reports false.
     */
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
