/*
 * Binds one HomeAdapterItem to the image row. Setters set a bit in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the mask under the object lock, then pushes the item's
 * picture url through setBannerImageUrl and its name, sub name and content into three text views.
 * The root layout, held in mboundView0, gets the click listener once, and each click hands the
 * current item to the current handler.
 */
package com.sollano.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollano.main.BR;

public class ItemHomeTabImageBindingImpl extends ItemHomeTabImageBinding implements com.sollano.main.generated.callback.OnClickListener.Listener {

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
    public final View.OnClickListener mCallback7;

    public ItemHomeTabImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates the five views into an array of size 5 before delegating to the array
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemHomeTabImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 root layout, 1 image, 2 score text, 3 title, 4 subtitle. Slot 0 is kept below
        // as mboundView0 because the base class has no field for it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.ivHomeImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each located view has its tag cleared once it is held in a field.
        this.mboundView0.setTag(null);
        this.tvHomeImageTitle.setTag(null);
        this.tvHomeImageTitleSub.setTag(null);
        this.tvHomeScore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.sollano.main.generated.callback.OnClickListener(this, 1);
        // Sets the mask to 0x4, so the first pass both fills the views (0x4 is inside 0x5) and
        // attaches the click listener; with no item set yet, the text and image values are null.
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
        // Returns false for any other id; a value of the wrong class throws on the cast.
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
            // Bit 0x1: only the item part of executeBindings reacts to it, not the listener part.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.sollano.main.mvvm.handler.OnHomeItemClickListener ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // Bit 0x2 matches neither 0x5 nor 0x4, so the scheduled pass does no view work; the
            // handler takes effect when the next click reads it.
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
        // Taking and zeroing the mask together under the lock means a setter racing with this pass
        // leaves its bit for the next pass.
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



                // Example: setResponse(null) sets 0x1, so this block runs, but all four strings
                // stay null, and the texts and the image are given null.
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
            // The score text view shows the item's content string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeScore, responseContent);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Bit 0x4 comes only from invalidateAll, so changing the item does not reattach the
            // listener.
            this.mboundView0.setOnClickListener(mCallback7);
        }
    }
    /**
     * Handles clicks relayed by mCallback7. Both fields are read at click time; a null handler is
     * skipped, and the item is forwarded even when it is null.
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
