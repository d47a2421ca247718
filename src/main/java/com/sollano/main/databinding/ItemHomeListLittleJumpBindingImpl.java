package com.sollano.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.BR;
import com.sollano.main.generated.callback.OnClickListener;

/**
 * Shows a HomeAdapterItem as one image and two texts. A click on the image hands the current item
 * to the click handler.
 */
public class ItemHomeListLittleJumpBindingImpl extends ItemHomeListLittleJumpBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;

    public ItemHomeListLittleJumpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots in the bindings array: root 0, image 1, title 2, subtitle 3. The casts in the
        // next constructor depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemHomeListLittleJumpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.defaultIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHomeGrid2Title.setTag(null);
        this.tvHomeGrid2TitleSub.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        // Sets the full-refresh flag so the first executeBindings() attaches the click listener and fills all
        // three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh flag. It replaces any earlier bits because executeBindings() treats 0x4 as
            // covering both the response views (mask 0x5) and the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // 0x1 is the response flag and selects the 0x5 branch in executeBindings(). It is set under the same
            // lock that executeBindings() uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.sollano.main.mvvm.handler.OnHomeItemClickListener ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // 0x2 appears in no mask in executeBindings(). The handler is read only when a click happens, so
            // replacing it needs no view update.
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
            // Copies and clears the flags together under the lock. A setter that runs during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String responsePicUrl = null;
        com.sollano.main.mvvm.model.HomeAdapterItem response = mResponse;
        java.lang.String responseSub_name = null;
        java.lang.String responseTitle = null;

        // 0x5 = response (0x1) | full refresh (0x4). If the response is null, all three values
        // stay null and are passed on as null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (response != null) {
                    // read response.picUrl
                    responsePicUrl = response.getPicUrl();
                    // read response.title
                    responseTitle = response.getTitle();
                    // read response.sub_name
                    responseSub_name = response.getSub_name();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh. The listener reads the fields at click time, so
            // later setter calls do not need to attach it again.
            this.defaultIv.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.sollano.main.mvvm.BindingAdapterUtils.setHomeLittleImageUrl(this.defaultIv, responsePicUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeGrid2Title, responseTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeGrid2TitleSub, responseSub_name);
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



        // Both fields were copied to locals first, so the check and the call use the same handler.
        // A null response is still passed to the handler.
        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (itemClickHandlerJavaLangObjectNull) {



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
