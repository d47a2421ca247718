/*
 * Binding type for R.layout.view_search_toolbar. It holds no view fields, so it only ties a root
 * view to the data binding runtime. The inflate overloads without a component supply the default
 * one and forward to the deprecated overloads. Those pass the layout id to
 * ViewDataBinding.inflateInternal. bind does the same for an already inflated view.
 */
package com.sollano.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

/**
 * Binding for R.layout.view_search_toolbar. The layout exposes no views by id.
 */
public abstract class ViewSearchToolbarBinding extends ViewDataBinding {
  /**
   * ViewSearchToolbarBindingImpl passes 0 as _localFieldCount, since nothing is observed.
   */
  public ViewSearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_search_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view stays detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_search_toolbar, null, false, component);
  }

  public static ViewSearchToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_search_toolbar layout for the cast to hold.
    return (ViewSearchToolbarBinding)ViewDataBinding.bind(component, view, R.layout.view_search_toolbar);
  }
}
