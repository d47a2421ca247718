/*
 * Abstract binding for the actvivity_video_test layout, holding its one child reference, a
 * VideoPlayerView. Bind and inflate overloads all pass the fixed layout id to ViewDataBinding.
 * Overloads lacking a component argument supply DataBindingUtil's default component. The subclass
 * constructor hands the mapped player view up to be stored.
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
import com.sollano.videoplayer.VideoPlayerView;

public abstract class ActvivityVideoTestBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped views; final, so it cannot be swapped later.
   */
  @NonNull
  public final VideoPlayerView videoPlayer;

  public ActvivityVideoTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoPlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = videoPlayer;
  }

  public static ActvivityVideoTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActvivityVideoTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated actvivity_video_test layout.
    return (ActvivityVideoTestBinding)ViewDataBinding.bind(component, view, R.layout.actvivity_video_test);
  }

  @NonNull
  public static ActvivityVideoTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvivityVideoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.actvivity_video_test, null, false, component);
  }

  @NonNull
  public static ActvivityVideoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvivityVideoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActvivityVideoTestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.actvivity_video_test, parent, attachToParent, component);
  }
}
