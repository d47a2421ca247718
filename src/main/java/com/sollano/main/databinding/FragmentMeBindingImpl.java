/*
 * Builds the fragment_me binding from an inflated tree and tracks whether a rebind is pending. The
 * static table assigns the sixteen view ids to slots 1 to 16 of the array mapBindings fills; slot
 * 0 is the LinearLayout root. The constructor casts each slot to the type the parent constructor
 * expects and passes them in alphabetical field order. mDirtyFlags is set by invalidateAll, tested
 * by hasPendingBindings and cleared by executeBindings, each inside synchronized(this).
 */
package com.sollano.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;
import com.sollano.main.widget.MeToolbarView;
import com.sollano.me.widget.UserProfileView;

public class FragmentMeBindingImpl extends FragmentMeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must equal the index cast in the second constructor;
        // feedback_back_iv sits at 13, and bindings[13] becomes the third argument,
        // feedbackBackIv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.me_toolbar, 1);
        sViewsWithIds.put(R.id.me_header_view, 2);
        sViewsWithIds.put(R.id.download_rl, 3);
        sViewsWithIds.put(R.id.download_iv, 4);
        sViewsWithIds.put(R.id.history_rl, 5);
        sViewsWithIds.put(R.id.history_iv, 6);
        sViewsWithIds.put(R.id.store_rl, 7);
        sViewsWithIds.put(R.id.store_iv, 8);
        sViewsWithIds.put(R.id.feedback_rl, 9);
        sViewsWithIds.put(R.id.feedback_iv, 10);
        sViewsWithIds.put(R.id.feedback_tips_tv, 11);
        sViewsWithIds.put(R.id.newMsgView, 12);
        sViewsWithIds.put(R.id.feedback_back_iv, 13);
        sViewsWithIds.put(R.id.no_ad_rl, 14);
        sViewsWithIds.put(R.id.no_ad_iv, 15);
        sViewsWithIds.put(R.id.no_ad_view, 16);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 plus sixteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order jumps between slots (4, 3, 13, 10, ...) because it follows the
        // parent's alphabetical parameter list, not slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[13]
            , (ImageView) bindings[10]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[11]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (UserProfileView) bindings[2]
            , (MeToolbarView) bindings[1]
            , (View) bindings[12]
            , (ImageView) bindings[15]
            , (RelativeLayout) bindings[14]
            , (View) bindings[16]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag on the root, then setRootTag attaches this binding to it so later
        // lookups on that view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags already holds all ones from its initializer, which runs after super returns;
        // this call sets it to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means a rebind is pending.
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
        // Stores nothing, and returns true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no change here calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, so a rebind sets no view property.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
