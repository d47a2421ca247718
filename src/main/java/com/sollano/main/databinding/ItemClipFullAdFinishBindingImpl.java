/*
 * Concrete binding for the full-screen ad-finish item layout. The constructor maps the root and
 * two child ids into a three-slot array, hands the ProgressBar and LinearLayout to
 * ItemClipFullAdFinishBinding, and keeps the ConstraintLayout root as mboundView0. It then tags
 * the root and requests a first rebind. The layout has no variables, so binding reduces to one
 * dirty flag set to 1 and cleared to 0.
 */
package com.sollano.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;

public class ItemClipFullAdFinishBindingImpl extends ItemClipFullAdFinishBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 only until the constructor's invalidateAll call sets it to 1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 stays for the root, giving ad_normal_finish slot 1 and adLoading slot 2.
        sViewsWithIds.put(R.id.ad_normal_finish, 1);
        sViewsWithIds.put(R.id.adLoading, 2);
    }

    public ItemClipFullAdFinishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 is the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemClipFullAdFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ProgressBar parameter comes first in the base constructor, so slot 2 is passed
        // before slot 1.
        super(bindingComponent, root, 0, (ProgressBar) bindings[2], (LinearLayout) bindings[1]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty flag. hasPendingBindings returns true until executeBindings() clears it to
            // 0.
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
        // No variables are kept; every id and value give true.
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }

    /**
     * Has no expressions to evaluate; it only clears the flag for hasPendingBindings.
     */
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
