/*
 * Locates the views of activity_video_download and hands them to the abstract parent. A static
 * table maps each view id to a slot index. The first constructor has ViewDataBinding.mapBindings
 * fill a 14-slot array from the root using that table, and the second casts each slot to its field
 * type. With no variables or observed fields, the rebind cycle only tracks a dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package com.sollano.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;

public class ActivityVideoDownloadBindingImpl extends ActivityVideoDownloadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no include tags to resolve.
        sIncludes = null;
        // Slots 1 to 13 are assigned here. Slot 0 is left for the root view, which the second
        // constructor reads into mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rewardedAdView, 2);
        sViewsWithIds.put(R.id.linear_quality, 3);
        sViewsWithIds.put(R.id.tvVideoQualityTitle, 4);
        sViewsWithIds.put(R.id.resource_icon_iv, 5);
        sViewsWithIds.put(R.id.tvVideoQuality, 6);
        sViewsWithIds.put(R.id.view_quality, 7);
        sViewsWithIds.put(R.id.rootSelect, 8);
        sViewsWithIds.put(R.id.linearToDownload, 9);
        sViewsWithIds.put(R.id.tvSelectCount, 10);
        sViewsWithIds.put(R.id.tvRomSize, 11);
        sViewsWithIds.put(R.id.recyclerEpisode, 12);
        sViewsWithIds.put(R.id.loadingView, 13);
    }
    /**
     * -1 sets every bit, so hasPendingBindings reports true from construction until executeBindings() zeroes the
     * flags.
     */
    public long mDirtyFlags = -1L;
    /**
     * Root LinearLayout taken from slot 0. The parent class has no field for it.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityVideoDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root at index 0 plus the 13 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityVideoDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing is observed. Slot indexes must line up
        // with the parent's parameter order, for example slot 3 is linearQuality and slot 9 is
        // linearToDownload.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (com.sollano.common.widget.LoadingDownloadView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (com.sollano.common.ad.widget.RewardedAdPlayView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.sollano.main.down.widget.ToolbarView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then associates root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks bindings pending and requests a rebind as soon as the views are captured.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes and reads share the instance lock, so a reset in executeBindings() cannot interleave with
        // invalidateAll or hasPendingBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block ends, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, as the class has no variable fields to
        // set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag. There are no expressions to evaluate, so no view changes here.
            mDirtyFlags = 0;
        }
    }
}
