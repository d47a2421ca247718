/*
 * Concrete binding for the video info layout. It runs mapBindings once over the hierarchy, passes
 * the seventeen views in the id table to ViewVideoInfoBinding in that class's parameter order, and
 * keeps the root RelativeLayout from slot 0 as its own field. With no variables or observed
 * fields, the binding cycle only sets the dirty flag in invalidateAll and clears it in
 * executeBindings.
 */
package com.sollano.main.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;

public class ViewVideoInfoBindingImpl extends ViewVideoInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots follow the order of the views in the layout, from 1 to 17. Slot 0 belongs to
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_info_title, 1);
        sViewsWithIds.put(R.id.linear_des, 2);
        sViewsWithIds.put(R.id.tv_info_des, 3);
        sViewsWithIds.put(R.id.view_des, 4);
        sViewsWithIds.put(R.id.linear_controller, 5);
        sViewsWithIds.put(R.id.tv_source, 6);
        sViewsWithIds.put(R.id.iv_source, 7);
        sViewsWithIds.put(R.id.relative_source, 8);
        sViewsWithIds.put(R.id.iv_source_tip, 9);
        sViewsWithIds.put(R.id.btn_share, 10);
        sViewsWithIds.put(R.id.btn_dl, 11);
        sViewsWithIds.put(R.id.btn_favorite, 12);
        sViewsWithIds.put(R.id.recyclerSource, 13);
        sViewsWithIds.put(R.id.relative_episode, 14);
        sViewsWithIds.put(R.id.tv_episode_tip, 15);
        sViewsWithIds.put(R.id.tv_episode, 16);
        sViewsWithIds.put(R.id.recyclerEpisode, 17);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ViewVideoInfoBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 18 slots: the root plus the seventeen id entries. sIncludes is null, so there are no
        // included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ViewVideoInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order. For example,
        // btnDl comes first but reads bindings[11] because btn_dl maps to 11, and tvInfoTitle
        // reads bindings[1] from tv_info_title.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root tag. setRootTag then makes this binding findable from root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and requests a rebind, so the first pass only clears it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values are computed here, so resetting the flag is the whole pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock used by invalidateAll and executeBindings.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Nothing is stored, and true is returned for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields the switch is empty, and every call returns false.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
