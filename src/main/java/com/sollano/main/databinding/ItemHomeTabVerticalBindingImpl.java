/*
 * Binds a HomeAdapterItem and a click handler to the vertical home item using a three-bit mask:
 * 0x1 means the item changed, 0x2 means the handler changed and 0x4 means a full refresh.
 * executeBindings loads the image, three texts and a text colour from the item whenever bit 0x1 or
 * 0x4 is set, and attaches the click listener only on a full refresh. A tap goes through
 * mCallback12 into _internalCallbackOnClick, which reads the current item and handler at that
 * moment, so replacing the handler needs no view update.
 */
package com.sollano.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.BR;
import com.sollano.main.R;
import com.sollano.main.mvvm.handler.OnHomeItemClickListener;
import com.sollano.main.mvvm.model.HomeAdapterItem;

public class ItemHomeTabVerticalBindingImpl extends ItemHomeTabVerticalBinding implements com.sollano.main.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the quality view's id to the last of six binding slots, so mapBindings places that
        // view at index 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_home_vertical_quality, 5);
    }
    /**
     * One listener is created in the constructor and reused for every tap and every later pass.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback12;

    public long mDirtyFlags = -1L;

    public ItemHomeTabVerticalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemHomeTabVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order: index 0 is the root layout but is
        // passed second, and index 2 feeds the update text, which is passed fifth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.ivHomeVertical.setTag(null);
        this.layoutGrid2.setTag(null);
        this.tvHomeVerticalTitle.setTag(null);
        this.tvHomeVerticalTitleSub.setTag(null);
        this.tvHomeVerticalUpdate.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId on each tap; this binding has only one callback, so
        // the id is not checked there.
        mCallback12 = new com.sollano.main.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x5 and the 0x4 tests, so views are filled and the
                // listener is attached.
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
        // Accepts the two declared variable ids; any other id returns false.
        if (BR.response == variableId) {
            setResponse((HomeAdapterItem) variable);
        }
        else if (BR.itemClickHandler == variableId) {
            setItemClickHandler((OnHomeItemClickListener) variable);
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
            // OR keeps other pending bits; for example, a mask of 0x4 becomes 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable OnHomeItemClickListener ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // Bit 0x2 is in neither 0x5 nor 0x4, so a handler change does no view work; the new
            // handler takes effect because each tap reads mItemClickHandler.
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
            // Takes and clears the mask in one locked step, so a setter that runs during the pass
            // keeps its bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sollano.main.mvvm.model.HomeAdapterItem response = mResponse;
        java.lang.String responseSubName = null;
        java.lang.String responseMovieName = null;
        java.lang.String responseContent = null;
        java.lang.String responsePicUrl = null;
        java.lang.Boolean responseIsMovie = null;

        // 0x5 combines the item bit and the full-refresh bit.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, all five values stay null and go to the setters and adapters
                // as null.
                if (response != null) {
                    // read response.sub_name
                    responseSubName = response.getSub_name();
                    // read response.movieName
                    responseMovieName = response.getMovieName();
                    // read response.content
                    responseContent = response.getContent();
                    // read response.picUrl
                    responsePicUrl = response.getPicUrl();
                    // read response.isMovie
                    responseIsMovie = response.isMovie();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            com.sollano.main.mvvm.BindingAdapterUtils.setHomeItemImageUrl(this.ivHomeVertical, responsePicUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeVerticalTitle, responseMovieName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeVerticalTitleSub, responseSubName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeVerticalUpdate, responseContent);
            com.sollano.main.mvvm.BindingAdapterUtils.setHomeGridTextColor(this.tvHomeVerticalUpdate, responseIsMovie);
        }
        // Only a full refresh reaches this step, which the constructor's invalidateAll already
        // triggers; since the listener is final, attaching it once is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.layoutGrid2.setOnClickListener(mCallback12);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // response
        com.sollano.main.mvvm.model.HomeAdapterItem response = mResponse;
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;
        // itemClickHandler
        com.sollano.main.mvvm.handler.OnHomeItemClickListener itemClickHandler = mItemClickHandler;



        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        // With no handler set, the tap is ignored.
        if (itemClickHandlerJavaLangObjectNull) {






            itemClickHandler.onItemClick(response);
        }
    }
}
