/*
 * Concrete binding for the recommendation layout that passes all five mapped views, including the
 * root, to ViewVideoRecommendBinding. Unlike the other Impl bindings here, it keeps no root field
 * of its own, because the root ConstraintLayout already has an id and is exposed as
 * recommendContainer. The dirty flag is set by invalidateAll and cleared by executeBindings, and
 * no views are written in between.
 */
package com.sollano.main.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;

public class ViewVideoRecommendBindingImpl extends ViewVideoRecommendBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 follow layout order. The root keeps slot 0 even though it has its own id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_space, 1);
        sViewsWithIds.put(R.id.tv_recommend_tip, 2);
        sViewsWithIds.put(R.id.recyclerRecommend, 3);
        sViewsWithIds.put(R.id.loadingView, 4);
    }

    public ViewVideoRecommendBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 5 slots: the root plus the four entries. There are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ViewVideoRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. For example, loadingView reads
        // bindings[4] from the loadingView entry, and recommendContainer reads bindings[0].
        super(bindingComponent, root, 0
            , (com.sollano.common.widget.LoadingStatusView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // This clears the root's tag through the superclass field, since recommendContainer is
        // root.
        this.recommendContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values exist to compute, so only the flag is cleared.
            mDirtyFlags = 0L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // No variable is kept, and the method returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so every field change returns false.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
