/*
 * Concrete binding for activity_mu. The constructor maps the inflated tree into a four-slot array,
 * passes slots 1 to 3 to the parent as its text views and keeps slot 0, the LinearLayout root, for
 * itself. A single long of dirty flags records whether a rebind is pending: invalidateAll sets it
 * and executeBindings clears it. There are no variables or observed fields, so a rebind writes
 * nothing to the views.
 */
package com.sollano.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollano.main.R;

public class ActivityMuBindingImpl extends ActivityMuBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and these numbers must match the
        // constructor's casts. For example, R.id.download_tv_2 maps to slot 2, which becomes
        // downloadTv2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.download_tv_1, 1);
        sViewsWithIds.put(R.id.download_tv_2, 2);
        sViewsWithIds.put(R.id.download_tv_3, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityMuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array for the root in slot 0 plus the three id-mapped views in
        // slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityMuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is absent from the id table, so the library fills it with the layout's root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps dirty-flag writes from invalidateAll and executeBindings from
        // interleaving when they run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit, from the initial all-ones value or from invalidateAll, means
            // executeBindings has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every id as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no field change calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
