/*
 * Binds the clip-video fragment's layout to FragmentClipVideoBinding. A static table gives three
 * view ids their slots in the array that mapBindings fills, and the second constructor casts those
 * slots into the superclass fields while keeping the RelativeLayout root from slot 0. The binding
 * holds no variables or observable fields, so its only state is the dirty flag: the constructor's
 * invalidateAll sets it and calls requestRebind, and executeBindings clears it.
 */
package com.sollano.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollano.common.widget.LoadingStatusView;
import com.sollano.main.R;
import com.sollano.main.live.TvTabView;
import com.sollano.main.widget.NoAnimViewPager;

public class FragmentClipVideoBindingImpl extends FragmentClipVideoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 holds the root view; R.id.clip_vp lands in slot 2
        // and is passed to the super constructor as the NoAnimViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_tab, 1);
        sViewsWithIds.put(R.id.clip_vp, 2);
        sViewsWithIds.put(R.id.loadingView, 3);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until executeBindings() clears it to 0.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentClipVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 is the root slot plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentClipVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NoAnimViewPager) bindings[2]
            , (TvTabView) bindings[1]
            , (LoadingStatusView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root view's tag before setRootTag associates this binding with root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports it as set without storing the value, because this
        // binding keeps no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

}
