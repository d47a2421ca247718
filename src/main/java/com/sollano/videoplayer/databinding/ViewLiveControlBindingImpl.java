/*
 * Concrete binding for view_live_control that locates the layout's views, fills the inherited
 * fields and keeps the title text view in step with mTitle. Changes are tracked in mDirtyFlags:
 * setTitle sets bit 0x1 and invalidateAll sets bit 0x2, and each then calls requestRebind.
 * executeBindings later reads and zeroes the flags under the same lock and applies whatever was
 * pending.
 */
package com.sollano.videoplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollano.videoplayer.BR;
import com.sollano.videoplayer.R;

public class ViewLiveControlBindingImpl extends ViewLiveControlBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1 have no id entry, and
        // the constructor casts them to the root layout and the title view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.controller_view, 2);
        sViewsWithIds.put(R.id.viewBack, 3);
        sViewsWithIds.put(R.id.view_back_ic, 4);
        sViewsWithIds.put(R.id.play_iv, 5);
        sViewsWithIds.put(R.id.pre_iv, 6);
        sViewsWithIds.put(R.id.next_iv, 7);
        sViewsWithIds.put(R.id.tv_clarity, 8);
        sViewsWithIds.put(R.id.error_layout, 9);
        sViewsWithIds.put(R.id.retry_btn, 10);
        sViewsWithIds.put(R.id.loading, 11);
        sViewsWithIds.put(R.id.btnReplay, 12);
        sViewsWithIds.put(R.id.btnLock, 13);
        sViewsWithIds.put(R.id.clarityController, 14);
        sViewsWithIds.put(R.id.iv_video, 15);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ViewLiveControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at slot 0 plus one per inherited view field, 15 in all, at slots 1 to
        // 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ViewLiveControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to parameters through the id table above, for example btnLock is
        // registered at 13 and so receives bindings[13]; the local field count of 0 means no
        // observable objects are watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (com.sollano.videoplayer.RightLiveControllerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVideoTitle.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; this resets it to 0x2 so
        // the first executeBindings writes the title, even a null one, to tvVideoTitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this binding, the same monitor setTitle and executeBindings use, so flag
        // updates from different threads are not lost.
        synchronized(this) {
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
        // Only BR.title is recognised; any other id returns false and leaves the binding
        // untouched.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners before the rebind request; the text itself changes
        // only when executeBindings runs.
        notifyPropertyChanged(BR.title);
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
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // Either bit triggers the update: after the constructor the flags are 0x2 and 0x2 & 0x3 is
        // 2, after setTitle they include 0x1; with flags 0 the text is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvVideoTitle, title);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
