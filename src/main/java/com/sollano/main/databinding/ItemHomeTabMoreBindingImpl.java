/*
 * Connects the item_home_tab_more views to the item and the two handlers. Each setter sets its own
 * bit (item 0x1, refresh handler 0x2, more handler 0x4) and requests a rebind. executeBindings
 * shows the item's more text in tvHomeMore and its refresh text in tvHomeTitleFresh, and a full
 * pass (0x8) installs four click listeners. All four listeners share _internalCallbackOnClick,
 * which picks the more or the refresh handler by source id.
 */
package com.sollano.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.BR;
import com.sollano.main.R;

public class ItemHomeTabMoreBindingImpl extends ItemHomeTabMoreBinding implements com.sollano.main.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id iv_center fills slot 5; slots 0 to 4 come from the layout's other bound
        // views.
        sViewsWithIds.put(R.id.iv_center, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.view.View mboundView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ItemHomeTabMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 6 slots, one per bound view, and passes the filled array on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemHomeTabMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes ivCenter, 1 ivMore1, 2 tvHomeMore and 3 tvHomeTitleFresh, in the order
        // the parent constructor expects.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivMore1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvHomeMore.setTag(null);
        this.tvHomeTitleFresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.sollano.main.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.sollano.main.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.sollano.main.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.sollano.main.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 outright; the texts are still set because the text check uses 0x9,
                // which includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.response == variableId) {
            setResponse((com.sollano.main.mvvm.model.HomeAdapterItem) variable);
        }
        else if (BR.refreshHandler == variableId) {
            setRefreshHandler((com.sollano.main.mvvm.handler.OnRefreshClickListener) variable);
        }
        else if (BR.moreHandler == variableId) {
            setMoreHandler((com.sollano.main.mvvm.handler.OnMoreClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResponse(@Nullable com.sollano.main.mvvm.model.HomeAdapterItem Response) {
        this.mResponse = Response;
        synchronized(this) {
            // Only bit 0x1 feeds the text views; both strings come from this item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }
    @Override
    public void setRefreshHandler(@Nullable com.sollano.main.mvvm.handler.OnRefreshClickListener RefreshHandler) {
        this.mRefreshHandler = RefreshHandler;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings; the refresh handler is read only when a
            // click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.refreshHandler);
        super.requestRebind();
    }
    @Override
    public void setMoreHandler(@Nullable com.sollano.main.mvvm.handler.OnMoreClickListener MoreHandler) {
        this.mMoreHandler = MoreHandler;
        synchronized(this) {
            // Bit 0x4 is likewise never tested; the more handler is read at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.moreHandler);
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock keeps a bit set by a concurrent setter
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.sollano.main.mvvm.model.HomeAdapterItem response = mResponse;
        java.lang.String responseMore = null;
        java.lang.String responseRefresh = null;

        // 0x9 is set when the item changed (0x1) or on a full pass (0x8); a null item leaves both
        // strings null, so both text views show nothing.
        if ((dirtyFlags & 0x9L) != 0) {



                if (response != null) {
                    // read response.more
                    responseMore = response.getMore();
                    // read response.refresh
                    responseRefresh = response.getRefresh();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only a full pass installs the listeners, since all four are fixed and look up the
            // handlers on every click.
            this.ivMore1.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback5);
            this.tvHomeMore.setOnClickListener(mCallback3);
            this.tvHomeTitleFresh.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Both texts are set together whenever either condition holds, even if only one value
            // differs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeMore, responseMore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeTitleFresh, responseRefresh);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // moreHandler != null
        boolean moreHandlerJavaLangObjectNull = false;
        // response
        com.sollano.main.mvvm.model.HomeAdapterItem response = mResponse;
        // moreHandler
        com.sollano.main.mvvm.handler.OnMoreClickListener moreHandler = mMoreHandler;
        // refreshHandler
        com.sollano.main.mvvm.handler.OnRefreshClickListener refreshHandler = mRefreshHandler;



        // Ids 1 and 2 (ivMore1, tvHomeMore) go to the more handler, ids 3 and 4 (tvHomeTitleFresh,
        // mboundView4) to the refresh handler; any other id does nothing.
        switch(sourceId) {
            case 1: {



                // moreHandler != null

                moreHandlerJavaLangObjectNull = (moreHandler) != (null);
                // Without a more handler the click is dropped; the item is passed even when null.
                if (moreHandlerJavaLangObjectNull) {



                    moreHandler.onMoreClick(response);
                }
                break;
            }
            case 4: {

                // Without a refresh handler the click is dropped; a null item is passed through
                // unchanged.
                if (refreshHandler != null) {
                    refreshHandler.onRefreshClick(response);
                }
                break;
            }
            case 2: {



                // moreHandler != null

                moreHandlerJavaLangObjectNull = (moreHandler) != (null);
                if (moreHandlerJavaLangObjectNull) {



                    moreHandler.onMoreClick(response);
                }
                break;
            }
            case 3: {

                if (refreshHandler != null) {
                    refreshHandler.onRefreshClick(response);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): response
        flag 1 (0x2L): refreshHandler
        flag 2 (0x4L): moreHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
