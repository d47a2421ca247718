/*
 * Binds the inflated video control layout to typed view fields and tracks whether a rebind is
 * pending. The static id table gives each identified view a slot in a 52-entry array. The
 * view-taking constructor asks mapBindings to fill that array from the root, and the array-taking
 * constructor casts each slot and hands it to the superclass. Dirty state lives in mDirtyFlags,
 * guarded by synchronized(this): invalidateAll sets a bit and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it. The only variable accepted, title,
 * is stored in mTitle, and no view here reads it.
 */
package com.sollano.videoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.videoplayer.BR;
import com.sollano.videoplayer.R;

public class ViewVideoControlBindingImpl extends ViewVideoControlBinding  {

    /**
     * Set to null below, so mapBindings processes no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * take slots 1 to 51.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must agree with the casts in the array-taking constructor. For example,
        // btnLock is put at 22, and bindings[22] is cast to Button as the first view argument.
        // Changing a number without changing its cast passes the wrong view or throws
        // ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_video_top, 1);
        sViewsWithIds.put(R.id.viewBack, 2);
        sViewsWithIds.put(R.id.view_back_ic, 3);
        sViewsWithIds.put(R.id.tv_video_title, 4);
        sViewsWithIds.put(R.id.layout_video_share, 5);
        sViewsWithIds.put(R.id.video_share_image, 6);
        sViewsWithIds.put(R.id.layout_controller, 7);
        sViewsWithIds.put(R.id.layout_play, 8);
        sViewsWithIds.put(R.id.view_play, 9);
        sViewsWithIds.put(R.id.layout_next, 10);
        sViewsWithIds.put(R.id.view_next, 11);
        sViewsWithIds.put(R.id.tv_video_time, 12);
        sViewsWithIds.put(R.id.layout_zoom, 13);
        sViewsWithIds.put(R.id.view_zoom, 14);
        sViewsWithIds.put(R.id.tvEpisode, 15);
        sViewsWithIds.put(R.id.tv_clarity, 16);
        sViewsWithIds.put(R.id.tv_speed, 17);
        sViewsWithIds.put(R.id.seekBar, 18);
        sViewsWithIds.put(R.id.error_layout, 19);
        sViewsWithIds.put(R.id.retry_btn, 20);
        sViewsWithIds.put(R.id.btnReplay, 21);
        sViewsWithIds.put(R.id.btnLock, 22);
        sViewsWithIds.put(R.id.speedController, 23);
        sViewsWithIds.put(R.id.clarityController, 24);
        sViewsWithIds.put(R.id.clarityControllerThrow, 25);
        sViewsWithIds.put(R.id.episodeView, 26);
        sViewsWithIds.put(R.id.iv_video, 27);
        sViewsWithIds.put(R.id.loading, 28);
        sViewsWithIds.put(R.id.pauseAdRoot, 29);
        sViewsWithIds.put(R.id.bufferAdRoot, 30);
        sViewsWithIds.put(R.id.tvBufferAdTime, 31);
        sViewsWithIds.put(R.id.layout_controller_throw, 32);
        sViewsWithIds.put(R.id.layout_play_throw, 33);
        sViewsWithIds.put(R.id.view_play_throw, 34);
        sViewsWithIds.put(R.id.tv_video_time_throw, 35);
        sViewsWithIds.put(R.id.seekBar_throw, 36);
        sViewsWithIds.put(R.id.tv_speed_throw, 37);
        sViewsWithIds.put(R.id.tv_clarity_throw, 38);
        sViewsWithIds.put(R.id.throw_switch_device_full_tv, 39);
        sViewsWithIds.put(R.id.layout_zoom_throw, 40);
        sViewsWithIds.put(R.id.view_zoom_throw, 41);
        sViewsWithIds.put(R.id.layout_top_throw, 42);
        sViewsWithIds.put(R.id.throw_state_tv, 43);
        sViewsWithIds.put(R.id.throw_tv_name_tv, 44);
        sViewsWithIds.put(R.id.layout_throw_below_control, 45);
        sViewsWithIds.put(R.id.throw_switch_quality_tv, 46);
        sViewsWithIds.put(R.id.throw_exit_iv, 47);
        sViewsWithIds.put(R.id.throw_switch_device_tv, 48);
        sViewsWithIds.put(R.id.layout_throw_below_big_control, 49);
        sViewsWithIds.put(R.id.throw_exit_big_iv, 50);
        sViewsWithIds.put(R.id.goldCoinLayout, 51);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    /**
     * Inflation path. The count 52 is one slot for the root plus 51 mapped ids. mapBindings walks
     * the tree from root and fills the array that the other constructor consumes.
     */
    public ViewVideoControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    public ViewVideoControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which is why onFieldChange has nothing to observe. The cast views
        // follow the superclass constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[21]
            , (android.widget.RelativeLayout) bindings[30]
            , (com.sollano.videoplayer.RightControllerView) bindings[24]
            , (com.sollano.videoplayer.RightControllerView) bindings[25]
            , (com.sollano.videoplayer.ControllerEpisodeListView) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.ProgressBar) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.SeekBar) bindings[18]
            , (android.widget.SeekBar) bindings[36]
            , (com.sollano.videoplayer.RightControllerView) bindings[23]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[41]
            );
        // Slot 0 holds the root itself; it is kept in its own field because the superclass takes
        // no argument for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run at this point, so this replaces the all-ones start
        // value with 0x2 and schedules a rebind.
        invalidateAll();
    }

    /**
     * Nothing in this binding writes a variable into a view, so executing bindings only clears the
     * dirty flags.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    /**
     * Returns true while any dirty bit is set; after construction that holds until executeBindings
     * runs.
     */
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
     * Assigns 0x2 outright rather than ORing it with earlier bits, then requestRebind schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Accepts only the id equal to BR.title and returns false for every other id, so callers can
     * tell the value was ignored. A non-String value for title throws ClassCastException at the
     * cast.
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
     * Only stores the value in mTitle; it sets no dirty bit and does not call requestRebind.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
    }

    /**
     * With zero local fields registered, no observable reports here, so the method always returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
