/*
 * Finds the dialog_share views by id and passes them, root included, to the parent. mapBindings
 * fills a seven-slot array, with the root at index 0 and the six mapped ids at 1 to 6. Unlike the
 * other bindings here, the root goes into the parent's root field instead of a local field. The
 * class has no variables or observers, so its rebind cycle only sets, reads and clears a dirty
 * flag.
 */
package com.sollano.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;

public class DialogShareBindingImpl extends DialogShareBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1, because slot 0 is the root.
        sViewsWithIds.put(R.id.tv_dialog_title, 1);
        sViewsWithIds.put(R.id.lnear_share, 2);
        sViewsWithIds.put(R.id.btnFacebook, 3);
        sViewsWithIds.put(R.id.btnCopy, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.view_divider, 6);
    }
    /**
     * Nonzero means bindings are pending. invalidateAll sets 0x1 and executeBindings() sets 0.
     */
    public long mDirtyFlags = -1L;

    public DialogShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map onto the parent's parameters as 5 btnCancel, 4 btnCopy, 3 btnFacebook, 2
        // lnearShare, 0 root, 1 tvDialogTitle and 6 viewDivider.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // this.root is the field holding slot 0. It is not the constructor's root parameter, which
        // is what setRootTag(root) receives.
        this.root.setTag(null);
        setRootTag(root);
        // Flags bindings as pending and requests a rebind once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set here, since nothing else is tracked.
                mDirtyFlags = 0x1L;
        }
        // Requested outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True for any nonzero value, including the starting -1.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every id is accepted and the value ignored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes are never handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag without updating any view.
            mDirtyFlags = 0;
        }
    }
}
