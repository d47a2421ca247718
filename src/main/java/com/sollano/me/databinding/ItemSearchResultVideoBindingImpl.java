/*
 * Concrete binding for item_search_result_video, with a LinearLayout root and five id'd views.
 * mapBindings fills a six-slot array from the root, and the second constructor casts the slots
 * into the parent's fields. With no variables, invalidateAll marks the 0x1 bit and requests a
 * rebind, and executeBindings just clears mDirtyFlags.
 */
package com.sollano.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollano.me.R;

public class ItemSearchResultVideoBindingImpl extends ItemSearchResultVideoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because mapBindings puts the root in slot 0.
        sViewsWithIds.put(R.id.video_cover_iv, 1);
        sViewsWithIds.put(R.id.video_length_tv, 2);
        sViewsWithIds.put(R.id.video_name_tv, 3);
        sViewsWithIds.put(R.id.video_year_tv, 4);
        sViewsWithIds.put(R.id.video_type_tv, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemSearchResultVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemSearchResultVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order differs from slot order here: video_type_tv (slot 5) is passed before
        // video_year_tv (slot 4).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's plain tag; setRootTag then stores this binding on the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags go from all ones to 0x1 before requestRebind() runs, so a binding is pending.
        invalidateAll();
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
        // Reads under the same lock as every write to mDirtyFlags, so a value set by invalidateAll
        // on another thread is seen.
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a change to handle.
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
}
