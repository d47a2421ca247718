/*
 * Binds the login fragment's layout, whose root LinearLayout includes layout_login_title as a
 * nested binding. The static tables give the include slot 1 and six ids slots 2 to 7. The
 * constructor reads the views from the eight-slot array and registers the nested binding as a
 * child. Every dirty-flag method then forwards to that child: invalidateAll invalidates it,
 * hasPendingBindings asks it, setLifecycleOwner passes the owner on, and executeBindings runs its
 * pending bindings after clearing this binding's own flag.
 */
package com.sollano.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sollano.me.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    // Included Layouts

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 8 slots: the root at 0, the include at 1 and the six ids at 2 to 7. setIncludes(0, ...)
        // says the view in slot 0 holds the include, whose binding goes in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_login_title"},
                        new int[]{1},
                        new int[]{R.layout.layout_login_title});

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_image_iv, 2);
        sViewsWithIds.put(R.id.email_et, 3);
        sViewsWithIds.put(R.id.pwd_image_iv, 4);
        sViewsWithIds.put(R.id.pwd_et, 5);
        sViewsWithIds.put(R.id.login_bt, 6);
        sViewsWithIds.put(R.id.login_forget_tv, 7);
    }
    // views
    @Nullable
    public final com.sollano.me.databinding.LayoutLoginTitleBinding mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView01;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // Unlike the other slots, slot 1 holds a LayoutLoginTitleBinding rather than a View.
        // setContainedBinding registers it as this binding's child.
        this.mboundView0 = (com.sollano.me.databinding.LayoutLoginTitleBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the nested title binding too, so both rebind on the next pass.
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
        // Pending work in the nested binding counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the nested binding observes the same lifecycle.
        mboundView0.setLifecycleOwner(owner);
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
        ViewDataBinding.executeBindingsOn(mboundView0);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
