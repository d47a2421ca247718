/*
 * Turns the fragment_home_tab2 layout into a FragmentHomeTab2Binding with no variables or
 * expressions. ViewDataBinding.mapBindings fills a six-slot array from the root and five ids. The
 * second constructor casts the slots into the superclass fields, keeps the root as mboundView0 and
 * marks the binding dirty. Afterwards only mDirtyFlags changes, guarded by the object's lock in
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.sollano.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;

public class FragmentHomeTab2BindingImpl extends FragmentHomeTab2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // layout_search takes slot 1 and loadingView slot 5, with slot 0 left for the root.
        sViewsWithIds.put(R.id.layout_search, 1);
        sViewsWithIds.put(R.id.btn_more, 2);
        sViewsWithIds.put(R.id.btn_search, 3);
        sViewsWithIds.put(R.id.homeRecycler, 4);
        sViewsWithIds.put(R.id.loadingView, 5);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentHomeTab2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentHomeTab2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots feed the superclass parameters by id, not by index: btn_more's slot 2 becomes
        // btnMore, btn_search's slot 3 becomes btnSearch and slot 1 becomes layoutSearch.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.sollano.common.widget.LoadingStatusView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared here and then replaced by setRootTag, which ties the view to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit, overwriting the all-ones start value, so that requestRebind leads
                // to a pass that clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
            // Returns true for every id, although nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to zero is the whole binding pass; hasPendingBindings is false from here
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
