/*
 * Binds one HomeAdapterItem to the movie image row. A setter stores its value, sets its bit in
 * mDirtyFlags and asks for a rebind. executeBindings later swaps the mask for zero under the
 * object lock and reapplies the picture url and three strings only if the item bit or the initial
 * bit is set. The root layout mboundView0 gets the click listener on the first pass, and a click
 * forwards the item current at that moment to the handler current at that moment.
 */
package com.sollano.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollano.main.BR;

public class ItemHomeTabImageMovieBindingImpl extends ItemHomeTabImageMovieBinding implements com.sollano.main.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback6;

    public ItemHomeTabImageMovieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are located from the root, filling an array of size 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemHomeTabImageMovieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root layout, 1 image, 2 score text, 3 title, 4 subtitle; the root layout
        // is not part of the base class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.ivHomeImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once each view is held in a field.
        this.mboundView0.setTag(null);
        this.tvHomeImageTitle.setTag(null);
        this.tvHomeImageTitleSub.setTag(null);
        this.tvHomeScore.setTag(null);
        // Links this binding to the root view for later lookup.
        setRootTag(root);
        // listeners
        mCallback6 = new com.sollano.main.generated.callback.OnClickListener(this, 1);
        // Drops the all-ones start value to 0x4. The first pass then fills the views, because 0x4
        // & 0x5 is nonzero, and attaches the listener, because 0x4 & 0x4 is nonzero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Unknown ids give false with no effect; a value of another class throws
        // ClassCastException.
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
            // Bit 0x1 is tested through mask 0x5 in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change now; the views change only when executeBindings runs.
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.sollano.main.mvvm.handler.OnHomeItemClickListener ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // Bit 0x2 passes neither test in executeBindings, so nothing is redrawn; the new
            // handler is read on the next click.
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
        // Reading and zeroing together under the lock keeps a bit set by a concurrent setter for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String responsePicUrl = null;
        java.lang.String responseSub_name = null;
        java.lang.String responseContent = null;
        com.sollano.main.mvvm.model.HomeAdapterItem response = mResponse;
        java.lang.String responseMovieName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // If the item is null, the four locals stay null and the views are given nulls.
                if (response != null) {
                    // read response.picUrl
                    responsePicUrl = response.getPicUrl();
                    // read response.sub_name
                    responseSub_name = response.getSub_name();
                    // read response.content
                    responseContent = response.getContent();
                    // read response.movieName
                    responseMovieName = response.getMovieName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.sollano.main.mvvm.BindingAdapterUtils.setBannerImageUrl(this.ivHomeImage, responsePicUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeImageTitle, responseMovieName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeImageTitleSub, responseSub_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeScore, responseContent);
        }
        // Only invalidateAll sets 0x4, so item changes never reattach the listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback6);
        }
    }
    /**
     * Handles clicks relayed by mCallback6. With a null handler nothing happens; a null item is
     * still passed to onItemClick.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.sollano.main.mvvm.model.HomeAdapterItem response = mResponse;
        boolean itemClickHandlerJavaLangObjectNull = false;
        com.sollano.main.mvvm.handler.OnHomeItemClickListener itemClickHandler = mItemClickHandler;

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
    flag mapping end*/
}
