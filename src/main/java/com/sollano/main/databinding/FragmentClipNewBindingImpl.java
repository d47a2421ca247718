/*
 * Finds the tab view, view pager and loading view of fragment_clip_new by id and passes them to
 * the parent, keeping the root RelativeLayout in its own field. mapBindings fills a four-slot
 * array from the root using the id-to-slot table. With no variables or observed fields, the
 * binding cycle only tracks one dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings checks it.
 */
package com.sollano.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;

public class FragmentClipNewBindingImpl extends FragmentClipNewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are assigned, and slot 0 is the root.
        sViewsWithIds.put(R.id.live_tab, 1);
        sViewsWithIds.put(R.id.clip_vp, 2);
        sViewsWithIds.put(R.id.loadingView, 3);
    }
    /**
     * Starts at -1, so bindings read as pending even before the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentClipNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentClipNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: clipVp is slot 2, liveTab slot 1 and
        // loadingView slot 3.
        super(bindingComponent, root, 0
            , (com.sollano.main.widget.NoAnimViewPager) bindings[2]
            , (com.sollano.main.live.TvTabView) bindings[1]
            , (com.sollano.common.widget.LoadingStatusView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag associates root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings(), so flag updates from different threads
        // do not interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero value, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts every variable id without storing the value.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, and no views change.
            mDirtyFlags = 0;
        }
    }
}
