/*
 * Binds the settings screen's layout to sixteen typed views. The static block gives each view id a
 * slot from 1 to 16, mapBindings fills a seventeen-slot array from the inflated tree, and the
 * constructor casts each slot into the superclass. No data is bound, so invalidateAll marks the
 * binding dirty and requests a rebind, and executeBindings only clears the flag.
 */
package com.sollano.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;

        // Slot 0 is kept for the root LinearLayout, so the ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setting_back_iv, 1);
        sViewsWithIds.put(R.id.user_agreement_tv, 2);
        sViewsWithIds.put(R.id.version_update_rl, 3);
        sViewsWithIds.put(R.id.red_update_tv, 4);
        sViewsWithIds.put(R.id.current_version_tv, 5);
        sViewsWithIds.put(R.id.clear_memory_rl, 6);
        sViewsWithIds.put(R.id.next_icon_iv, 7);
        sViewsWithIds.put(R.id.memory_size_tv, 8);
        sViewsWithIds.put(R.id.private_rl, 9);
        sViewsWithIds.put(R.id.private_iv, 10);
        sViewsWithIds.put(R.id.switch_iv, 11);
        sViewsWithIds.put(R.id.save_data_rl, 12);
        sViewsWithIds.put(R.id.save_data_tv, 13);
        sViewsWithIds.put(R.id.next_store_icon_iv, 14);
        sViewsWithIds.put(R.id.download_path_tv, 15);
        sViewsWithIds.put(R.id.log_out_tv, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root at slot 0 plus the sixteen ids above. A new id needs a larger count, or
        // its slot falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given above. For example, clear_memory_rl was put at 6, so
        // bindings[6] goes first as a RelativeLayout. The 0 means no observable fields are
        // tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can find it from the view later,
        // before invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also use.
        // requestRebind runs outside it.
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
