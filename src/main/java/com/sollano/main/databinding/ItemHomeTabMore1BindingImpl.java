/*
 * Connects the item_home_tab_more1 views to their bound values through a bit mask of changed
 * inputs. Each setter stores its value, sets its bit and requests a rebind. executeBindings then
 * copies and clears the mask, shows the item's more text in tvHomeMore and, on a full pass,
 * installs the click listener on mboundView1. Clicks return through _internalCallbackOnClick,
 * which hands the current item to the more handler if one is set.
 */
package com.sollano.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.BR;
import com.sollano.main.R;

public class ItemHomeTabMore1BindingImpl extends ItemHomeTabMore1Binding implements com.sollano.main.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the view with id iv_more1 in slot 3 of the array that mapBindings fills; slots 0 to
        // 2 come from the layout's other bound views.
        sViewsWithIds.put(R.id.iv_more1, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback13;

    public ItemHomeTabMore1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 4 slots, one per bound view, and passes the filled array to the second
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemHomeTabMore1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvHomeMore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.sollano.main.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than or-ing it in; the text still refreshes because the text
                // check in executeBindings also covers 0x4.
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
        // Returns false for a variable id this layout does not declare; a value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.moreHandler == variableId) {
            setMoreHandler((com.sollano.main.mvvm.handler.OnMoreClickListener) variable);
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
    public void setMoreHandler(@Nullable com.sollano.main.mvvm.handler.OnMoreClickListener MoreHandler) {
        this.mMoreHandler = MoreHandler;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, since the handler is read at click time
            // rather than bound to a view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.moreHandler);
        super.requestRebind();
    }
    @Override
    public void setResponse(@Nullable com.sollano.main.mvvm.model.HomeAdapterItem Response) {
        this.mResponse = Response;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Copying and clearing together under the lock means a setter running meanwhile leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String responseMore = null;
        com.sollano.main.mvvm.model.HomeAdapterItem response = mResponse;

        // 0x6 is set when the item changed (0x2) or on a full pass (0x4); a null item leaves
        // responseMore null, so the text view shows nothing.
        if ((dirtyFlags & 0x6L) != 0) {



                if (response != null) {
                    // read response.more
                    responseMore = response.getMore();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Needed only on a full pass because mCallback13 never changes and looks up the
            // handler on each click.
            this.mboundView1.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeMore, responseMore);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading the fields here means a handler or item set after the last rebind is already
        // used.
        com.sollano.main.mvvm.handler.OnMoreClickListener moreHandler = mMoreHandler;
        com.sollano.main.mvvm.model.HomeAdapterItem response = mResponse;
        // moreHandler != null
        boolean moreHandlerJavaLangObjectNull = false;



        moreHandlerJavaLangObjectNull = (moreHandler) != (null);
        if (moreHandlerJavaLangObjectNull) {



            // The item is passed even when null; with no handler the click is ignored.
            moreHandler.onMoreClick(response);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moreHandler
        flag 1 (0x2L): response
        flag 2 (0x4L): null
    flag mapping end*/
}
