/*
 * Holds the generated binding for the feedback layout, which finds its ten views once and binds no
 * data to them. The static table gives each of nine view ids a slot from 1 to 9, and mapBindings
 * fills slot 0 with the root. The second constructor passes the slots to the base class in the
 * order that class's constructor expects. invalidateAll, hasPendingBindings and executeBindings
 * all read or write mDirtyFlags under this object's monitor, which is how a pending rebind is
 * tracked.
 */
package com.sollano.me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is never put here because mapBindings reserves it for the root view, so the
        // numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedback_title_rl, 1);
        sViewsWithIds.put(R.id.layoutBack, 2);
        sViewsWithIds.put(R.id.ib_back, 3);
        sViewsWithIds.put(R.id.feedback_input_ll, 4);
        sViewsWithIds.put(R.id.feedback_input_et, 5);
        sViewsWithIds.put(R.id.feedback_send_tv, 6);
        sViewsWithIds.put(R.id.line_view, 7);
        sViewsWithIds.put(R.id.feedback_rc, 8);
        sViewsWithIds.put(R.id.loadingView, 9);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll() narrows it to 0x1, and executeBindings()
     * clears it to 0.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 is the root plus the nine id entries; a smaller count would leave the
        // highest slots out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable is watched. The slots are reordered to
        // match the base constructor, so the EditText in slot 5 comes first and the
        // LoadingStatusView in slot 9 comes last.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[7]
            , (com.sollano.common.widget.LoadingStatusView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the processed layout put on the root RelativeLayout, so the view no
        // longer carries the layout marker that binding lookup reads.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup on the same view can return
        // this instance.
        setRootTag(root);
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so this is true from construction until
            // executeBindings writes 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variableId and ignores the value, because this layout declares
        // no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Always false because nothing is observed, so a field change never makes this binding
        // dirty.
        return false;
    }
}
