/*
 * Concrete binding for the full-screen clip item layout. The constructor maps the root and three
 * child ids into a four-slot array and passes all four views to ItemClipFullBinding. Because the
 * root ConstraintLayout is also the videoRl field, no separate mboundView0 field is kept. The
 * layout has no variables, so binding consists only of one dirty flag set by invalidateAll and
 * cleared by executeBindings.
 */
package com.sollano.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;

public class ItemClipFullBindingImpl extends ItemClipFullBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 but becomes 1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so videoPlayer_root, video_cover_iv and preLoading take slots 1, 2
        // and 3.
        sViewsWithIds.put(R.id.videoPlayer_root, 1);
        sViewsWithIds.put(R.id.video_cover_iv, 2);
        sViewsWithIds.put(R.id.preLoading, 3);
    }

    public ItemClipFullBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemClipFullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order (ProgressBar, ImageView, FrameLayout,
        // ConstraintLayout), so the slots are read 3, 2, 1, 0.
        super(bindingComponent, root, 0, (ProgressBar) bindings[3], (ImageView) bindings[2], (FrameLayout) bindings[1]
            , (ConstraintLayout) bindings[0]);
        // Clears the tag on videoRl, which is the root view from slot 0, before setRootTag
        // attaches this binding to it.
        videoRl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps no variables; any id and value give true.
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound to the views; resetting the flag is the whole pass.
     */
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
