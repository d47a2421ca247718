/*
 * Shows a category's videos in a RecyclerView with two row types: while the list is empty it
 * reports five placeholder rows from the empty layout, otherwise one cover row per
 * VideoDetailModel. onCreateViewHolder picks the holder by view type, onBindViewHolder fills it,
 * and a row tap goes to the listener set through setItemListener. The list passed to the
 * constructor is kept by reference, so the caller changes it in place and must notify the adapter.
 */
package com.sollano.me.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sollano.common.tools.AppUtils;
import com.sollano.common.tools.ImageUtils;
import com.sollano.common.tools.PicUtils;
import com.sollano.me.R;
import com.sollano.me.constant.C;
import com.sollano.me.databinding.ItemCategoryBinding;
import com.sollano.me.databinding.ItemCategoryEmptyBinding;
import com.obleza.db.bean.VideoDetailModel;

import java.util.List;

/**
 * 分类相关的视频列表的的adapter
 */

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    /**
     * Held by reference; every count, type and bind reads its current size, so an empty list turns
     * every row into a placeholder.
     */
    public List<VideoDetailModel> mResultsBeanList;

    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_NORMAL = 2;

    public boolean isEmptyShow = false;


    /**
     * Compared with C.MOVIE_ID in bind to choose between score text and update progress text.
     */
    public int categoryID;

    public CategoryListAdapter(Context context, int categoryId, List<VideoDetailModel> mResults) {
        this.context = context;
        this.categoryID = categoryId;
        this.mResultsBeanList = mResults;
    }

    @Override
    public int getItemCount() {
        // With no data five placeholder rows are reported; EmptyVH hides the first four and shows
        // the fifth only when isEmptyShow is set.
        if (mResultsBeanList.size() == 0) {
            return 5;
        }

        return mResultsBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // The type depends on list size, not position, so all rows share one type at any moment.
        if (mResultsBeanList.size() == 0) {
            type = TYPE_EMPTY;
        } else {
            type = TYPE_NORMAL;
        }
        return type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryViewHolder) {
            ((CategoryViewHolder) holder).bind(mResultsBeanList.get(position));
        } else if (holder instanceof EmptyVH) {
            ((EmptyVH) holder).bind(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            ItemCategoryEmptyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_category_empty, parent, false);
            return new EmptyVH(binding);
        } else if (viewType == TYPE_NORMAL) {
            ItemCategoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_category, parent, false);
            return new CategoryViewHolder(binding);
        }
        return null;
    }


    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ItemCategoryBinding binding;

        public CategoryViewHolder(@NonNull ItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Cover size is fixed once per holder: a third of AppUtils.deviceWidth(), with height
            // scaled by C.RADIO_PIC; e.g. 360 gives width 120 and height (int)(1.423 × 120) = 170.
            int ivWidth = (int) (AppUtils.deviceWidth() / 3.0f);
            int ivHeight = (int) (C.RADIO_PIC * ivWidth);
            ViewGroup.LayoutParams lp = binding.itemCoverIv.getLayoutParams();
            lp.width = ivWidth;
            lp.height = ivHeight;
            binding.itemCoverIv.setLayoutParams(lp);
        }

        public void bind(VideoDetailModel model) {

            String videoCover = PicUtils.INSTANCE.fetchVideoPicV(model.getMovieId(), model.getPic_v());
            ImageUtils.INSTANCE.loadImageVerticalCrop(binding.itemCoverIv, videoCover);

            binding.videoNameTv.setText(model.getName());
            // Movie rows show the score in one colour and other categories show update progress in
            // another; both branches set the colour because holders are reused.
            if (categoryID == C.MOVIE_ID) {
                binding.videoNumTv.setTextColor(AppUtils.getLocalColor(R.color.color_FFFF6D2F));
                binding.videoNumTv.setText(String.valueOf(model.getScore()));
            } else {
                binding.videoNumTv.setTextColor(AppUtils.getLocalColor(R.color.color_FFFFFFFF));
                binding.videoNumTv.setText(model.getUpdate_progress());
            }

            // The listener is read at click time, so one set after binding still gets taps; with
            // none set the tap is ignored.
            binding.getRoot().setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.itemClick(model.getMovieId(), model.getVersion());
                }
            });
        }
    }

    public class EmptyVH extends RecyclerView.ViewHolder {
        public ItemCategoryEmptyBinding binding;

        public EmptyVH(ItemCategoryEmptyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            // Positions 0 to 3 stay invisible but still take space, so the tip text lands in the
            // fifth row, and only while isEmptyShow is true.
            if (position >= 0 && position <= 3) {
                binding.getRoot().setVisibility(View.INVISIBLE);
            } else {
                if (isEmptyShow) {
                    binding.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.getRoot().setVisibility(View.INVISIBLE);
                }
            }

            binding.emptyTipsTv.setText(AppUtils.getLocalString(R.string.category_list_empty));

        }
    }

    /**
     * No notify call is made here, so the new value shows only after rows are bound again.
     */
    public void setEmptyShow(boolean emptyShow) {
        isEmptyShow = emptyShow;
    }

    public ICategoryListClickListener mListener;

    public void setItemListener(ICategoryListClickListener listener) {
        mListener = listener;
    }
}
