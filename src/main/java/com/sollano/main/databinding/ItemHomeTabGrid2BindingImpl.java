/*
 * Binds one HomeAdapterItem to the grid2 row. Each setter records its variable as a bit in
 * mDirtyFlags and requests a rebind. executeBindings then copies and clears that mask under the
 * object lock and updates only the views whose inputs changed. Item data fills the image and three
 * text views, while the root layout's click listener is attached once and forwards each click,
 * with the current item, to the current handler.
 */
package com.sollano.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollano.main.BR;
import com.sollano.main.R;

public class ItemHomeTabGrid2BindingImpl extends ItemHomeTabGrid2Binding implements com.sollano.main.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 5 of the bindings array is found through this view id; the quality view receives no
        // bound value.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_home_grid2_quality, 5);
    }
    // listeners
    @Nullable
    public final View.OnClickListener mCallback9;

    public ItemHomeTabGrid2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemHomeTabGrid2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots: 0 root layout, 1 image, 2 update text, 3 title, 4 subtitle, 5 quality text;
        // 0 local fields because no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.ivHomeGrid2.setTag(null);
        this.layoutGrid2.setTag(null);
        this.tvHomeGrid2Title.setTag(null);
        this.tvHomeGrid2TitleSub.setTag(null);
        this.tvHomeGrid2Update.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback9 = new com.sollano.main.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x4. Because 0x4 passes both the 0x5 test and the
        // 0x4 test in executeBindings, the first pass sets every bound view, using null values if
        // no item is set yet.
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
        // An unknown id returns false and changes nothing; a value of the wrong type fails the
        // cast with ClassCastException.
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
            mDirtyFlags |= 0x1L;
        }
        // Views are not touched here; requestRebind schedules executeBindings to apply the change.
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.sollano.main.mvvm.handler.OnHomeItemClickListener ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // Bit 0x2 lies outside both masks tested in executeBindings, so a new handler causes
            // no view work; the click callback reads it when a click happens.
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
        // Copying and clearing together under the lock keeps any bit a setter adds during this
        // pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String responsePicUrl = null;
        java.lang.Boolean responseIsMovie = null;
        com.sollano.main.mvvm.model.HomeAdapterItem response = mResponse;
        java.lang.String responseSub_name = null;
        java.lang.String responseContent = null;
        java.lang.String responseMovieName = null;

        // Example: after setResponse alone the mask is 0x1. Since 0x1 & 0x5 is nonzero, the item
        // is read here; since 0x1 & 0x4 is zero, the listener is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {



                if (response != null) {
                    // read response.picUrl
                    responsePicUrl = response.getPicUrl();
                    // read response.isMovie()
                    responseIsMovie = response.isMovie();
                    // read response.sub_name
                    responseSub_name = response.getSub_name();
                    // read response.content
                    responseContent = response.getContent();
                    // read response.movieName
                    responseMovieName = response.getMovieName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.sollano.main.mvvm.BindingAdapterUtils.setHomeItemImageUrl(this.ivHomeGrid2, responsePicUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeGrid2Title, responseMovieName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeGrid2TitleSub, responseSub_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeGrid2Update, responseContent);
            // Receives the isMovie value as a Boolean, which is null when there is no item.
            com.sollano.main.mvvm.BindingAdapterUtils.setHomeGridTextColor(this.tvHomeGrid2Update, responseIsMovie);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.layoutGrid2.setOnClickListener(mCallback9);
        }
    }
    /**
     * Handles clicks relayed by mCallback9. Both fields are read at click time, so a null handler
     * makes the click do nothing, while a null item is still passed to onItemClick.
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
