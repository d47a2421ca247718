/*
 * Concrete binding for activity_search_tv. The constructor collects the tree into an eight-slot
 * array, passes the six id-mapped views to the parent and keeps the ScrollView root in slot 0 and
 * an inner LinearLayout in slot 1. A long of dirty flags is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings. With no variables or observed fields, a
 * rebind only resets that flag.
 */
package com.sollano.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollano.main.R;

public class ActivitySearchTvBindingImpl extends ActivitySearchTvBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 2 to 7. Slots 0 and 1 have no entry, so the library fills them from the
        // root and from the tag on the inner layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feedback_title_rl, 2);
        sViewsWithIds.put(R.id.search_back_iv, 3);
        sViewsWithIds.put(R.id.refresh_search_ll, 4);
        sViewsWithIds.put(R.id.refresh_iv, 5);
        sViewsWithIds.put(R.id.tv_rc, 6);
        sViewsWithIds.put(R.id.search_device_tv, 7);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public ActivitySearchTvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers slots 0 to 7. A new id-mapped view needs a larger count and a new
        // slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivitySearchTvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order, not slot order. For example, slot 5,
        // R.id.refresh_iv, becomes refreshIv, while slot 3, R.id.search_back_iv, becomes
        // searchBackIv.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The inner LinearLayout has no id, so this field is the only typed handle to it. Its tag
        // is cleared once it has been found.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that will call executeBindings; it does not run the pass immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Has no variables to store, so the value is discarded and every id is reported as
        // accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since there are no expressions to write into
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
