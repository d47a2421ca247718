/*
 * Abstract binding for the activity_video1 layout, which exposes no child views. Every inflate or
 * bind overload ends in a ViewDataBinding call that carries the fixed activity_video1 id. The
 * overloads without a component argument fill in DataBindingUtil's default component first.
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

public abstract class ActivityVideo1Binding extends ViewDataBinding {
  @NonNull
  public static ActivityVideo1Binding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent, so the root is inflated detached and
    // without a container's layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_video1, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityVideo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent-aware path: attachToParent true adds the root to parent, while false only uses parent
    // for layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_video1, null, false, component);
  }

  public static ActivityVideo1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideo1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_video1 layout; the result is cast to this
    // type.
    return (ActivityVideo1Binding)ViewDataBinding.bind(component, view, R.layout.activity_video1);
  }

  public ActivityVideo1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
