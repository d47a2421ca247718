/*
 * Concrete binding for item_search_result, holding the root RelativeLayout plus ten id'd views.
 * The first constructor has mapBindings walk the root into an eleven-slot array, and the second
 * casts each slot to its parent field. Dirty tracking is a single flag bit in mDirtyFlags. Because
 * no variables or observable fields exist, executeBindings only clears that bit.
 */
package com.sollano.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollano.me.R;

public class ItemSearchResultBindingImpl extends ItemSearchResultBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_cover_rl, 1);
        sViewsWithIds.put(R.id.video_cover_iv, 2);
        sViewsWithIds.put(R.id.update_progress_tv, 3);
        sViewsWithIds.put(R.id.video_name_tv, 4);
        sViewsWithIds.put(R.id.video_year_tv, 5);
        sViewsWithIds.put(R.id.video_director_tv, 6);
        sViewsWithIds.put(R.id.video_actor_tv, 7);
        sViewsWithIds.put(R.id.video_type_tv, 8);
        sViewsWithIds.put(R.id.start_play_ll, 9);
        sViewsWithIds.put(R.id.start_download_ll, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ItemSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 11 slots: slot 0 for the root and slots 1 to 10 for the ids registered above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, slot 10
        // (start_download_ll) comes first and slot 1 (video_cover_rl) comes sixth. Moving a line
        // would store a view in the wrong field or fail its cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Resets the all-ones initial flags to 0x1 before requestRebind() runs.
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
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings() write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with a local field count of 0 nothing is observed that could
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
