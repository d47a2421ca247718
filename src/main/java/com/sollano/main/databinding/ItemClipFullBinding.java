/*
 * Abstract binding for the item_clip_full layout, exposing a loading ProgressBar, a cover
 * ImageView, a FrameLayout named videoPlayerRoot and the ConstraintLayout videoRl. Every inflate
 * and bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_clip_full. The overloads without a component add
 * DataBindingUtil.getDefaultComponent(). In ItemClipFullBindingImpl, videoRl is the layout's root
 * itself rather than a child, so it holds the same view as the binding's root.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;

public abstract class ItemClipFullBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar preLoading;

  @NonNull
  public final ImageView videoCoverIv;

  @NonNull
  public final FrameLayout videoPlayerRoot;

  @NonNull
  public final ConstraintLayout videoRl;

  /**
   * ItemClipFullBindingImpl fills all four parameters from its bindings array, with videoRl taken
   * from slot 0, the root.
   */
  public ItemClipFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar preLoading, ImageView videoCoverIv, FrameLayout videoPlayerRoot,
      ConstraintLayout videoRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preLoading = preLoading;
    this.videoCoverIv = videoCoverIv;
    this.videoPlayerRoot = videoPlayerRoot;
    this.videoRl = videoRl;
  }

  @NonNull
  public static ItemClipFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the @Deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClipFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the returned root still has to be added to a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClipFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while item_clip_full resolves to an ItemClipFullBinding.
    return (ItemClipFullBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_clip_full, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemClipFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemClipFullBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_clip_full, null, false, component);
  }

  /**
   * The view must come from item_clip_full, since ViewDataBinding.bind finds the binding by that
   * layout id.
   */
  public static ItemClipFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClipFullBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemClipFullBinding)ViewDataBinding.bind(component, view, R.layout.item_clip_full);
  }
}
