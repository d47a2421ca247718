/*
 * Supplies the FragmentHomeTabBinding fields from the fragment_home_tab layout, with no variables
 * or expressions. ViewDataBinding.mapBindings finds eight views into an array, and the second
 * constructor casts seven into the superclass, keeps the root as mboundView0 and marks the binding
 * dirty. mDirtyFlags is the only state after construction. It is set by invalidateAll, checked by
 * hasPendingBindings and cleared by executeBindings, each under the object's lock.
 */
package com.sollano.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;

public class FragmentHomeTabBindingImpl extends FragmentHomeTabBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids occupy slots 1 to 7 in layout order, from layout_search down to loadingView; slot 0
        // is the root.
        sViewsWithIds.put(R.id.layout_search, 1);
        sViewsWithIds.put(R.id.layout_recommend, 2);
        sViewsWithIds.put(R.id.btn_history, 3);
        sViewsWithIds.put(R.id.btn_download, 4);
        sViewsWithIds.put(R.id.btn_search, 5);
        sViewsWithIds.put(R.id.homeRecycler, 6);
        sViewsWithIds.put(R.id.loadingView, 7);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentHomeTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root plus seven ids; leaving one id out of sViewsWithIds would leave
        // its slot null and its field null too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentHomeTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example btn_download was given slot 4, so bindings[4] becomes the first view
        // argument, btnDownload, while btnHistory comes from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.sollano.common.widget.LoadingStatusView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts from the all-ones field value and leaves exactly one dirty bit until
                // executeBindings runs.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work in a binding pass is resetting the flag to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
