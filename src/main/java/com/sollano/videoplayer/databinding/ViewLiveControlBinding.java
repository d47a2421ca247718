/*
 * Holds typed references to the views of the view_live_control layout plus one bindable title
 * string, and offers static factories that either inflate that layout or wrap an already inflated
 * view. Each factory path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.view_live_control, which builds a concrete subclass and hands back the cast result. A
 * subclass supplies setTitle, so callers read views through the fields and change the title
 * through that method.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.videoplayer.R;
import com.sollano.videoplayer.RightLiveControllerView;

public abstract class ViewLiveControlBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLock;

  @NonNull
  public final Button btnReplay;

  @NonNull
  public final RightLiveControllerView clarityController;

  @NonNull
  public final RelativeLayout controllerView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final ImageView preIv;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final TextView tvClarity;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final RelativeLayout viewBack;

  @NonNull
  public final View viewBackIc;

  /**
   * Current title value; getTitle returns it unchanged, so it stays null until setTitle or a
   * direct assignment stores something.
   */
  @Bindable
  public String mTitle;

  /**
   * Parameters after _localFieldCount follow the alphabetical order of the field names; since
   * several share a type, an argument passed in the wrong position would still compile but point a
   * field at the wrong view.
   */
  public ViewLiveControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLock, Button btnReplay, RightLiveControllerView clarityController,
      RelativeLayout controllerView, LinearLayout errorLayout, ImageView ivVideo,
      ProgressBar loading, ImageView nextIv, ImageView playIv, ImageView preIv, TextView retryBtn,
      TextView tvClarity, TextView tvVideoTitle, RelativeLayout viewBack, View viewBackIc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLock = btnLock;
    this.btnReplay = btnReplay;
    this.clarityController = clarityController;
    this.controllerView = controllerView;
    this.errorLayout = errorLayout;
    this.ivVideo = ivVideo;
    this.loading = loading;
    this.nextIv = nextIv;
    this.playIv = playIv;
    this.preIv = preIv;
    this.retryBtn = retryBtn;
    this.tvClarity = tvClarity;
    this.tvVideoTitle = tvVideoTitle;
    this.viewBack = viewBack;
    this.viewBackIc = viewBackIc;
  }

  /**
   * Left abstract so the subclass can store the value and schedule the view update together;
   * assigning mTitle directly would leave the views unchanged.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ViewLiveControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component and goes through the component overload below, giving a
    // binding whose root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLiveControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters, as with LayoutInflater.inflate.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_live_control, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewLiveControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_live_control, null, false, component);
  }

  public static ViewLiveControlBinding bind(@NonNull View view) {
    // Wraps a view already inflated from view_live_control rather than inflating a new tree, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLiveControlBinding)bind(component, view, R.layout.view_live_control);
  }
}
