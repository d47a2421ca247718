/*
 * Holds the views of the item_video_recommend_p layout and the VideoDetailModel shown in it. The
 * static inflate and bind overloads create or wrap that layout, filling in DataBindingUtil's
 * default component when none is given. The model is read through getVideoDetail and changed only
 * through the abstract setVideoDetail. That setter's implementation marks the binding dirty so the
 * text views get refreshed.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;
import com.obleza.db.bean.VideoDetailModel;

public abstract class ItemVideoRecommendPBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final ConstraintLayout scrollSearch;

  @NonNull
  public final TextView tvRecommendSub;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvRecommendUpdate;

  @NonNull
  public final TextView viewRecommendQuality;

  /**
   * Written only by the setVideoDetail implementation, which also raises the dirty bit. Assigning
   * the field directly would not refresh any view.
   */
  @Bindable
  public VideoDetailModel mVideoDetail;

  /**
   * The six views arrive already located, and each is stored once in its final field.
   */
  public ItemVideoRecommendPBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRecommend, ConstraintLayout scrollSearch, TextView tvRecommendSub,
      TextView tvRecommendTitle, TextView tvRecommendUpdate, TextView viewRecommendQuality) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRecommend = ivRecommend;
    this.scrollSearch = scrollSearch;
    this.tvRecommendSub = tvRecommendSub;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvRecommendUpdate = tvRecommendUpdate;
    this.viewRecommendQuality = viewRecommendQuality;
  }

  @NonNull
  public static ItemVideoRecommendPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoRecommendPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoRecommendPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the root comes back unattached.
    return ViewDataBinding.<ItemVideoRecommendPBinding>inflateInternal(inflater, R.layout.item_video_recommend_p, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemVideoRecommendPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is added to the parent only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<ItemVideoRecommendPBinding>inflateInternal(inflater, R.layout.item_video_recommend_p, root, attachToRoot, component);
  }

  public static ItemVideoRecommendPBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoRecommendPBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, which is valid only when view is the root of this layout.
    return (ItemVideoRecommendPBinding)bind(component, view, R.layout.item_video_recommend_p);
  }

  @Nullable
  public VideoDetailModel getVideoDetail() {
    // Returns null until a model has been set, and returns null again after it is set to null.
    return mVideoDetail;
  }

  /**
   * Implementations must store the value and request a rebind so the texts follow it.
   */
  public abstract void setVideoDetail(@Nullable VideoDetailModel videoDetail);
}
