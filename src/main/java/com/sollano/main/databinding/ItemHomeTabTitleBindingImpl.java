/*
 * Binds a HomeAdapterItem to the title row through a two-bit dirty mask: 0x1 means the item
 * changed and 0x2 means a full refresh. setResponse and invalidateAll set bits under the instance
 * lock and then request a rebind. executeBindings takes the mask, resets it to zero, reads title
 * and sub_name from the item and writes them into the two TextViews. No observable fields are
 * registered, so the views change only after a setter or invalidateAll call.
 */
package com.sollano.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.BR;
import com.sollano.main.mvvm.model.HomeAdapterItem;

public class ItemHomeTabTitleBindingImpl extends ItemHomeTabTitleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before any pass runs.
     */
    public long mDirtyFlags = -1L;

    public ItemHomeTabTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers three views from the root into an array, and the constructor below
        // reads them at indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemHomeTabTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the mapped views once their references are stored.
        this.layoutTitle.setTag(null);
        this.tvHomeTitle.setTag(null);
        this.tvHomeTitleSub.setTag(null);
        setRootTag(root);
        // Queues the first binding pass, so the views show the item's values once pending bindings
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment instead of OR drops any earlier bits, but 0x2 alone still passes the
                // 0x3 test in executeBindings, so both TextViews are written.
                mDirtyFlags = 0x2L;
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
        // Accepts only the response id; any other id returns false and changes nothing.
        if (BR.response == variableId) {
            setResponse((HomeAdapterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResponse(@Nullable HomeAdapterItem Response) {
        this.mResponse = Response;
        synchronized(this) {
            // OR keeps a pending full refresh; for example, a mask of 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask in one locked step means a setter that runs during the
            // pass sets a new bit and requests its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String responseTitle = null;
        com.sollano.main.mvvm.model.HomeAdapterItem response = mResponse;
        java.lang.String responseSubName = null;

        // 0x3 covers both the item bit and the full-refresh bit, so either one causes the item to
        // be read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, both strings stay null and are passed to setText as null.
                if (response != null) {
                    // read response.title
                    responseTitle = response.getTitle();
                    // read response.sub_name
                    responseSubName = response.getSub_name();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeTitle, responseTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeTitleSub, responseSubName);
        }
    }
}
