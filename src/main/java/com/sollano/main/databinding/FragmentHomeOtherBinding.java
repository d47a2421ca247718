/*
 * Declares the views of the fragment_home_other layout and the static factories that inflate or
 * bind it. The pager field is a plain androidx ViewPager, which is what separates this binding
 * from FragmentHomeBinding. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent on to the deprecated variants. Those variants call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_home_other and
 * return the resulting binding.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sollano.common.widget.LoadingStatusView;
import com.sollano.main.R;
import com.sollano.main.widget.HomeTopTabView;

public abstract class FragmentHomeOtherBinding extends ViewDataBinding {
  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final HomeTopTabView tabLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Stores the located views unchanged; _localFieldCount goes to ViewDataBinding, and
   * FragmentHomeOtherBindingImpl passes 0 for it.
   */
  public FragmentHomeOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingStatusView loadingView, HomeTopTabView tabLayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentHomeOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; with a null root nothing is
    // attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_other, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_other, null, false, component);
  }

  public static FragmentHomeOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding created for view under the fragment_home_other layout id.
    return (FragmentHomeOtherBinding)ViewDataBinding.bind(component, view, R.layout.fragment_home_other);
  }
}
