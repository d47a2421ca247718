/*
 * Keeps an ad row's title and subtitle text in step with an Advertise object. setAdvertise stores
 * the object, raises dirty bit 0x1 and asks for a rebind, while invalidateAll raises bit 0x2 to
 * force a full refresh. When executeBindings later runs, it takes the bits under the object's lock
 * and clears them. If either bit was set, it copies the name and sub_name into the two text views.
 * The image view is only looked up by id and is never written here.
 */
package com.sollano.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollano.main.BR;
import com.sollano.main.R;

public class ItemRelatedAdJumpBindingImpl extends ItemRelatedAdJumpBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view carries no expression, so it is found by id and stored at slot 3. Slots 0
        // to 2 hold the root and the two text views, as the casts in the constructor show.
        sViewsWithIds.put(R.id.iv_ad, 3);
    }

    public ItemRelatedAdJumpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of slots mapBindings fills, one for each view cast in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRelatedAdJumpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views, leaving each view's tag
        // null.
        this.scrollSearch.setTag(null);
        this.tvAdSub.setTag(null);
        this.tvAdTitle.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the texts are written even before any Advertise is set;
        // with none set, both become null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value instead of OR-ing into it, so right after
                // construction only bit 0x2 is pending.
                mDirtyFlags = 0x2L;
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
        // Only the advertise variable belongs to this layout. Any other id changes nothing and
        // returns false.
        if (BR.advertise == variableId) {
            setAdvertise((com.sollano.main.mvvm.model.Advertise) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdvertise(@Nullable com.sollano.main.mvvm.model.Advertise Advertise) {
        this.mAdvertise = Advertise;
        synchronized(this) {
            // Bit 0x1 is picked up in executeBindings through the 0x3 mask. The lock pairs with
            // the read-and-clear done there.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.advertise);
        // Only schedules the work; the text views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits in one locked step means a setAdvertise that arrives
            // mid-bind sets a fresh bit and requests another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sollano.main.mvvm.model.Advertise advertise = mAdvertise;
        java.lang.String tvSubText = null;
        java.lang.String tvTitleText = null;

        // Example: after setAdvertise alone the copied bits are 0x1, and 0x1 & 0x3 is nonzero, so
        // both fields are read. With no bits set, the text views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null advertise leaves both strings null, which empties the two text views
                // below.
                if (advertise != null) {
                    // read advertise.name
                    tvTitleText = advertise.getName();
                    // read advertise.sub_name
                    tvSubText = advertise.getSub_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdSub, tvSubText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdTitle, tvTitleText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): advertise
        flag 1 (0x2L): null
    flag mapping end*/
}
