/*
 * Declares the binding for the login title block, which stores no views of its own. The inflate
 * overloads go through ViewDataBinding.inflateInternal with R.layout.layout_login_title, and the
 * bind overloads go through ViewDataBinding.bind. When no component is given, DataBindingUtil's
 * default is used.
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
 * Binding for R.layout.layout_login_title, the title block that fragment_login and
 * activity_register_main include. The layout exposes no views by id.
 */
public abstract class LayoutLoginTitleBinding extends ViewDataBinding {
  /**
   * Nothing besides the base arguments is stored here.
   */
  public LayoutLoginTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutLoginTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root takes layout params from the parent but is
    // left for the caller to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoginTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths converge here or on the two-argument call below.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_login_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoginTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoginTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's own size attributes unapplied at inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_login_title, null, false, component);
  }

  public static LayoutLoginTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoginTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a layout_login_title layout.
    return (LayoutLoginTitleBinding)ViewDataBinding.bind(component, view, R.layout.layout_login_title);
  }
}
