/*
 * Maps the views of view_download_loading into a slot array and hands them to
 * ViewDownloadLoadingBinding. A dirty-flag word tracks pending work: invalidateAll sets a bit and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether any bit is
 * set. All three touch the flag under the instance lock.
 */
package com.sollano.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.common.R;

/**
 * Slot 0 is the RelativeLayout root; the spinner and the tips block are found by id in slots 1
 * and 2. Nothing is bound by expression.
 */
public class ViewDownloadLoadingBindingImpl extends ViewDownloadLoadingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are indices into the bindings array. mapBindings places
        // each view by this table, and the constructor's casts rely on these exact indices.
        sViewsWithIds.put(R.id.normal_loading, 1);
        sViewsWithIds.put(R.id.download_ll, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ViewDownloadLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: the root in slot 0 plus the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewDownloadLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call passes the views in field order, download_ll from slot 2 and then the
        // spinner from slot 1, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's own tag is cleared, then setRootTag stores this binding on root so a later
        // lookup on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending; 0x1 is the only bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings write it
            // under, so a half-finished update is never seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so running the bindings only marks the work as done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
