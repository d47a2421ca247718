/*
 * Implements the forget-layout binding by mapping five view ids to slots 1 to 5 and handing the
 * matching views to the abstract base. mapBindings walks the inflated root once and fills a
 * six-slot array, with the root in slot 0. Construction ends in invalidateAll, which marks the
 * binding dirty and asks for a rebind. executeBindings only clears the flags, because the layout
 * has no expressions.
 */
package com.sollano.me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

public class ActivityForgetBindingImpl extends ActivityForgetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must agree with the indexes the second constructor reads, for example
        // email_et in slot 2 becomes emailEt.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.email_et, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.commit_tv, 4);
        sViewsWithIds.put(R.id.loadingView, 5);
    }
    /**
     * Starts at -1 with all bits set; the constructor's invalidateAll lowers it to 0x1 and
     * executeBindings lowers it to 0.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityForgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 counts the root plus five ids; mapBindings uses it as the array length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityForgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, and the slots follow the base constructor's order: 1, 4,
        // 2, 5, 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (com.sollano.common.widget.LoadingStatusView) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's layout tag after mapping, so the tag is not read again as a binding
        // marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come after the fields are set, because it triggers requestRebind on a fully built
        // binding.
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
        // requestRebind() is called after the lock is released, so it never runs while this monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that executeBindings and invalidateAll use, so
            // it never sees a write half done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true whatever the id, since there are no variables to reject.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // With no watched fields this is never dirtying, so the result is fixed at false.
        return false;
    }
}
