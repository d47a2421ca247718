/*
 * Connects the fragment_dl_detail layout to the fields of FragmentDlDetailBinding. sViewsWithIds
 * assigns fifteen view ids to slots 1 through 15, and mapBindings fills a 16-slot array from the
 * inflated tree. The second constructor casts each slot to its field's type and keeps the root
 * LinearLayout from slot 0 as mboundView0. With no variables or observable fields, the only state
 * is mDirtyFlags, which invalidateAll raises and executeBindings clears.
 */
package com.sollano.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollano.common.ad.widget.RewardedAdPlayView;
import com.sollano.common.widget.LoadingStatusView;
import com.sollano.main.R;
import com.sollano.main.down.widget.ToolbarView;

public class FragmentDlDetailBindingImpl extends FragmentDlDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are indexes into the array passed to the second constructor, so changing
        // one here means changing the matching bindings[] index there.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rewardedAdView, 2);
        sViewsWithIds.put(R.id.fragmentRunning, 3);
        sViewsWithIds.put(R.id.iv_dl_tip, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.tv_space, 6);
        sViewsWithIds.put(R.id.tvDlName, 7);
        sViewsWithIds.put(R.id.tvDlEpisode, 8);
        sViewsWithIds.put(R.id.tvDlProgress, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.recyclerDl, 11);
        sViewsWithIds.put(R.id.loadingView, 12);
        sViewsWithIds.put(R.id.layout_edit, 13);
        sViewsWithIds.put(R.id.btnAll, 14);
        sViewsWithIds.put(R.id.btnDelete, 15);
    }
    /**
     * All bits are set at construction. The constructor's invalidateAll replaces this with 1, and
     * hasPendingBindings reads any non-zero value as pending.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentDlDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentDlDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order of FragmentDlDetailBinding, not slot order. For
        // example, R.id.btnAll is slot 14 and becomes the first argument, while R.id.toolbar, slot
        // 1, becomes the eleventh.
        super(bindingComponent, root, 0
            , (Button) bindings[14]
            , (Button) bindings[15]
            , (View) bindings[10]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[13]
            , (LoadingStatusView) bindings[12]
            , (ProgressBar) bindings[5]
            , (RecyclerView) bindings[11]
            , (RewardedAdPlayView) bindings[2]
            , (ToolbarView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root view's tag; setRootTag then associates this binding with root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first rebind through requestRebind. Because executeBindings has no views to
        // update, that pass only resets mDirtyFlags to 0.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false for any field, since a local field count of 0 registers no observable
        // fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

}
