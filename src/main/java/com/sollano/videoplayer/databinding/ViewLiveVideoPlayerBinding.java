/*
 * Binding type for the view_live_video_player layout that exposes no view fields and no variables,
 * only static factories that inflate the layout or wrap an existing view. Every factory routes to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.view_live_video_player and
 * casts the result to this type.
 */
package com.sollano.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.videoplayer.R;

public abstract class ViewLiveVideoPlayerBinding extends ViewDataBinding {
  public ViewLiveVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewLiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the component overload below, giving a binding
    // whose root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_live_video_player, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewLiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_live_video_player, null, false, component);
  }

  public static ViewLiveVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view_live_video_player view instead of inflating a new tree.
    return (ViewLiveVideoPlayerBinding)bind(component, view, R.layout.view_live_video_player);
  }
}
