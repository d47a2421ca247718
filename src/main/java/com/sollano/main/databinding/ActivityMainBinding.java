/*
 * Abstract data binding class for the activity_main layout, exposing five views as final fields:
 * two linear layouts, the bottom tab view, a text view and a NoScrollViewPager. The inflate
 * overloads inflate that layout through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a view that is already inflated. Overloads without a component argument use
 * DataBindingUtil's default component. ActivityMainBindingImpl extends this class and supplies the
 * views from its bindings array.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.widget.HomeBottomTabView;
import com.sollano.main.widget.NoScrollViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout animLl;

  @NonNull
  public final HomeBottomTabView bottomTab;

  @NonNull
  public final TextView coinCountTv;

  /**
   * rootLl is a child LinearLayout with its own id; the layout's actual root is the RelativeLayout
   * held by ActivityMainBindingImpl.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * The view parameters are in alphabetical field order, and _localFieldCount is the number of
   * observable fields, which ActivityMainBindingImpl passes as 0.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout animLl, HomeBottomTabView bottomTab, TextView coinCountTv, LinearLayout rootLl,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animLl = animLl;
    this.bottomTab = bottomTab;
    this.coinCountTv = coinCountTv;
    this.rootLl = rootLl;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component, so both paths inflate the
    // same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.sollano.main.R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.sollano.main.R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in should come from the activity_main
    // layout.
    return (ActivityMainBinding)ViewDataBinding.bind(component, view, com.sollano.main.R.layout.activity_main);
  }
}
