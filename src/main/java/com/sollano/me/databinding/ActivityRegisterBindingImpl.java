/*
 * Concrete binding for activity_register. It walks the inflated view tree once, collects the root
 * and twelve id-tagged views into an array, and hands those views, cast, to the abstract parent's
 * fields. The layout has no variables and no observed fields, so the rebind cycle only tracks a
 * dirty flag, guarded by synchronizing on this. invalidateAll sets the flag and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.sollano.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollano.common.widget.LoadingStatusView;
import com.sollano.me.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the bindings array. Slot 0 is taken by the root, so these
        // ids use slots 1 to 12, and the array size passed to mapBindings is 13.
        sViewsWithIds.put(R.id.top_title_rl, 1);
        sViewsWithIds.put(R.id.back_iv, 2);
        sViewsWithIds.put(R.id.right_tv, 3);
        sViewsWithIds.put(R.id.input_email_rl, 4);
        sViewsWithIds.put(R.id.head_image_iv, 5);
        sViewsWithIds.put(R.id.email_et, 6);
        sViewsWithIds.put(R.id.input_pwd_rl, 7);
        sViewsWithIds.put(R.id.pwd_image_iv, 8);
        sViewsWithIds.put(R.id.login_eye_iv, 9);
        sViewsWithIds.put(R.id.pwd_et, 10);
        sViewsWithIds.put(R.id.register_bt, 11);
        sViewsWithIds.put(R.id.loadingView, 12);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from the view tree. For example, R.id.email_et maps to slot
        // 6, so bindings[6] becomes the EditText passed below as emailEt.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable local fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (EditText) bindings[6]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[7]
            , (LoadingStatusView) bindings[12]
            , (CheckBox) bindings[9]
            , (EditText) bindings[10]
            , (ImageView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view, so the
        // binding can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Any nonzero value counts as pending. Setting 0x1 replaces whatever was there, including
        // the all-ones starting value.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Nothing is bound to the views, so a pass only resets the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
