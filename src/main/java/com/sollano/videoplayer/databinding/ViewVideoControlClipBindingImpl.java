/*
 * Binds the inflated clip control layout to the twelve view fields of its superclass and tracks
 * whether a rebind is pending. The static id table gives each identified view a slot in a 13-entry
 * array. mapBindings fills that array from the root, and the array-taking constructor casts each
 * slot into the superclass constructor. mDirtyFlags is read and written under synchronized(this).
 * executeBindings only clears the flags, because no view reads title.
 */
package com.sollano.videoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.videoplayer.BR;
import com.sollano.videoplayer.R;

public class ViewVideoControlClipBindingImpl extends ViewVideoControlClipBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is the root, so the twelve ids take slots 1 to 12. The numbers must agree with the
     * casts below; for example, btnLock at 12 is cast from bindings[12] to Button.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.controller_view, 1);
        sViewsWithIds.put(R.id.layout_controller, 2);
        sViewsWithIds.put(R.id.layout_play, 3);
        sViewsWithIds.put(R.id.view_play, 4);
        sViewsWithIds.put(R.id.tv_video_time, 5);
        sViewsWithIds.put(R.id.seekBar, 6);
        sViewsWithIds.put(R.id.pause_center_iv, 7);
        sViewsWithIds.put(R.id.error_layout, 8);
        sViewsWithIds.put(R.id.retry_btn, 9);
        sViewsWithIds.put(R.id.loading, 10);
        sViewsWithIds.put(R.id.btn_retry_layout, 11);
        sViewsWithIds.put(R.id.btnLock, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    /**
     * The count 13 is the root slot plus twelve mapped ids.
     */
    public ViewVideoControlClipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ViewVideoControlClipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        // The root RelativeLayout is kept in its own field. Its tag is cleared before setRootTag
        // records this binding on it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so it replaces the all-ones start value with 0x2 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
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

    /**
     * Overwrites the flags with 0x2 rather than ORing it in.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only the id equal to BR.title is accepted and other ids return false. A non-String value
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only; no dirty bit is set and no rebind is requested, so the views stay
     * unchanged.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
    }

    /**
     * Always returns false, because the constructor registered zero local observable fields.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
