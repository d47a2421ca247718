/*
 * Typed holder for the two id-bearing views of view_download_loading. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout, and bind wraps an already inflated view of
 * it. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * ViewDownloadLoadingBindingImpl fills the final fields once, from the view array it maps by id.
 */
package com.sollano.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.common.R;

/**
 * Binding for R.layout.view_download_loading: the plain spinner and the download tips block.
 */
public abstract class ViewDownloadLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout downloadLl;

  @NonNull
  public final ProgressBar normalLoading;

  /**
   * _localFieldCount is the number of observed local fields. The subclass passes 0 because this
   * layout observes nothing.
   */
  public ViewDownloadLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout downloadLl, ProgressBar normalLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadLl = downloadLl;
    this.normalLoading = normalLoading;
  }

  @NonNull
  public static ViewDownloadLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component, so callers need
    // not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDownloadLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout params and the caller attaches the returned root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_download_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDownloadLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDownloadLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must add it to a view
    // group.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_download_loading, null, false, component);
  }

  public static ViewDownloadLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDownloadLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_download_loading, because the lookup is
    // made by that layout id.
    return (ViewDownloadLoadingBinding)ViewDataBinding.bind(component, view, R.layout.view_download_loading);
  }
}
