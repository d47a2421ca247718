/*
 * Concrete binding for activity_data_path: the static table gives each of the eleven view ids a
 * slot, and mapBindings collects the views into a twelve-entry array. The constructor passes the
 * slots to the base class in its parameter order. The layout has no variables or observed fields,
 * so executeBindings only clears the dirty flag. hasPendingBindings reports whether invalidateAll
 * has run since then.
 */
package com.sollano.me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

public class ActivityDataPathBindingImpl extends ActivityDataPathBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here must match the indices in the constructor below; path_back_iv at 1
        // becomes pathBackIv via bindings[1].
        sViewsWithIds.put(R.id.path_back_iv, 1);
        sViewsWithIds.put(R.id.phone_rl, 2);
        sViewsWithIds.put(R.id.phone_iv, 3);
        sViewsWithIds.put(R.id.store_name_tv, 4);
        sViewsWithIds.put(R.id.store_info_tv, 5);
        sViewsWithIds.put(R.id.phone_select_cb, 6);
        sViewsWithIds.put(R.id.out_store_rl, 7);
        sViewsWithIds.put(R.id.out_iv, 8);
        sViewsWithIds.put(R.id.out_name_tv, 9);
        sViewsWithIds.put(R.id.out_info_tv, 10);
        sViewsWithIds.put(R.id.out_select_cb, 11);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityDataPathBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 entries: slot 0 for the root LinearLayout and 1 to 11 for the ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityDataPathBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The root is held here since the base class has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets mDirtyFlags to 0x1, so hasPendingBindings is true until executeBindings() runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, every id and value is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the library to rerun the bindings, which ends in executeBindings clearing the flag
        // set just above.
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int indexInSame) {

        return false;
    }

}
