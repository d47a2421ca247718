/*
 * Typed holder for the four id-bearing views of view_loading. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout, and bind wraps an already inflated view of it.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * ViewLoadingBindingImpl fills the final fields once, from the view array it maps by id, so they
 * stay fixed for the binding's life.
 */
package com.sollano.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.common.R;

/**
 * Binding for R.layout.view_loading: the spinner, and the error icon, text and retry button that
 * LoadingStatusView switches between.
 */
public abstract class ViewLoadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvError;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 0. The view
   * parameters arrive in alphabetical field order, not in layout order.
   */
  public ViewLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRetry, ImageView ivError, ProgressBar loading, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.ivError = ivError;
    this.loading = loading;
    this.tvError = tvError;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout joins root at once. With false, root only supplies layout
    // params and the caller adds the returned view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached until the caller adds it somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_loading, null, false, component);
  }

  public static ViewLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_loading, because the lookup is made by
    // that layout id.
    return (ViewLoadingBinding)ViewDataBinding.bind(component, view, R.layout.view_loading);
  }
}
