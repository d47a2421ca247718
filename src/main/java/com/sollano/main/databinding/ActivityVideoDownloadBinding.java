/*
 * Exposes the views of the activity_video_download layout as typed final fields, and offers static
 * factories that either inflate that layout or bind an existing view to it. Each factory without a
 * component argument fetches DataBindingUtil's default component and forwards to a
 * component-taking overload. That overload calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_video_download and casts the result to this type.
 * The constructor only stores the views it is handed, and finding them in the hierarchy is left to
 * the subclass that supplies them.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollano.common.ad.widget.RewardedAdPlayView;
import com.sollano.common.widget.LoadingDownloadView;
import com.sollano.main.R;
import com.sollano.main.down.widget.ToolbarView;

/**
 * Abstract, so the factories' casts throw ClassCastException if the object returned for this
 * layout id is not an instance of a subclass of this type.
 */
public abstract class ActivityVideoDownloadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearQuality;

  @NonNull
  public final LinearLayout linearToDownload;

  @NonNull
  public final LoadingDownloadView loadingView;

  @NonNull
  public final RecyclerView recyclerEpisode;

  @NonNull
  public final ImageView resourceIconIv;

  @NonNull
  public final RewardedAdPlayView rewardedAdView;

  @NonNull
  public final RelativeLayout rootSelect;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvRomSize;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvVideoQuality;

  @NonNull
  public final TextView tvVideoQualityTitle;

  @NonNull
  public final View viewQuality;

  /**
   * Passes the component, root and local field count up to ViewDataBinding, then stores each view
   * argument in the field of the same name as given, with no checks.
   */
  public ActivityVideoDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearQuality, LinearLayout linearToDownload, LoadingDownloadView loadingView,
      RecyclerView recyclerEpisode, ImageView resourceIconIv, RewardedAdPlayView rewardedAdView,
      RelativeLayout rootSelect, ToolbarView toolbar, TextView tvRomSize, TextView tvSelectCount,
      TextView tvVideoQuality, TextView tvVideoQualityTitle, View viewQuality) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearQuality = linearQuality;
    this.linearToDownload = linearToDownload;
    this.loadingView = loadingView;
    this.recyclerEpisode = recyclerEpisode;
    this.resourceIconIv = resourceIconIv;
    this.rewardedAdView = rewardedAdView;
    this.rootSelect = rootSelect;
    this.toolbar = toolbar;
    this.tvRomSize = tvRomSize;
    this.tvSelectCount = tvSelectCount;
    this.tvVideoQuality = tvVideoQuality;
    this.tvVideoQualityTitle = tvVideoQualityTitle;
    this.viewQuality = viewQuality;
  }

  @NonNull
  public static ActivityVideoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the (inflater, component) overload, so the result has no parent and no
    // parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot exactly as passed and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated hierarchy.
    // When it is true, root also becomes its parent.
    return (ActivityVideoDownloadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_download, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root view to a container
    // itself.
    return (ActivityVideoDownloadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_download, null, false, component);
  }

  public static ActivityVideoDownloadBinding bind(@NonNull View view) {
    // Uses the default component, matching the single-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for the binding of view against the activity_video_download layout id
    // and casts it to this type.
    return (ActivityVideoDownloadBinding) ViewDataBinding.bind(component, view, R.layout.activity_video_download);
  }
}
