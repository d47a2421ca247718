/*
 * Concrete binding for activity_register_main, which embeds the layout_login_title layout as a
 * nested binding alongside six id-tagged views. The constructor maps the tree into an eight-slot
 * array. Slot 0 is the root LinearLayout, slot 1 holds the included title's own binding, and slots
 * 2 to 7 hold the tagged views. Invalidation, the pending check, the lifecycle owner and execution
 * are all forwarded to the nested binding, so the title is rebound in the same cycle as this
 * layout.
 */
package com.sollano.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sollano.me.R;

public class ActivityRegisterMainBindingImpl extends ActivityRegisterMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 8 matches the bindings array size. setIncludes registers one include under the root
        // at index 0: the one tagged layout_login_title, bound as its own binding and stored in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"layout_login_title"}
            , new int[] {1}
            , new int[] {R.layout.layout_login_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_image_iv, 2);
        sViewsWithIds.put(R.id.email_et, 3);
        sViewsWithIds.put(R.id.pwd_image_iv, 4);
        sViewsWithIds.put(R.id.pwd_et, 5);
        sViewsWithIds.put(R.id.login_eye_iv, 6);
        sViewsWithIds.put(R.id.login_bt, 7);
    }
    // views
    @Nullable
    public final LayoutLoginTitleBinding mboundView0;
    @NonNull
    public final LinearLayout mboundView01;

    public ActivityRegisterMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the included binding at 1, and 2 to 7 taken from
        // sViewsWithIds. For example, R.id.login_bt maps to slot 7, which is passed below as
        // loginBt.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityRegisterMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (EditText) bindings[5]
            , (ImageView) bindings[4]
            );
        this.mboundView0 = (LayoutLoginTitleBinding) bindings[1];
        // Registers the nested binding as a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The title is invalidated too, so a single full invalidation also marks it for a rebind.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title counts as pending for the whole screen, even when this
        // binding's own flags are 0.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding observes the same lifecycle owner as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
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
        // This binding's own flags are cleared first, then the title's pending bindings run in the
        // same pass.
        ViewDataBinding.executeBindingsOn(mboundView0);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
