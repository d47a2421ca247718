/*
 * Concrete binding for the grid item layout. It resolves three views from a bindings array, keeps
 * one click callback that forwards to the item click handler, and copies the item's picture url
 * and movie name into the views. Setters record which variable changed in mDirtyFlags under a lock
 * and then request a rebind. executeBindings() later takes and clears those flags and updates only
 * the parts they select. The constructor creates the callback before invalidateAll(), because the
 * full refresh that follows attaches it to the layout.
 */
package com.sollano.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.BR;
import com.sollano.main.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the callback created with this object routes clicks back
 * through _internalCallbackOnClick().
 */
public class ItemHomeTabGrid1BindingImpl extends ItemHomeTabGrid1Binding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once with source id 1 and then reused; executeBindings() attaches it to the layout
     * only on a full refresh.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemHomeTabGrid1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the ImageView at 1 and the TextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemHomeTabGrid1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view is also the clickable layoutGrid1 field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.ivHomeGrid1.setTag(null);
        this.layoutGrid1.setTag(null);
        this.tvHomeGrid1.setTag(null);
        // The view tags are cleared before setRootTag(root) stores this binding on the root.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass fills both views and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full refresh. executeBindings() treats it as covering both the 0x5 view branch and the
            // listener attachment.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including 0x2, which no view update uses, until
        // executeBindings() clears it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Sends a generic variable id to the matching typed setter. An unknown id changes nothing
        // and returns false, and a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (BR.response == variableId) {
            setResponse((com.sollano.main.mvvm.model.HomeAdapterItem) variable);
        }
        else if (BR.itemClickHandler == variableId) {
            setItemClickHandler((com.sollano.main.mvvm.handler.OnHomeItemClickListener) variable);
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
            // 0x1 selects the 0x5 branch in executeBindings(). It is set under the lock that executeBindings() uses to read
            // and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told about the change first, and then a rebind is scheduled to use the new
        // 0x1 bit.
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.sollano.main.mvvm.handler.OnHomeItemClickListener ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // 0x2 is in no mask in executeBindings(), because the handler is read only when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickHandler);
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
            // Copying and clearing happen in one locked step. A setter that runs during this pass
            // therefore sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String responsePicUrl = null;
        // mResponse is read once into a local, so both views use the same item even if the field
        // changes during the pass.
        com.sollano.main.mvvm.model.HomeAdapterItem response = mResponse;
        java.lang.String responseMovieName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, the url and name stay null and are still passed to the views
                // as null.
                if (response != null) {
                    // read response.picUrl
                    responsePicUrl = response.getPicUrl();
                    // read response.movieName
                    responseMovieName = response.getMovieName();
                }
        }
        // Example: after the first pass, setResponse alone leaves flags at 0x1. Since 0x1 & 0x5 is
        // nonzero, the views update, and since 0x1 & 0x4 is zero, the listener is not attached
        // again. setItemClickHandler alone leaves 0x2, which matches neither mask.
        if ((dirtyFlags & 0x5L) != 0) {

            com.sollano.main.mvvm.BindingAdapterUtils.setHomeItemImageUrl(this.ivHomeGrid1, responsePicUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeGrid1, responseMovieName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh, after which the same callback object stays in
            // place.
            this.layoutGrid1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // response
        com.sollano.main.mvvm.model.HomeAdapterItem response = mResponse;
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;
        // itemClickHandler
        com.sollano.main.mvvm.handler.OnHomeItemClickListener itemClickHandler = mItemClickHandler;



        // The handler and item are read when the click happens, so a handler set after binding
        // takes effect without a rebind. With no handler, the click does nothing.
        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (itemClickHandlerJavaLangObjectNull) {



            // The current item is passed even when it is null.
            itemClickHandler.onItemClick(response);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): response
        flag 1 (0x2L): itemClickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
