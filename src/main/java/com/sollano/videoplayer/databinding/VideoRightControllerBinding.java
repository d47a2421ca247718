/*
 * Abstract binding for the video_right_controller layout, exposing its root LinearLayout, a
 * RadioGroup and a title TextView. The subclass constructor passes these three views up from the
 * mapped array. Inflate and bind overloads pass the fixed layout id to ViewDataBinding, with
 * DataBindingUtil's default component filled in where none is given.
 */
package com.sollano.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.videoplayer.R;

public abstract class VideoRightControllerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView title;

  public VideoRightControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout_2, RadioGroup rg, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout_2 = layout_2;
    this.rg = rg;
    this.title = title;
  }

  @NonNull
  public static VideoRightControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoRightControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.video_right_controller, parent, attachToParent, component);
  }

  @NonNull
  public static VideoRightControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoRightControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.video_right_controller, null, false, component);
  }

  public static VideoRightControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoRightControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root LinearLayout of an inflated video_right_controller layout.
    return (VideoRightControllerBinding)ViewDataBinding.bind(component, view, R.layout.video_right_controller);
  }
}
