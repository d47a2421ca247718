/*
 * Gives typed, final references to the eight views of one clip row, plus the static ways to create
 * or attach that binding. The short inflate and bind overloads fill in DataBindingUtil's default
 * component and call the deprecated overloads. Those pass the item_clip_new layout id to
 * ViewDataBinding so that the matching concrete binding is built. The constructor sets every field
 * once, and the concrete subclass calls it with views it has already found in the layout.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;

/**
 * Binding for R.layout.item_clip_new, one row of the clip list. ClipListAdapter fills the views
 * itself; the player is added into videoPlayerRoot, next to the cover in videoRl.
 */
public abstract class ItemClipNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView seeLongTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final ImageView videoCoverIv;

  @NonNull
  public final RelativeLayout videoCoverRl;

  @NonNull
  public final FrameLayout videoPlayerRoot;

  @NonNull
  public final RelativeLayout videoRl;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final TextView watchTimesTv;

  /**
   * _localFieldCount is how many observable fields the binding watches; ItemClipNewBindingImpl
   * passes 0.
   */
  public ItemClipNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView seeLongTv, ImageView shareIv, ImageView videoCoverIv, RelativeLayout videoCoverRl,
      FrameLayout videoPlayerRoot, RelativeLayout videoRl, TextView videoTitle,
      TextView watchTimesTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seeLongTv = seeLongTv;
    this.shareIv = shareIv;
    this.videoCoverIv = videoCoverIv;
    this.videoCoverRl = videoCoverRl;
    this.videoPlayerRoot = videoPlayerRoot;
    this.videoRl = videoRl;
    this.videoTitle = videoTitle;
    this.watchTimesTv = watchTimesTv;
  }

  @NonNull
  public static ItemClipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_clip_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClipNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root view gets no layout params from a parent at inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_clip_new, null, false, component);
  }

  public static ItemClipNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClipNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_clip_new layout, since the lookup is by that layout id.
    return (ItemClipNewBinding)ViewDataBinding.bind(component, view, R.layout.item_clip_new);
  }
}
