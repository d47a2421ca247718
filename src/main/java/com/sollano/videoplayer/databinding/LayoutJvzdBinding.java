/*
 * Abstract binding for the layout_jvzd layout with no child view fields. Each inflate or bind
 * overload passes the fixed layout_jvzd id to ViewDataBinding. Those without a component argument
 * use DataBindingUtil's default component.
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

public abstract class LayoutJvzdBinding extends ViewDataBinding {
  @NonNull
  public static LayoutJvzdBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the component overload with a null parent and no attach, leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutJvzdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_jvzd, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutJvzdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params; true adds the root to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutJvzdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_jvzd, null, false, component);
  }

  public static LayoutJvzdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutJvzdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_jvzd layout; the result is cast to this
    // type.
    return (LayoutJvzdBinding)ViewDataBinding.bind(component, view, R.layout.layout_jvzd);
  }

  public LayoutJvzdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
