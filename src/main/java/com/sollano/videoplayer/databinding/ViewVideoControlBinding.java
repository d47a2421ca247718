/*
 * Declares typed references to the views of the view_video_control layout, one final field per
 * view, together with a bindable title string and static factories. Callers either inflate the
 * layout or wrap an already inflated view; each path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.view_video_control, which builds a subclass that passes every
 * view into the constructor here. A subclass supplies setTitle, so code holding this type reads
 * views through the fields and changes the title through that method.
 */
package com.sollano.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.videoplayer.ControllerEpisodeListView;
import com.sollano.videoplayer.R;
import com.sollano.videoplayer.RightControllerView;

public abstract class ViewVideoControlBinding extends ViewDataBinding {
  /**
   * Fields are final and set once in the constructor, so each keeps referring to the same view for
   * the life of the binding.
   */
  @NonNull
  public final Button btnLock;

  @NonNull
  public final Button btnReplay;

  @NonNull
  public final RelativeLayout bufferAdRoot;

  /**
   * Shares the RightControllerView type with clarityControllerThrow and speedController; only the
   * field names tell the three apart.
   */
  @NonNull
  public final RightControllerView clarityController;

  @NonNull
  public final RightControllerView clarityControllerThrow;

  /**
   * Typed as ControllerEpisodeListView, so that class's methods are callable on it without a cast.
   */
  @NonNull
  public final ControllerEpisodeListView episodeView;

  @NonNull
  public final LinearLayout errorLayout;

  /**
   * The only field typed as ConstraintLayout, and the only reason the androidx.constraintlayout
   * import is needed here.
   */
  @NonNull
  public final ConstraintLayout goldCoinLayout;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout layoutController;

  @NonNull
  public final LinearLayout layoutControllerThrow;

  @NonNull
  public final RelativeLayout layoutNext;

  @NonNull
  public final RelativeLayout layoutPlay;

  @NonNull
  public final RelativeLayout layoutPlayThrow;

  @NonNull
  public final LinearLayout layoutThrowBelowBigControl;

  @NonNull
  public final LinearLayout layoutThrowBelowControl;

  @NonNull
  public final LinearLayout layoutTopThrow;

  @NonNull
  public final RelativeLayout layoutVideoShare;

  @NonNull
  public final RelativeLayout layoutVideoTop;

  @NonNull
  public final RelativeLayout layoutZoom;

  @NonNull
  public final RelativeLayout layoutZoomThrow;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout pauseAdRoot;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBarThrow;

  @NonNull
  public final RightControllerView speedController;

  @NonNull
  public final ImageView throwExitBigIv;

  @NonNull
  public final ImageView throwExitIv;

  @NonNull
  public final TextView throwStateTv;

  @NonNull
  public final TextView throwSwitchDeviceFullTv;

  @NonNull
  public final TextView throwSwitchDeviceTv;

  @NonNull
  public final TextView throwSwitchQualityTv;

  @NonNull
  public final TextView throwTvNameTv;

  @NonNull
  public final TextView tvBufferAdTime;

  @NonNull
  public final TextView tvClarity;

  @NonNull
  public final TextView tvClarityThrow;

  @NonNull
  public final TextView tvEpisode;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedThrow;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final TextView tvVideoTimeThrow;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Declared as plain View, like viewBackIc, viewNext, viewPlay, viewPlayThrow, viewZoom and
   * viewZoomThrow, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View videoShareImage;

  @NonNull
  public final RelativeLayout viewBack;

  @NonNull
  public final View viewBackIc;

  @NonNull
  public final View viewNext;

  @NonNull
  public final View viewPlay;

  @NonNull
  public final View viewPlayThrow;

  @NonNull
  public final View viewZoom;

  @NonNull
  public final View viewZoomThrow;

  /**
   * Backing value of the title; getTitle returns it unchanged and it stays null until something
   * assigns it.
   */
  @Bindable
  public String mTitle;

