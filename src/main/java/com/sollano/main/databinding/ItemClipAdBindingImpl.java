/*
 * Concrete binding for the clip-ad item layout, whose only mapped view is its FrameLayout root.
 * The constructor runs mapBindings for a one-slot array, stores slot 0 as mboundView0, attaches
 * itself to the root and marks itself dirty. The layout has no variables, so binding work consists
 * only of setting the dirty flag to 1 and back to 0.
 */
package com.sollano.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemClipAdBindingImpl extends ItemClipAdBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;

    static {
        sIncludes = null;
        // Null since no child view is given an id slot; mapBindings then fills only slot 0, the
        // root.
        sViewsWithIds = null;
    }

    public ItemClipAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the array size: the root alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemClipAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No child views and 0 local fields are passed up, as the base class declares none.
        super(bindingComponent, root, 0);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests the first rebind once the root is tagged.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps no variables; any id and value give true.
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever causes a rebind.
        return false;
    }

    /**
     * Has nothing to evaluate; resetting the flag makes hasPendingBindings return false.
     */
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
