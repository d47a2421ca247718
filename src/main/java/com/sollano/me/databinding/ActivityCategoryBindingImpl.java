/*
 * Concrete binding for activity_category: the static table maps each view id to a slot,
 * mapBindings fills an array of views by those slots, and the constructor hands the slots to the
 * base class in its parameter order. The layout has no variables or observed fields, so
 * setVariable, onFieldChange and executeBindings make no view updates; only the dirty flag
 * changes.
 */
package com.sollano.me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

/**
 * The layout declares no variables or expressions, so the dirty flags only record whether
 * invalidateAll has run since the last executeBindings().
 */
public class ActivityCategoryBindingImpl extends ActivityCategoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.top_line, 2);
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.searchKeyView, 4);
        sViewsWithIds.put(R.id.categoryRecycler, 5);
        sViewsWithIds.put(R.id.fly_title_tv, 6);
        sViewsWithIds.put(R.id.loadingView, 7);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root plus the seven views with ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.sollano.common.widget.LoadingStatusView) bindings[7]
            , (com.sollano.me.category.CategorySearchKeyView) bindings[4]
            , (com.sollano.me.category.ToolbarView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // The root is kept here because the base class has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // This leaves mDirtyFlags at 0x1, so hasPendingBindings reports true until executeBindings() resets it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so every id and value is ignored and true is returned.
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int indexInSame) {

        return false;
    }

}
