/*
 * Abstract binding for the view_exoplayer layout, exposing an ExoPlayer PlayerView and a
 * VADSurfaceView. The subclass constructor passes both views up from its mapped array. Every
 * inflate and bind overload hands the fixed view_exoplayer id to ViewDataBinding. Overloads
 * without a component use DataBindingUtil's default component.
 */
package com.sollano.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.microsoft.vad.media.VADSurfaceView;
import com.sollano.videoplayer.R;

public abstract class ViewExoplayerBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final VADSurfaceView vadView;

  public ViewExoplayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView exoPlayerView, VADSurfaceView vadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exoPlayerView = exoPlayerView;
    this.vadView = vadView;
  }

  @NonNull
  public static ViewExoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewExoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent; false uses parent only for layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_exoplayer, parent, attachToParent, component);
  }

  @NonNull
  public static ViewExoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewExoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_exoplayer, null, false, component);
  }

  public static ViewExoplayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewExoplayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated view_exoplayer layout.
    return (ViewExoplayerBinding)ViewDataBinding.bind(component, view, R.layout.view_exoplayer);
  }
}
