/*
 * Abstract data binding class for the activity_live_play layout, exposing its LivePlayerView as a
 * final field. The inflate overloads inflate that layout through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap a view that is already inflated. Overloads without a component
 * argument use DataBindingUtil's default component. ActivityLivePlayBindingImpl extends this class
 * and supplies the player view from its bindings array.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.live.LivePlayerView;

public abstract class ActivityLivePlayBinding extends ViewDataBinding {
  @NonNull
  public final LivePlayerView videoPlayer;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * ActivityLivePlayBindingImpl passes 0.
   */
  public ActivityLivePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LivePlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ActivityLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component, so both paths inflate the
    // same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.sollano.main.R.layout.activity_live_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLivePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.sollano.main.R.layout.activity_live_play, null, false, component);
  }

  public static ActivityLivePlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLivePlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in should come from the
    // activity_live_play layout.
    return (ActivityLivePlayBinding)ViewDataBinding.bind(component, view, com.sollano.main.R.layout.activity_live_play);
  }
}
