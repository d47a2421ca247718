/*
 * Resolves the views of the fragment_dl_finish layout into FragmentDlFinishBinding. Six ids map to
 * slots 1 to 6, and mapBindings fills a seven-slot array. The constructor casts slot 0 to the
 * RelativeLayout root and the other slots to the typed fields. Because this binding holds no
 * variables, its state is a single dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.sollano.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollano.common.widget.LoadingStatusView;
import com.sollano.main.R;
import com.sollano.main.down.widget.ToolbarView;

public class FragmentDlFinishBindingImpl extends FragmentDlFinishBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root view, so numbering starts at 1; each number must match a
        // bindings[] index in the second constructor.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layout_edit, 2);
        sViewsWithIds.put(R.id.btnAll, 3);
        sViewsWithIds.put(R.id.btnDelete, 4);
        sViewsWithIds.put(R.id.recyclerDl, 5);
        sViewsWithIds.put(R.id.loadingView, 6);
    }
    /**
     * Stays non-zero until the first executeBindings; the constructor's invalidateAll sets it to 1
     * before any rebind runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentDlFinishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentDlFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order. For example, layout_edit is
        // slot 2 and becomes the third argument, layoutEdit.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (LinearLayout) bindings[2]
            , (LoadingStatusView) bindings[6]
            , (RecyclerView) bindings[5]
            , (ToolbarView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind via requestRebind; hasPendingBindings stays true until that
        // pass runs.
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
        // Accepts any variable id and reports it as set without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

}
