/*
 * Concrete binding for activity_video_detail1. The constructor collects the tree into a 29-slot
 * array, hands 28 id-mapped views to the parent in its alphabetical parameter order and keeps the
 * ConstraintLayout root from slot 0. Dirty-flag handling matches the other bindings: invalidateAll
 * sets bit 0 and asks for a rebind, and executeBindings clears the flags without touching any
 * view. There are no variables or observed fields.
 */
package com.sollano.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollano.main.R;

public class ActivityVideoDetail1BindingImpl extends ActivityVideoDetail1Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each id a slot from 1 to 28 in the order the table lists them. Slot 0 is left
        // for the root, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoPlayer, 1);
        sViewsWithIds.put(R.id.scroll_video, 2);
        sViewsWithIds.put(R.id.videoInfoContainer, 3);
        sViewsWithIds.put(R.id.tv_info_title, 4);
        sViewsWithIds.put(R.id.tv_update_progress, 5);
        sViewsWithIds.put(R.id.linear_des, 6);
        sViewsWithIds.put(R.id.tv_info_des, 7);
        sViewsWithIds.put(R.id.view_des, 8);
        sViewsWithIds.put(R.id.linear_controller, 9);
        sViewsWithIds.put(R.id.relative_source, 10);
        sViewsWithIds.put(R.id.tv_source, 11);
        sViewsWithIds.put(R.id.iv_source, 12);
        sViewsWithIds.put(R.id.iv_source_tip, 13);
        sViewsWithIds.put(R.id.btn_share, 14);
        sViewsWithIds.put(R.id.btn_dl, 15);
        sViewsWithIds.put(R.id.btn_favorite, 16);
        sViewsWithIds.put(R.id.recyclerSource, 17);
        sViewsWithIds.put(R.id.relative_episode, 18);
        sViewsWithIds.put(R.id.tv_episode_tip, 19);
        sViewsWithIds.put(R.id.tv_episode, 20);
        sViewsWithIds.put(R.id.recyclerEpisode, 21);
        sViewsWithIds.put(R.id.adRoot, 22);
        sViewsWithIds.put(R.id.videoRecommendView, 23);
        sViewsWithIds.put(R.id.videoDesView, 24);
        sViewsWithIds.put(R.id.videoEpisodeListView, 25);
        sViewsWithIds.put(R.id.videoGoldCoin, 26);
        sViewsWithIds.put(R.id.goldCoinView, 27);
        sViewsWithIds.put(R.id.loadingView, 28);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVideoDetail1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 29 must be one more than the highest slot, 28, for R.id.loadingView, or that
        // slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public ActivityVideoDetail1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are in alphabetical field order, so slot numbers jump around. For example,
        // slot 22, R.id.adRoot, comes first and becomes adRoot, and slot 15, R.id.btn_dl, becomes
        // btnDl.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[14]
            , (com.sollano.main.widget.GoldCoinView) bindings[27]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.sollano.common.widget.LoadingStatusView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (com.sollano.main.widget.VideoDesView) bindings[24]
            , (com.sollano.main.widget.VideoEpisodeListView) bindings[25]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.sollano.videoplayer.VideoPlayerView) bindings[1]
            , (com.sollano.main.widget.VideoRecommendView) bindings[23]
            , (android.view.View) bindings[8]
            );
        // The root is cast to ConstraintLayout, so the layout's top element must stay that type or
        // this cast fails at construction.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the scheduled pass sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags.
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
        // No observed fields exist, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flags under the lock makes hasPendingBindings report false from this point
        // on.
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
