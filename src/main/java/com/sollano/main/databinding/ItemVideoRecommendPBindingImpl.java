/*
 * Fills the title, update-progress and sub text of a video recommendation row from a
 * VideoDetailModel. setVideoDetail raises dirty bit 0x1 and invalidateAll raises 0x2.
 * executeBindings takes those bits under the lock and, if either is set, reads the model. The sub
 * text shows the subtitle, falling back to the description when the subtitle is null. Two extra
 * bits, 0x4 and 0x8, record which branch applies, so the description is read only when it is
 * needed. The image and quality views are reached by id and left untouched.
 */
package com.sollano.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollano.main.BR;
import com.sollano.main.R;

public class ItemVideoRecommendPBindingImpl extends ItemVideoRecommendPBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_recommend, 4);
        // These two views carry no expression, so they are found by id at slots 4 and 5. The root
        // and the three text views fill slots 0 to 3.
        sViewsWithIds.put(R.id.view_recommend_quality, 5);
    }

    public ItemVideoRecommendPBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root, three text views and the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemVideoRecommendPBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the lookup tags of the root and the three bound text views, leaving each tag
        // null.
        this.scrollSearch.setTag(null);
        this.tvRecommendSub.setTag(null);
        this.tvRecommendTitle.setTag(null);
        this.tvRecommendUpdate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value so only bit 0x2 is pending after
                // construction.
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
        // Only videoDetail belongs to this layout; any other id returns false with nothing
        // changed.
        if (BR.videoDetail == variableId) {
            setVideoDetail((com.obleza.db.bean.VideoDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoDetail(@Nullable com.obleza.db.bean.VideoDetailModel VideoDetail) {
        this.mVideoDetail = VideoDetail;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask that gates every read and write in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.videoDetail);
        // Schedules executeBindings and does not write the views itself.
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
            // Copying and zeroing the bits together means a change made during a bind raises a new
            // bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obleza.db.bean.VideoDetailModel videoDetail = mVideoDetail;
        boolean videoDetailSubtitleJavaLangObjectNull = false;
        java.lang.String videoDetailUpdateProgress = null;
        java.lang.String videoDetailDescription = null;
        java.lang.String videoDetailName = null;
        java.lang.String videoDetailSubtitle = null;
        java.lang.String tvRecommendSubText = null;

        // Entered on a model change (0x1) or a full refresh (0x2). Otherwise the text views keep
        // their current contents.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, all three strings stay null, and the null subtitle then
                // selects the description branch.
                if (videoDetail != null) {
                    // read videoDetail.name
                    videoDetailName = videoDetail.getName();
                    // read videoDetail.update_progress
                    videoDetailUpdateProgress = videoDetail.getUpdate_progress();
                    // read videoDetail.subtitle
                    videoDetailSubtitle = videoDetail.getSubtitle();
                }


                // read videoDetail.subtitle == null
                videoDetailSubtitleJavaLangObjectNull = (videoDetailSubtitle) == (null);
            // The branch bits are set only on the local copy, so they never show up in mDirtyFlags
            // or hasPendingBindings.
            if((dirtyFlags & 0x3L) != 0) {
                if(videoDetailSubtitleJavaLangObjectNull) {
                        // Example: with a null subtitle and a description of "Pilot", 0x8 is set,
                        // the next block reads the description, and the sub text becomes "Pilot".
                        dirtyFlags |= 0x8L;
                }
                else {
                        // Example: with a subtitle of "S1", 0x4 is set instead, the description is
                        // never read, and the sub text is "S1".
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // the description is only needed when there is no subtitle
        if ((dirtyFlags & 0x8L) != 0) {
                // If the model itself is null, the description stays null and the sub text is
                // cleared.
                if (videoDetail != null) {
                    // read videoDetail.getDescription()
                    videoDetailDescription = videoDetail.getDescription();
                }
        }
        // Picks between the subtitle and the description using the null test made above, which is
        // what the 0x8 branch relied on.
        if ((dirtyFlags & 0x3L) != 0) {

                // read videoDetail.subtitle == null ? videoDetail.getDescription() : videoDetail.subtitle
                tvRecommendSubText = ((videoDetailSubtitleJavaLangObjectNull) ? (videoDetailDescription) : (videoDetailSubtitle));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes all three texts together, passing null straight to any view whose value is
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecommendSub, tvRecommendSubText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecommendTitle, videoDetailName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecommendUpdate, videoDetailUpdateProgress);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoDetail
        flag 1 (0x2L): null
        flag 2 (0x4L): videoDetail.subtitle != null
        flag 3 (0x8L): videoDetail.subtitle == null
    flag mapping end*/
}