  /**
   * Parameters after _localFieldCount follow the alphabetical order of the fields; many share a
   * type such as TextView or RelativeLayout, so an argument in the wrong position still compiles
   * but binds a field to the wrong view.
   */
  public ViewVideoControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLock, Button btnReplay, RelativeLayout bufferAdRoot,
      RightControllerView clarityController, RightControllerView clarityControllerThrow,
      ControllerEpisodeListView episodeView, LinearLayout errorLayout,
      ConstraintLayout goldCoinLayout, ImageView ivVideo, RelativeLayout layoutController,
      LinearLayout layoutControllerThrow, RelativeLayout layoutNext, RelativeLayout layoutPlay,
      RelativeLayout layoutPlayThrow, LinearLayout layoutThrowBelowBigControl,
      LinearLayout layoutThrowBelowControl, LinearLayout layoutTopThrow,
      RelativeLayout layoutVideoShare, RelativeLayout layoutVideoTop, RelativeLayout layoutZoom,
      RelativeLayout layoutZoomThrow, ProgressBar loading, RelativeLayout pauseAdRoot,
      TextView retryBtn, SeekBar seekBar, SeekBar seekBarThrow, RightControllerView speedController,
      ImageView throwExitBigIv, ImageView throwExitIv, TextView throwStateTv,
      TextView throwSwitchDeviceFullTv, TextView throwSwitchDeviceTv, TextView throwSwitchQualityTv,
      TextView throwTvNameTv, TextView tvBufferAdTime, TextView tvClarity, TextView tvClarityThrow,
      TextView tvEpisode, TextView tvSpeed, TextView tvSpeedThrow, TextView tvVideoTime,
      TextView tvVideoTimeThrow, TextView tvVideoTitle, View videoShareImage, RelativeLayout viewBack,
      View viewBackIc, View viewNext, View viewPlay, View viewPlayThrow, View viewZoom,
      View viewZoomThrow) {
    // The superclass constructor runs first and records the component, root and number of observed
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLock = btnLock;
    this.btnReplay = btnReplay;
    this.bufferAdRoot = bufferAdRoot;
    this.clarityController = clarityController;
    this.clarityControllerThrow = clarityControllerThrow;
    this.episodeView = episodeView;
    this.errorLayout = errorLayout;
    this.goldCoinLayout = goldCoinLayout;
    this.ivVideo = ivVideo;
    this.layoutController = layoutController;
    this.layoutControllerThrow = layoutControllerThrow;
    this.layoutNext = layoutNext;
    this.layoutPlay = layoutPlay;
    this.layoutPlayThrow = layoutPlayThrow;
    this.layoutThrowBelowBigControl = layoutThrowBelowBigControl;
    this.layoutThrowBelowControl = layoutThrowBelowControl;
    this.layoutTopThrow = layoutTopThrow;
    this.layoutVideoShare = layoutVideoShare;
    this.layoutVideoTop = layoutVideoTop;
    this.layoutZoom = layoutZoom;
    this.layoutZoomThrow = layoutZoomThrow;
    this.loading = loading;
    this.pauseAdRoot = pauseAdRoot;
    this.retryBtn = retryBtn;
    this.seekBar = seekBar;
    this.seekBarThrow = seekBarThrow;
    this.speedController = speedController;
    this.throwExitBigIv = throwExitBigIv;
    this.throwExitIv = throwExitIv;
    this.throwStateTv = throwStateTv;
    this.throwSwitchDeviceFullTv = throwSwitchDeviceFullTv;
    this.throwSwitchDeviceTv = throwSwitchDeviceTv;
    this.throwSwitchQualityTv = throwSwitchQualityTv;
    this.throwTvNameTv = throwTvNameTv;
    this.tvBufferAdTime = tvBufferAdTime;
    this.tvClarity = tvClarity;
    this.tvClarityThrow = tvClarityThrow;
    this.tvEpisode = tvEpisode;
    this.tvSpeed = tvSpeed;
    this.tvSpeedThrow = tvSpeedThrow;
    this.tvVideoTime = tvVideoTime;
    this.tvVideoTimeThrow = tvVideoTimeThrow;
    this.tvVideoTitle = tvVideoTitle;
    this.videoShareImage = videoShareImage;
    this.viewBack = viewBack;
    this.viewBackIc = viewBackIc;
    this.viewNext = viewNext;
    this.viewPlay = viewPlay;
    this.viewPlayThrow = viewPlayThrow;
    this.viewZoom = viewZoom;
    this.viewZoomThrow = viewZoomThrow;
  }

  /**
   * Abstract so the subclass can store the value and schedule the view update together; writing
   * mTitle directly would leave the views as they are.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ViewVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component and returns a binding whose root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root, which may be
    // null, only supplies layout parameters, matching LayoutInflater.inflate.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_video_control, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is never attached and gets no parent layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_video_control, null, false, component);
  }

  public static ViewVideoControlBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from view_video_control instead of inflating a second
    // copy, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVideoControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for the given layout id, and this
    // method casts it to the declared type.
    return (ViewVideoControlBinding)bind(component, view, R.layout.view_video_control);
  }
}
