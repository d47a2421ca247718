/*
 * Declares the typed view references for the activity_category layout and the static factories
 * that produce them. Each bind or inflate overload ends in ViewDataBinding.bind or inflateInternal
 * with R.layout.activity_category and casts the result. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). ActivityCategoryBindingImpl's constructor supplies
 * each view from its mapped slot.
 */
package com.sollano.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sollano.common.widget.LoadingStatusView;
import com.sollano.me.R;
import com.sollano.me.category.CategorySearchKeyView;
import com.sollano.me.category.ToolbarView;

public abstract class ActivityCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final XRecyclerView categoryRecycler;

  @NonNull
  public final TextView flyTitleTv;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final CategorySearchKeyView searchKeyView;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final View topLine;

  /**
   * Every field is final and set once here; ActivityCategoryBindingImpl passes 0 as
   * _localFieldCount, since the layout observes no fields.
   */
  public ActivityCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, XRecyclerView categoryRecycler, TextView flyTitleTv,
      LoadingStatusView loadingView, CategorySearchKeyView searchKeyView, ToolbarView toolbar,
      View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.categoryRecycler = categoryRecycler;
    this.flyTitleTv = flyTitleTv;
    this.loadingView = loadingView;
    this.searchKeyView = searchKeyView;
    this.toolbar = toolbar;
    this.topLine = topLine;
  }

  public static ActivityCategoryBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCategoryBinding)bind(component, view, R.layout.activity_category);
  }

  @Deprecated
  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, with attachToRoot true, also receives the inflated view.
    return (ActivityCategoryBinding)inflateInternal(inflater, R.layout.activity_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller must add the returned root view to its own
    // parent.
    return (ActivityCategoryBinding)inflateInternal(inflater, R.layout.activity_category, null, false, component);
  }
}
