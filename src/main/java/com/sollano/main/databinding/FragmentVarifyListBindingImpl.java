/*
 * Concrete binding for the verify-list fragment layout. The constructor maps the layout's views
 * into a four-slot array and passes the title TextView, back Button and RecyclerView up to
 * FragmentVarifyListBinding. It keeps the RelativeLayout root as mboundView0 and requests a first
 * rebind. The layout has no variables, so binding work consists only of setting and clearing one
 * dirty flag.
 */
package com.sollano.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollano.main.R;

public class FragmentVarifyListBindingImpl extends FragmentVarifyListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The -1 start value is replaced by 1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 is reserved for the root, so the three ids take slots 1 to 3.
        sViewsWithIds.put(R.id.tv_info_title, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.recyclerVarify, 3);
    }

    public FragmentVarifyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots are the root plus the three ids put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentVarifyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor expects Button, RecyclerView, TextView in that order, so the slots
        // are read as 2, 3, 1 instead of ascending.
        super(bindingComponent, root, 0, (Button) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[1]);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value makes hasPendingBindings return true until executeBindings resets
            // it.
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
        // Holds no variables; any id and value give true.
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never triggers a rebind, since no observed field exists.
        return false;
    }

    /**
     * Only resets the flag, because there are no expressions to evaluate.
     */
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
