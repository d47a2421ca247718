/*
 * Connects the item_home_tab_more2 views to their bound values through a bit mask of changed
 * inputs. Each setter stores its value, sets its bit and requests a rebind. executeBindings copies
 * and clears the mask, shows the item's refresh text in tvHomeRefresh2 and, on a full pass,
 * installs the click listener on mboundView1. Clicks come back through _internalCallbackOnClick,
 * which passes the current item to the refresh handler if one is set.
 */
package com.sollano.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.BR;
import com.sollano.main.R;

public class ItemHomeTabMore2BindingImpl extends ItemHomeTabMore2Binding implements com.sollano.main.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id iv_more2 goes to slot 3 of the array mapBindings fills; slots 0 to 2
        // come from the layout's other bound views.
        sViewsWithIds.put(R.id.iv_more2, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback8;

    public ItemHomeTabMore2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 4 slots, one per bound view, then delegates to the constructor that takes the
        // filled array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemHomeTabMore2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvHomeRefresh2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.sollano.main.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 outright; the text is still set because the text check in
                // executeBindings uses 0x5, which includes 0x4.
                mDirtyFlags = 0x4L;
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
        // Returns false for an id this layout does not declare; a value of the wrong type fails at
        // the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.refreshHandler == variableId) {
            setRefreshHandler((com.sollano.main.mvvm.handler.OnRefreshClickListener) variable);
        }
        else if (BR.response == variableId) {
            setResponse((com.sollano.main.mvvm.model.HomeAdapterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefreshHandler(@Nullable com.sollano.main.mvvm.handler.OnRefreshClickListener RefreshHandler) {
        this.mRefreshHandler = RefreshHandler;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, because the refresh handler is looked up
            // only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.refreshHandler);
        super.requestRebind();
    }
    @Override
    public void setResponse(@Nullable com.sollano.main.mvvm.model.HomeAdapterItem Response) {
        this.mResponse = Response;
        synchronized(this) {
            // Here the item owns bit 0x1, unlike the more1 binding where it owns 0x2, so the text
            // mask below is 0x5 rather than 0x6.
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
            // Taking and clearing the mask in one locked step keeps a concurrent setter's bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sollano.main.mvvm.model.HomeAdapterItem response = mResponse;
        java.lang.String responseRefresh = null;

        // 0x5 is set when the item changed (0x1) or on a full pass (0x4); a null item leaves
        // responseRefresh null, so the text view shows nothing.
        if ((dirtyFlags & 0x5L) != 0) {



                if (response != null) {
                    // read response.refresh
                    responseRefresh = response.getRefresh();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full pass installs it, since mCallback8 is fixed and reads the handler on
            // every click.
            this.mboundView1.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeRefresh2, responseRefresh);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at click time, so values set since the last rebind already apply.
        com.sollano.main.mvvm.model.HomeAdapterItem response = mResponse;
        com.sollano.main.mvvm.handler.OnRefreshClickListener refreshHandler = mRefreshHandler;
        // refreshHandler != null
        boolean refreshHandlerJavaLangObjectNull = false;



        refreshHandlerJavaLangObjectNull = (refreshHandler) != (null);
        if (refreshHandlerJavaLangObjectNull) {



            // The item may be null and is passed as is; without a handler the click does nothing.
            refreshHandler.onRefreshClick(response);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): response
        flag 1 (0x2L): refreshHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
