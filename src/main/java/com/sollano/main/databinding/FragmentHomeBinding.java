/*
 * Declares the home fragment layout's views as final fields and offers static ways to get a
 * binding for that layout. Each inflate overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent and forwards to a deprecated overload that takes one. That
 * overload calls ViewDataBinding.inflateInternal with R.layout.fragment_home, and bind follows the
 * same pattern through ViewDataBinding.bind. A subclass finds the views and passes them into the
 * constructor.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.common.widget.LoadingStatusView;
import com.sollano.main.R;
import com.sollano.main.widget.HomeTopTabView;
import com.sollano.main.widget.NoAnimViewPager;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final HomeTopTabView tabLayout;

  @NonNull
  public final NoAnimViewPager viewpager;

  /**
   * Views arrive in the order loadingView, tabLayout, viewpager; _localFieldCount is the number of
   * observable fields the subclass tracks, 0 for FragmentHomeBindingImpl.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingStatusView loadingView, HomeTopTabView tabLayout, NoAnimViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create, and the result is cast to this
    // type.
    return (FragmentHomeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_home);
  }
}
