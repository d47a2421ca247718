/*
 * Gives typed access to the key list in R.layout.view_category_key. The list field is set once in
 * the constructor from the slot that ViewCategoryKeyBindingImpl maps. Callers get an instance
 * through the inflate overloads or bind. The non-deprecated overloads add the default component
 * and forward to the deprecated ones, which pass the layout id to ViewDataBinding.
 */
package com.sollano.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

/**
 * Binding for R.layout.view_category_key: the list of key rows.
 */
public abstract class ViewCategoryKeyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView keyRecycler;

  /**
   * keyRecycler comes from slot 1 of the mapped views, and _localFieldCount is 0 because nothing
   * observable is tracked.
   */
  public ViewCategoryKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView keyRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyRecycler = keyRecycler;
  }

  @NonNull
  public static ViewCategoryKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCategoryKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_category_key, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCategoryKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCategoryKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached and has no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_category_key, null, false, component);
  }

  public static ViewCategoryKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCategoryKeyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of a view_category_key layout.
    return (ViewCategoryKeyBinding)ViewDataBinding.bind(component, view, R.layout.view_category_key);
  }
}
